/*
 * Ignores its view and calls done on the Android main thread five seconds after dispatch, by
 * delaying a single dummy item and observing it on the main scheduler.
 */
package com.zentadex.quatetix.ui.component.animator.impl;

import android.view.View;

import app.ui.viewaction.ViewAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxDelayAnimator implements ViewAction {
    @Override
    public void dispatch(View target, Done done) {
        Observable.just("")
                .delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> invokeCallback(done, s));

    }
    /**
     * The emitted item carries no data; only its arrival matters.
     */
    private static void invokeCallback(Done done, String s) throws Exception {
        done.call();
    }

}
