package com.zentadex.quatetix;

import android.view.View;
import android.widget.AdapterView;

/** An emoticon of the board goes into the post at the cursor, as its code. */
class EmotionItemClickListener implements AdapterView.OnItemClickListener {
    private final PostTieziActivity activity;

    EmotionItemClickListener(PostTieziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String code = (String) parent.getAdapter().getItem(position);
        int cursor = Math.max(activity.contentEdit.getSelectionStart(), 0);
        activity.contentEdit.getText().insert(cursor, code);
    }
}
