/*
 * Shows the follow-up notice after a refusal, reusing the dialog_privacy layout. Its text comes
 * from a different string resource with the app name formatted in. At window setup the title and
 * disagree label are replaced and the text area is capped at 100dp. The two links open
 * EasyWebActivity as in PrivacyDialogFragment. Agree dismisses the dialog and calls the one
 * listener. Disagree sets AppConfigManager's first-enter flag to true and calls
 * ActivityStack.finishAllActivities.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.DeviceUtils;
import com.zentadex.quatetix.utils.ScreenUtils;

import java.util.Objects;

import app.session.AppConfigManager;

/**
 * 点击不同意再次提示的对话框
 */
public class PrivacyDialogFragmentConfirm extends BaseDialogFragment {

    /**
     * PrivacyDialogFragmentConfirm_ViewBinding sets all four fields. setUpWindow reads title,
     * mScrollView and btnDisagree, so binding must have run before it.
     */
    @BindView(R.id.tv_privacy)
    TextView mPrivacyTv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.btn_disagree)
    Button btnDisagree;
    private OnAgreeClickListener mOnAgreeClickListener;


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    @Override
    protected void initContentView(View view) {
        // The format argument is the app name from DeviceUtils, so the length of the final text
        // depends on it. The span offsets below index this formatted result.
        String str = getString(R.string.main_user_agreement_and_privacy_content_again,
                DeviceUtils.getAppName(getContext()));
        SpannableString spannableString = new SpannableString(str);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_normal));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        spannableString.setSpan(foregroundColorSpan1, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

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

        // These are the half-open ranges [8,16) and [17,25), eight characters each, with index 16
        // left unlinked. The formatted text must be at least 25 characters long or setSpan throws.
        // Any change in wording before index 25 shifts the links.
        spannableString.setSpan(clickableSpan1, 8, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan3, 17, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan2, 8, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(foregroundColorSpan3, 17, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // LinkMovementMethod routes taps to the ClickableSpans. Without it the two links would not
        // respond.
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
                // The order matches PrivacyDialogFragment: dismiss first, then call the optional
                // listener.
                dismissAllowingStateLoss();
                if (mOnAgreeClickListener == null) {
                    return;
                }
                mOnAgreeClickListener.onClick();
                break;
            case R.id.btn_disagree:
                // Disagree uses no listener and acts directly: it writes the first-enter flag and
                // then calls ActivityStack.finishAllActivities, without dismissing the dialog
                // here.
                AppConfigManager.getInstance().setFirstEnterApp(true);
                ActivityStack.finishAllActivities();
                break;

        }
    }

    public void setOnAgreeClickListener(OnAgreeClickListener onAgreeClickListener) {
        this.mOnAgreeClickListener = onAgreeClickListener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Dialog dialog = getDialog();
        Objects.requireNonNull(dialog);
        dialog.setCanceledOnTouchOutside(false);
        // The cast assumes the ScrollView's parent is a LinearLayout. Any other parent type gives
        // a ClassCastException here.
        ViewGroup.LayoutParams layoutParams = mScrollView.getLayoutParams();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
        // This replaces the layout's height for the scroll area with 100dp converted to pixels by
        // ScreenUtils.dpToPx.
        params.height = ScreenUtils.dpToPx(100);

        // Passing the params back through setLayoutParams requests a new layout, so the new height
        // takes effect.
        mScrollView.setLayoutParams(params);
        // The layout is shared with PrivacyDialogFragment, so this dialog sets its own title and
        // disagree label in code rather than in the XML.
        title.setText("提示");
        btnDisagree.setText("退出");
    }

    public interface OnAgreeClickListener {
        void onClick();
    }
}
