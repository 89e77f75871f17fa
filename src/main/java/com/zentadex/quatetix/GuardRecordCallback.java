/*
 * Shows a book's guard records in GuardRecordActivity. On success a new GuardRecordAdapter is
 * built over the body, stored on the screen and set on its list, replacing any earlier adapter;
 * failures toast the handled message.
 */
package com.zentadex.quatetix;

import android.view.View;
import com.zentadex.quatetix.adapter.GuardRecordAdapter;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.GuardRInfo;

/** A book's guard records. */
class GuardRecordCallback extends RequestListener<GuardRInfo> {
    private final GuardRecordActivity s;

    GuardRecordCallback(GuardRecordActivity s, Class<GuardRInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, GuardRInfo r) {
        if (code == CODE_OK && r != null) {
            s.adapter = new GuardRecordAdapter(s, r.getBody());
            s.listView.setAdapter(s.adapter);
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
