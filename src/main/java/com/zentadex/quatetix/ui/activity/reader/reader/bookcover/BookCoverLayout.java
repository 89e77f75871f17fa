/*
 * Shows a book's cover image, title and writer, inflated from view_read_cover. Every constructor
 * chains to the three-argument one, which inflates the layout and tints both text views once with
 * the current page style's font color. Content arrives later through setBookCoverData, which
 * BookCoverLine calls when its book-detail request returns.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.bookcover;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.activity.reader.reader.model.ChapterContentRef;
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings;
import com.zentadex.quatetix.widget.roundedimage.RoundedImageView;

public class BookCoverLayout extends RelativeLayout {
    private TextView bookNameView;
    private RoundedImageView coverImage;
    private TextView writerNameView;

    public BookCoverLayout(@NonNull Context context) {
        this(context, null);
    }

    public BookCoverLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookCoverLayout(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_read_cover, this);

        coverImage = findViewById(R.id.iv_bookcover);
        bookNameView = findViewById(R.id.tv_book);
        writerNameView = findViewById(R.id.tv_writer);

        // The page style holds a color resource id, so ContextCompat resolves it to a color;
        // nothing here reads it again after construction.
        int fontColorRes = ReaderSettings.getInstance().getPageStyle().getFontColor();
        int fontColor = ContextCompat.getColor(getContext(), fontColorRes);
        bookNameView.setTextColor(fontColor);
        writerNameView.setTextColor(fontColor);
    }

    public void refresh() {
    }

    public void setBookCoverData(ChapterContentRef data) {
        // Null data leaves the current cover, title and writer in place.
        if (data == null) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        // The view must be created with an Activity context, or this cast throws; once the
        // Activity is finishing, no image load or text update starts.
        Activity activity = (Activity) getContext();
        if (activity.isFinishing()) {
            return;
        }

        // BookCoverLine builds this ChapterContentRef from the cover URL, book name and pen name;
        // here getBookId feeds the image, getChapterId the title and getContent the writer line.
        Glide.with(this).load(data.getBookId()).into(coverImage);

        bookNameView.setText(data.getChapterId());
        writerNameView.setText(data.getContent());
    }
}
