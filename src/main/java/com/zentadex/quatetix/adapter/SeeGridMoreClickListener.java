package com.zentadex.quatetix.adapter;

import android.content.Intent;
import android.view.View;

/**
 * A row's "more" opens the ranking it shows: 打赏榜 the reward ranking, 飙升榜 the soaring one,
 * 全本作品 the popular one (BangActivity's types 4, 5 and 1).
 */
class SeeGridMoreClickListener implements View.OnClickListener {
    private final NewSeeAdapter adapter;
    private final int row;

    SeeGridMoreClickListener(NewSeeAdapter adapter, int row) {
        this.adapter = adapter;
        this.row = row;
    }

    static Intent rankingFor(android.content.Context context, String name) {
        int type = "打赏榜".equals(name) ? 4 : "飙升榜".equals(name) || "biaosheng".equals(name) ? 5 : 1;
        return new Intent().setClassName(context, "com.zentadex.quatetix.BangActivity").putExtra("type", type);
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(rankingFor(adapter.context, adapter.data.get(row).getName()));
    }
}
