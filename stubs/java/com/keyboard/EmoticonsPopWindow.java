package com.keyboard;

import android.content.Context;
import android.widget.EditText;

import java.util.List;

/** Stand-in for the old emoticon keyboard library (com.keyboard, not served by the registry): the emoticon panel as a popup window; setEmoticonSets gives its emoticons, showPopup shows it. */
public class EmoticonsPopWindow extends EmoticonsPanel {

    public interface OnKeyboardHiddenListener {
        void onKeyboardHidden();
    }

    private OnKeyboardHiddenListener listener;

    public EmoticonsPopWindow(Context context) {
        super(context);
    }

    public void setOnKeyboardHiddenListener(OnKeyboardHiddenListener listener) {
        this.listener = listener;
    }

    public void setEmoticonSets(List<String> emoticons) {
        setEmoticons(emoticons);
    }

    @Override
    public void setEditText(EditText editText) {
        super.setEditText(editText);
    }

    public void showPopup() {
        show();
    }

    @Override
    void onHidden() {
        if (listener != null) {
            listener.onKeyboardHidden();
        }
    }
}
