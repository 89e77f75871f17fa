/*
 * Parses the raw mission JSON by hand into MissionActivity's fields and only then calls showTasks,
 * so every field is set before the screen draws.
 */
package com.zentadex.quatetix;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;

/** The missions, body {"day", "pay", "ad": task, "three": [a task a day], "three_collected"}: shown. */
class MissionTaskCallback extends RequestListener<String> {
    private final MissionActivity s;

    MissionTaskCallback(MissionActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            com.alibaba.fastjson.JSONObject tasks = JSON.parseObject(r);
            s.dayTask = tasks.getObject("day", com.zentadex.quatetix.entity.Task.class);
            s.payTask = tasks.getObject("pay", com.zentadex.quatetix.entity.Task.class);
            s.adTask = tasks.getObject("ad", com.zentadex.quatetix.entity.Task.class);
            // "three" is read back as a string and parsed as a Task array.
            s.threeTaskList = JSON.parseArray(tasks.getString("three"), com.zentadex.quatetix.entity.Task.class);
            // getIntValue yields 0 when the key is missing or null, so an absent three_collected
            // reads as 0.
            s.threeDayCollected = tasks.getIntValue("three_collected");
            s.showTasks();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
