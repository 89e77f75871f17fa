/*
 * Shows the author center as a web page inside a WebView and lets that page drive the native back
 * control and option label. The page reports its state through the "App" JavaScript bridge, which
 * stores it in four fields and posts message 1 to the handler. Each new page load blanks those
 * fields first. The back key, the back icon and the option text then read the stored values and
 * either call back into the page's AppPlugin functions or close the activity. Analytics page start
 * and end are reported from onResume and onPause.
 */
package com.zentadex.quatetix;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

public class WriterCenterActivity extends BaseActivity {

    private WebView webView;

    private String pageName = "作者中心页面";
    private int bookId;

    /**
     * Page state reported by the web page. In the back and option checks, an empty value and the
     * literal string "null" both count as unset.
     */
    String pageType;
    private String backTarget;
    String pageExtra;
    private String optionAction;
    String target = "author_center";

    TextView optionView;

    /**
     * Built with this activity; it receives message 1 whenever the stored page state changes.
     */
    private Handler handler = new WriterCenterHandler(this);

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gonghui_activity);
        bookId = getIntent().getIntExtra("book", 0);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);

        optionView = (TextView)findViewById(R.id.tv_option);
        optionView.setOnClickListener(this);


        webView = (WebView) findViewById(R.id.wv);
        // JavaScript must be on for the App bridge and for the AppPlugin calls sent through
        // javascript: URLs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageWebViewClient());
        // Exposes AppJsInterface to page scripts as the global App object; on current API levels
        // only methods annotated @JavascriptInterface can be called from the page.
        webView.addJavascriptInterface(new AppJsInterface(this), "App");
        // The landing URL carries the target and the stored auth code as query parameters, so the
        // portal receives the current user's code with the first request.
        webView.loadUrl("http://www.reading-portal.example/app/land?target=" + target + "&auth_code=" + UserPrefs.getAuthCode(this));
    }

    public class AppJsInterface {

        Context context;

        public AppJsInterface(Context context) {
            this.context = context;
        }

        /**
         * Called by page script on the WebView's bridge thread rather than the UI thread, so it
         * only stores values and leaves view updates to the handler.
         */
        @JavascriptInterface
        public void setPageInfo(String pageType, String backTarget, String pageExtra, String optionAction) {
            WriterCenterActivity.this.pageType = pageType;
            WriterCenterActivity.this.backTarget = backTarget;
            WriterCenterActivity.this.pageExtra = pageExtra;
            WriterCenterActivity.this.optionAction = optionAction;
            WriterCenterActivity.this.handler.sendEmptyMessage(1);
        }

        public void showToast(String toast) {
            Toast.makeText(context, "调用fun2:" + toast, Toast.LENGTH_SHORT).show();
        }

    }

    public class PageWebViewClient extends WebViewClient {

        /**
         * Links to the portal host keep loading inside this WebView, and any other URL is offered
         * to the system as ACTION_VIEW. If no app can handle it, the exception is caught and
         * nothing opens. Both branches consume the URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if ("www.reading-portal.example".equals(uri.getHost())) {
                view.loadUrl(url);
                return true;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
            }
            //The return value indicates whether the shouldOverrideUrlLoading method consumed the url: if false the webView will load the url itself
            //if true the host application is responsible for loading the url.
            return true;
        }

        /**
         * Clears the page state at every load start, so values from the previous page cannot drive
         * back or option until the new page calls setPageInfo again. Message 1 tells the handler
         * to refresh.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgress();
            WriterCenterActivity.this.pageType = "";
            WriterCenterActivity.this.backTarget = "";
            WriterCenterActivity.this.pageExtra = "";
            WriterCenterActivity.this.optionAction = "";
            WriterCenterActivity.this.handler.sendEmptyMessage(1);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgress();
        }

        /**
         * Stops loading and shows the no-network layout.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            webView.stopLoading();
            findViewById(R.id.no_net_lay).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is taken over only while the WebView has history; with none, super handles
        // it as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // A real back target lets the page run its own back step. Otherwise the activity
            // closes, even though WebView history exists.
            if (!StringUtils.isEmpty(backTarget) && !backTarget.equals("null")) {
                webView.loadUrl("javascript:AppPlugin.page_go_back()");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Same rule as the back key, but the back icon applies it without checking WebView
                // history.
                if (!StringUtils.isEmpty(backTarget) && !backTarget.equals("null")) {
                    webView.loadUrl("javascript:AppPlugin.page_go_back()");
                } else {
                    finish();
                }
                break;
            case R.id.tv_option:
                // The option label does nothing until the page has reported an action.
                if(!StringUtils.isEmpty(optionAction) && !optionAction.equals("null")) {
                    webView.loadUrl("javascript:AppPlugin.page_do_next()");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

}
