package com.zentadex.quatetix.adapter;

import android.content.Context;

import com.zentadex.quatetix.entity.RewardRecord;

import java.util.List;

/** The coins spent digging, row by row as RewardRecordAdapter shows coin records. */
public class WaRecordAdapter extends RewardRecordAdapter {

    public WaRecordAdapter(Context context, List<RewardRecord> data) {
        super(context, data);
    }
}
