/*
 * A short line of red text that, when tapped, opens the detail screen of another book linked from
 * the chapter. The constructor parses the chapter's direct-train JSON into a ChapterLinkBean,
 * stores it back on the chapter and builds a TextView from its text. render adds that TextView to
 * the page container at the line's rectangle, with a height of 30 dp.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.bookcover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterLinkBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.reader.reader.model.Line;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.ViewUtils;
import com.zentadex.quatetix.utils.ScreenUtils;

public class DirectTrainLine extends Line {
    private TextView mDirectTrainTv;

    public DirectTrainLine(Context context, String bookId, ChapterBean chapterBean) {
        ChapterLinkBean direct_train = JsonUtils.fromJson(chapterBean.getDirectTrainString(), ChapterLinkBean.class);
        // With no parsed link the view stays null, so getView returns null and render returns at
        // once, while the line still reports its 30 dp height.
        if (direct_train == null) {
            return;
        }

        // Stored on the chapter because the click handler reads the link back through
        // getDirectTrain rather than keeping the parsed bean.
        chapterBean.setDirectTrain(direct_train);

        mDirectTrainTv = new TextView(context);
        mDirectTrainTv.setTextColor(ContextCompat.getColor(context, R.color.red_dot));
        mDirectTrainTv.setTextSize(15.0F);
        mDirectTrainTv.setText(chapterBean.getDirectTrain().getText());
        // The listener captures the context, chapter and book id, so a click uses the values given
        // at construction.
        mDirectTrainTv.setOnClickListener(v -> onDirectTrainClick(context, chapterBean, bookId, v));
    }

    private static void onDirectTrainClick(Context context, ChapterBean chapterBean, String bookId, View v) {
        Intent intent = new Intent(context, BookDetailNewActivity.class);
        // The linked book is passed as a string, and the extras name the current book and chapter
        // as the source; for example, book 12 and chapter 34 give
        // from=read&from_book=12&from_chapter=34.
        intent.putExtra("book", "" + chapterBean.getDirectTrain().getBook());
        intent.putExtra("extra_params", "from=read&from_book=" + bookId + "&from_chapter=" + chapterBean.getChapter());
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public float getMeasuredHeight() {
        // A fixed 30 dp, whatever the text size or content.
        return ScreenUtils.dpToPx(30);
    }

    @Nullable
    @Override
    public View getView() {
        return mDirectTrainTv;
    }

    @Override
    public void render(FrameLayout parent, Canvas canvas, Paint paint) {
        View view = getView();
        if (view == null) {
            return;
        }

        if (view.getParent() != parent) {
            ViewUtils.detachFromParent(view);

            ViewGroup.LayoutParams params;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                params = (FrameLayout.LayoutParams) layoutParams;
            } else {
                params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            }

            // The margins and height are written into the same params object the view now holds,
            // so the layout requested by addView places it at the rectangle's truncated left and
            // top; for example, a rect at (40.7, 900.2) gives leftMargin 40 and topMargin 900.
            parent.addView(view, params);

            ((FrameLayout.LayoutParams) params).leftMargin = (int) getRectF().left;
            ((FrameLayout.LayoutParams) params).topMargin = (int) getRectF().top;
            ((FrameLayout.LayoutParams) params).height = (int) getMeasuredHeight();
        }
    }
}
