/*
 * Shows a live-stream promotion card on a reader page and opens it when tapped. The three-argument
 * constructor inflates the layout, keeps a soft reference to the page reader and starts loadLive,
 * whose subscription is held in a CompositeDisposable until release disposes it. When the bean
 * arrives, showLive fills in the text and hands the cover image to Glide with a
 * ReadLiveLoadCallback. onTouchEvent hit-tests touches against the card's bounds mapped into the
 * reader page's coordinates, and a hit calls openLive, which starts SchemeActivity with the
 * current book and chapter attached.
 */
package com.zentadex.quatetix.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.data.AdRepository;
import com.zentadex.quatetix.data.LiveRecommendRepository;
import com.zentadex.quatetix.data.manager.ReadSettingManager;
import com.zentadex.quatetix.model.bean.BookLiveBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.component.readview.page.PageMode;
import com.zentadex.quatetix.ui.component.readview.reader.BasePageReader;
import com.zentadex.quatetix.utils.DensityUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;
import java.util.Map;

public class ReadLiveView extends RelativeLayout {

    RelativeLayout liveLayout;
    ImageView coverView;
    private TextView contentView;

    protected CompositeDisposable disposables;
    OnLiveViewLoadListener listener;
    private LiveRecommendRepository liveRepo;
    private AdRepository adRepo;
    private Activity activity;
    private BookLiveBean liveBean;
    public static boolean visible;
    private String liveId;
    /**
     * Held softly so this view does not keep the reader alive; every use calls get() again, and
     * isTouchInside returns false once it has been cleared.
     */
    private SoftReference<BasePageReader> readerRef;

    public interface OnLiveViewLoadListener {
        void onLoaded();
    }

    public void setOnLiveViewLoadListener(OnLiveViewLoadListener listener) {
        this.listener = listener;
    }

    public ReadLiveView(Activity activity, String liveId) {
        super(activity);
    }

    /**
     * initView must run before loadLive because it creates liveRepo, which loadLive uses straight
     * away.
     */
    public ReadLiveView(Activity activity, BasePageReader reader, String liveId) {
        super(activity);
        readerRef = new SoftReference<>(reader);
        initView(activity);
        adRepo = new AdRepository();
        this.liveId = liveId;
        loadLive(liveId);
    }

    /**
     * The composite is created lazily, so it exists from the first subscription until release.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Nulling the field after disposing lets a later addDisposable start a fresh composite instead
     * of adding to a disposed one.
     */
    public void release() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }


    private void initView(Activity activity) {

        this.activity = activity;
        liveRepo = new LiveRecommendRepository();
        final LayoutInflater inflater = LayoutInflater.from(activity);
        inflater.inflate(R.layout.view_reader_live, this);

        liveLayout = findViewById(R.id.rl_live);
        coverView = findViewById(R.id.iv_tvcover);
        contentView = findViewById(R.id.tv_content);
    }

    private void loadLive(String liveId) {

        // Errors are swallowed, so a failed request leaves the card empty and liveBean null, which
        // makes openLive return without doing anything.
        addDisposable(liveRepo.getBookLive(liveId)
                .subscribe(baseSubscribe -> {

                    BookLiveBean bean = baseSubscribe;

                    showLive(bean);

                }, throwable -> {}));
    }

    private void showLive(BookLiveBean bean) {

        // The result is dropped when no listener is registered yet, so setOnLiveViewLoadListener
        // has to be called before the request completes, or the card stays empty.
        if (listener == null) {
            return;
        }

        if (activity == null || activity.isFinishing()) {
            return;
        }

        // liveBean is stored before the image load, so a tap can open the live while the cover is
        // still loading.
        liveBean = bean;

        contentView.setText(bean.getContent());

        Glide.with(this)
                .load(bean.getImg())
                .listener(new ReadLiveLoadCallback(this))
                .into(coverView);
    }

    /**
     * ACTION_UP opens the live in any page mode. ACTION_DOWN acts only in scroll mode and
     * otherwise returns false so the gesture passes on; in scroll mode a hit on the down event
     * opens the live at once.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:

                if (isTouchInside(liveLayout, event.getX(), event.getY())) {
                    openLive();
                    return true;
                }

                break;
            case MotionEvent.ACTION_DOWN:

                if (ReadSettingManager.getInstance().getPageMode() != PageMode.SCROLL) {
                    return false;
                }

                if (isTouchInside(liveLayout, event.getX(), event.getY())) {
                    openLive();
                    return true;
                }

                break;

            default:
                break;
        }

        return false;
    }

    private void openLive() {
        if (liveBean == null) {
            return;
        }

        // Reports the click to the analytics SDK before navigating.
        MobclickAgent.onEvent(activity, "live_click_read");

        Intent intent = new Intent(activity, SchemeActivity.class);
        intent.putExtra("uri", liveBean.getUri());
        // readerRef is dereferenced without a check; on the touch path, isTouchInside has just
        // confirmed that it is not cleared.
        String fromBook = readerRef.get().book.getBook();
        int fromChapter = readerRef.get().getCurrentChapter().getChapter().intValue();
        // With book B and chapter 3 this gives "from=read_live&form_book=B&from_chapter=3".
        intent.putExtra("extra_params", "from=read_live&form_book=" + fromBook + "&from_chapter="+fromChapter);
        ActivityNavigator.startActivityWithIntent(SchemeActivity.class, intent);
    }

    // The view sits at the bottom of the reader page, so its bounds are mapped to page coordinates
    private boolean isTouchInside(View view, float x, float y) {
        if (view == null) {
            return false;
        }

        if (readerRef.get() == null) {
            return false;
        }

        // Worked example at a density where 30dp is 90px and 10dp is 30px: with a reader height of
        // 2000 and a card height of 300, top = 2000 - 300 - 90 = 1610, bottom = 1610 + 300 + 30 =
        // 1940, and left and right are widened by 30px each.
        int top = readerRef.get().getViewHeight() - view.getHeight() - DensityUtils.dp2px(30);
        int left = view.getLeft() - DensityUtils.dp2px(10);
        int right = view.getRight() + DensityUtils.dp2px(10);
        int bottom = top + view.getHeight() + DensityUtils.dp2px(10);

        // In scroll mode both edges move up a further 30dp, for example 1610 to 1520 and 1940 to
        // 1850.
        if (ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL) {
            top = top - DensityUtils.dp2px(30);
            bottom = bottom - DensityUtils.dp2px(30);
        }

        // The edges count as inside.
        return !((x < left || x > right) || (y < top || y > bottom));
    }

    private void getReadEndAd(){
        addDisposable(adRepo.getReadEndAd()
                .subscribe(res -> {

                    Map<String, Object> ad = res;
                    boolean isShow=(boolean)ad.get("is_show");

                }, throwable -> {}));

    }

}
