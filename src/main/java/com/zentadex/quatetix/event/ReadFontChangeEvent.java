package com.zentadex.quatetix.event;

/**
 * Posted on the RxBus when the reader's font changed; the pages are laid out again.
 */
public class ReadFontChangeEvent {
}
