// Stand-in for the GDT (Tencent Youlianghui) ad SDK, com.qq.e, which is not rebuilt.
// The container the SDK binds a native ad's clicks to; the app's layouts hold it.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
