/*
 * Shows up to three text recommendations on a reader page, each with a tap label, and opens the
 * one that is tapped. The constructor inflates the layout through initView and then requests the
 * texts with ConfigManager's recommend parameter; the subscription is kept in a
 * CompositeDisposable that release disposes. showRecommends stores the list, fills one row per
 * item and notifies the listener after a 100 ms main-thread delay. onTouchEvent hit-tests the
 * three click labels in reader-page coordinates, and openRecommend either sends an ad's URI to an
 * external VIEW intent or routes an in-app URI through SchemeActivity with the current book and
 * chapter attached.
 */
package com.zentadex.quatetix.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.data.LiveRecommendRepository;
import com.zentadex.quatetix.data.manager.ConfigManager;
import com.zentadex.quatetix.data.manager.ReadSettingManager;
import com.zentadex.quatetix.model.bean.BookRecommendTextBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.component.readview.page.PageMode;
import com.zentadex.quatetix.ui.component.readview.reader.BasePageReader;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.ThreadUtils;
import com.zentadex.quatetix.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;
import java.util.List;

public class ReadRecomendView extends LinearLayout {

    private TextView recomend1View;
    private TextView click1View;
    private TextView recomend2View;
    private TextView click2View;
    private TextView recomend3View;
    private TextView click3View;

    protected CompositeDisposable disposables;
    /**
     * Holds the last loaded list so that a tapped row index maps to its item; it is null until a
     * load succeeds.
     */
    List<BookRecommendTextBean> recommendList;
    private LiveRecommendRepository recommendRepo;
    private OnRecomendViewLoadListener listener;
    private Context context;
    /**
     * Held softly, so every use calls get(); isTouchInside returns false once the reader has been
     * cleared.
     */
    private SoftReference<BasePageReader> readerRef;

    public interface OnRecomendViewLoadListener {
        void onLoaded();
    }

    public void setOnRecomendViewLoadListener(OnRecomendViewLoadListener listener) {
        this.listener = listener;
    }

    /**
     * initView must run first because it creates recommendRepo and sets context, both of which the
     * request path uses.
     */
    public ReadRecomendView(Context context, BasePageReader reader) {
        super(context);
        readerRef = new SoftReference<>(reader);
        initView(context);
        getRecommendTexts();
    }

    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * The disposed composite is kept rather than nulled, so RxJava disposes at once anything
     * passed to addDisposable afterwards.
     */
    public void release() {
        if (disposables != null) {
            disposables.dispose();
        }
    }

    private void getRecommendTexts() {
        // Errors are swallowed, so a failed request leaves the rows as inflated and recommendList
        // null.
        addDisposable(recommendRepo.getRecommendTexts(ConfigManager.getInstance().getRecommendParam())
                .subscribe(list -> {
                    showRecommends(list);
                }, throwable -> {}));
    }

    private void showRecommends(List<BookRecommendTextBean> list) {

        // context is set in initView, so this guard only matters if that has not run.
        if (context == null) {
            return;
        }

        if (list == null) {
            return;
        }

        recommendList = list;

        // Rows are filled only for the indices present: a two-item list fills rows one and two and
        // leaves row three as inflated. Items flagged as ads get the red text color.
        if (list.size() > 0){

            BookRecommendTextBean item = list.get(0);
            recomend1View.setText(item.getTitle());
            click1View.setText("点击阅读");

            if (item.isIs_ad()) {
                recomend1View.setTextColor(ContextCompat.getColor(getContext(), R.color.red_text));
            }
        }

        if (list.size() > 1){

            BookRecommendTextBean item = list.get(1);
            recomend2View.setText(item.getTitle());
            click2View.setText("点击阅读");

            if (item.isIs_ad()) {
                recomend2View.setTextColor(ContextCompat.getColor(getContext(), R.color.red_text));
            }
        }

        if (list.size() > 2){

            BookRecommendTextBean item = list.get(2);
            recomend3View.setText(item.getTitle());
            click3View.setText("点击阅读");

            if (item.isIs_ad()) {
                recomend3View.setTextColor(ContextCompat.getColor(getContext(), R.color.red_text));
            }
        }

        // The listener is read when the delayed task runs, so a listener set within the 100 ms
        // window is still notified.
        ThreadUtils.postMainDelayed(() -> {
            if (listener == null) {
                return;
            }
            listener.onLoaded();
        }, 100L);
    }

    private void initView(Context context) {

        this.context = context;
        recommendRepo = new LiveRecommendRepository();
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_read_recomend, this);

        recomend1View = findViewById(R.id.tv_recomend1);
        click1View = findViewById(R.id.tv_click1);
        recomend2View = findViewById(R.id.tv_recomend2);
        click2View = findViewById(R.id.tv_click2);
        recomend3View = findViewById(R.id.tv_recomend3);
        click3View = findViewById(R.id.tv_click3);
    }

    /**
     * ACTION_UP works in any page mode, and ACTION_DOWN only in scroll mode. The rows are checked
     * in order one, two, three, and the first hit wins and consumes the event.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (isTouchInside(click1View, event.getX(), event.getY())) {
                    openRecommend(getRecommend(0));
                    return true;
                }

                if (isTouchInside(click2View, event.getX(), event.getY())) {
                    openRecommend(getRecommend(1));
                    return true;
                }

                if (isTouchInside(click3View, event.getX(), event.getY())) {
                    openRecommend(getRecommend(2));
                    return true;
                }

                break;
            case MotionEvent.ACTION_DOWN:

                if (ReadSettingManager.getInstance().getPageMode() != PageMode.SCROLL) {
                    return false;
                }

                if (isTouchInside(click1View, event.getX(), event.getY())) {
                    openRecommend(getRecommend(0));
                    return true;
                }

                if (isTouchInside(click2View, event.getX(), event.getY())) {
                    openRecommend(getRecommend(1));
                    return true;
                }

                if (isTouchInside(click3View, event.getX(), event.getY())) {
                    openRecommend(getRecommend(2));
                    return true;
                }

                break;

            default:
                break;
        }

        return false;
    }

    /**
     * Returns null when no list has loaded or the index is past its end, so tapping an unfilled
     * row does nothing.
     */
    private BookRecommendTextBean getRecommend(int index) {
        List<BookRecommendTextBean> list = recommendList;
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private void openRecommend(BookRecommendTextBean bean) {
        if (bean == null) {
            return;
        }

        // Ad items leave the app through a generic VIEW intent with NEW_TASK; other items go
        // through SchemeActivity with extra_params tagged "read_text_recommend".
        if (bean.isIs_ad()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(bean.getUri()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), SchemeActivity.class);
            intent.putExtra("uri", bean.getUri());
            // Dereferenced without a check; on the touch path, isTouchInside has just confirmed
            // that the reader is present.
            String fromBook = readerRef.get().book.getBook();
            int fromChapter = readerRef.get().getCurrentChapter().getChapter().intValue();
            intent.putExtra("extra_params", "from=read_text_recommend&form_book=" + fromBook + "&from_chapter="+fromChapter);
            ActivityNavigator.startActivityWithIntent(SchemeActivity.class, intent);
        }
    }

    // The view is drawn onto the reader page, so its location is shifted into page coordinates
    private boolean isTouchInside(View view, float x, float y) {
        if (view == null) {
            return false;
        }

        if (readerRef.get() == null) {
            return false;
        }

        // The horizontal bounds come straight from ViewUtils.getLocation, and the vertical
        // position is offset by the reader's height minus 245dp.
        int[] location = new int[2];
        ViewUtils.getLocation(view, location);

        // Worked example at a density where 245dp is 735px: with location[1] = 60, a reader height
        // of 2000 and a measured height of 90, top = 60 + 2000 - 735 = 1325 and bottom = 1415.
        int top = location[1] + readerRef.get().getViewHeight() - DensityUtils.dp2px(245);
        int left = location[0];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();

        // In scroll mode both edges move up 30dp, for example by 90px at that density.
        if (ReadSettingManager.getInstance().getPageMode() == PageMode.SCROLL) {
            top = top - DensityUtils.dp2px(30);
            bottom = bottom - DensityUtils.dp2px(30);
        }

        // The edges count as inside.
        return !((x < left || x > right) || (y < top || y > bottom));
    }
}
