/*
 * Connects BookTaskCenterActivity's header fields to views found by id under a root view. It also
 * routes btn_ranking_detail taps through a debouncing listener to onViewClicked. unbind clears
 * each field and the listener, and throws if the bindings were already cleared. The list and
 * refresh views are left to the superclass binding.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public class BookTaskCenterActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
    /**
     * Set by the constructor and cleared first in unbind, so a second unbind call finds it null
     * and throws.
     */
    private BookTaskCenterActivity activity;
    private View rankingDetailButton;

    @UiThread
    public BookTaskCenterActivity_ViewBinding(BookTaskCenterActivity activity) {
        // Without a root view, lookups search the whole window starting at the decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BookTaskCenterActivity_ViewBinding(BookTaskCenterActivity bookTaskCenterActivity, View view) {
        super(bookTaskCenterActivity, view);
        this.activity = bookTaskCenterActivity;
        bookTaskCenterActivity.mAvatarIv = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'mAvatarIv'", SimpleDraweeView.class);
        bookTaskCenterActivity.mNameTv = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mNameTv'", TextView.class);
        bookTaskCenterActivity.mActivityTv = Utils.findRequiredViewAsType(view, R.id.tv_activity, "field 'mActivityTv'", TextView.class);
        bookTaskCenterActivity.mProgressbar = Utils.findRequiredViewAsType(view, R.id.progressbar_updown, "field 'mProgressbar'", ProgressBar.class);
        bookTaskCenterActivity.mLevelTv = Utils.findRequiredViewAsType(view, R.id.tv_level, "field 'mLevelTv'", TextView.class);
        bookTaskCenterActivity.mFollowView = Utils.findRequiredView(view, R.id.rl_follow_level, "field 'mFollowView'");
        // Quick repeated taps are debounced, so the activeness screen opens once.
        View view2 = Utils.findRequiredView(view, R.id.btn_ranking_detail, "method 'onViewClicked'");
        rankingDetailButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bookTaskCenterActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BookTaskCenterActivity bookTaskCenterActivity = this.activity;
        if (bookTaskCenterActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        bookTaskCenterActivity.mAvatarIv = null;
        bookTaskCenterActivity.mNameTv = null;
        bookTaskCenterActivity.mActivityTv = null;
        bookTaskCenterActivity.mProgressbar = null;
        bookTaskCenterActivity.mLevelTv = null;
        bookTaskCenterActivity.mFollowView = null;
        this.rankingDetailButton.setOnClickListener(null);
        this.rankingDetailButton = null;
        // The superclass unbinds after this class has released its own views.
        super.unbind();
    }
}
