/*
 * Shows a book's cover, title and author on a reading screen, taking all three from static fields
 * that every instance shares. Callers set coverUrl, bookName and writerName. They then either call
 * refreshCover directly or post a BookChangeEvent on RxBus, which each instance hears from
 * construction onward. refreshCover fills the text views and has Glide load the cover, notifying
 * an optional OnViewLoadListener. release disposes the subscription and clears the static fields
 * for every instance.
 */
package com.zentadex.quatetix.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.widget.roundedimage.RoundedImageView;

import app.event.BookChangeEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ReadBookCoverView extends RelativeLayout {
    /**
     * Kept for the finishing check in refreshCover, which casts it to Activity, so the view must
     * be built with an Activity context.
     */
    private Context context;
    private RoundedImageView coverImage;
    private TextView bookNameTv;
    private TextView writerTv;
    protected CompositeDisposable disposables;//事件汇总
    private OnViewLoadListener loadListener;

    /**
     * These are static, so a value set anywhere is what every instance draws and what any release
     * clears.
     */
    public static String coverUrl;
    public static String bookName;
    public static String writerName;

    public ReadBookCoverView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_read_cover, this);
        coverImage = (RoundedImageView) findViewById(R.id.iv_bookcover);
        bookNameTv = (TextView) findViewById(R.id.tv_book);
        writerTv = (TextView) findViewById(R.id.tv_writer);
        // Each instance listens from construction and redraws on every BookChangeEvent, on the
        // main thread, until release() disposes it.
        Disposable disposable2 = RxBus.getDefault().toObservable(BookChangeEvent.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookChangeEvent2 -> onBookEvent(bookChangeEvent2));
        addDisposable(disposable2);
    }

    private void onBookEvent(BookChangeEvent event) throws Exception {
        refreshCover();
    }

    /**
     * The composite is created on first add. init always adds one, so it exists for every
     * constructed view.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Does nothing without a cover URL or a context. If the Activity is finishing, the view is
     * released instead of drawn.
     */
    public void refreshCover() {
        if (StringUtils.isEmpty(coverUrl))
            return;

        if (context == null)
            return;

        if (((Activity) context).isFinishing()) {
            release();
            return;
        }

        bookNameTv.setText(bookName);
        // The author text gets a fixed suffix after the name.
        writerTv.setText(writerName + "　著");

        Glide.with(this).load(coverUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false in both callbacks lets Glide continue its normal handling, so
                // into(coverImage) also applies the drawable.
                if (resource == null)
                    return false;

                coverImage.setImageDrawable(resource);
                if (loadListener == null) {
                    return false;
                }
                loadListener.onLoaded();

                return false;
            }
        })
                .into(coverImage);

        // The listener is notified here, right after the load starts and before the image arrives,
        // and again from onResourceReady when the image does arrive.
        if (loadListener == null) {
            return;
        }
        loadListener.onLoaded();
    }

    public void release() {
        // After dispose, RxJava's CompositeDisposable disposes anything added later, so no further
        // BookChangeEvents reach this view.
        if (disposables != null) {
            bookName = null;
            coverUrl = null;
            writerName = null;
            disposables.dispose();
        }
    }

    public void setOnViewLoadListener(OnViewLoadListener listener) {
        this.loadListener = listener;
    }

    public interface OnViewLoadListener {
        void onLoaded();
    }
}
