package com.quatetix.mvp.lce;

import android.view.View;
import android.widget.Toast;

/**
 * Switches a screen between its loading, content and error views (ids loadingView, contentView,
 * errorView; a screen may lack any of them). An error during a pull to refresh keeps the content
 * and shows the message as a toast.
 */
public final class LceHelper {
    private final View loadingView;
    private final View contentView;
    private final View errorView;

    public LceHelper(View root, int loadingId, int contentId, int errorId) {
        loadingView = root == null ? null : root.findViewById(loadingId);
        contentView = root == null ? null : root.findViewById(contentId);
        errorView = root == null ? null : root.findViewById(errorId);
    }

    /** A tap on the error view retries. */
    public void setOnErrorClick(View.OnClickListener listener) {
        if (errorView != null) {
            errorView.setOnClickListener(listener);
        }
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoading(boolean pullToRefresh) {
        if (!pullToRefresh) {
            show(loadingView, true);
            show(contentView, false);
            show(errorView, false);
        }
    }

    public void showContent() {
        show(loadingView, false);
        show(contentView, true);
        show(errorView, false);
    }

    public void showError(Throwable e, boolean pullToRefresh) {
        show(loadingView, false);
        if (pullToRefresh && contentView != null) {
            Toast.makeText(contentView.getContext(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        } else {
            show(contentView, false);
            show(errorView, true);
        }
    }
}
