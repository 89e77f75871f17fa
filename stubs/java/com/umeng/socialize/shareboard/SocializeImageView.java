package com.umeng.socialize.shareboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for Umeng share (com.umeng.umsdk:share-core, not served by the registry; a share and sign-in service that is not rebuilt): the icon of a platform in the share board. */
public class SocializeImageView extends ImageView {

    public SocializeImageView(Context context) {
        super(context);
    }

    public SocializeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
