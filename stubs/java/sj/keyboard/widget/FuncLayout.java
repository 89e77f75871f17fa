package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.utils.EmoticonsKeyboardUtils;

/**
 * Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by the registry): holds the keyboard's function views (e.g. the emoticon panel) under keys and shows at most
 * one, in place of the soft keyboard: toggleFuncView shows a key's view (closing the keyboard), or
 * goes back to the keyboard when that view already shows. Changes are told to the listeners.
 */
public class FuncLayout extends LinearLayout {

    public static final int DEF_KEY = Integer.MIN_VALUE;

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    private final SparseArray<View> funcViews = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> keyBoardListeners = new ArrayList<>();
    private OnFuncChangeListener funcChangeListener;
    private int currentFuncKey = DEF_KEY;
    private int height;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addFuncView(int key, View view) {
        if (funcViews.get(key) != null) {
            return;
        }
        funcViews.put(key, view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
    }

    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        if (currentFuncKey == key && isShown()) {
            hideAllFuncView();
            EmoticonsKeyboardUtils.openSoftKeyboard(editText);
            return;
        }
        if (isSoftKeyboardPop) {
            EmoticonsKeyboardUtils.closeSoftKeyboard(editText);
        }
        showFuncView(key);
    }

    private void showFuncView(int key) {
        if (funcViews.get(key) == null) {
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentFuncKey = key;
        setVisibility(true);
        if (funcChangeListener != null) {
            funcChangeListener.onFuncChange(key);
        }
        for (OnFuncKeyBoardListener l : keyBoardListeners) {
            l.OnFuncPop(height);
        }
    }

    public void hideAllFuncView() {
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(GONE);
        }
        currentFuncKey = DEF_KEY;
        setVisibility(false);
        for (OnFuncKeyBoardListener l : keyBoardListeners) {
            l.OnFuncClose();
        }
    }

    public int getCurrentFuncKey() {
        return currentFuncKey;
    }

    /** Whether no function view is chosen, only the soft keyboard. */
    public boolean isOnlyShowSoftKeyboard() {
        return currentFuncKey == DEF_KEY;
    }

    /** The function views take the keyboard's height. */
    public void updateHeight(int height) {
        this.height = height;
        android.view.ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public void setVisibility(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        this.funcChangeListener = listener;
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        keyBoardListeners.add(listener);
    }
}
