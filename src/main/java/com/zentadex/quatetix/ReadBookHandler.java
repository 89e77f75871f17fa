package com.zentadex.quatetix;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zentadex.quatetix.entity.Reply;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The reader's main-thread messages: 3 each second (the clock, the time read), 4 a danmu to show
 * (arg1 its place in the page of danmu), 5 the next page of danmu.
 */
class ReadBookHandler extends Handler {
    private final ReadBookActivity activity;

    ReadBookHandler(ReadBookActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                activity.readTime++;
                if (activity.timeText != null) {
                    activity.timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
                }
                break;
            case 4:
                Reply reply = activity.tanmuBean.getItems().get(msg.arg1);
                ReadBookActivity.displayDanmu(activity, reply.getContent(), null, 1f, Color.WHITE);
                break;
            case 5:
                activity.loadTucaoList();
                break;
        }
    }
}
