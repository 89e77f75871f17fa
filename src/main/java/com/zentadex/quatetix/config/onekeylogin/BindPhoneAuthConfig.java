/*
 * Configures the helper's login page as a centred dialog for binding a phone number. configure
 * first clears earlier callbacks and custom registrations, then sizes the dialog through
 * applyOrientation. It adds a text link that leaves this page for the app's own bind-phone dialog,
 * adds a layout whose close button quits the page, and applies the full UI config. The helper
 * reports events back through handleEvent, which tracks the privacy checkbox in protocolChecked
 * and stores that state in the app settings.
 */
package com.zentadex.quatetix.config.onekeylogin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberDialog;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.AppConfigManager;

/**
 * 绑定手机号的一键登录页面样式
 */
public class BindPhoneAuthConfig extends BaseOneKeyLogin {

    /**
     * Starts false and is passed to setPrivacyState when configure runs. After that only checkbox
     * events change it, so a later configure call reuses the last state.
     */
    private boolean protocolChecked = false;

    public BindPhoneAuthConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configure() {
        // The null call clears any earlier listener before the new one is set. The remove calls
        // then clear custom layouts and views registered before, ahead of this method adding its
        // own.
        authHelper.setUIClickListener(null);
        authHelper.setUIClickListener((code, jsonObj, jsonData) -> handleEvent(code, jsonObj, jsonData));
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();
        // Only API 26 exactly gets BEHIND, which applyOrientation resolves to the activity's
        // requested orientation; every other API level asks for sensor portrait.
        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        applyOrientation(screenOrientation);

        // The dialog is 64 dp narrower than dialogWidth and 0.9 of that width tall. On a 360 dp
        // wide portrait screen this gives width 296 and height (int)266.4 = 266.
        int dialogOffsetX = dialogWidth - 64;
        int dialogOffsetY = (int) (dialogOffsetX * 0.9);
        // 添加自定义switch view
        authHelper.addAuthRegistViewConfig("bind_phone_switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(createSwitchView(122))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    // The link sits 122 dp below the top of its parent. Tapping it hands control
                    // to showBindPhoneDialog, which quits this page first.
                    @Override
                    public void onClick(Context context) {
                        showBindPhoneDialog(context);
                    }
                }).build());

        // 添加带关闭按钮的布局
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_one_key_login_custom_port_dialog_close, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The layout must hold an ImageView with id btn_close. Its click only
                        // quits the login page.
                        ImageView closeImv = view.findViewById(R.id.btn_close);
                        closeImv.setOnClickListener(v -> onCloseClick(v));
                    }

                    private void onCloseClick(View view) {
                        authHelper.quitLoginPage();
                    }
                }).build());

        // 通用配置
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne(appContext.getString(R.string.account_user_agreement_), "https://m.bookapp.example/book/protocol")
                .setAppPrivacyTwo(appContext.getString(R.string.account_privacy_policy_), "https://m.bookapp.example/book/private")
                .setAppPrivacyColor(Color.GRAY, ContextCompat.getColor(appContext, R.color.account_blue_color))
                .setPrivacyState(protocolChecked)
                .setPrivacyBefore("登录即同意")
                .setPrivacyOffsetY_B(16)  // 隐私栏和登录按钮之间的间距
                .setProtocolLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setCheckboxHidden(false)
                .setCheckBoxHeight(15)
                .setCheckBoxWidth(15)
                .setCheckedImgPath("account_privacy_selected")
                .setUncheckedImgPath("account_privacy_unselected")
                .setLogBtnToastHidden(false)
                .setLogoHidden(true)  // 关闭Logo
                .setSwitchAccHidden(true)  // 关闭切换账号
                .setDialogBottom(false)  // 弹窗居中
                .setNavText("手机快捷登录")
                .setNavTextColor(ContextCompat.getColor(appContext, R.color.color_text_333333))  // 导航栏字体颜色
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(ContextCompat.getColor(appContext, R.color.text_primary))
                .setWebViewStatusBarColor(ContextCompat.getColor(appContext, R.color.colorPrimary))  // 状态栏颜色
                .setLightColor(true)  // 状态栏文字颜色为深色
                .setNumberSizeDp(16)
                .setNumberColor(ContextCompat.getColor(appContext, R.color.color_text_333333))
                .setNumFieldOffsetY(0)
                .setSloganTextSizeDp(12)
                .setSloganTextColor(ContextCompat.getColor(appContext, R.color.text_color_999999))
                .setSloganOffsetY(20)
                .setLogBtnMarginLeftAndRight(42)
                .setLogBtnHeight(35)
                .setLogBtnText("本机号码一键绑定并登录")
                .setLogBtnTextSizeDp(16)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnOffsetY(65)  // 登录按钮和协议之间的间距
                .setLogBtnToastHidden(true)  // 关闭一键登录Toast
                .setLogBtnBackgroundPath("bg_shape_login_btn_blue")
                .setPageBackgroundPath("bg_shape_dialog_port_config_white")
                .setAuthPageActIn("slide_bottom_in", "slide_bottom_out")
                .setAuthPageActOut("slide_bottom_in", "slide_bottom_out")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setDialogWidth(dialogOffsetX)
                .setDialogHeight(dialogOffsetY)
                .setScreenOrientation(screenOrientation)
                .create());
    }

    /**
     * Dispatches the helper's UI event codes, which arrive as strings; any code not listed is
     * ignored.
     */
    private void handleEvent(String code, Context context, String jsonString) {
        switch (code) {
            // Code 700000 closes the login page.
            case "700000":
                authHelper.quitLoginPage();
                break;
            case "700002":
                // On 700002 a reminder toast appears only while the privacy box is unticked.
                if (!protocolChecked) {
                    ToastUtils.show(R.string.login_protocol);
                }
                break;
            case "700003":
                try {
                    // On 700003 the checkbox state is read from the isChecked key, where
                    // optBoolean gives false if the key is absent, and the same value is saved to
                    // the app settings. If the JSON cannot be parsed, protocolChecked keeps its
                    // previous value, and that value is still logged.
                    JSONObject jsonObject = new JSONObject(jsonString);
                    protocolChecked = jsonObject.optBoolean("isChecked");
                    AppConfigManager.getInstance().setAgreePrivacy(protocolChecked);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.error("aaa", "checkbox状态变为" + protocolChecked);
                break;
            default:
                break;
        }
    }

    // 显示绑定手机号的弹窗
    private void showBindPhoneDialog(Context context) {
        // Quits the login page before showing the dialog, and the new dialog gets an empty Bundle.
        // The topmost activity must be an AppCompatActivity, or the cast throws.
        authHelper.quitLoginPage();
        BindPhoneNumberDialog.Companion.newInstance(new Bundle()).showDialog(((AppCompatActivity) ActivityStack.getTopActivity()).getSupportFragmentManager(), "绑定手机号");
    }
}
