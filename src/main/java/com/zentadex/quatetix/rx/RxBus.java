package com.zentadex.quatetix.rx;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app-wide event bus. Whatever is posted reaches the subscribers of its type that are
 * subscribed at that moment; RxEvents reach the subscribers of their code. Delivery happens on the
 * posting thread: subscribers that touch views add observeOn themselves.
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /** Posts an RxEvent with the code and payload. */
    public void post(int code, Object data) {
        post(new RxEvent(code, data));
    }

    public void postEvent(Object event) {
        post(event);
    }

    /** Events of the type. */
    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }

    public <T> Observable<T> ofType(Class<T> type) {
        return toObservable(type);
    }

    public <T> Observable<T> observe(Class<T> type) {
        return toObservable(type);
    }

    public <T> Observable<T> observeEvent(Class<T> type) {
        return toObservable(type);
    }

    public <T> Observable<T> toTypeObservable(Class<T> type) {
        return toObservable(type);
    }

    /** RxEvents with the code. */
    public Observable<RxEvent> toObservable(int code) {
        return bus.ofType(RxEvent.class).filter(event -> event.getCode() == code);
    }

    public Observable<RxEvent> observe(int code) {
        return toObservable(code);
    }

    public Observable<RxEvent> observeCode(int code) {
        return toObservable(code);
    }

    public Observable<RxEvent> ofCode(int code) {
        return toObservable(code);
    }

    public Observable<RxEvent> observeEventCode(int code) {
        return toObservable(code);
    }

    public Observable<RxEvent> toObservableByCode(int code) {
        return toObservable(code);
    }

    /** The payloads of the RxEvents with the code that are of the type. */
    public <T> Observable<T> toObservable(int code, Class<T> type) {
        return toObservable(code).filter(event -> type.isInstance(event.getData())).map(event -> type.cast(event.getData()));
    }

    public <T> Observable<T> observe(int code, Class<T> type) {
        return toObservable(code, type);
    }

    public <T> Observable<T> toDataObservable(int code, Class<T> type) {
        return toObservable(code, type);
    }
}
