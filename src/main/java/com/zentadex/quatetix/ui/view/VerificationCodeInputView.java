/*
 * Numeric password field capped at four characters by a length filter. Each text change is passed
 * to onInput, and when the text reaches exactly four characters onComplete follows with the same
 * string. Changes made while no listener is set are not reported.
 */
package com.zentadex.quatetix.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry of a four-digit code (the teen-mode password): every edit is reported through onInput,
 * and the code once all four digits are in through onComplete.
 */
public class VerificationCodeInputView extends AppCompatEditText {
    private static final int CODE_LENGTH = 4;
    private OnInputListener mOnInputListener;

    public interface OnInputListener {
        void onInput(String s);

        void onComplete(String s);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The LengthFilter cuts typed or pasted input at four characters, so the text never
        // exceeds CODE_LENGTH and the equality check below is enough. setFilters also replaces any
        // filters set from XML.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setEms(CODE_LENGTH);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnInputListener == null) {
                    return;
                }
                mOnInputListener.onInput(s.toString());
                // onComplete fires again on any later edit that leaves four characters, for
                // example deleting the last digit and typing another.
                if (s.length() == CODE_LENGTH) {
                    mOnInputListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        mOnInputListener = listener;
    }
}
