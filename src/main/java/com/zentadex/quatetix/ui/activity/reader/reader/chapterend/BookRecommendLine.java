/*
 * A reader Line that places the book recommendation layout at the end of a chapter. Its
 * constructor creates the layout and starts an asynchronous fetch whose result is pushed into the
 * layout. render then attaches that same view to the page's FrameLayout at the line's top offset,
 * while the line reports a fixed height.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.model.bean.BookRecommendTextBean;
import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.utils.ViewUtils;
import com.zentadex.quatetix.utils.ScreenUtils;

import java.util.List;

import app.session.AppConfigManager;

/**
 * 章节尾推荐
 *
 */
public class BookRecommendLine extends Line {
    /**
     * One view per line instance, so render moves it between page layouts instead of creating a
     * new one.
     */
    private final BookRecommendLayout recommendReadLayout;
    private ReadModel mReadBookModel;
    private Context mContext;

    public BookRecommendLine(Context context, String bookId, String chapterId) {
        mContext = context;
        recommendReadLayout = new BookRecommendLayout(context, bookId, chapterId);
        mReadBookModel = new ReadModel();
        loadRecommendations(bookId);
    }

    /**
     * The recommendation query depends only on the sub-suite value from AppConfigManager.
     */
    private void loadRecommendations(String bookId) {
        final BookRecommendLine that1 = this;
        mReadBookModel.getRecommendTexts2(AppConfigManager.getInstance().getSubSuite())
                .subscribe(
                        textContents -> that1.onRecommendationsLoaded(textContents),
                        throwable -> onLoadError(throwable)
                );
    }

    private void onRecommendationsLoaded(List<BookRecommendTextBean> textContents) throws Exception {
        recommendReadLayout.setRecommendTextBeans(textContents);
    }

    /**
     * On failure no list reaches the layout, so its rows keep their inflated contents and clicks
     * do nothing.
     */
    private static void onLoadError(Throwable throwable) throws Exception {
    }

    @Override
    public float getMeasuredHeight() {
        // Fixed 105dp slot that the page reserves for this line, independent of the inflated
        // layout's own measured size.
        return ScreenUtils.dpToPx(105);
    }

    @Nullable
    @Override
    public View getView() {
        return recommendReadLayout;
    }

    @Override
    public void render(FrameLayout currentLayout, Canvas canvas, Paint paint) {
        View view = getView();
        if (view == null) {
            return;
        }
        // The view is re-parented only when the page layout changes; later draws on the same page
        // do nothing, so the top margin is set once per attach.
        if (view.getParent() != currentLayout) {
            ViewUtils.detachFromParent(view);
            FrameLayout.LayoutParams lp;
            if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            } else {
                lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            currentLayout.addView(view, lp);
            // Offsets the view by the top edge of the line's rectangle within the page.
            lp.topMargin = (int) getRectF().top;
        }
    }
}
