package com.zentadex.quatetix.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zentadex.quatetix.QuateTixApplication;

/**
 * Short toasts over the application context. Empty text shows nothing. A new toast replaces the
 * one still showing, so quick repeats don't queue up.
 */
public class ToastUtils {
    private static Toast toast;

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context context = QuateTixApplication.getContext();
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void show(int resId) {
        show(QuateTixApplication.getContext().getString(resId));
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showShort(CharSequence text) {
        show(text);
    }

    public static void showText(CharSequence text) {
        show(text);
    }

    public static void showSingleToast(int resId) {
        show(resId);
    }
}
