/*
 * A platform WebView that turns on JavaScript and DOM storage and installs a default WebViewClient
 * as it is constructed.
 */
package com.zentadex.quatetix.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: JavaScript and DOM storage on, links open inside the view.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a plain WebViewClient set, a clicked link loads inside this view instead of being
        // handed to another app.
        setWebViewClient(new WebViewClient());
    }
}
