/*
 * A reader Line that places the chapter comment box at the end of a chapter and keeps its count up
 * to date. The constructor builds the layout, fetches the count once and registers a listener on
 * the reader's render cache. The comment-changed key triggers a new count fetch, and the
 * theme-changed key recolours the layout. render attaches the single layout to the page frame at
 * the line's rectangle.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentadex.quatetix.model.ReadModel;
import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.utils.ViewUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.receiver.DataListener;

import org.jetbrains.annotations.NotNull;

/**
 * 章节尾评论
 *
 */
public class ChapterEndCommentLine extends Line {
    private final ReadModel readBookModel;
    private final ChapterEndCommentLayout chapterEndCommentLayout;

    public ChapterEndCommentLine(Context context, String bookId, String chapterId, ReaderClient readerContext) {
        chapterEndCommentLayout = new ChapterEndCommentLayout(context, bookId, chapterId, readerContext);
        readBookModel = new ReadModel();
        loadCommentCount(bookId, chapterId);
        // The receiver captures bookId and chapterId, so every refetch targets the chapter this
        // line was created for.
        readerContext.getRenderCache().registerReceiver(new DataListener<String>() {
            @Override
            public void accept(@NonNull @NotNull String s) {
                if ("reader_publish_comment_chapter_end_changed".equals(s)) {
                    loadCommentCount(bookId, chapterId);
                } else if ("reader_lib_theme_changed".equals(s)) {
                    chapterEndCommentLayout.onThemeChanged();
                }
            }
        });
    }

    private void loadCommentCount(String bookId, String chapterId) {
        // Long.valueOf throws NumberFormatException for a non-numeric chapterId. A result goes
        // straight to setChapterCommentCount; a failure only prints a stack trace and leaves the
        // previous text.
        addDisposable(readBookModel.getChapterCommentCount(bookId, Long.valueOf(chapterId))
                .subscribe(
                        chapterEndCommentLayout::setChapterCommentCount,
                        Throwable::printStackTrace
                ));
    }

    @Override
    public float getMeasuredHeight() {
        // Fixed 66dp slot that the page reserves for this line.
        return ScreenUtils.dpToPx(66);
    }

    @Nullable
    @Override
    public View getView() {
        return chapterEndCommentLayout;
    }

    @Override
    public void render(FrameLayout currentLayout, Canvas canvas, Paint paint) {
        View view = getView();
        if (view == null) {
            return;
        }
        // The left margin and width come from the line's rectangle, so the box spans exactly the
        // line's horizontal extent; for example, a rect from 40 to 1040 px gives leftMargin 40 and
        // width 1000.
        if (view.getParent() != currentLayout) {
            ViewUtils.detachFromParent(view);
            FrameLayout.LayoutParams lp;
            if (view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            } else {
                lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            currentLayout.addView(view, lp);
            lp.topMargin = (int) getRectF().top;
            lp.leftMargin = (int) getRectF().left;
            lp.width = (int) getRectF().width();
        }
    }
}
