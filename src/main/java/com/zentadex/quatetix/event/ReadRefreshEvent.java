package com.zentadex.quatetix.event;

/**
 * Posted on the RxBus to redraw the reader's current pages.
 */
public class ReadRefreshEvent {
}
