package com.androidquery;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for AQuery (com.androidquery, not served by the registry): id() picks a view under the
 * root, and the calls that follow act on it; a missing view is skipped. Images come through Glide.
 */
public class AQuery {

    private final View root;
    private final Context context;
    private View view;

    public AQuery(View root) {
        this.root = root;
        this.context = root.getContext();
        this.view = root;
    }

    public AQuery(Activity activity) {
        this.root = activity.getWindow().getDecorView();
        this.context = activity;
        this.view = root;
    }

    public Context getContext() {
        return context;
    }

    public AQuery id(int id) {
        view = root.findViewById(id);
        return this;
    }

    public View getView() {
        return view;
    }

    public ImageView getImageView() {
        return (ImageView) view;
    }

    public AQuery visible() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public AQuery gone() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public AQuery text(CharSequence text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /** Loads the image at url into the view, kept in the memory and/or file cache as asked. */
    public AQuery image(String url, boolean memCache, boolean fileCache) {
        if (view instanceof ImageView) {
            RequestOptions options = new RequestOptions().skipMemoryCache(!memCache)
                    .diskCacheStrategy(fileCache ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
            Glide.with(view).load(url).apply(options).into((ImageView) view);
        }
        return this;
    }

    /** Takes the image off an ImageView (and its pending load). */
    public AQuery clear() {
        if (view instanceof ImageView) {
            Glide.with(view).clear(view);
            ((ImageView) view).setImageDrawable(null);
        }
        return this;
    }
}
