package com.zentadex.quatetix.utils;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for the app's streams: the work runs on the io scheduler and the results
 * arrive on the main thread.
 */
public class RxUtils {
    private static final int RETRY_TIMES = 3;

    public static <T> Single<T> singleIoToMain(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Single<T> toSimpleSingle(Single<T> single) {
        return singleIoToMain(single);
    }

    /** Only brings the result to the main thread; the work stays where it was subscribed. */
    public static <T> Single<T> singleToMain(Single<T> single) {
        return single.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> observableIoToMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Completable completableIoToMain(Completable completable) {
        return completable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Results on the main thread; with subscribeOnIo the work also moves to the io scheduler. */
    public static CompletableTransformer completableToMain(boolean subscribeOnIo) {
        return upstream -> subscribeOnIo ? completableIoToMain(upstream) : upstream.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes again, up to three more times, after an error; with ioToMain the request runs on
     * the io scheduler and the result arrives on the main thread.
     */
    public static <T> SingleTransformer<T, T> retryTransformer(boolean ioToMain) {
        return upstream -> {
            Single<T> retried = upstream.retry(RETRY_TIMES);
            return ioToMain ? singleIoToMain(retried) : retried;
        };
    }
}
