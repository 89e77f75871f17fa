/*
 * A good response becomes dashangs and a new DashangAdapter set on dashangGrid; any other response
 * shows the handled message.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.adapter.DashangAdapter;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.DashangInfo;

/** The kinds of donation the guild's book takes. */
class DashangInfoCallback extends RequestListener<DashangInfo> {
    private final MyGuildActivity s;

    DashangInfoCallback(MyGuildActivity s, Class<DashangInfo> type) {
        super(type);
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, DashangInfo r) {
        if (code == CODE_OK && r != null) {
            s.dashangs = r.getBody();
            // Each response builds a new adapter, which DashangItemClickListener then updates
            // through s.dashangAdapter.
            s.dashangAdapter = new DashangAdapter(s, s.dashangs, 0, 0);
            s.dashangGrid.setAdapter(s.dashangAdapter);
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
