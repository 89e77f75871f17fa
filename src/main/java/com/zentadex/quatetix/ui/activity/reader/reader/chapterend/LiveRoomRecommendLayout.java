/*
 * Shows a card with a cover image and text for a recommended live room. setLiveData stores the
 * data and fills the card. Tapping the cover opens the room's uri through SchemeActivity, with the
 * source book and chapter attached. Until setLiveData is called, a tap does nothing.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.chapterend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookLiveBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.umeng.analytics.MobclickAgent;

public class LiveRoomRecommendLayout extends FrameLayout {
    private TextView contentView;
    private ImageView ivCover;
    private BookLiveBean liveData;
    /**
     * Set only by the three-argument constructor; with the other constructors they stay null and
     * appear as "null" in the click parameters.
     */
    private String fromBook;
    private String fromChapter;

    public LiveRoomRecommendLayout(@NonNull Context context) {
        this(context, null);
    }

    public LiveRoomRecommendLayout(@NonNull Context context, String fromBook, String fromChapter) {
        this(context);
        this.fromBook = fromBook;
        this.fromChapter = fromChapter;
    }

    public LiveRoomRecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRoomRecommendLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_reader_live, this);
        ivCover = findViewById(R.id.iv_tvcover);
        contentView = findViewById(R.id.tv_content);
        // Only the cover is clickable; the text is not.
        ivCover.setOnClickListener(this::onCoverClick);
    }

    private void onCoverClick(View view) {
        jumpToLive();
    }

    private void jumpToLive() {
        if (liveData == null) return;
        // Records an analytics click event before navigating.
        MobclickAgent.onEvent(getContext(), "live_click_read");
        Intent intent = new Intent(getContext(), SchemeActivity.class);
        intent.putExtra("uri", liveData.getUri());
        // Example: book "b1" and chapter "c9" give "from=read_live&form_book=b1&from_chapter=c9".
        intent.putExtra("extra_params", "from=read_live" + "&form_book=" + fromBook + "&from_chapter=" + fromChapter);
        ActivityNavigator.startActivityWithIntent(SchemeActivity.class, intent);
    }

    public void setLiveData(BookLiveBean liveData) {
        // Stored before the checks below, so a tap still navigates even when the views are left
        // unfilled.
        this.liveData = liveData;
        if (getContext() == null) return;
        // The cast requires an Activity context; a finishing Activity skips the text and the image
        // load.
        if (((Activity) getContext()).isFinishing()) return;
        contentView.setText(liveData.getContent());
        // Glide.with(this) ties the image request to this view.
        Glide.with(this)
                .load(liveData.getImg())
                .into(ivCover);
    }
}
