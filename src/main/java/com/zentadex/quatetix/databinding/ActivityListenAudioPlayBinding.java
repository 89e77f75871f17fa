/*
 * Holds typed, non-null references to the views of the activity_listen_audio_play layout, whose
 * root is a LinearLayout. Callers either inflate the layout through one of the two inflate
 * overloads or give an already inflated root to bind. Both routes end in bind, which resolves all
 * twenty-eight child ids in a fixed order and passes the results to the private constructor. If
 * any id is not found, no binding is built and a NullPointerException naming that id is thrown.
 * The root is held both privately for getRoot and in the public rootView field, as one object.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.LoadingImageView;
import com.zentadex.quatetix.widget.ShadowImageView;

public final class ActivityListenAudioPlayBinding implements ViewBinding {
    /**
     * Backs getRoot; bind passes the same root object here as for rootView.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView btnCategory;

    @NonNull
    public final AppCompatImageView btnPlayNext;

    @NonNull
    public final AppCompatImageView btnPlayPrevious;

    @NonNull
    public final AppCompatImageView btnPlayToggle;

    @NonNull
    public final TextView btnTimer;

    @NonNull
    public final LinearLayout contentRoot;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final ShadowImageView ivBookcover;

    @NonNull
    public final AppCompatImageView ivFastForward;

    @NonNull
    public final AppCompatImageView ivFastRewind;

    @NonNull
    public final LoadingImageView ivPlayLoading;

    @NonNull
    public final RelativeLayout layoutPlayControls;

    @NonNull
    public final RelativeLayout layoutProgress;

    @NonNull
    public final LinearLayout llBookInfo;

    @NonNull
    public final LinearLayout llFollow;

    @NonNull
    public final RelativeLayout rlPlayToggle;

    /**
     * Filled from a cast of the root rather than an id lookup, so it is identical to getRoot().
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvChpaterName;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvFollowNum;

    @NonNull
    public final TextView tvFreeTime;

    @NonNull
    public final TextView tvOrignBook;

    @NonNull
    public final TextView tvProgress;

    @NonNull
    public final TextView tvSpeed;

    /**
     * Private: instances are created only in bind, once every lookup has returned a non-null view.
     * Parameters are positional, and several share a type, so the argument order in bind must
     * match this list exactly.
     */
    private ActivityListenAudioPlayBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout adContainer,
            @NonNull TextView btnCategory,
            @NonNull AppCompatImageView btnPlayNext,
            @NonNull AppCompatImageView btnPlayPrevious,
            @NonNull AppCompatImageView btnPlayToggle,
            @NonNull TextView btnTimer,
            @NonNull LinearLayout contentRoot,
            @NonNull LinearLayout contentView,
            @NonNull ShadowImageView ivBookcover,
            @NonNull AppCompatImageView ivFastForward,
            @NonNull AppCompatImageView ivFastRewind,
            @NonNull LoadingImageView ivPlayLoading,
            @NonNull RelativeLayout layoutPlayControls,
            @NonNull RelativeLayout layoutProgress,
            @NonNull LinearLayout llBookInfo,
            @NonNull LinearLayout llFollow,
            @NonNull RelativeLayout rlPlayToggle,
            @NonNull LinearLayout rootView1,
            @NonNull NestedScrollView scrollView,
            @NonNull AppCompatSeekBar seekBar,
            @NonNull TextView tvBookName,
            @NonNull TextView tvChpaterName,
            @NonNull TextView tvDuration,
            @NonNull TextView tvFollow,
            @NonNull TextView tvFollowNum,
            @NonNull TextView tvFreeTime,
            @NonNull TextView tvOrignBook,
            @NonNull TextView tvProgress,
            @NonNull TextView tvSpeed) {
        this.rootView_ = rootView;
        this.adContainer = adContainer;
        this.btnCategory = btnCategory;
        this.btnPlayNext = btnPlayNext;
        this.btnPlayPrevious = btnPlayPrevious;
        this.btnPlayToggle = btnPlayToggle;
        this.btnTimer = btnTimer;
        this.contentRoot = contentRoot;
        this.contentView = contentView;
        this.ivBookcover = ivBookcover;
        this.ivFastForward = ivFastForward;
        this.ivFastRewind = ivFastRewind;
        this.ivPlayLoading = ivPlayLoading;
        this.layoutPlayControls = layoutPlayControls;
        this.layoutProgress = layoutProgress;
        this.llBookInfo = llBookInfo;
        this.llFollow = llFollow;
        this.rlPlayToggle = rlPlayToggle;
        this.rootView = rootView1;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.tvBookName = tvBookName;
        this.tvChpaterName = tvChpaterName;
        this.tvDuration = tvDuration;
        this.tvFollow = tvFollow;
        this.tvFollowNum = tvFollowNum;
        this.tvFreeTime = tvFreeTime;
        this.tvOrignBook = tvOrignBook;
        this.tvProgress = tvProgress;
        this.tvSpeed = tvSpeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root handed to bind, not a child view, so callers can pass it to
        // setContentView or add it to a container.
        return rootView_;
    }

    @NonNull
    public static ActivityListenAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root receives no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListenAudioPlayBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout root that bind expects.
        // When attachToParent is true the root is added afterwards by addView, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_listen_audio_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListenAudioPlayBinding bind(@NonNull View rootView) {
        // Any missing child leaves the block with its id for the error message.
        int id;
        // Each step assigns id before searching, so a break leaves id naming the first view in
        // this order that was not found; later lookups are skipped.
        missingId: {
            id = R.ViewIds.ad_container;
            // findChildViewById is generic, and its result is cast to the declared type on
            // assignment. A view that exists under this id but has another class therefore throws
            // ClassCastException rather than producing the missing-view error below.
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.ViewIds.btn_category;
            TextView btnCategory = ViewBindings.findChildViewById(rootView, id);
            if (btnCategory == null) {
                break missingId;
            }

            id = R.ViewIds.btn_play_next;
            AppCompatImageView btnPlayNext = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayNext == null) {
                break missingId;
            }

            id = R.ViewIds.btn_play_previous;
            AppCompatImageView btnPlayPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPrevious == null) {
                break missingId;
            }

            id = R.ViewIds.btn_play_toggle;
            AppCompatImageView btnPlayToggle = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayToggle == null) {
                break missingId;
            }

            id = R.ViewIds.btn_timer;
            TextView btnTimer = ViewBindings.findChildViewById(rootView, id);
            if (btnTimer == null) {
                break missingId;
            }

            id = R.ViewIds.content_root;
            LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentRoot == null) {
                break missingId;
            }

            // The id resource here is written in camelCase, unlike the snake_case ids around it,
            // and it must be referenced exactly as it is declared.
            id = R.ViewIds.contentView;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.ViewIds.iv_bookcover;
            ShadowImageView ivBookcover = ViewBindings.findChildViewById(rootView, id);
            if (ivBookcover == null) {
                break missingId;
            }

            id = R.ViewIds.iv_fast_forward;
            AppCompatImageView ivFastForward = ViewBindings.findChildViewById(rootView, id);
            if (ivFastForward == null) {
                break missingId;
            }

            id = R.ViewIds.iv_fast_rewind;
            AppCompatImageView ivFastRewind = ViewBindings.findChildViewById(rootView, id);
            if (ivFastRewind == null) {
                break missingId;
            }

            // Every control and label below is required in the same way: the layout must contain
            // each id, even for views a screen might hide.
            id = R.ViewIds.iv_play_loading;
            LoadingImageView ivPlayLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayLoading == null) {
                break missingId;
            }

            id = R.ViewIds.layout_play_controls;
            RelativeLayout layoutPlayControls = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayControls == null) {
                break missingId;
            }

            id = R.ViewIds.layout_progress;
            RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutProgress == null) {
                break missingId;
            }

            id = R.ViewIds.ll_book_info;
            LinearLayout llBookInfo = ViewBindings.findChildViewById(rootView, id);
            if (llBookInfo == null) {
                break missingId;
            }

            id = R.ViewIds.ll_follow;
            LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
            if (llFollow == null) {
                break missingId;
            }

            id = R.ViewIds.rl_play_toggle;
            RelativeLayout rlPlayToggle = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayToggle == null) {
                break missingId;
            }

            // The root is cast at this point in the sequence; a root that is not a LinearLayout
            // fails here with ClassCastException, before scrollView and the remaining ids are
            // checked.
            LinearLayout rootView1 = (LinearLayout) rootView;

            // As with contentView, this id is written in camelCase and is referenced exactly as
            // declared.
            id = R.ViewIds.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.ViewIds.seek_bar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.ViewIds.tv_book_name;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            // The id and the field keep the spelling tv_chpater_name and tvChpaterName; renaming
            // one without the other breaks the lookup or its callers.
            id = R.ViewIds.tv_chpater_name;
            TextView tvChpaterName = ViewBindings.findChildViewById(rootView, id);
            if (tvChpaterName == null) {
                break missingId;
            }

            id = R.ViewIds.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.ViewIds.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.ViewIds.tv_follow_num;
            TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowNum == null) {
                break missingId;
            }

            id = R.ViewIds.tv_free_time;
            TextView tvFreeTime = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTime == null) {
                break missingId;
            }

            // The spelling tv_orign_book must match the id in the layout exactly.
            id = R.ViewIds.tv_orign_book;
            TextView tvOrignBook = ViewBindings.findChildViewById(rootView, id);
            if (tvOrignBook == null) {
                break missingId;
            }

            id = R.ViewIds.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means all twenty-eight children
            // were found.
            id = R.ViewIds.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            // Positional arguments follow the constructor's parameter order. Neighbours of the
            // same type, such as btnPlayNext and btnPlayPrevious, would still compile if swapped
            // and would then point the fields at the wrong views.
            return new ActivityListenAudioPlayBinding((LinearLayout) rootView, adContainer, btnCategory,
                    btnPlayNext, btnPlayPrevious, btnPlayToggle, btnTimer, contentRoot, contentView,
                    ivBookcover, ivFastForward, ivFastRewind, ivPlayLoading, layoutPlayControls,
                    layoutProgress, llBookInfo, llFollow, rlPlayToggle, rootView1, scrollView, seekBar,
                    tvBookName, tvChpaterName, tvDuration, tvFollow, tvFollowNum, tvFreeTime, tvOrignBook,
                    tvProgress, tvSpeed);
        }
        // Reached only through a break. The integer id is converted to its resource name so the
        // message names the absent view, and no partly filled binding is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
