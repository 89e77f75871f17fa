package com.zentadex.quatetix;

import com.zentadex.quatetix.api.JsonCallback;
import com.zentadex.quatetix.entity.ChapterReplyInfo;

/** A page of the chapter's danmu (its comments): they start crossing the screen one by one. */
class DanmuListCallback extends JsonCallback<ChapterReplyInfo> {
    private final ReadBookActivity activity;

    DanmuListCallback(ReadBookActivity activity, Class<ChapterReplyInfo> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ChapterReplyInfo result) {
        if (code != CODE_OK || result == null || result.getBody() == null) {
            return;
        }
        activity.tanmuBean.setItems(result.getBody().getReplys());
        activity.danmuExecutor.execute(activity.new TanmuThread());
    }
}
