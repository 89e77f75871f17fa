/*
 * Chooses, for each page update, whether a ReaderPageView shows an error message, a loading
 * spinner or the page's lines. The spinner and error views are created on first need, added as
 * children of the page view and stored as its tags under progressLayoutId and errorLayoutId, so
 * later updates find them, change their visibility and reuse them. Whichever status view is shown,
 * the page data is set to null, and real data is set only when there is content. Tapping the error
 * view posts an event on RxBus for code elsewhere to handle.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.providers;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.network.error.RetrofitException;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.SpriteFactory;
import com.github.ybq.android.spinkit.Style;
import com.quatetix.reader.readerlib.layout.ReaderPageView;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageView;
import com.quatetix.reader.readerlib.support.PageStatusViewer;

public class PageStatusRenderer extends PageStatusViewer {
    @Override
    public void onModelUpdate(PageView view) {
        updatePage(view.getView(), view.getPage());
    }

    private void updatePage(ReaderPageView view, PageData page) {
        // A null page is passed straight to the view and the status views keep their current
        // visibility.
        if (page == null) {
            view.setPageData(page);
            return;
        }
        PageData model = page;
        // The error check comes before the empty check, so a page with a stored Throwable shows
        // the error even if it has no lines.
        Object obj = model.getTag("key_reader_error_throwable");
        if (obj instanceof Throwable) {
            showError(view, (Throwable) obj);
            view.setPageData(null);
        } else if (model.getLineList().isEmpty()) {
            showProgress(view);
            view.setPageData(null);
        } else {
            view.setPageData(page);
            // Content is set before the status views are hidden, so both spinner and error view
            // end up GONE.
            hideStatusViews(view);
        }
    }

    private void hideStatusViews(ReaderPageView view) {
        // A tag that is missing or not a View means that status view has not been created yet, so
        // there is nothing to hide.
        Object obj = view.getTag(PageStatusViewer.progressLayoutId);
        if (obj instanceof View) {
            ((View) obj).setVisibility(View.GONE);
        }
        obj = view.getTag(PageStatusViewer.errorLayoutId);
        if (obj instanceof View) {
            ((View) obj).setVisibility(View.GONE);
        }
    }

    private void showProgress(ReaderPageView view) {
        Object obj = view.getTag(PageStatusViewer.errorLayoutId);
        if (obj instanceof View) {
            ((View) obj).setVisibility(View.GONE);
        }
        // A cached spinner is reused and only made visible; the return skips creating a second
        // one.
        obj = view.getTag(PageStatusViewer.progressLayoutId);
        if (obj instanceof View) {
            View progress = (View) obj;
            onProgressShown(progress);
            progress.setVisibility(View.VISIBLE);
            return;
        }
        View progress = createProgressView(view);
        onProgressShown(progress);
        // createProgressView has already added the spinner with centred params, so this check
        // finds it and skips a second addView.
        if (view.indexOfChild(progress) == -1) {
            view.addView(progress);
        }
        // Storing the view as a tag lets the next showProgress, showError or hideStatusViews call
        // find it.
        view.setTag(PageStatusViewer.progressLayoutId, progress);
    }

    private static void onErrorClick(View it) {
        // The click carries no data; only the event code 22 is posted.
        RxBus.getInstance().post(new RxEvent(22));
    }

    private void showError(@NonNull ReaderPageView view, @NonNull Throwable error) {
        Object obj = view.getTag(PageStatusViewer.progressLayoutId);
        if (obj instanceof View) {
            ((View) obj).setVisibility(View.GONE);
        }
        obj = view.getTag(PageStatusViewer.errorLayoutId);

        if (obj instanceof View) {
            View errorView = (View) obj;
            ((TextView) errorView.findViewById(R.id.tv_error)).setText(RetrofitException.handleException(error).message);
            onErrorShown(errorView, error);
            errorView.setVisibility(View.VISIBLE);
            return;
        }
        // createErrorView does not attach the view, so it is added here full width, wrap height
        // and centred.
        View errorView = createErrorView(view, error);
        onErrorShown(errorView, error);
        if (view.indexOfChild(errorView) == -1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            view.addView(errorView, params);
        }
        view.setTag(PageStatusViewer.errorLayoutId, errorView);
    }

    @NonNull
    private View createErrorView(ReaderPageView view, @NonNull Throwable error) {
        // Inflating with a null root means no parent layout params are applied; the params built
        // in showError are the ones used.
        View errorView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_error_view, null);
        errorView.findViewById(R.id.errorView).setVisibility(View.VISIBLE);
        errorView.findViewById(R.id.errorView).setBackgroundColor(Color.TRANSPARENT);
        TextView errorText = errorView.findViewById(R.id.tv_error);
        errorText.setText(RetrofitException.handleException(error).message);
        // The whole inflated view, not just the text, takes the tap.
        errorView.setOnClickListener(v ->
                onErrorClick(v)
        );
        return errorView;
    }

    @NonNull
    private View createProgressView(ReaderPageView view) {
        SpinKitView progressView = new SpinKitView(view.getContext());
        progressView.setIndeterminateDrawable(SpriteFactory.create(Style.CIRCLE));
        progressView.setColor(ContextCompat.getColor(view.getContext(), R.color.colorAccent));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The spinner is attached here, unlike the error view, which showError attaches.
        view.addView(progressView, params);
        return progressView;
    }
}
