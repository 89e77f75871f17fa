package com.keyboard;

import android.content.Context;
import android.widget.EditText;

import java.util.List;

/** Stand-in for the old emoticon keyboard library (com.keyboard, not served by the registry): the emoticon panel as a keyboard popup; setConfig gives its emoticons, showKeyboard shows it. */
public class EmoticonsKeyboardPopup extends EmoticonsPanel {

    public interface OnKeyboardListener {
        void onKeyboardClosed();
    }

    private OnKeyboardListener listener;

    public EmoticonsKeyboardPopup(Context context) {
        super(context);
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.listener = listener;
    }

    public void setConfig(List<String> emoticons) {
        setEmoticons(emoticons);
    }

    @Override
    public void setEditText(EditText editText) {
        super.setEditText(editText);
    }

    public void showKeyboard() {
        show();
    }

    @Override
    void onHidden() {
        if (listener != null) {
            listener.onKeyboardClosed();
        }
    }
}
