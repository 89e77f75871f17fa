package com.zentadex.quatetix.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

/** A box to write a comment in; "发送" hands a non-empty text to the listener. */
public class ReplyInputHelper {

    public interface ReplyInputListener {
        void onSubmit(String content);
    }

    private final Context context;
    private ReplyInputListener listener;

    public ReplyInputHelper(Context context) {
        this.context = context;
    }

    public void setReplyInputListener(ReplyInputListener listener) {
        this.listener = listener;
    }

    /** The view the action came from is not used. */
    public void show(View anchor) {
        EditText input = new EditText(context);
        input.setHint("写下你的评论");
        new AlertDialog.Builder(context)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (d, which) -> {
                    String content = input.getText().toString().trim();
                    if (!content.isEmpty() && listener != null) {
                        listener.onSubmit(content);
                    }
                })
                .show();
    }
}
