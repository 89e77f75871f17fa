/*
 * Shows the server's word count for the chapter. On an OK code with a body, the body is read as
 * JSON and its "count" is shown; for example, {"count":"1200"} gives "本章共1200字". Otherwise the
 * handled message is shown.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;

/** The chapter's word count, as the server counts it. */
class AnalysisCallback extends RequestListener<String> {
    private final CreateChapterActivity s;

    AnalysisCallback(CreateChapterActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK && r != null) {
            s.showToast("本章共" + JSON.parseObject(r).getString("count") + "字", s);
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
