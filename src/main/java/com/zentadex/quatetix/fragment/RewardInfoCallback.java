/*
 * Keeps the reply's reward body on the book page in reward, then displays it; a failed or empty
 * reply leaves the earlier reward in place and shows nothing.
 */
package com.zentadex.quatetix.fragment;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.RewardInfo;

/** The book's rewards, shown. */
class RewardInfoCallback extends RequestListener<RewardInfo> {
    private final BookInfoFragment f;

    RewardInfoCallback(BookInfoFragment f, Class<RewardInfo> type) {
        super(type);
        this.f = f;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, RewardInfo r) {
        if (code == CODE_OK && r != null && r.getBody() != null) {
            f.reward = r.getBody();
            f.showReward(r.getBody());
        }
    }
}
