package com.keyboard;

import android.content.Context;

import com.keyboard.view.EmoticonsEditText;

import java.util.List;

/**
 * Stand-in for the old emoticon keyboard library (com.keyboard, not served by the registry): the emoticon panel under its short names: a(listener), a(emoticons) and a(edit text) set it
 * up, b() shows it, c() and dismiss() hide it; a.c_() is told when it went away.
 */
public class a_2 extends EmoticonsPanel {

    public interface a {
        void c_();
    }

    private a listener;

    public a_2(Context context) {
        super(context);
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public void a(List<String> emoticons) {
        setEmoticons(emoticons);
    }

    public void a(EmoticonsEditText editText) {
        setEditText(editText);
    }

    public void b() {
        show();
    }

    public void c() {
        dismiss();
    }

    @Override
    void onHidden() {
        if (listener != null) {
            listener.c_();
        }
    }
}
