/*
 * Sends a ranking row's type name to SeeGridMoreClickListener.rankingFor, which maps the name to a
 * BangActivity type. It then starts the intent that rankingFor returns.
 */
package com.zentadex.quatetix.adapter;

import android.view.View;

/** A ranking row's "more" opens that ranking. */
class RecommendBangMoreClickListener implements View.OnClickListener {
    private final NewRecommendAdapter adapter;
    private final String type;

    RecommendBangMoreClickListener(NewRecommendAdapter adapter, String type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(SeeGridMoreClickListener.rankingFor(adapter.context, type));
    }
}
