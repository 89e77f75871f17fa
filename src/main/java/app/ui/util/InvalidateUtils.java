/*
 * Repaints a view from any thread: directly on the main thread, otherwise by posting for the next
 * animation frame. Null views are ignored.
 */
package app.ui.util;

import android.os.Looper;
import android.view.View;

import androidx.core.view.ViewCompat;

public class InvalidateUtils {

    public static void invalidateView(View view) {
        if (view != null) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                view.invalidate();
            } else {
                ViewCompat.postInvalidateOnAnimation(view);
            }
        }
    }

}
