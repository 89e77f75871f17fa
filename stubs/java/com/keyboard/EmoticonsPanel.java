package com.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.keyboard.utils.DensityUtils;
import com.keyboard.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the old emoticon keyboard library (com.keyboard, not served by the registry): the emoticon panel behind its keyboard and popup classes. Shown, it closes the soft keyboard
 * and comes up 225dp high at the bottom of the screen with a grid of the emoticons (texts); a tap
 * types the emoticon into the edit text at the cursor. When it goes away, onHidden is called.
 */
abstract class EmoticonsPanel {

    private final Context context;
    private final List<String> emoticons = new ArrayList<>();
    private EditText editText;
    private PopupWindow popup;

    EmoticonsPanel(Context context) {
        this.context = context;
    }

    void setEditText(EditText editText) {
        this.editText = editText;
    }

    void setEmoticons(List<String> emoticons) {
        this.emoticons.clear();
        if (emoticons != null) {
            this.emoticons.addAll(emoticons);
        }
    }

    void show() {
        if (!(context instanceof Activity) || isShowing()) {
            return;
        }
        KeyboardUtils.closeSoftKeyboard(context);
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setBackgroundColor(0xFFF5F5F5);
        grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, emoticons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.DKGRAY);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> type(emoticons.get(position)));
        popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 225));
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(false);
        popup.setOnDismissListener(this::onHidden);
        popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void type(String emoticon) {
        if (editText != null) {
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emoticon);
        }
    }

    boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    /** The panel went away. */
    abstract void onHidden();
}
