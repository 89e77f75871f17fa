/*
 * Release hook; composite providers and wrappers pass it on to what they hold.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad;

public interface Recyclable {
    void onRecycle();
}
