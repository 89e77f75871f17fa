/*
 * Hosts a WebView page whose address comes from the launching intent's "url" extra and loads it
 * with app identity headers and an auth_code query parameter, unless the address contains either
 * of two skipped substrings. Page scripts call back into the activity through a bridge exposed as
 * "App" to set the title and an option button, open a share dialog, or start the membership or
 * recharge screens. Title and option changes are stored in fields and applied through a handler
 * message on the main thread, and page starts clear the stored title the same way. Link clicks are
 * routed by scheme. A page's file-chooser request goes through a storage permission prompt and an
 * image picker, and the result returns to the page in onActivityResult.
 */
package com.zentadex.quatetix.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.QuateTixApplication;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.ui.dialog.ShareDialogFragment;
import com.zentadex.quatetix.utils.ClickUtils;
import com.zentadex.quatetix.utils.DeviceUtils;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.session.AppConfigManager;
import app.session.UserSession;

public class EasyWebActivity extends BaseActivity {

    /**
     * Shared by the picker launch in showPicture and the result check in onActivityResult; the two
     * must stay equal or picked images never reach the page.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 1;
    @BindView(R.ViewIds.iv_back)
    View mBackIv;
    @BindView(R.ViewIds.tv_option)
    TextView mOptionTv;
    @BindView(R.ViewIds.wv_content)
    WebView mContentWv;
    @BindView(R.ViewIds.progressbar_updown)
    ProgressBar mProgressBar;
    @BindView(R.ViewIds.contentView)
    RelativeLayout mContentView;
    @BindView(R.ViewIds.errorView)
    LinearLayout mErrorView;

    private ValueCallback<Uri> mValueCallback;
    /**
     * Pending file-chooser answer from the page, held from onShowFileChooser until a picker result
     * or a permission denial delivers a value.
     */
    private ValueCallback<Uri[]> mValueListCallback;
    private ShareDialogFragment mShareDialogFragment;
    private String mUrl;
    private String mTitleName;
    private String mOptionName;
    /**
     * JavaScript expression supplied by the page's plugin call and run by the option button; empty
     * or the text "null" selects a default call instead.
     */
    private String mOptionFunc;
    /**
     * Set to null in onDestroy, and callers check for null first, so no messages are posted after
     * destruction.
     */
    private WeakActivityHandler mHandler = new WeakActivityHandler(this);

    /**
     * Hands any download link to whichever app handles ACTION_VIEW for it instead of downloading
     * inside the WebView; startActivity throws ActivityNotFoundException when no app matches.
     */
    private class WebDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * Holds the activity weakly so a queued message does not keep it alive; only what == 1 is
     * handled, which reapplies the stored title and option button.
     */
    private static class WeakActivityHandler extends Handler {
        private WeakReference activityRef;

        public WeakActivityHandler(Context context) {
            activityRef = new WeakReference(context);
        }

        @Override
        public void handleMessage(Message msg) {
            EasyWebActivity activity = (EasyWebActivity) activityRef.get();
            if (msg.what == 1) {
                if (!StringUtils.isEmpty(activity.mTitleName)) {
                    activity.setTitle(activity.mTitleName);
                }
                // The title is set before this check, so it still updates when the option view has
                // been unbound.
                if (activity.mOptionTv == null) {
                    return;
                }
                // For example, an option name of "Edit" shows the button with that text, while an
                // empty name hides it.
                if (!StringUtils.isEmpty(activity.mOptionName)) {
                    activity.mOptionTv.setVisibility(View.VISIBLE);
                    activity.mOptionTv.setText(activity.mOptionName);
                } else {
                    activity.mOptionTv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Back steps through the WebView's history first and closes the activity only when there is
     * none left.
     */
    @OnClick(R.ViewIds.iv_back)
    void backAction(View view) {
        if (mContentWv.canGoBack()) {
            mContentWv.goBack();
        } else {
            ActivityNavigator.finishCurrentActivity();
        }
    }

    /**
     * On grant, opens a chooser for openable images under FILE_CHOOSER_RESULT_CODE; on denial,
     * answers the pending callback with null and clears it so the page can ask again, then shows a
     * toast asking for read permission.
     */
    private void showPicture() {
        addDisposable(new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
                    } else {
                        if (mValueListCallback != null) {
                            mValueListCallback.onReceiveValue(null);
                            mValueListCallback = null;
                        }
                        ToastUtils.showToast("请授予应用读取文件的权限");
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected String getPageName() {
        return "网页";
    }

    @Override
    public void initNavigation() {
    }

    /**
     * initContentView reads mUrl, so it relies on initData having run first.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initContentView() {
        mBackIv.setVisibility(View.VISIBLE);
        // JavaScript must be on for the bridge and for the option button's javascript: URLs to
        // work.
        mContentWv.getSettings().setJavaScriptEnabled(true);
        mContentWv.getSettings().setDomStorageEnabled(true);
        mContentWv.setWebViewClient(new EasyWebViewClient());
        mContentWv.setWebChromeClient(new EasyWebChromeClient());
        mContentWv.setDownloadListener(new WebDownloadListener());
        // The bridge's @JavascriptInterface methods become callable from page scripts as
        // window.App.
        mContentWv.addJavascriptInterface(new WebJsBridge(this), "App");
        // Addresses matching either substring load as given, with no extra headers and no
        // auth_code parameter.
        if (mUrl.contains("taobao")) { //淘宝相关的页面不需要加参数
            mContentWv.loadUrl(mUrl);
        } else if (mUrl.contains("book/welfare")) {
            mContentWv.loadUrl(mUrl);
        } else {
            String versionName = DeviceUtils.getVersionName(QuateTixApplication.getInstance());
            String channelName = AppConfigManager.getInstance().getUmChannel();
            String authCode = UserSession.getInstance().getAuthCode();
            Map<String, String> extraHeaders = new HashMap<String, String>();
            extraHeaders.put("auth-code", authCode);
            extraHeaders.put("app", QuateTixApplication.getInstance().getPackageName());
            extraHeaders.put("platform", "android");
            extraHeaders.put("device-uuid", DeviceUtils.getFallbackDeviceId());
            extraHeaders.put("version", versionName);
            extraHeaders.put("channel", channelName);
            // For example, version 2.1.0 on a device model X1 running release 13 gives
            // "QuateTix/2.1.0(Android;X1;13)".
            extraHeaders.put("User-Agent", "QuateTix/" + versionName + "(Android;" + Build.MODEL + ";" + Build.VERSION.RELEASE + ")");
            if (!StringUtils.isEmpty(mUrl)) {
                if (mUrl.contains("?")) {
                    mContentWv.loadUrl(mUrl + "&auth_code=" + UserSession.getInstance().getAuthCode(), extraHeaders);
                } else {
                    mContentWv.loadUrl(mUrl + "?auth_code=" + UserSession.getInstance().getAuthCode(), extraHeaders);
                }
            }
        }

    }

    @Override
    public void initData() {
        super.initData();
        mUrl = getIntent().getStringExtra("url");
    }

    /**
     * Methods called by page scripts run on a WebView thread, not the main thread, which is why
     * plugin hands its view updates to the handler.
     */
    public class WebJsBridge {
        Context context;

        public WebJsBridge(Context context) {
            this.context = context;
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void shareFunc(String url, String icon, String iconUrl, String description) {
            // The dialog is built before the double-click check, so a rapid second call replaces
            // this field but shows nothing.
            mShareDialogFragment = new ShareDialogFragment(icon, url, iconUrl, description);

            if (ClickUtils.isFastDoubleClick()) {
                return;
            }

            mShareDialogFragment.showDialog(getSupportFragmentManager(), "share");
        }

        /**
         * 插件的参数
         *
         * @param titleName  标题名称
         * @param optionName 操作区的名字
         * @param optionFunc js的方法名称
         */
        @JavascriptInterface
        public void plugin(String titleName, String isHideBack, String optionName, String optionFunc) {
            // Only the fields are written here; the handler applies them on the main thread when
            // message 1 arrives.
            mTitleName = titleName;
            mOptionName = optionName;
            mOptionFunc = optionFunc;
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1);
            }
        }

        /**
         * 购买会员
         */
        @JavascriptInterface
        public void buyMember() {
            // A signed-out user gets the one-click login flow and the membership screen is not
            // opened.
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }
            Intent intent = new Intent(EasyWebActivity.this, MemberActivity.class);
            intent.putExtra("page_from", MemberActivity.FROM_WEB);
            intent.putExtra("extra_params", "from=web");
            ActivityNavigator.startActivity(EasyWebActivity.this, intent);
        }

        /**
         * 充值
         */
        @JavascriptInterface
        public void recharge() {
            ActivityNavigator.startActivityByClass(ChargeActivity.class);
        }
    }

    public class EasyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
        }

        /**
         * Empties the stored title so a later message 1 does not reapply the previous page's
         * title; the handler skips setTitle for an empty name, and the option button is refreshed
         * from the still-held option name.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mTitleName = "";
            if (mHandler != null) {
                mHandler.sendEmptyMessage(1);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures stop loading; errors on sub-resources such as images are
            // left to the WebView.
            if (mContentWv != null && request != null && request.isForMainFrame()) {
                mContentWv.stopLoading();
            }
        }

        /**
         * Checked in order: tmast links are left to the WebView itself, quatetix links open
         * SchemeActivity, other non-http(s) schemes go to an external app with failures ignored,
         * and http(s) links load in this same view.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            if (url != null && url.startsWith("tmast://")) {
                return false;
            }
            if (url != null && url.startsWith("quatetix://")) {
                Intent it = new Intent();
                it.setClass(EasyWebActivity.this, SchemeActivity.class);
                it.putExtra("uri", url);
                it.putExtra("extra_params", "from=web");
                ActivityNavigator.startActivity(EasyWebActivity.this, it);
                return true;
            }
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e1) {
                }
                return true;
            }
            // Loading here and returning true keeps the navigation inside this WebView.
            view.loadUrl(url);
            return true;
        }
    }

    public class EasyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // For example, progress 40 shows the bar at 40, and 100 hides it until the next page
            // reports a lower value.
            if (newProgress == 100 && mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            } else if (mProgressBar == null) {
                return;
            } else {
                if (mProgressBar.getVisibility() == View.GONE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadFile, FileChooserParams fileChooserParams) {
            LogUtils.debug("openFileChooser", "onShowFileChooser-------");
            // A null callback is passed to the default handling, because nothing could receive a
            // picked file.
            if (uploadFile == null) {
                return super.onShowFileChooser(webView, uploadFile, fileChooserParams);
            }
            // Returning true tells the WebView the app will answer this callback later, from
            // showPicture or onActivityResult.
            mValueListCallback = uploadFile;
            showPicture();
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker or one with no data gives the page null; otherwise a one-element
        // array holding the picked URI.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (intent == null || intent.getData() == null) {
                if (mValueListCallback != null)
                    mValueListCallback.onReceiveValue(null);
            } else {
                if (mValueListCallback != null)
                    mValueListCallback.onReceiveValue(new Uri[]{intent.getData()});
            }
        }
        // Every result, not just picker results, is also forwarded to UMShareAPI so that share
        // flows started from this screen can complete.
        com.umeng.socialize.UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the handler null, plugin and onPageStarted skip posting.
        mHandler = null;
    }

    @OnClick({R.ViewIds.tv_option, R.ViewIds.tv_choose_album})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.ViewIds.tv_option://调用plugin 传进来的方法
                // The text "null" is treated like an empty value, so the page's default next-step
                // call AppPlugin.page_do_next() runs instead.
                if (!StringUtils.isEmpty(mOptionFunc) && !"null".equals(mOptionFunc)) {
                    mContentWv.loadUrl("javascript:" + mOptionFunc);
                } else {
                    mContentWv.loadUrl("javascript:AppPlugin.page_do_next()");
                }
                break;
            // tv_choose_album also routes here but takes no action.
            default:
                break;
        }
    }
}
