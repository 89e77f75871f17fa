package com.quatetix.emoticonskeyboard;

import android.view.View;

/**
 * The sticker button opens the sticker panel in place of the soft keyboard, or closes it.
 */
class EmoticonButtonClickListener implements View.OnClickListener {
    private final EmotiocnsKeyBoard keyBoard;

    EmoticonButtonClickListener(EmotiocnsKeyBoard keyBoard) {
        this.keyBoard = keyBoard;
    }

    @Override
    public void onClick(View v) {
        keyBoard.showFuncView(EmotiocnsKeyBoard.FUNC_KEY_EMOTICON);
    }
}
