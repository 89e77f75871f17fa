/*
 * Chapter-end comment entry: a bordered box showing the chapter's comment count and a "more"
 * label, tinted to match the reader theme. Only the ReaderClient constructor stores the ids and
 * inflates the views; the other constructors leave the frame empty, which is why applyColors and
 * setChapterCommentCount null-check their views. Tapping the box opens a comment dialog over
 * ReadActivity. Dismissing the dialog posts the key that ChapterEndCommentLine listens for to
 * reload the count. onThemeChanged recomputes and reapplies the colours.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity;
import com.zentadex.quatetix.ui.dialog.ReadChapterEndCommentDialogFragment;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.quatetix.reader.readerlib.ReaderClient;

import java.util.Locale;

/**
 * 章节评论
 *
 */
public class ChapterEndCommentLayout extends FrameLayout {
    private String bookId;
    private String chapterId;
    private TextView moreView;
    private TextView commentCountView;
    /**
     * Colour for the border and the count; moreTextColor colours the "more" label and its arrow.
     * setThemeColors sets both, and applyColors reads them.
     */
    private int textColor;
    private int moreTextColor;
    private ConstraintLayout container;
    /**
     * Dialog currently shown, kept so onDetachedFromWindow can unhook its listener; set to null
     * again on dismiss.
     */
    private ReadChapterEndCommentDialogFragment commentDialog;
    private ReaderClient readerContext;

    public ChapterEndCommentLayout(@NonNull Context context) {
        this(context, null);
    }

    public ChapterEndCommentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChapterEndCommentLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChapterEndCommentLayout(@NonNull Context context, String bookId, String chapterId, ReaderClient readerContext) {
        this(context, null);
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.readerContext = readerContext;
        // Colours must be resolved before initViews, because initViews calls applyColors, which
        // reads them.
        setThemeColors(readerContext);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.read_chapter_end_comment_layout_view, this);
        container = findViewById(R.ViewIds.cl_layout);
        moreView = findViewById(R.ViewIds.tv_more);
        commentCountView = findViewById(R.ViewIds.tv_count);
        applyColors();
        container.setOnClickListener(v -> showCommentDialog(v));
    }

    private int resolveColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    
    /**
     * Uses the top activity from ActivityStack rather than this view's context, and does nothing
     * unless it is a ReadActivity that is not finishing. Long.valueOf throws NumberFormatException
     * if chapterId is not numeric.
     */
    private void showCommentDialog(View v) {
        Activity curActivity = ActivityStack.getTopActivity();
        if (curActivity == null || curActivity.isFinishing()) {
            return;
        }
        if (curActivity instanceof ReadActivity) {
            commentDialog = ReadChapterEndCommentDialogFragment.newInstance(bookId, Long.valueOf(chapterId), "", false);
            commentDialog.showDialog(((ReadActivity) curActivity).getSupportFragmentManager(), "chapter");
            commentDialog.setOnDialogCommentListener(new ReadChapterEndCommentDialogFragment.CommentDialogListener() {
                @Override
                public void onShow() {
                }

                @Override
                public void addCommentSuccess() {
                }

                @Override
                public void onDismiss() {
                    // Clearing the field lets onDetachedFromWindow skip a dialog that is already
                    // gone; the posted key makes the owning line fetch the count again.
                    commentDialog = null;
                    readerContext.getRenderCache().post("reader_publish_comment_chapter_end_changed");
                }
            });
        }
    }

    public void onThemeChanged() {
        setThemeColors(readerContext);
        applyColors();
    }

    public void setThemeColors(ReaderClient readerClient) {
        // Theme ids 2 to 5 select their own colour pairs; any other id, for example 1, falls to
        // the default pair.
        int themeType = readerClient.getFrameProvider().getTheme();
        // 5为夜间主题
        switch (themeType) {
            default:
                textColor = resolveColor(R.color.read_comment_menu_text_color1_);
                moreTextColor = resolveColor(R.color.read_comment_menu_text_color1_93);
                break;
            case 2:
                textColor = resolveColor(R.color.read_comment_menu_text_color2_);
                moreTextColor = resolveColor(R.color.read_comment_menu_text_color2_9E8B63);
                break;
            case 3:
                textColor = resolveColor(R.color.read_comment_menu_text_color3_);
                moreTextColor = resolveColor(R.color.read_comment_menu_text_color3_6e7c8b);
                break;
            case 4:
                textColor = resolveColor(R.color.read_comment_menu_text_color4_);
                moreTextColor = resolveColor(R.color.read_comment_menu_text_color4_729772);
                break;
            case 5:
                textColor = resolveColor(R.color.read_text_color_night);
                moreTextColor = resolveColor(R.color.read_comment_menu_text_color5_575757);
                break;
        }
    }

    public void applyColors() {
        if (container != null) {
            // The cast requires the container's background to be a GradientDrawable; only its 1dp
            // stroke is recoloured, and the fill stays unchanged.
            GradientDrawable backgroundDrawable = (GradientDrawable) container.getBackground();
            backgroundDrawable.setStroke(ScreenUtils.dpToPx(1), textColor);
        }
        if (commentCountView != null) {
            commentCountView.setTextColor(textColor);
        }
        if (moreView != null) {
            moreView.setTextColor(moreTextColor);
            // Tints the arrow with the label colour using SRC_ATOP and places it at the end side
            // of the text, which is the right side in left-to-right layouts.
            Drawable rightImg = ContextCompat.getDrawable(getContext(), R.drawable.read_ic_watch_more_gray);
            rightImg.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    moreTextColor, BlendModeCompat.SRC_ATOP));
            moreView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightImg, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the listener first stops a later dismissal from posting the reload event for a
        // detached view; the dialog is dismissed here only when isHidden returns true.
        if (commentDialog != null) {
            commentDialog.setOnDialogCommentListener(null);
            if (commentDialog.isHidden()) {
                commentDialog.dismiss();
            }
            commentDialog = null;
        }
    }

    public void setChapterCommentCount(Long count) {
        if (commentCountView != null) {
            // Inserts the count into the read_text_local_chapter_comment resource string,
            // formatted with the device's default locale.
            String text = String.format(Locale.getDefault(),
                    readerContext.getContext().getString(R.string.read_text_local_chapter_comment), count);
            commentCountView.setText(text);
        }
    }
}
