package com.zentadex.quatetix.adapter;

import android.view.View;

/** A tapped row of a mute list is handed to the adapter's listener, which marks it. */
class BlockItemClickListener implements View.OnClickListener {
    private final BlockAdapter adapter;
    private final int position;

    BlockItemClickListener(BlockAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onBlockClick(adapter, position);
        }
    }
}
