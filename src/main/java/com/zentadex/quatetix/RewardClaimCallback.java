package com.zentadex.quatetix;

import android.view.View;
import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.UserPrefs;

/** The daily login reward, body {"days"} (days signed in a row): kept, and the week redrawn with today claimed. */
class RewardClaimCallback extends RequestListener<String> {
    private final LoginTaskActivity s;

    RewardClaimCallback(LoginTaskActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            UserPrefs.setSignDays(s, JSON.parseObject(r).getIntValue("days"));
            UserPrefs.setLastClaimDate(s, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            s.claimButton.setVisibility(View.VISIBLE);
            s.showSignDays();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
