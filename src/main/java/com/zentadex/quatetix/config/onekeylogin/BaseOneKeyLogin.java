/*
 * Shared base for the one-key login page styles that drive a PhoneNumberAuthHelper. The
 * constructor keeps the activity, its application context and the helper. Subclasses implement
 * configure; there they can call applyOrientation to fill dialogWidth and dialogHeight in dp, and
 * createSwitchView to build a text link. A ClickListener set from outside is stored here for
 * subclasses to invoke, since the base never calls it. release undoes what configure registers by
 * detaching the helper's callbacks and removing its custom views and layouts.
 */
package com.zentadex.quatetix.config.onekeylogin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public abstract class BaseOneKeyLogin implements OneKeyLoginPage {

    public Activity activity;
    public Context appContext;
    public PhoneNumberAuthHelper authHelper;
    // 弹窗宽高
    public int dialogWidth;
    /**
     * Both dimensions are in dp and stay 0 until applyOrientation runs.
     */
    public int dialogHeight;
    public ClickListener clickListener;

    public BaseOneKeyLogin(Activity activity, PhoneNumberAuthHelper authHelper) {
        this.activity = activity;
        // Views built by this class and its subclasses use the application context, not the
        // activity.
        appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    /**
     * Builds a horizontally centred text link, 50 dp high and marginTop dp below the top of its
     * parent. The caller attaches it and supplies any click handling.
     */
    protected View createSwitchView(int marginTop) {
        TextView textView = new TextView(appContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dpToPx(50));
        layoutParams.setMargins(0, ScreenUtils.dpToPx(marginTop), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textView.setText(appContext.getResources().getString(R.string.bind_phone_switch_msg));
        textView.setTextColor(ContextCompat.getColor(appContext, R.color.color_2191FD));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public interface ClickListener {
        void onClick(View v);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected void applyOrientation(int screenOrientation) {
        // The screen size is converted to dp before it is swapped by rotation, so the dialog
        // fields end up in dp.
        int screenHeight = ScreenUtils.pxToDp(ScreenUtils.getScreenHeight());
        int screenWidth = ScreenUtils.pxToDp(ScreenUtils.getScreenWidth());
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        // BEHIND defers to the activity's own requested orientation, which then goes through the
        // same checks below.
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            screenOrientation = activity.getRequestedOrientation();
        }

        // 按请求的屏幕方向覆盖当前旋转角度
        if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            rotation = Surface.ROTATION_90;
        } else if (screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || screenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = Surface.ROTATION_180;
        }

        // Example on a 360×780 dp screen: a portrait request, or display rotation 0 or 180, gives
        // width 360 and height 780, while a landscape request gives width 780 and height 360. Any
        // other request keeps the display's current rotation.
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                dialogWidth = screenWidth;
                dialogHeight = screenHeight;
                break;

            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                dialogWidth = screenHeight;
                dialogHeight = screenWidth;
                break;
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void release() {
        // Drops both callbacks, then removes the custom view and layout registrations, so the
        // helper keeps none of this page's settings.
        authHelper.setAuthListener(null);
        authHelper.setUIClickListener(null);
        authHelper.removeAuthRegisterViewConfig();
        authHelper.removeAuthRegisterXmlConfig();
    }
}
