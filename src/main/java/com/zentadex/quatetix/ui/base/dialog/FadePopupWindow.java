/*
 * Popup window that fades its host Activity's window while it is shown. Each show method starts a
 * 360 ms animation of the window alpha from 1 to dimAlpha, and dismiss starts a 320 ms animation
 * from dimAlpha back to 1. It is set up focusable, wrap-content sized and outside-touchable with
 * the dialog animation style, and it dismisses on the back key of its content view. The background
 * drawable is kept in its own field so the background is applied only while the popup is
 * outside-touchable.
 */
package com.zentadex.quatetix.ui.base.dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class FadePopupWindow extends PopupWindow {

    /**
     * Window alpha reached while the popup is shown; at its initial 1f both animations run from 1
     * to 1, so the window keeps full opacity.
     */
    private float                   dimAlpha           = 1f;  //背景透明焦
    private Drawable                backgroundDrawable;
    private Context                 context;

    public FadePopupWindow(Context context) {
        this.context = context;
        initPopup();
    }

    /**
     * Making the view focusable, also in touch mode, lets it receive key events; BACK dismisses
     * the popup and is consumed, while other keys pass on.
     */
    private void setBackKeyListener(View v) {
        if (v != null) {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            v.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    private ValueAnimator createEnterAnimator() {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(dimAlpha, 1f);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                setWindowAlpha(currentValue);
            }
        });
        alphaAnimator.setDuration(320);
        return alphaAnimator;
    }

    private void initPopup() {
        setAnimationStyle(android.R.style.Animation_Dialog);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    private void setWindowAlpha(float alpha) {
        // The context must be an Activity, since its window is the one faded; any other Context
        // type makes this cast throw ClassCastException.
        Window window = ((Activity) getContext()).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private ValueAnimator createExitAnimator() {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1f, dimAlpha);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                setWindowAlpha(currentValue);
            }
        });
        alphaAnimator.setDuration(360);
        return alphaAnimator;
    }

    /**
     * The fade back toward alpha 1 starts after the popup has been removed.
     */
    @Override public void dismiss() {
        super.dismiss();
        createEnterAnimator().start();
    }

    public Context getContext() {
        return context;
    }

    /**
     * The stored drawable is applied through setOutsideTouchable, so it shows only while outside
     * touches are enabled; otherwise the background stays null.
     */
    @Override public void setBackgroundDrawable(Drawable background) {
        this.backgroundDrawable = background;
        setOutsideTouchable(isOutsideTouchable());
    }

    @Override public void setContentView(View contentView) {
        if (contentView != null) {
            // Measuring with two zero specs (UNSPECIFIED, size 0) lets the content report its
            // natural size, so measured width and height can be read before showing; a null view
            // is ignored.
            contentView.measure(0, 0);

            super.setContentView(contentView);

            setBackKeyListener(contentView);
        }
    }

    @Override public void setOutsideTouchable(boolean touchable) {
        super.setOutsideTouchable(touchable);
        if (touchable) {
            if (backgroundDrawable == null) {
                // A fully transparent drawable is the fallback background when outside touches are
                // on and none was set.
                backgroundDrawable = new ColorDrawable(0x00000000);
            }
            super.setBackgroundDrawable(backgroundDrawable);
        } else {
            super.setBackgroundDrawable(null);
        }
    }

    @Override public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        createExitAnimator().start();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        createExitAnimator().start();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        createExitAnimator().start();
    }

    @Override public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        createExitAnimator().start();
    }
}
