package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;

/** The filter groups: the page filters with its own popup, so only a failure is told. */
class FilterCallback extends RequestListener<String> {
    private final WholeFragment fragment;

    FilterCallback(WholeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code != CODE_OK) {
            fragment.showToast(handledMsg, fragment.getActivity());
        }
    }
}
