package com.zentadex.quatetix.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The tap on the audio channel tip's root_view that AudioChannelTipDialogFragment_ViewBinding
 * binds: it hands the tap to the dialog's onViewClicked.
 */
class RootViewClickListener extends DebouncingOnClickListener {
    private final AudioChannelTipDialogFragment target;

    RootViewClickListener(AudioChannelTipDialogFragment_ViewBinding binding, AudioChannelTipDialogFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked();
    }
}
