/*
 * Links an edit text to the app's sticker table. A text watcher reruns showStickers after every
 * edit, laying each bracketed name the table knows over with its picture as an ImageSpan while the
 * characters stay in the text. A click listener writes a tapped name at the cursor or sends a
 * delete key, and that edit in turn sets off the watcher. createAdapter lays the table's stickers
 * out in grid pages whose cells call that listener.
 */
package com.quatetix.emoticonskeyboard.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;

/**
 * The comment boxes' sticker panel (the app's stickers, com.zentadex.quatetix.utils.EmoticonUtils):
 * an edit text shows each "[name]" it holds as its picture; a tap on a sticker in the panel puts
 * "[name]" at the cursor, and the panel's delete key deletes back. The names below are the ones
 * the screens use for these three steps.
 */
public class EmoticonUtils {
    /**
     * A '[' then one or more characters that are not brackets, then ']': "[smile]" matches, "[]"
     * does not, and in "[[a]" only "[a]" does.
     */
    private static final Pattern KEY = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final int COLUMNS = 7, ROWS = 3;

    /** A sticker tapped (its "[name]"), or the delete key. */
    public interface OnEmoticonClickListener {
        void onEmoticonClick(String key, boolean isDelete);
    }

    /** Shows the stickers named in the edit text as pictures, as it is typed or filled. */
    public static void bindEditText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only spans change in showStickers, not characters, so it does not set off this
                // watcher again.
                showStickers(editText, s);
            }
        });
        // Renders text already in the field, such as a restored draft, without waiting for an
        // edit.
        showStickers(editText, editText.getText());
    }

    private static void showStickers(TextView view, Editable text) {
        // Every ImageSpan is dropped first, so a name whose brackets were edited away goes back to
        // plain text before the rescan.
        for (ImageSpan span : text.getSpans(0, text.length(), ImageSpan.class)) {
            text.removeSpan(span);
        }
        // Pictures are drawn square at 1.5 times the text size, e.g. 40 px text gives 60 px.
        int size = Math.round(view.getTextSize() * 1.5f);
        Matcher m = KEY.matcher(text);
        while (m.find()) {
            int res = com.zentadex.quatetix.utils.EmoticonUtils.getResourceId(m.group());
            // A name with no resource id above zero, or no drawable, stays as text.
            if (res > 0) {
                Drawable d = ContextCompat.getDrawable(view.getContext(), res);
                if (d != null) {
                    d.setBounds(0, 0, size, size);
                    // Exclusive on both ends, so text typed right before or after a sticker is not
                    // pulled into its span.
                    text.setSpan(new ImageSpan(d), m.start(), m.end(), Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Same as bindEditText; each call, through any of these names, adds one more watcher, so
     * binding twice renders twice per edit.
     */
    public static void bindToEditText(EditText editText) {
        bindEditText(editText);
    }

    public static void initEmoticonsEditText(EditText editText) {
        bindEditText(editText);
    }

    public static void initEmoticonEditText(EditText editText) {
        bindEditText(editText);
    }

    public static void setupEditText(EditText editText) {
        bindEditText(editText);
    }

    /** Puts a tapped sticker at the edit text's cursor; the delete key deletes back. */
    public static OnEmoticonClickListener getEmoticonClickListener(EditText editText) {
        return (key, isDelete) -> {
            if (isDelete) {
                // A down and an up of the delete key let the edit text delete as if the key were
                // pressed, rather than the panel editing the text itself.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                // getSelectionStart is -1 when the field has no selection, so the name goes at the
                // start; a selected range is not replaced, the name goes in front of it.
                int start = Math.max(0, editText.getSelectionStart());
                editText.getText().insert(start, key);
            }
        };
    }

    /**
     * Same listener as getEmoticonClickListener; each call builds a new one.
     */
    public static OnEmoticonClickListener createEmoticonClickListener(EditText editText) {
        return getEmoticonClickListener(editText);
    }

    public static OnEmoticonClickListener getData(EditText editText) {
        return getEmoticonClickListener(editText);
    }

    public static OnEmoticonClickListener getEmoticonData(EditText editText) {
        return getEmoticonClickListener(editText);
    }

    public static OnEmoticonClickListener getEmoticonList(EditText editText) {
        return getEmoticonClickListener(editText);
    }

    public static OnEmoticonClickListener toEmoticonSource(EditText editText) {
        return getEmoticonClickListener(editText);
    }

    /** The panel's pages: the stickers in grids of three rows, each page ending in the delete key. */
    public static PageSetAdapter createAdapter(Context context, OnEmoticonClickListener listener) {
        // Pages follow the map's own iteration order.
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Integer> e : com.zentadex.quatetix.utils.EmoticonUtils.stickerResIds.entrySet()) {
            keys.add(e.getKey());
        }
        // One cell per page is kept for delete, leaving 20 stickers each: 45 stickers give pages
        // of 20, 20 and 5, and an empty map gives no pages.
        int perPage = COLUMNS * ROWS - 1;
        List<View> pages = new ArrayList<>();
        for (int from = 0; from < keys.size(); from += perPage) {
            // subList is a view of keys, and min keeps the last page from running past the end.
            pages.add(page(context, keys.subList(from, Math.min(keys.size(), from + perPage)), listener));
        }
        PageSetAdapter adapter = new PageSetAdapter();
        adapter.add(new PageSetEntity("贴图", pages));
        return adapter;
    }

    private static View page(Context context, List<String> keys, OnEmoticonClickListener listener) {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        // Cells are square, a seventh of the screen width with a fifth of that as padding: 1080 px
        // gives 154 px cells and 30 px padding.
        int cell = context.getResources().getDisplayMetrics().widthPixels / COLUMNS;
        int pad = cell / 5;
        for (String key : keys) {
            grid.addView(cell(context, cell, pad, com.zentadex.quatetix.utils.EmoticonUtils.stickerResIds.get(key),
                    v -> listener.onEmoticonClick(key, false)));
        }
        // The delete key closes each page, passing a null name with isDelete true.
        grid.addView(cell(context, cell, pad, android.R.drawable.ic_input_delete, v -> listener.onEmoticonClick(null, true)));
        return grid;
    }

    private static ImageView cell(Context context, int size, int pad, int res, View.OnClickListener click) {
        ImageView image = new ImageView(context);
        image.setImageResource(res);
        image.setPadding(pad, pad, pad, pad);
        image.setOnClickListener(click);
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = size;
        lp.height = size;
        image.setLayoutParams(lp);
        return image;
    }

    /**
     * Same as createAdapter; each call builds a new adapter.
     */
    public static PageSetAdapter createEmotionAdapter(Context context, OnEmoticonClickListener listener) {
        return createAdapter(context, listener);
    }

    public static PageSetAdapter createEmoticonAdapter(Context context, OnEmoticonClickListener listener) {
        return createAdapter(context, listener);
    }

    public static PageSetAdapter createPanelAdapter(Context context, OnEmoticonClickListener listener) {
        return createAdapter(context, listener);
    }

    public static PageSetAdapter buildAdapter(Context context, OnEmoticonClickListener listener) {
        return createAdapter(context, listener);
    }

    public static PageSetAdapter getEmoticonAdapter(Context context, OnEmoticonClickListener listener) {
        return createAdapter(context, listener);
    }

    public static PageSetAdapter getEmotionAdapter(Context context, OnEmoticonClickListener listener) {
        return createAdapter(context, listener);
    }

    public static PageSetAdapter getEmotionPanelAdapter(Context context, OnEmoticonClickListener listener) {
        return createAdapter(context, listener);
    }

    public static PageSetAdapter getInstance(Context context, OnEmoticonClickListener listener) {
        return createAdapter(context, listener);
    }
}
