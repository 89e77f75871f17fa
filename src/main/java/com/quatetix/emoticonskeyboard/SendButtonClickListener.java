package com.quatetix.emoticonskeyboard;

import android.view.View;

/**
 * Send's action until the screen sets its own on getBtnSend(): the text stays and the keyboard
 * and sticker panel close.
 */
class SendButtonClickListener implements View.OnClickListener {
    private final EmotiocnsKeyBoard keyBoard;

    SendButtonClickListener(EmotiocnsKeyBoard keyBoard) {
        this.keyBoard = keyBoard;
    }

    @Override
    public void onClick(View v) {
        keyBoard.hideFuncLayout();
    }
}
