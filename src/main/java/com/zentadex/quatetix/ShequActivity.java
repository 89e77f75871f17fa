/*
 * Hosts the community web pages in a WebView and lets each page drive the native title bar, option
 * button and back behavior through a JavaScript bridge named App. The page calls plugin() with its
 * type, back target, option data and next target; onPageStarted clears these fields and message 1
 * on handler refreshes the option button and title from them on the main thread. The back key and
 * back button either ask the page to step back through AppPlugin.page_go_back, go back in WebView
 * history, or close the activity. ChromeClient adds a progress bar, full-screen video in
 * videoContainer and image picking, whose result comes back through onActivityResult.
 */
package com.zentadex.quatetix;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;

public class ShequActivity extends BaseActivity {
    private WebView webView;
    /**
     * Option button in the title bar: visible only while pluginData is non-empty and not the
     * string "null"; tapping it calls AppPlugin.page_do_next when nextTarget is set.
     */
    TextView optionView;
    private FrameLayout videoContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ProgressBar progressBar;
    private int bookId;
    private ChromeClient chromeClient;
    private String pageName = "书本公会页面";
    /**
     * Filled by JsBridge.plugin and reset to empty by onPageStarted; the page may send the literal
     * string "null", which every check here treats like an empty value.
     */
    String pageType, pluginData;
    /**
     * One request code serves both file chooser paths, so onActivityResult hands the picked image
     * to whichever callback is waiting.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 1;// 文件选择请求码
    /**
     * fileUploadCallback serves the older openFileChooser path with a single Uri,
     * filePathsCallback serves onShowFileChooser with a Uri array; each is cleared after it
     * receives a value.
     */
    private ValueCallback<Uri> fileUploadCallback;
    private ValueCallback<Uri[]> filePathsCallback;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gonghui_activity);
        bookId = getIntent().getIntExtra("book", 0);
        initViews();
    }

    /**
     * Set by the page through plugin(); a non-empty value other than "null" means the page handles
     * its own back or next step in script.
     */
    private String nextTarget;
    private String backTarget;

    private void initViews() {
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        videoContainer = (FrameLayout) findViewById(R.id.video_view);
        progressBar = (ProgressBar) findViewById(R.id.progressbar_updown);
        optionView = (TextView) findViewById(R.id.tv_option);
        optionView.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.wv);
        // JavaScript has to be enabled for the App bridge and for the javascript: URLs loaded on
        // back and option taps; wide viewport with overview mode fits the page width to the
        // screen.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebClient());
        chromeClient = new ChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.addJavascriptInterface(new JsBridge(this), "App");
        // The auth code from UserPrefs is appended as a query parameter of the landing URL.
        webView.loadUrl("http://www.books.example/app/land?target=community&auth_code=" + UserPrefs.getAuthCode(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history to go back to: a shown full-screen video is closed first; otherwise a
        // page-declared back target is handed to page script; otherwise the community root
        // (pageType 社区) closes the activity and any other page steps back in history. In all these
        // cases the key is consumed. Without history the activity finishes and the event still
        // reaches the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (inCustomView()) {
                hideCustomView();
            } else if (!StringUtils.isEmpty(backTarget) && !backTarget.equals("null")) {
                webView.loadUrl("javascript:AppPlugin.page_go_back()");
            } else {
                if (pageType.equals("社区")) {
                    webView.destroy();
                    finish();
                } else {
                    webView.goBack();
                }
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True while a view passed to onShowCustomView is attached; onHideCustomView sets it back to
     * null.
     */
    public boolean inCustomView() {
        return customView != null;
    }

    public void hideCustomView() {
        chromeClient.onHideCustomView();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onClick(View view) {
        switch (view.getId()) {
            // Mirrors the back key, except that it never checks for a full-screen video and, with
            // no history, destroys the WebView before finishing.
            case R.id.iv_back:
                if (webView.canGoBack()) {
                    if (!StringUtils.isEmpty(backTarget) && !backTarget.equals("null")) {
                        webView.loadUrl("javascript:AppPlugin.page_go_back()");
                    } else {
                        if (pageType.equals("社区")) {
                            webView.destroy();
                            finish();
                        } else {
                            webView.goBack();
                        }
                    }
                } else {
                    webView.destroy();
                    finish();
                }
                break;
            case R.id.tv_option:
                // The next step belongs to the page, so nothing happens unless it declared a
                // nextTarget.
                if (!StringUtils.isEmpty(nextTarget) && !nextTarget.equals("null")) {
                    webView.loadUrl("javascript:AppPlugin.page_do_next()");
                }

                break;

            default:
                break;
        }
    }

    public class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            if ("www.books.example".equals(uri.getHost())) {
                view.loadUrl(url);
                return true;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Clears the previous page's plugin state before the new page reports its own, then
            // refreshes the title bar so a stale option button or title does not remain while it
            // loads.
            pageType = "";
            pluginData = "";
            nextTarget = "";
            backTarget = "";
            handler.sendEmptyMessage(1);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            webView.stopLoading();
            findViewById(R.id.no_net_lay).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.c.a(pageName);
        com.umeng.analytics.c.b(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.c.b(pageName);
        com.umeng.analytics.c.a(this);
    }

    /**
     * The handler is created during construction on the main thread and uses that thread's looper;
     * JsBridge.plugin runs on a WebView background thread, so it posts message 1 here instead of
     * touching views directly.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (StringUtils.isEmpty(pluginData) || pluginData.equals("null")) {
                        optionView.setVisibility(View.GONE);
                    } else {
                        optionView.setVisibility(View.VISIBLE);
                    }

                    // The title follows pageType only when no book id was passed; with a book id
                    // the title is left as it is.
                    if (bookId == 0) {
                        if (StringUtils.isEmpty(pageType) || pageType.equals("null")) {
                            setTitleText("");
                        } else {
                            setTitleText(pageType);
                        }
                    }
                    break;

                default:
                    break;
            }
            return false;
        }
    });

    public class JsBridge {
        Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void plugin(String type, String back, String data, String next) {
            pageType = type;
            backTarget = back;
            pluginData = data;
            nextTarget = next;
            handler.sendEmptyMessage(1);
        }

        public void fun2(String message) {
            Toast.makeText(context, "调用fun2:" + message, Toast.LENGTH_SHORT).show();
        }
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value makes it visible again if hidden and sets its
            // progress, so each new load brings it back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        // 扩展浏览器上传文件
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            // Not an override: older WebView versions look this method up by name when a page asks
            // for a file. It keeps the callback and opens a chooser limited to images, and
            // onActivityResult later delivers the single Uri.
            if (uploadMsg != null) {
                // Set up any references to the file upload callback
                fileUploadCallback = uploadMsg;

                // Create the file chooser intent
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");

                Intent chooser = Intent.createChooser(intent, "File Chooser");

                // Launch the file chooser
                startActivityForResult(chooser, FILE_CHOOSER_REQUEST_CODE);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // A still pending earlier request is answered with null first, so WebView is not left
            // waiting on a callback that gets replaced.
            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(null);
            }
            filePathsCallback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");

            startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_CHOOSER_REQUEST_CODE);
            // Returning true tells WebView the chooser is handled here and the callback will be
            // invoked later.
            return true;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // The page is hidden, the window goes full screen and landscape is forced before the
            // video view is attached; if one is already shown, the new one is refused by calling
            // its callback at once, while full screen and landscape stay applied.
            webView.setVisibility(View.GONE);
            enableFullscreen();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (customView != null) {
                callback.onCustomViewHidden();
            } else {
                videoContainer.addView(view);
                customView = view;
                customViewCallback = callback;
                videoContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView: restores window flags and portrait, detaches the view, then
            // tells WebView the view is gone and shows the page again. Does nothing when no view
            // is shown.
            if (customView != null) {
                disableFullscreen();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                customView.setVisibility(View.GONE);
                videoContainer.removeView(customView);
                customView = null;
                videoContainer.setVisibility(View.GONE);
                customViewCallback.onCustomViewHidden();
                webView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            // A cancelled pick or missing data yields null, which both callbacks receive as no
            // file; each callback is cleared after use so the next request starts fresh.
            Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(result == null ? null : new Uri[]{result});
                filePathsCallback = null;
            }
            if (null == fileUploadCallback)
                return;
            fileUploadCallback.onReceiveValue(result);
            fileUploadCallback = null;
        }
    }

    /**
     * Sets or clears only FLAG_FULLSCREEN on the window's current attributes, leaving the other
     * flags untouched.
     */
    private void enableFullscreen() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(layoutParams);
    }

    private void disableFullscreen() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(layoutParams);
    }
}
