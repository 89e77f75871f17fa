/*
 * Binds AudioChannelTipDialogFragment's tip image and root-view click, and undoes both in unbind.
 * The constructor stores the required iv_tips view into the fragment and keeps root_view here so
 * unbind can later detach its listener. unbind clears target first, so a second call throws.
 */
package com.zentadex.quatetix.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public class AudioChannelTipDialogFragment_ViewBinding implements Unbinder {
    private AudioChannelTipDialogFragment target;

    private View rootView;

    @UiThread
    public AudioChannelTipDialogFragment_ViewBinding(final AudioChannelTipDialogFragment target, View source) {
        this.target = target;

        target.mTipsIv = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'mTipsIv'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClicked'");
        rootView = view;
        // The listener receives this binding and the fragment, so it keeps both reachable until
        // unbind detaches it.
        view.setOnClickListener(new RootViewClickListener(this,target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AudioChannelTipDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipsIv = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}
