package com.keyboard;

import android.content.Context;
import android.widget.EditText;

import java.util.List;

/** Stand-in for the old emoticon keyboard library (com.keyboard, not served by the registry): the emoticon panel as a popup; setEmoticonsConfig gives its emoticons, show shows it. */
public class EmoticonsPopup extends EmoticonsPanel {

    public interface OnCloseListener {
        void onClose();
    }

    private OnCloseListener listener;

    public EmoticonsPopup(Context context) {
        super(context);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public void setEmoticonsConfig(List<String> emoticons) {
        setEmoticons(emoticons);
    }

    @Override
    public void setEditText(EditText editText) {
        super.setEditText(editText);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    void onHidden() {
        if (listener != null) {
            listener.onClose();
        }
    }
}
