/*
 * Callback pair that signals when a page flip starts and when it ends.
 */
package com.quatetix.reader.readerlib.pager;

public interface FlipListener {
    void onFlipStart();

    void onFlipEnd();
}
