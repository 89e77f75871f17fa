/*
 * Shows the user-agreement and privacy notice as a dialog that a back press or an outside touch
 * cannot close. Two tappable phrases each open EasyWebActivity on a fixed URL. initContentView
 * builds the styled text from a string resource using fixed character offsets. The agree and
 * disagree buttons report to separate caller-set listeners, and only the agree path dismisses the
 * dialog.
 */
package com.zentadex.quatetix.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;

import java.util.Objects;

/**
 * 隐私对话框
 */
public class PrivacyDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_privacy)
    TextView mPrivacyTv;
    /**
     * Both listeners are optional, and a missing one turns its button into a no-op. Agree still
     * dismisses the dialog even without a listener.
     */
    private OnAgreeClickListener mOnAgreeClickListener;
    private OnDisAgreeClickListener mOnDisAgreeClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void initContentView(View view) {
        String str = getString(R.string.user_agreement_and_privacy_content);
        SpannableString spannableString = new SpannableString(str);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_normal));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        // The base color is applied over the whole text first. The link ranges get their
        // colorPrimary spans later, so those colors are applied over this one.
        spannableString.setSpan(foregroundColorSpan1, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Each link span builds a fresh Intent on every tap and passes the fixed URL as the url
        // extra. getContext() is read at tap time, not when the span is created.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), EasyWebActivity.class);
                intent.putExtra("url", "https://m.reader.example/book/protocol");
                ActivityNavigator.startActivity(getContext(), intent);
            }
        };

        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), EasyWebActivity.class);
                intent.putExtra("url", "https://m.reader.example/book/private");
                ActivityNavigator.startActivity(getContext(), intent);
            }
        };

        // The offsets are half-open character ranges into the resource string. The first link
        // covers indices 62 to 69 (8 characters) and the second covers 71 to 77 (7 characters),
        // leaving index 70 unlinked. Edits to the string must keep these positions, and a string
        // shorter than 78 characters makes setSpan throw.
        spannableString.setSpan(clickableSpan1, 62, 70, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan3, 71, 78, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // These spans are added after the clickable spans so that their colors override the link
        // color ClickableSpan applies to its text.
        spannableString.setSpan(foregroundColorSpan2, 62, 70, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan3, 71, 78, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // Without LinkMovementMethod, the TextView does not pass taps to ClickableSpan, so the
        // links would not respond.
        mPrivacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivacyTv.setText(spannableString);


        // Swallow the back key so the dialog cannot be dismissed with it
        getDialog().setOnKeyListener(
                (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }


    @OnClick({R.id.btn_agree, R.id.btn_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                // Dismissal happens before the listener check, so agree closes the dialog even
                // when no listener is set.
                dismissAllowingStateLoss();
                if (mOnAgreeClickListener == null) {
                    return;
                }
                mOnAgreeClickListener.onClick();
                break;
            case R.id.btn_disagree:
                // Disagree does not dismiss, so the dialog is still showing while the listener
                // runs.
                if (mOnDisAgreeClickListener != null) {
                    mOnDisAgreeClickListener.onDisAgree();
                }
                break;

        }
    }

    public void setOnAgreeClickListener(OnAgreeClickListener onAgreeClickListener) {
        this.mOnAgreeClickListener = onAgreeClickListener;
    }

    public void setOnDisAgreeClickListener(OnDisAgreeClickListener onDisAgreeClickListener) {
        this.mOnDisAgreeClickListener = onDisAgreeClickListener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Dialog dialog = getDialog();
        // This throws NullPointerException at once if the fragment has no dialog, instead of
        // failing on the next line.
        Objects.requireNonNull(dialog);
        // Together with the back-key listener, this means outside touches and back presses leave
        // the dialog open; the agree button is what closes it.
        dialog.setCanceledOnTouchOutside(false);

    }

    public interface OnAgreeClickListener {

        void onClick();
    }

    public interface OnDisAgreeClickListener {
        void onDisAgree();
    }
}
