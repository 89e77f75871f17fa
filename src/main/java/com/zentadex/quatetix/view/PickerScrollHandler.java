package com.zentadex.quatetix.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Eases a released PickerView back onto the nearest item: each tick (from its scroll task) moves
 * the offset a step towards 0; once there the task stops and the picker reports the selection.
 */
class PickerScrollHandler extends Handler {
    private static final float STEP = 2f;
    private final PickerView picker;

    PickerScrollHandler(PickerView picker) {
        super(Looper.getMainLooper());
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (Math.abs(picker.scrollOffset) < STEP) {
            picker.scrollOffset = 0;
            if (picker.scrollTask != null) {
                picker.scrollTask.cancel();
                picker.scrollTask = null;
                picker.notifySelect();
            }
        } else {
            picker.scrollOffset -= Math.signum(picker.scrollOffset) * STEP;
        }
        picker.invalidate();
    }
}
