package com.zentadex.quatetix.adapter;

import android.content.Context;

import com.zentadex.quatetix.entity.Fan;

import java.util.List;

/** The fans below the top three: the rank list of FansRankAdapter. */
public class NewFansAdapter extends FansRankAdapter {

    public NewFansAdapter(Context context, List<Fan> list) {
        super(context, list);
    }
}
