package com.zentadex.quatetix.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream, reader or writer; null is skipped and a failure to close is ignored.
 */
public class IoUtils {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // Nothing more can be done with a stream that fails to close.
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        close(closeable);
    }
}
