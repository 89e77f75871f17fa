package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.util.StringUtils;

/** The unread messages' count, body {"count"}: any unread message lights the tab bar's dot. */
class MessageCountCallback extends RequestListener<String> {
    private final MainActivity activity;

    MessageCountCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code != CODE_OK || StringUtils.isEmpty(result)) {
            return;
        }
        activity.hasNewMessage = JSON.parseObject(result).getIntValue("count") > 0;
        activity.updateDotVisibility();
    }
}
