package com.zentadex.quatetix.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.view.View;

/** A dialog with a title, a message (HTML) and one action; the listener hears the action. */
public class ConfirmDialog {

    public interface DialogListener {
        void onSure(View v);
    }

    private final Context context;
    private final String title;
    private final String message;
    private final String sureText;
    private DialogListener listener;

    public ConfirmDialog(Context context, String title, String message, String sureText) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.sureText = sureText;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /** Shows the dialog (the view the action came from is not used). */
    public void show(View anchor) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(Html.fromHtml(message))
                .setNegativeButton("取消", null)
                .create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, sureText, (d, which) -> {
            if (listener != null) {
                listener.onSure(dialog.getButton(which));
            }
        });
        dialog.show();
    }
}
