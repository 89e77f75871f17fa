package com.baoyz.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for baoyz ActionSheet 1.1 (com.baoyz.actionsheet:library, not served by the registry):
 * a sheet of buttons at the bottom of the screen, built in code, with a cancel button under them.
 * A tap on a button calls ActionSheetListener.onOtherButtonClick(sheet, index) and closes the
 * sheet; closing it calls onDismiss(sheet, isCancel), isCancel when it closed without a button.
 */
public class ActionSheet extends DialogFragment {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private CharSequence cancelTitle = "取消";
    private CharSequence[] otherTitles = new CharSequence[0];
    private boolean cancelableOnTouchOutside = true;
    private ActionSheetListener listener;
    private boolean buttonClicked;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(0xFFEFEFF4);
        for (int i = 0; i < otherTitles.length; i++) {
            final int index = i;
            sheet.addView(button(context, otherTitles[i], density), params(density, 1));
            sheet.getChildAt(i).setOnClickListener(v -> {
                buttonClicked = true;
                if (listener != null) {
                    listener.onOtherButtonClick(this, index);
                }
                dismiss();
            });
        }
        TextView cancel = button(context, cancelTitle, density);
        cancel.setOnClickListener(v -> dismiss());
        sheet.addView(cancel, params(density, 8));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private static TextView button(Context context, CharSequence title, float density) {
        TextView button = new TextView(context);
        button.setText(title);
        button.setTextSize(16);
        button.setTextColor(0xFF007AFF);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.WHITE);
        button.setMinHeight((int) (48 * density));
        return button;
    }

    private static LinearLayout.LayoutParams params(float density, int topMarginDp) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (topMarginDp * density);
        return lp;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(this, !buttonClicked);
        }
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        private final ActionSheet sheet = new ActionSheet();

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(CharSequence title) {
            sheet.cancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(CharSequence... titles) {
            sheet.otherTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            sheet.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            sheet.listener = listener;
            return this;
        }

        public ActionSheet show() {
            sheet.show(fragmentManager, "actionSheet");
            return sheet;
        }
    }
}
