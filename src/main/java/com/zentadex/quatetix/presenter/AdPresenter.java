/*
 * Fetches a list of ads and hands them out one at a time in a repeating cycle. loadAds replaces
 * the shared list and signals the view through ifViewAttached, while nextAd reads that list and
 * advances adIndex.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import app.contract.AdView;
import com.zentadex.quatetix.model.FollowModel;
import com.zentadex.quatetix.model.bean.AdBean;

import java.util.List;

public class AdPresenter extends BasePresenter<AdView> {
    FollowModel adModel = new FollowModel();

    public AdPresenter(Context context) {
        super(context);
    }

    List<AdBean> ads;
    int adIndex;

    public AdBean nextAd() {
        if (ads == null || ads.isEmpty()) {
            return null;
        }
        // Wraps around, so with three ads the calls return items 0, 1, 2, then 0 again. It also
        // resets an index left past the end after a shorter list replaced the old one.
        if (adIndex >= ads.size()) {
            adIndex = 0;
        }
        AdBean bean = ads.get(adIndex);
        adIndex++;
        return bean;
    }

    public void loadAds() {
        addDisposable(adModel.getBookSignAds()
                .subscribe(bookAdBeans -> {
                    ads = bookAdBeans;
                    ifViewAttached(AdView::getAdSuccess);
                }, throwable -> {
                    // Keep the current list; nextAd goes on serving it, or null if none loaded.
                }));
    }
}
