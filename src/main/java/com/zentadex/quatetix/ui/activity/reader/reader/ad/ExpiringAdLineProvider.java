/*
 * Expiring provider of AdLine items with a do-nothing listener, so expired ad lines are simply
 * dropped.
 */
package com.zentadex.quatetix.ui.activity.reader.reader.ad;

import io.reactivex.Single;

import java.util.List;

public class ExpiringAdLineProvider extends ExpiringLineProvider<AdLine> {

    public ExpiringAdLineProvider(long expireMillis, Single<List<AdLine>> source) {
        super(expireMillis,  source);
        this.setLineListener((adLine) -> {
        });
    }
}
