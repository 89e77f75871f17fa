/*
 * Binds the user-info edit screen's views into EditUserInfoActivity fields and connects the head
 * image to the activity's onViewClicked, using ButterKnife helpers. The constructor looks up each
 * view by id under source and fails with the given description if one is absent. unbind later
 * nulls every field and removes the click listener, and it may run only once per binding.
 */
package com.zentadex.quatetix.ui.activity.mine;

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

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private EditUserInfoActivity target;

    /**
     * Kept only so unbind can detach the click listener from the head image.
     */
    private View headView;

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // With no explicit root, the activity window's decor view is searched, so the whole
        // content hierarchy is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the mHeadIv field and the click binding, hence the combined
        // description used in the missing-view error.
        view = Utils.findRequiredView(source, R.ViewIds.iv_head, "field 'mHeadIv' and method 'onViewClicked'");
        target.mHeadIv = Utils.castView(view, R.ViewIds.iv_head, "field 'mHeadIv'", SimpleDraweeView.class);
        headView = view;
        // The debouncing listener swallows a tap that arrives right after another, so rapid taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked();
                                    }
                                });
        target.mUsernameEt = Utils.findRequiredViewAsType(source, R.ViewIds.et_username, "field 'mUsernameEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.ViewIds.et_phone, "field 'mPhoneEt'", EditText.class);
        target.mQQEt = Utils.findRequiredViewAsType(source, R.ViewIds.et_qq, "field 'mQQEt'", EditText.class);
        target.mContactsEt = Utils.findRequiredViewAsType(source, R.ViewIds.et_contacts, "field 'mContactsEt'", EditText.class);
        target.mContactPhoneEt = Utils.findRequiredViewAsType(source, R.ViewIds.et_contact_phone, "field 'mContactPhoneEt'", EditText.class);
        target.mContactAddressEt = Utils.findRequiredViewAsType(source, R.ViewIds.et_contact_address, "field 'mContactAddressEt'", EditText.class);
        // The progress bar is bound as a plain View, without a type check.
        target.mProgressBar = Utils.findRequiredView(source, R.ViewIds.progress_bar, "field 'mProgressBar'");
        target.mLoadingTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_loading, "field 'mLoadingTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditUserInfoActivity target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadIv = null;
        target.mUsernameEt = null;
        target.mPhoneEt = null;
        target.mQQEt = null;
        target.mContactsEt = null;
        target.mContactPhoneEt = null;
        target.mContactAddressEt = null;
        target.mProgressBar = null;
        target.mLoadingTv = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        headView.setOnClickListener(null);
        headView = null;
    }
}
