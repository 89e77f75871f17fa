package com.zentadex.quatetix.event;

/**
 * Posted on the RxBus when the reader's page turning mode changed.
 */
public class ReadPageModeSwitchEvent {
}
