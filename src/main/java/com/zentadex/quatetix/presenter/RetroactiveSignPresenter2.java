/*
 * Drives a make-up sign-in screen through BookTaskCenterModel and a RetroactiveSignView2. Three
 * request paths sign in for a story: a plain request, one that spends kubi, and one after watching
 * a video. Each success calls retroactiveSignSuccess, and each failure toasts the error message.
 * loadRetroactiveSignInfo shows sign-in info and ignores errors. loadAdList stores the reward ads,
 * and nextAd then cycles through them on demand. Because of this, nextAd returns null until a load
 * has succeeded.
 */
package com.zentadex.quatetix.presenter;

import app.contract.RetroactiveSignView2;

import android.content.Context;
import android.util.Pair;

import com.zentadex.quatetix.model.BookTaskCenterModel;
import com.zentadex.quatetix.model.bean.AdBean;
import com.zentadex.quatetix.model.bean.BookRetroactiveSignInfoBean;
import com.zentadex.quatetix.model.bean.WeightRandom;
import com.zentadex.quatetix.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RetroactiveSignPresenter2 extends BasePresenter<RetroactiveSignView2> {

    private BookTaskCenterModel signModel = new BookTaskCenterModel();
    /**
     * Built by loadAdList from each ad paired with its getAdWeight value; it is only assigned in
     * this class.
     */
    private WeightRandom<AdBean, Integer> adPicker;
    /**
     * Null until loadAdList succeeds. A later load replaces the whole list with the new one.
     */
    private List<AdBean> adList;
    /**
     * The index of the next ad for nextAd to return. It is not reset when the list is reloaded;
     * nextAd wraps it instead.
     */
    private int adIndex;

    public RetroactiveSignPresenter2(Context context) {
        super(context);
    }


    public void retroactiveSign(String storyId) {
        addDisposable(signModel.retroactiveSign(storyId).subscribe(this::onRetroactiveSignResult,
                RetroactiveSignPresenter2::onRetroactiveSignError));
    }

    private static void onRetroactiveSignError(Throwable throwable) throws Exception {
      ToastUtils.showToast(throwable.getMessage());
    }

    private void onRetroactiveSignResult(Object result) throws Exception {
        runOnView(RetroactiveSignView2::retroactiveSignSuccess);
    }


    public void retroactiveSignSecond(String storyId) {
        addDisposable(signModel.retroactiveSignByKubi(storyId).subscribe(this::onRetroactiveSignSecondResult,
                RetroactiveSignPresenter2::onRetroactiveSignSecondError));
    }

    private static void onRetroactiveSignSecondError(Throwable throwable) throws Exception {
     ToastUtils.showToast(throwable.getMessage());
    }

    private void onRetroactiveSignSecondResult(Object result) throws Exception {
        runOnView(RetroactiveSignView2::retroactiveSignSuccess);
    }


    public void retroactiveSignThird(String storyId) {
        addDisposable(signModel.retroactiveSignByWatchVideo(storyId).subscribe(this::onRetroactiveSignThirdResult,
                RetroactiveSignPresenter2::onRetroactiveSignThirdError));
    }



    private static void onRetroactiveSignThirdError(Throwable throwable) throws Exception {
           ToastUtils.showToast(throwable.getMessage());
    }

    private void onRetroactiveSignThirdResult(Object result) throws Exception {
        runOnView(RetroactiveSignView2::retroactiveSignSuccess);
    }



    /**
     * Returns ads in list order and starts again at the first ad after the last one. It returns
     * null while the list is missing or empty.
     */
    public AdBean nextAd() {
        if (adList==null||adList.isEmpty()) {
            return null;
        }
        // Wrapping is checked before the read, so a stale index from a longer earlier list is safe
        // to use. For example, with adIndex 5 and a new list of size 2, the index resets to 0, the
        // method returns ad 0, and adIndex becomes 1.
        if (adIndex >= adList.size()) {
            adIndex = 0;
        }
        AdBean next = adList.get(adIndex);
        adIndex++;
        return next;
    }

    public void loadRetroactiveSignInfo(String storyId) {
        addDisposable(signModel.getRetroactiveSignInfo(storyId)
                .subscribe(this::onRetroactiveSignInfoResult, RetroactiveSignPresenter2::ignoreRetroactiveSignInfoError));
    }

    private static void ignoreRetroactiveSignInfoError(Throwable throwable) throws Exception {

    }

    private void onRetroactiveSignInfoResult(BookRetroactiveSignInfoBean result) throws Exception {
        runOnView(view->showRetroactiveSignInfo(result, view));
    }

    private static void showRetroactiveSignInfo(BookRetroactiveSignInfoBean result,RetroactiveSignView2 view) {
        view.showRetroactiveSignInfo(result);
    }


    /**
     * The anonymous consumers write the presenter fields directly, outside runOnView.
     */
    public void loadAdList() {
        addDisposable(signModel.getRetroactiveSignRewardAd()
                .subscribe(new Consumer<List<AdBean>>() {
                    @Override
                    public void accept(List<AdBean> versionEntity) throws Exception {
                        List<Pair<AdBean, Integer>> lst = new ArrayList<>();
                        for (AdBean configEntity : versionEntity) {
                            // Each ad's weight comes from getAdWeight, and the pairs keep the
                            // order of the list.
                            lst.add(new Pair<>(configEntity, configEntity.getAdWeight()));
                        }
                        adPicker = new WeightRandom<>(lst);
                        // adList is set after adPicker, and nextAd works only from adList.
                        adList = versionEntity;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load is toasted and leaves any previously loaded ads and
                        // adIndex as they were.
                        ToastUtils.showToast(throwable.getMessage());
                    }
                }));
    }
}
