/*
 * Supplies interstitial ad lines for reader pages by delegating to the AdManager singleton.
 * createLines makes ad lines that point back to this provider, createViewLine pulls a real ad line
 * from AdManager, and refreshAds asks AdManager to request more ads.
 */
package app.reader.ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.AppConfigManager;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.ViewLineProvider;
import com.zentadex.quatetix.ui.activity.reader.reader.ad.midlle.ReaderMiddleAdLine;
import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLineProvider implements ViewLineProvider {


    /**
     * Returns an empty list when AdManager has no providers, when count is zero or negative, or
     * when reward-based ad-free time is active. Otherwise it builds exactly count lines sized to
     * pageHeight.
     */
    public @NonNull List<Line> createLines(int count, float pageHeight) {
        if(AdManager.getInstance().getProviderCount() <= 0 || count <= 0){
            return Collections.emptyList();
        }

        if(AppConfigManager.getInstance().isRewardFreeActive()){
            LogUtils.info("阅读器免广告，本次章间广告关闭");
            return Collections.emptyList();
        }

        List<Line> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(new ReaderMiddleAdLine(this, pageHeight));
        }
        return list;
    }

    @Override
    public @Nullable Line createViewLine() {
        return AdManager.getInstance().nextAdLine();
    }

    public void refreshAds(){
        AdManager.getInstance().requestAds();
    }

    @Override
    public void onRecycle() {

    }



}
