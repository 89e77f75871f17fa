/*
 * A reader line, 110 dp tall, that shows a LiveRoomRecommendLayout for the given book and chapter.
 * Construction starts the request for the book's recommended live room right away. A result is
 * passed to the layout through setLiveData, and an error is dropped.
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
import com.zentadex.quatetix.model.bean.BookLiveBean;
import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ViewUtils;

public class LiveRoomRecommendLine extends Line {
    private final LiveRoomRecommendLayout liveRoomRecommendLayout;
    private ReadModel mReadBookModel;

    public LiveRoomRecommendLine(Context context, String bookId, String chapterId)
    {
        liveRoomRecommendLayout = new LiveRoomRecommendLayout(context, bookId, chapterId);
        mReadBookModel = new ReadModel();
        loadLiveData(bookId);
    }

    private void loadLiveData(String bookId) {

        // The request starts during construction, and the returned Disposable is not stored.
        mReadBookModel.getRecommendLive(bookId)
                .subscribe(
                        this::onLiveDataLoaded,
                        LiveRoomRecommendLine::onLoadError
                );
    }

    private void onLiveDataLoaded(BookLiveBean bookLiveBean) throws Exception {
        if (liveRoomRecommendLayout == null) return;
        liveRoomRecommendLayout.setLiveData(bookLiveBean);
    }

    /**
     * After an error the layout stays empty, and its cover tap does nothing because no data was
     * stored.
     */
    private static void onLoadError(Throwable e) throws Exception {
        // do nothing
    }

    @Override
    public float getMeasuredHeight() {
        // 110 dp converted to pixels.
        return ScreenUtils.dpToPx(110);
    }

    @Nullable
    @Override
    public View getView() {

        return liveRoomRecommendLayout;
    }

    @Override
    public void render(FrameLayout parent, Canvas canvas, @Nullable Paint bitmapPaint) {
        final View view = getView();
        // Returns early when the view is already in this parent, so topMargin is set only when the
        // view is first placed or moved.
        if (view == null || view.getParent() == parent) {
            return;
        }

        ViewUtils.removeFromParent(view);
        final ViewGroup.LayoutParams childLayoutParams = view.getLayoutParams();
        FrameLayout.LayoutParams layoutParams;
        if (childLayoutParams instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) childLayoutParams;
        } else {
            // New params span the parent's width and wrap the card's height.
            layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        parent.addView(view, layoutParams);

        // Set after addView on the same params object the view now holds; the layout pass that
        // addView requests reads it and places the card at the line's top.
        layoutParams.topMargin = (int) getRectF().top;
    }
}
