/*
 * Loads images through Fresco with one listener attached to every controller that setImageURI
 * builds. When an intermediate or final image is set, the listener sets the view's aspect ratio to
 * the image's width over its height, so layout can derive the free dimension from the fixed one.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * A Fresco view whose height follows the loaded image: once the image arrives, the view takes the
 * image's aspect ratio, so with a fixed width it wraps the picture.
 */
public class WrapContentDraweeView extends SimpleDraweeView {

    /**
     * Held as a field so every controller built by setImageURI reports to the same listener.
     */
    private final BaseControllerListener<ImageInfo> aspectListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            updateAspectRatio(imageInfo);
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            updateAspectRatio(imageInfo);
        }
    };

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        // Passing the current controller as the old one lets Fresco reuse it instead of starting
        // fresh, and every URI set this way gets the aspect listener.
        setController(Fresco.newDraweeControllerBuilder()
                .setControllerListener(aspectListener)
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build());
    }

    private void updateAspectRatio(ImageInfo imageInfo) {
        // Null info or a zero height is skipped so the division never divides by zero. A 300×600
        // image yields 0.5.
        if (imageInfo != null && imageInfo.getHeight() > 0) {
            setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
        }
    }
}
