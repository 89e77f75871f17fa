package com.keyboard;

import android.content.Context;
import android.widget.EditText;

import java.util.List;

/** Stand-in for the old emoticon keyboard library (com.keyboard, not served by the registry): the emoticon panel; setPanelData gives its emoticons, showPanel shows it. */
public class EmoticonsKeyboard extends EmoticonsPanel {

    public interface EmoticonsKeyboardListener {
        void onPanelHidden();
    }

    private EmoticonsKeyboardListener listener;

    public EmoticonsKeyboard(Context context) {
        super(context);
    }

    public void setKeyboardListener(EmoticonsKeyboardListener listener) {
        this.listener = listener;
    }

    public void setPanelData(List<String> emoticons) {
        setEmoticons(emoticons);
    }

    @Override
    public void setEditText(EditText editText) {
        super.setEditText(editText);
    }

    public void showPanel() {
        show();
    }

    @Override
    void onHidden() {
        if (listener != null) {
            listener.onPanelHidden();
        }
    }
}
