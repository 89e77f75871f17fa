/*
 * Shows a loading spinner or an error message over a reader page, depending on the page data that
 * each model update carries. onModelUpdate passes the page's view and data to updatePage, which
 * picks one of three states: an error stored in the data's tags, data with no lines yet (loading),
 * or ready content. The status views are built on first need, added as children of the page view,
 * and kept in that view's tags under two resource-id keys. Later updates then toggle the
 * visibility of the same views instead of creating new ones. Subclasses can restyle them through
 * the onErrorShown and onProgressShown hooks.
 */
package com.quatetix.reader.readerlib.support;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.util.DisplayUtils;
import com.quatetix.reader.readerlib.ReaderClient;
import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.layout.ReaderPageView;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageView;

import reader.api.ModelUpdateListener;

/**
 * 显示加载进度，错误信息
 */
public class PageStatusViewer implements ModelUpdateListener {
    /**
     * Set by attach and cleared by destroy; the status logic in this class does not read it.
     */
    protected ReaderClient readerContext;
    /**
     * Resource ids used only as tag keys on the page view, one per cached status view; setTag(int,
     * Object) requires its key to be a resource id.
     */
    protected static final int progressLayoutId = R.id.reader_lib_progress_layout;
    protected static final int errorLayoutId = R.id.reader_lib_error_layout;

    @Override
    public void onModelUpdate(PageView pageView) {
        updatePage(pageView.getView(), pageView.getPage());
    }

    @Override
    public void attach(ReaderClient context) {
        readerContext = context;
    }

    @Override
    public void destroy() {
        readerContext = null;
    }

    /**
     * Hook called each time the error view is shown, before it is made visible or first tagged;
     * override it to style the view or to show more of the error.
     */
    protected void onErrorShown(View errorView, Throwable error) {

    }

    /**
     * Hook called each time the progress view is shown, before it is made visible or first tagged.
     */
    protected void onProgressShown(View progress) {

    }

    /**
     * Hides any cached spinner, then reuses the cached error view, refreshing its text if it is a
     * TextView, or builds a new view when none is cached yet.
     */
    private void showError(ReaderPageView readerPageView, @NonNull Throwable throwable) {
        Object progressTag = readerPageView.getTag(progressLayoutId);
        if (progressTag instanceof View) {
            View progressView = (View) progressTag;
            progressView.setVisibility(View.GONE);
        }

        Object tag = readerPageView.getTag(errorLayoutId);
        if (tag instanceof View) {
            View errorView = (View) tag;
            if (errorView instanceof TextView) {
                ((TextView) errorView).setText(throwable.getMessage());
            }
            onErrorShown(errorView, throwable);
            errorView.setVisibility(View.VISIBLE);
        } else {
            View errorView = createErrorView(readerPageView, throwable);
            onErrorShown(errorView, throwable);
            // createErrorView has already added the view, so this check skips a second addView,
            // which would fail because the view already has a parent.
            if (readerPageView.indexOfChild(errorView) == -1) {
                readerPageView.addView(errorView);
            }
            // Storing the view under this tag is what sends later calls into the reuse branch
            // above.
            readerPageView.setTag(errorLayoutId, errorView);
        }
    }

    /**
     * Mirrors showError: it hides the error view, then reuses or creates the spinner.
     */
    private void showProgress(ReaderPageView readerPageView) {
        Object tag = readerPageView.getTag(errorLayoutId);
        if (tag instanceof View) {
            View errorView = (View) tag;
            errorView.setVisibility(View.GONE);
        }

        tag = readerPageView.getTag(progressLayoutId);
        if (tag instanceof View) {
            View progressView = (View) tag;
            onProgressShown(progressView);
            progressView.setVisibility(View.VISIBLE);
        } else {
            View progressView = createProgressView(readerPageView);
            onProgressShown(progressView);
            if (readerPageView.indexOfChild(progressView) == -1) {
                readerPageView.addView(progressView);
            }
            readerPageView.setTag(progressLayoutId, progressView);
        }
    }

    @NonNull
    private View createErrorView(ReaderPageView readerPageView, @NonNull Throwable throwable) {
        TextView errorView = new TextView(readerPageView.getContext());
        errorView.setTextSize(DisplayUtils.toTextSize(readerPageView.getContext(), 15));
        errorView.setText(throwable.getMessage());
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.gravity = Gravity.CENTER;
        readerPageView.addView(errorView, layoutParam);
        return errorView;
    }

    @NonNull
    private View createProgressView(ReaderPageView readerPageView) {
        ProgressBar progressBar = new ProgressBar(readerPageView.getContext());
        int size = DisplayUtils.toPixels(readerPageView.getContext(), 100f);
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(size, size);
        layoutParam.gravity = Gravity.CENTER;
        readerPageView.addView(progressBar, layoutParam);
        return progressBar;
    }

    /**
     * Hides whichever status views exist; a page that never needed one has neither tag, and
     * nothing happens.
     */
    private void hideStatusViews(ReaderPageView readerPageView) {
        Object tag = readerPageView.getTag(progressLayoutId);
        if (tag instanceof View) {
            View progressView = (View) tag;
            progressView.setVisibility(View.GONE);
        }

        tag = readerPageView.getTag(errorLayoutId);
        if (tag instanceof View) {
            View errorView = (View) tag;
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * The order of checks matters: an error tag wins over everything else, and an empty line list
     * counts as still loading. In both of those cases the page view is given null instead of the
     * data. A null page also clears the view's data but leaves any visible status view as it is.
     */
    private void updatePage(ReaderPageView readerPageView, PageData pageData) {
        if (null == pageData) {
            readerPageView.setPageData(null);
        } else {
            // Any value under this key that is not a Throwable is treated as no error.
            Object tag = pageData.getTag("key_reader_error_throwable");
            if (tag instanceof Throwable) {
                showError(readerPageView, (Throwable) tag);
                readerPageView.setPageData(null);
            } else {
                if (pageData.getLineList().isEmpty()) {
                    showProgress(readerPageView);
                    readerPageView.setPageData(null);
                } else {
                    readerPageView.setPageData(pageData);
                    hideStatusViews(readerPageView);
                }
            }
        }
    }


}
