package com.zentadex.quatetix.event;

/**
 * Posted on the RxBus when the user's membership changed; screens switch to the member state.
 */
public class MemberStatusEvent {
}
