/*
 * Popup menu of four text actions laid out in a horizontal row (the LinearLayout default) on a
 * black background. Each tap reports its action code and the position from the last showAt to the
 * listener. Closing the popup reports that same position through dismiss. Both callbacks read the
 * shared mPosition field, so showAt must store it before the window appears.
 */
package com.zentadex.quatetix.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.utils.DensityUtils;

/**
 * The chat-story editor's menu over a message: edit it (1), insert a message before it (2) or
 * after it (3), delete it (0). Dismissing it tells the listener which message it was over.
 */
public class StoryEditPopupWindow extends PopupWindow {
    private OnPopupActionListener mListener;
    /**
     * Position of the item the popup was last shown for; it stays 0 until the first showAt.
     */
    private int mPosition;

    public StoryEditPopupWindow(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        addAction(layout, "编辑", 1);
        addAction(layout, "上方插入", 2);
        addAction(layout, "下方插入", 3);
        addAction(layout, "删除", 0);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.black)));
        setOutsideTouchable(true);
        // With a background set, outside touches allowed and focus taken, a tap outside the popup
        // or the back key closes it. Either way the dismiss callback below runs.
        setFocusable(true);
        setOnDismissListener(() -> {
            if (mListener != null) {
                mListener.dismiss(mPosition);
            }
        });
    }

    private void addAction(LinearLayout layout, String text, int type) {
        TextView textView = new TextView(layout.getContext());
        int padding = DensityUtils.dpToPx(10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(ContextCompat.getColor(layout.getContext(), R.color.white));
        textView.setText(text);
        // Tapping an action does not close the popup; the listener receives the window so it can
        // dismiss it itself.
        textView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemAction(this, type, mPosition);
            }
        });
        layout.addView(textView);
    }

    public void showAt(View parent, int y, int position) {
        mPosition = position;
        showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, y);
    }

    public boolean isShown() {
        return isShowing();
    }

    public void setOnPopupActionListener(OnPopupActionListener listener) {
        mListener = listener;
    }

    public interface OnPopupActionListener {
        void onItemAction(PopupWindow window, int type, int position);

        void dismiss(int position);
    }
}
