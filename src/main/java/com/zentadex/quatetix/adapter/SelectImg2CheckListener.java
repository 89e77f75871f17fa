package com.zentadex.quatetix.adapter;

import android.widget.CompoundButton;

/** A picture's check box tells the picker screen (which keeps the pictures picked) and redraws the grid. */
class SelectImg2CheckListener implements CompoundButton.OnCheckedChangeListener {
    private final SelectImg2Adapter adapter;
    private final int position;

    SelectImg2CheckListener(SelectImg2Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (adapter.getOption() != null) {
            adapter.getOption().onItemChecked(adapter.data.get(position), isChecked);
        }
        adapter.notifyDataSetChanged();
    }
}
