/*
 * A headless fragment that launches activities for a result and sends each result back by request
 * code, either to an RxJava subject or to a callback. Each launch stores its target in one of two
 * maps under a freshly generated request code. onActivityResult removes that entry and delivers
 * the result code and Intent. The instance is retained across configuration changes so that
 * pending entries survive activity recreation.
 */
package com.zentadex.quatetix.navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 避免使用 onActivityResult 的空 Fragment
 */
public class AvoidOnResultFragment extends Fragment {

    private Map<Integer, PublishSubject<ActivityResult>> mSubjects = new HashMap<>();
    private Map<Integer, ResultRequester.ResultCallback> mCallbacks = new HashMap<>();

    private int generateRequestCode() {
        int requestCode;
        Random random = new Random();
        do {
            // Codes stay within 0..65535 because support fragments accept only request codes in
            // the lower 16 bits; the loop retries until the code is unused in both maps.
            requestCode = random.nextInt(1 << 16);
        } while (mSubjects.containsKey(requestCode) || mCallbacks.containsKey(requestCode));
        return requestCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removing the entry makes delivery one-shot, so a repeated result with the same code
        // finds nothing.
        PublishSubject<ActivityResult> subject = mSubjects.remove(requestCode);
        if (null != subject) {
            subject.onNext(new ActivityResult(resultCode, data));
            // Completing right after the single item means each subscriber receives exactly one
            // ActivityResult.
            subject.onComplete();
        }
        ResultRequester.ResultCallback callback = mCallbacks.remove(requestCode);
        if (null != callback) {
            callback.onActivityResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps both maps across configuration changes, so pending requests
        // still find their subject or callback.
        setRetainInstance(true);
    }

    public Observable<ActivityResult> startForResult(final Intent intent) {
        final PublishSubject<ActivityResult> subject = PublishSubject.create();
        // The launch runs in doOnSubscribe, so nothing starts before subscription, and each
        // further subscription generates another code and launches the intent again.
        return subject.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                int requestCode = generateRequestCode();
                mSubjects.put(requestCode, subject);
                AvoidOnResultFragment.this.startActivityForResult(intent, requestCode);
            }
        });
    }

    public void startForResult(Intent intent, ResultRequester.ResultCallback callback) {
        int requestCode = generateRequestCode();
        mCallbacks.put(requestCode, callback);
        AvoidOnResultFragment.this.startActivityForResult(intent, requestCode);
    }
}
