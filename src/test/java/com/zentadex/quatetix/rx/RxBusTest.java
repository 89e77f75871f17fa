/*
 * Subscribes four test observers to the default bus before anything is posted, then posts four
 * events. Each observer must see only what matches its code, its type, or both.
 */
package com.zentadex.quatetix.rx;

import static org.junit.Assert.assertEquals;

import io.reactivex.observers.TestObserver;

import org.junit.Test;

/** The bus delivers each event to the subscribers of its code or type only. */
public class RxBusTest {

    @Test
    public void deliversByCodeAndByType() {
        RxBus bus = RxBus.getDefault();
        TestObserver<RxEvent> code7 = bus.toObservable(7).test();
        TestObserver<RxEvent> code8 = bus.observeEventCode(8).test();
        TestObserver<String> type = bus.toObservable(String.class).test();
        TestObserver<String> payload = bus.toObservable(801, String.class).test();

        bus.post(new RxEvent(7, "night"));
        bus.post("login");
        bus.post(801, "skip");
        // Code 801 with an Integer payload is not delivered to the observer wanting code 801 with
        // a String.
        bus.post(801, 12);

        code7.assertValueCount(1);
        assertEquals("night", code7.values().get(0).getData());
        // Nothing was posted with code 8, so its observer stays empty.
        code8.assertNoValues();
        // Only the bare String arrives here; "skip", posted under a code, does not reach the
        // type-only observer.
        type.assertValues("login");
        payload.assertValues("skip");
    }
}
