/*
 * Creates seven state holders lazily and caches them, one per getter. Each getter builds its
 * object on the first call and returns that same instance afterward, so all callers sharing one
 * provider share the holders. No getter returns null, which matches their NonNull annotations.
 */
package app.provider;

import androidx.annotation.NonNull;

import app.state.ExtendedPairIndexState;
import app.state.PageDelegate;
import app.state.PairIndexState;
import app.state.PairOffsetState;
import app.state.QuadIndexState;
import app.state.RewardHolder;
import app.state.TripleIndexState;

public class ComponentProvider {

    /**
     * Each field stays null until its getter first runs, so read these only through the getters.
     */
    private PageDelegate pageDelegate;

    private TripleIndexState cacheHolder;

    private QuadIndexState channelHolder;

    private PairOffsetState settingsHolder;

    private RewardHolder rewardHolder;

    private ExtendedPairIndexState downloadHelper;

    private PairIndexState userHolder;

    @NonNull
    public PageDelegate getPageDelegate() {

        // Builds on the first call only; later calls skip this and return the stored instance.
        if (pageDelegate == null) {
            pageDelegate = new PageDelegate();
        }

        return pageDelegate;
    }

    @NonNull
    public TripleIndexState getCacheHolder() {

        if (cacheHolder == null) {
            cacheHolder = new TripleIndexState();
        }

        return cacheHolder;
    }

    @NonNull
    public QuadIndexState getChannelHolder() {

        if (channelHolder == null) {
            channelHolder = new QuadIndexState();
        }

        return channelHolder;
    }

    @NonNull
    public PairOffsetState getSettingsHolder() {

        if (settingsHolder == null) {
            settingsHolder = new PairOffsetState();
        }

        return settingsHolder;
    }

    @NonNull
    public RewardHolder getRewardHolder() {

        if (rewardHolder == null) {
            rewardHolder = new RewardHolder();
        }

        return rewardHolder;
    }

    @NonNull
    public ExtendedPairIndexState getDownloadHelper() {

        if (downloadHelper == null) {
            downloadHelper = new ExtendedPairIndexState();
        }

        return downloadHelper;
    }

    @NonNull
    public PairIndexState getUserHolder() {

        if (userHolder == null) {
            userHolder = new PairIndexState();
        }

        return userHolder;
    }
}
