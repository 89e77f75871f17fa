package com.zentadex.quatetix.data;

import com.zentadex.quatetix.model.AdModel;

import io.reactivex.Single;

import java.util.Map;

/**
 * AdModel under the name the earlier reader views use.
 */
public class AdRepository extends AdModel {

    public Single<Map<String, Object>> getReadEndAd() {
        return getReadEndAd2();
    }
}
