package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The server noted where the user reads (the reader keeps its own place): nothing to show. */
class ReadProgressCallback extends RequestListener<String> {

    ReadProgressCallback(ReadBookActivity activity) {
    }
}
