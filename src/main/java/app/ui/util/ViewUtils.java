/*
 * Assorted view and context helpers. They restyle a list's fast-scroll thumb, tear down objects,
 * dismiss dialogs, toggle the light status bar, send local broadcasts, apply alpha to colors and
 * find the Activity behind a context. Several of them catch and print or log exceptions instead of
 * throwing to the caller.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Field;

import reader.api.Destroyable;

public class ViewUtils {

    public static void setScrollBarDrawable(AbsListView absListView, Drawable drawable) {
        try {
            // Reaches private list fields by reflection. A missing field, a null scroller or
            // thumb, or a type mismatch all end in the catch, which only logs.
            Field fieldScroll = AbsListView.class.getDeclaredField("mFastScroll");
            fieldScroll.setAccessible(true);
            Object scroller = fieldScroll.get(absListView);
            // Get the thumb from the fast scroller.
            Field fieldThumb = fieldScroll.getType().getDeclaredField("mThumbImage");
            fieldThumb.setAccessible(true);
            ImageView thumb = (ImageView) fieldThumb.get(scroller);
            thumb.setImageDrawable(drawable);
        } catch (Exception e) {
            Logger2.log("fail to change scrollbar style ,error = " + e);
        }

    }

    /**
     * Only Destroyable arguments are destroyed, in order. One failure is printed and does not stop
     * the rest. A garbage-collection request follows once the loop finishes.
     */
    public static void destroyAll(Object... destroyables) {
        if (destroyables == null)
            return;
        if (destroyables.length == 0) {
            return;
        }
        for (Object obj : destroyables) {
            try {
                if (obj instanceof Destroyable) {
                    ((Destroyable) obj).destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        System.gc();
    }


    /**
     * Any exception thrown while dismissing is printed and swallowed.
     */
    public static void dismissDialog(DialogInterface dlg) {
        try {
            dlg.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only the light-status-bar bit and leaves the other decor visibility flags as they
     * were.
     */
    public static void setLightStatusBar(Window window, boolean isLight) {
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (isLight) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void sendLocalBroadcast(Context context, @NonNull Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static int withAlpha(@ColorInt int color, float alpha) {
        // The fraction is scaled to 0..255, rounded up and clamped, so 0.5 gives 128 and 1.5 gives
        // 255.
        alpha = MathUtils.clamp((int) Math.ceil(255 * alpha), 0, 255);
        return ColorUtils.setAlphaComponent(color, (int) alpha);
    }

    @Nullable
    public static Activity getActivity(Context context) {
        if (context == null)
            return null;
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Only wrappers whose class simple name contains "ContextThemeWrapper" are unwrapped,
        // recursively. Any other non-Activity context, such as an application context, gives null.
        if (context.getClass().getSimpleName().contains(ContextThemeWrapper.class.getSimpleName())
                && context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }
}
