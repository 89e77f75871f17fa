/*
 * Five named page modes, with no data or behaviour of their own.
 */
package com.zentadex.quatetix.ui.component.readview.page;

public enum PageMode {
    SIMULATION(),
    COVER(),
    SCROLL(),
    NONE(),
    AUTOSCROLL();
}
