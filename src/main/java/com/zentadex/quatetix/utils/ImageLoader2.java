/*
 * Shows images in Fresco SimpleDraweeViews. The many public names lead to three kinds of load: a
 * plain setImageURI, a controller built with a listener, and a controller whose request blurs the
 * image. toUri turns a null or empty URL into a null Uri, which clears the view. Every method does
 * nothing for a null view. The controller builds pass the view's current controller as the old
 * one, so Fresco can reuse it.
 */
package com.zentadex.quatetix.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Loads images by URL into Fresco views. Every name loads the URL into the view; a null or empty
 * URL clears the view to its placeholder. With a listener, the caller hears when the image arrives
 * (and its size); with a blur, the image is blurred before it shows.
 */
public class ImageLoader2 {

    private static Uri toUri(String url) {
        // Null and empty text both become null. Any other text is parsed as it is, with no check
        // that it is a valid address.
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        if (view != null) {
            // A null Uri removes the current image and leaves the placeholder showing.
            view.setImageURI(toUri(url));
        }
    }

    public static void loadImage(SimpleDraweeView view, String url, ControllerListener<? super ImageInfo> listener) {
        if (view == null) {
            return;
        }
        // The listener receives the controller's events, such as the final image with its
        // ImageInfo size.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(toUri(url))
                .setControllerListener(listener)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }

    /** Blurs the image with iterations passes of a box blur of the radius before it shows. */
    public static void load(SimpleDraweeView view, String url, int iterations, int blurRadius) {
        if (view == null) {
            return;
        }
        Uri uri = toUri(url);
        // Without a URI there is nothing to blur, so the view is cleared the same way loadImage
        // clears it.
        if (uri == null) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setPostprocessor(new IterativeBoxBlurPostProcessor(iterations, blurRadius))
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build());
    }

    public static void load(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void load(SimpleDraweeView view, String url, ControllerListener<? super ImageInfo> listener) {
        loadImage(view, url, listener);
    }

    public static void loadImageWithListener(SimpleDraweeView view, String url, ControllerListener<? super ImageInfo> listener) {
        loadImage(view, url, listener);
    }

    public static void loadWithListener(SimpleDraweeView view, String url, ControllerListener<? super ImageInfo> listener) {
        loadImage(view, url, listener);
    }

    /** A file on the device, by its path, or an address (the picture grids pass the server's). */
    public static void loadLocalImage(SimpleDraweeView view, String path) {
        if (view != null) {
            view.setImageURI(TextUtils.isEmpty(path) ? null : path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path)));
        }
    }

    /**
     * Avatars, dress images and covers load like any other URL, with no sizing, cropping or
     * rounding done here.
     */
    public static void loadAvatar(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void displayAvatar(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void loadHeadImage(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void loadAvatarDress(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void loadDressImage(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void loadDress(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void loadCover(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void loadCoverImage(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void loadPlainImage(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void displayImage(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void display(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }

    public static void setImageUri(SimpleDraweeView view, String url) {
        loadImage(view, url);
    }
}
