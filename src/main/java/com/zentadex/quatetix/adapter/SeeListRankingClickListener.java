package com.zentadex.quatetix.adapter;

import android.content.Intent;
import android.view.View;

/** The discover list's ranking button opens the rankings (BangActivity, popular first). */
class SeeListRankingClickListener implements View.OnClickListener {
    private final NewSeeAdapter adapter;

    SeeListRankingClickListener(NewSeeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(new Intent().setClassName(adapter.context, "com.zentadex.quatetix.BangActivity"));
    }
}
