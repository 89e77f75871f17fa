package com.zentadex.quatetix.adapter;

/** The discover list's ranking button opens the rankings (BangActivity, popular first). */
class SeeListRankingClickListener extends SeeGridRankingClickListener {

    SeeListRankingClickListener(NewSeeAdapter adapter) {
        super(adapter);
    }
}
