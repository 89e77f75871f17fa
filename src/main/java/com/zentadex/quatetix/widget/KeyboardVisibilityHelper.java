package com.zentadex.quatetix.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard shows or hides: the activity's visible area shrinking by more than
 * a fifth of its content means the keyboard is up.
 */
public class KeyboardVisibilityHelper {
    private Listener listener;
    private boolean visible;

    public interface Listener {
        void onVisibilityChanged(boolean visible);
    }

    public KeyboardVisibilityHelper attach(Activity activity) {
        final View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect frame = new Rect();
            root.getWindowVisibleDisplayFrame(frame);
            int height = root.getRootView().getHeight();
            boolean now = height - frame.height() > height / 5;
            if (now != visible) {
                visible = now;
                if (listener != null) {
                    listener.onVisibilityChanged(now);
                }
            }
        });
        return this;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
