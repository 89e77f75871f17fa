package com.quatetix.emoticonskeyboard;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the keyboard's edit text makes it focusable again, so the soft keyboard can come up
 * in place of the sticker panel; the touch itself goes on to the edit text.
 */
class ChatTouchListener implements View.OnTouchListener {
    private final EmotiocnsKeyBoard keyBoard;

    ChatTouchListener(EmotiocnsKeyBoard keyBoard) {
        this.keyBoard = keyBoard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!keyBoard.etChat.isFocused()) {
            keyBoard.etChat.setFocusable(true);
            keyBoard.etChat.setFocusableInTouchMode(true);
        }
        return false;
    }
}
