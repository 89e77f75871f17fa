/*
 * Watches the chat edit text and, after each change to its text, sets the keyboard's send button
 * from whether any text is left.
 */
package com.quatetix.emoticonskeyboard;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Send is enabled only while the edit text holds something.
 */
class ChatTextWatcher implements TextWatcher {
    private final EmotiocnsKeyBoard keyBoard;

    ChatTextWatcher(EmotiocnsKeyBoard keyBoard) {
        this.keyBoard = keyBoard;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty counts null and zero length as empty, so deleting the last character
        // disables send.
        keyBoard.btnSend.setEnabled(!TextUtils.isEmpty(s));
    }
}
