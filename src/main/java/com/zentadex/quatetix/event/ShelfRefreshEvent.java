package com.zentadex.quatetix.event;

/**
 * Posted on the RxBus when the books on the shelf changed; the shelf screens refresh.
 */
public class ShelfRefreshEvent {
}
