/*
 * Binds CreateFanCoilActivity's views and clicks. The constructor looks up each required view in
 * the source, assigns it to the activity's field, and routes avatar, price and create taps to
 * onViewClicked through debouncing listeners. unbind reverses this, clearing the fields and
 * listeners, and may run only once: a second call throws IllegalStateException.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CreateFanCoilActivity_ViewBinding implements Unbinder {
    private CreateFanCoilActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners after the activity
     * fields are cleared.
     */
    private View avatarView;
    private View priceView;
    private View createView;
    @UiThread
    public CreateFanCoilActivity_ViewBinding(CreateFanCoilActivity target) {
        // Uses the window's decor view as the root, so ids are searched for across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateFanCoilActivity_ViewBinding(CreateFanCoilActivity target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // and castView then checks the view's type.
        avatarView = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mAvatarIv' and method 'onViewClicked'");
        target.mAvatarIv = Utils.castView(avatarView, R.id.iv_avatar, "field 'mAvatarIv'", SimpleDraweeView.class);
        // The debouncing listener drops taps that arrive in quick succession, so a fast double tap
        // reaches onViewClicked only once.
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
        target.mIntroEt = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'mIntroEt'", EditText.class);
        target.mJoinCondtionEt = Utils.findRequiredViewAsType(source, R.id.et_join_condtion, "field 'mJoinCondtionEt'", EditText.class);
        priceView = Utils.findRequiredView(source, R.id.tv_ask_question_price, "field 'mAskQuestionPriceTv' and method 'onViewClicked'");
        target.mAskQuestionPriceTv = Utils.castView(priceView, R.id.tv_ask_question_price, "field 'mAskQuestionPriceTv'", TextView.class);
        priceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        createView = Utils.findRequiredView(source, R.id.tv_create, "field 'mCreateTv' and method 'onViewClicked'");
        target.mCreateTv = Utils.castView(createView, R.id.tv_create, "field 'mCreateTv'", TextView.class);
        createView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The progress bar is bound as a plain View, since the activity only toggles its
        // visibility.
        target.mProgressBar = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    }

    @CallSuper
    @Override
    public void unbind() {
        CreateFanCoilActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarIv = null;
        target.mNameEt = null;
        target.mIntroEt = null;
        target.mJoinCondtionEt = null;
        target.mAskQuestionPriceTv = null;
        target.mCreateTv = null;
        target.mProgressBar = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        createView.setOnClickListener(null);
        createView = null;
    }
}
