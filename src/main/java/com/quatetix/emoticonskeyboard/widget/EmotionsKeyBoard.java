/*
 * A chat input bar that inflates an edit field, a send button and an emoticon button from one
 * layout. It keeps the send button enabled only while the field holds text. Getters expose the
 * three views so callers can add their own handling, and selecting the bar also selects the
 * emoticon button.
 */
package com.quatetix.emoticonskeyboard.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.emoticonskeyboard.R;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * 聊天框
 */
public class EmotionsKeyBoard extends FrameLayout {

    private EmoticonsEditText editText;
    private Button sendButton;
    private ImageView emoticonButton;

    /**
     * Inflates nothing, so the view fields stay null and the getters return null; setSelected
     * checks for this.
     */
    public EmotionsKeyBoard(@NonNull Context context) {
        super(context);
    }

    public EmotionsKeyBoard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_keyboard_edit, this);
        initViews();
    }

    protected void initViews() {
        editText = (EmoticonsEditText) findViewById(R.id.et_chat);
        sendButton = (Button) findViewById(R.id.btn_send);
        emoticonButton = (ImageView) findViewById(R.id.btn_emotion);
        // The watcher runs only on later edits, so the starting state is set here.
        sendButton.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // isEmpty checks only length, so a field holding just a space (length 1) still
                // enables send.
                if (!TextUtils.isEmpty(s)) {
                    // The background and enabled state change together, so the button looks
                    // enabled exactly when it accepts taps.
                    sendButton.setBackgroundResource(R.drawable.btn_send_bg);
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setBackgroundResource(R.drawable.btn_send_bg_disable);
                    sendButton.setEnabled(false);
                }
            }
        });
    }

    public ImageView getBtnEmoticon() {
        return emoticonButton;
    }

    public Button getBtnSend() {
        return sendButton;
    }

    public EmoticonsEditText getEtChat() {
        return editText;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // This is null when the bar is built through the one-argument constructor, which never
        // calls initViews.
        if (emoticonButton != null) {
            emoticonButton.setSelected(selected);
        }
    }
}
