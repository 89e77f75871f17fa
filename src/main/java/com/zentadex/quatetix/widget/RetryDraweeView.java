/*
 * Replaces the view's controller for each new URI with one that retries a failed load when the
 * view is tapped.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco view that loads again when the user taps it after a failed load.
 */
public class RetryDraweeView extends SimpleDraweeView {

    public RetryDraweeView(Context context) {
        super(context);
    }

    public RetryDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RetryDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // A new controller is built for every URI. Passing the current controller as the old one
        // lets Fresco reuse it rather than set up a fresh one.
        setController(Fresco.newDraweeControllerBuilder()
                .setTapToRetryEnabled(true)
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build());
    }
}
