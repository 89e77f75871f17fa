/*
 * Configures the helper's login page as a full-screen page with a transparent status bar, a back
 * button and five third-party login icons. configure computes vertical offsets from the screen
 * height and returns early if there is no helper. Otherwise it clears earlier callbacks and
 * registrations, adds a title layout whose icons go through onLoginClick, and applies the UI
 * config. handleEvent tracks the privacy checkbox in protocolChecked. onLoginClick lets a
 * third-party tap reach the outside ClickListener only while that box is ticked.
 */
package com.zentadex.quatetix.config.onekeylogin;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.AppConfigManager;

/**
 * 一键登录页面样式
 */
public class OneKeyLoginAuthConfig extends BaseOneKeyLogin {

    /**
     * Starts false and is passed to setPrivacyState when configure runs. Checkbox events update it
     * afterwards, and onLoginClick reads it.
     */
    private boolean protocolChecked = false;

    public OneKeyLoginAuthConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    @Override
    public void configure() {
        // Offsets are in dp, measured from the bottom and stacked upward. On a 780 dp tall screen
        // the button sits 90 + (int)156 = 246 up, the slogan 62 higher at 308, and the masked
        // number 31 higher still at 339.
        int logBtnOffsetY = 90 + (int) (ScreenUtils.pxToDp(ScreenUtils.getScreenHeight()) * 0.2);
        int sloganOffsetY = logBtnOffsetY + 62;
        int maskNumberOffsetY = sloganOffsetY + 31;

        // The screen reads above run even without a helper. With a null helper nothing is
        // registered or configured.
        if (authHelper == null) {
            return;
        }
        // Clears the previous UI listener and any custom layouts and views before this page adds
        // its own.
        authHelper.setUIClickListener(null);
        authHelper.setUIClickListener((code, jsonObj, jsonData) -> handleEvent(code, jsonObj, jsonData));
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        // 添加返回按钮及第三方登录入口
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_login_one_key_login_title_view, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Each of these ids must exist in the title layout. Back quits the page,
                        // and each of the five third-party icons ends in onLoginClick with the
                        // tapped view.
                        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));
                        findViewById(R.id.iv_qq).setOnClickListener(v -> onQqClick(v));
                        findViewById(R.id.iv_wx).setOnClickListener(v -> onWxClick(v));
                        findViewById(R.id.iv_wb).setOnClickListener(v -> onWeiboClick(v));
                        findViewById(R.id.iv_bd).setOnClickListener(v -> onBaiduClick(v));
                        findViewById(R.id.iv_others).setOnClickListener(v -> onOthersClick(v));
                    }

                    private void onBackClick(View view) {
                        authHelper.quitLoginPage();
                    }

                    private void onQqClick(View view) {
                        onLoginClick(view);
                    }

                    private void onWxClick(View view) {
                        onLoginClick(view);
                    }

                    private void onWeiboClick(View view) {
                        onLoginClick(view);
                    }

                    private void onBaiduClick(View view) {
                        onLoginClick(view);
                    }

                    private void onOthersClick(View view) {
                        onLoginClick(view);
                    }

                }).build());

        // Only API 26 exactly gets BEHIND. This style passes the value straight to the config
        // without calling applyOrientation, so dialogWidth and dialogHeight are never set here.
        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // 通用配置
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne(appContext.getString(R.string.account_user_agreement_), "https://m.bookapp.example/book/protocol")
                .setAppPrivacyTwo(appContext.getString(R.string.account_privacy_policy_), "https://m.bookapp.example/book/private")
                .setAppPrivacyColor(ContextCompat.getColor(appContext, R.color.color_DDDDDD), Color.WHITE)
                .setPrivacyState(protocolChecked)
                .setPrivacyBefore("登录即同意")
                .setPrivacyOffsetY_B(50)  // 隐私栏和登录按钮之间的间距
                .setProtocolLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setCheckboxHidden(false)
                .setCheckBoxHeight(15)
                .setCheckBoxWidth(15)
                .setCheckedImgPath("account_privacy_selected")
                .setUncheckedImgPath("account_privacy_unselected")
                //沉浸式状态栏
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setNavHidden(true)  // 关闭导航栏
                .setLogoHidden(true)  // 关闭Logo
                .setSwitchAccHidden(true)  // 关闭切换账号
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(ContextCompat.getColor(appContext, R.color.text_primary))
                .setWebViewStatusBarColor(ContextCompat.getColor(appContext, R.color.colorPrimary))  // 状态栏颜色
                .setLightColor(true)  // 状态栏文字颜色为深色
                .setNavReturnImgPath("ic_back_white")
                .setNumberSizeDp(22)
                .setNumberColor(Color.WHITE)
                .setSloganTextSizeDp(12)
                .setSloganTextColor(ContextCompat.getColor(appContext, R.color.color_DDDDDD))
                .setSloganOffsetY_B(sloganOffsetY)
                .setNumFieldOffsetY_B(maskNumberOffsetY)
                .setNumberLayoutGravity(Gravity.CENTER_HORIZONTAL)
                .setLogBtnMarginLeftAndRight(32)
                .setLogBtnHeight(39)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSizeDp(14)
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnOffsetY_B(logBtnOffsetY)  // 登录按钮距底部的距离
                .setLogBtnToastHidden(true)  // 关闭一键登录Toast
                .setLogBtnBackgroundPath("bg_shape_login_btn_blue")
                .setAuthPageActIn("slide_bottom_in", "slide_bottom_out")
                .setAuthPageActOut("slide_bottom_in", "slide_bottom_out")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(screenOrientation)
                .setPageBackgroundPath("quatetix_login_page_bg")
                .create());
    }

    /**
     * Gate for third-party logins. With the box ticked, the tapped view goes to clickListener,
     * which must tell the five icons apart by id, and a null listener drops the tap. With the box
     * unticked, only a reminder toast is shown.
     */
    private void onLoginClick(View view) {
        if (protocolChecked) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        } else {
            ToastUtils.show(R.string.login_protocol);
        }
    }

    /**
     * Handles the same codes as the bind-phone style: 700000 quits the page, and 700002 shows a
     * toast while the box is unticked. On 700003 it reads isChecked from the JSON (false if the
     * key is absent) and stores the value here and in the app settings. A parse failure keeps the
     * old value, and the value is logged either way.
     */
    private void handleEvent(String code, Context context, String jsonString) {
        switch (code) {
            case "700000":
                authHelper.quitLoginPage();
                break;
            case "700002":
                if (!protocolChecked) {
                    ToastUtils.show(R.string.login_protocol);
                }
                break;
            case "700003":
                try {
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

}
