package sj.keyboard.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Stand-in for XhsEmoticonsKeyboard 2.x (sj.keyboard, not served by the registry): a layout that watches the soft keyboard: when the window's visible part shrinks by more than
 * a quarter of the screen the keyboard is up (onSoftPop with its height, and
 * onSoftKeyboardHeightChanged when that height is new), and when it grows back it is down
 * (onSoftClose).
 */
public abstract class AutoHeightLayout extends RelativeLayout {

    private int softKeyboardHeight;
    private boolean softKeyboardPop;

    private final ViewTreeObserver.OnGlobalLayoutListener watcher = () -> {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int screenHeight = getRootView().getHeight();
        int keyboard = screenHeight - visible.bottom;
        if (keyboard > screenHeight / 4) {
            if (!softKeyboardPop || keyboard != softKeyboardHeight) {
                softKeyboardPop = true;
                onSoftPop(keyboard);
            }
        } else if (softKeyboardPop) {
            softKeyboardPop = false;
            onSoftClose();
        }
    };

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(watcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(watcher);
        super.onDetachedFromWindow();
    }

    /** The keyboard is up, height px high. */
    public void onSoftPop(int height) {
        softKeyboardPop = true;
        if (height != softKeyboardHeight) {
            softKeyboardHeight = height;
            onSoftKeyboardHeightChanged(height);
        }
    }

    /** The keyboard went down. */
    public void onSoftClose() {
        softKeyboardPop = false;
    }

    public abstract void onSoftKeyboardHeightChanged(int height);

    protected boolean isSoftKeyboardPop() {
        return softKeyboardPop;
    }
}
