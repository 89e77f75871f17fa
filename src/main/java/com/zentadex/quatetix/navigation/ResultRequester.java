/*
 * Lets an activity or fragment start activities for a result without overriding onActivityResult,
 * by handing the request to an AvoidOnResultFragment attached to the activity under a fixed tag.
 * The constructor finds or adds that fragment. Every request method then forwards to it and either
 * returns an Observable of ActivityResult or calls a ResultCallback.
 */
package com.zentadex.quatetix.navigation;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;

/**
 * 请求 startActivityForResult 的结果
 */
public class ResultRequester {

    private static final String fragmentTag = "AvoidOnResult";

    public interface ResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    private AvoidOnResultFragment resultFragment;

    private AvoidOnResultFragment findResultFragment(FragmentActivity activity) {
        // Looking the fragment up by tag lets every ResultRequester on the same activity share one
        // fragment and its pending requests.
        return (AvoidOnResultFragment) activity.getSupportFragmentManager().findFragmentByTag(fragmentTag);
    }

    private AvoidOnResultFragment getOrCreateResultFragment(FragmentActivity activity) {
        AvoidOnResultFragment fragment = findResultFragment(activity);
        if (null == fragment) {
            fragment = new AvoidOnResultFragment();
            FragmentManager manager = activity.getSupportFragmentManager();
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, and executePendingTransactions applies it at once, so the fragment is
            // attached before the first launch and later lookups find it.
            manager.beginTransaction().add(fragment, fragmentTag).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    public ResultRequester(FragmentActivity activity) {
        this.resultFragment = getOrCreateResultFragment(activity);
    }

    public ResultRequester(Fragment fragment) {
        // The fragment must be attached, since its hosting activity supplies the fragment manager.
        this(fragment.getActivity());
    }

    public Observable<ActivityResult> requestResult(Intent intent) {
        return resultFragment.startForResult(intent);
    }

    public Observable<ActivityResult> requestResult(Class<?> cls) {
        // Builds an explicit intent from the hosting activity to cls.
        return requestResult(new Intent(resultFragment.getActivity(), cls));
    }

    public void requestResultWithCallback(Intent intent, ResultCallback callback) {
        resultFragment.startForResult(intent, callback);
    }

    public void requestResultWithCallback(Class<?> cls, ResultCallback callback) {
        requestResultWithCallback(new Intent(resultFragment.getActivity(), cls), callback);
    }
}
