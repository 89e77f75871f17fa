/*
 * Places a popup next to an anchor view. The content sits inside a frame that also holds an up
 * arrow and a down arrow. When the base class asks for a position through བཅོམ(View, View), ཤེས
 * computes the top-left point (j, k) and the actual direction i. Then པའི shows the arrow that
 * matches i and places it under the anchor centre, and ལྡན picks an animation style from the
 * alignment h. Margins, offsets, alignment and the requested direction are plain fields set
 * through one-line setters and read only during that computation, so they must be set before
 * positioning to take effect.
 */
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.layout.IQMUILayout;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.uf64uf7auf66;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QMUIPopup extends QMUIBasePopup {




    /**
     * 悬浮窗显示的方向
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Direction {
    }

    /** 显示在anchor上方 */
    public static final int c = 0;
    /** 显示在anchor下方 */
    public static final int d = 1;
    /** 此种显示方式不会有小箭头 */
    public static final int e = 2;

    /**
     * 悬浮窗的对齐方式
     */
    /** 靠右 */
    public static final int པོ = 2;
    /** 靠左 */
    public static final int སྙིང = 1;
    /** 居中 */
    public static final int a = 3;
    /** 根据anchor位置自动选择 */
    public static final int b = 4;

    /**
     * Layout inflated by འདས(View). It must contain views with ids arrow_down, arrow_up and box,
     * because འདས looks each one up and casts it without a check.
     */
    @LayoutRes
    protected int ཕྱིན() {
        return R.layout.qmui_popup_layout;
    }

    /** 悬浮窗顶部的箭头 */
    protected ImageView f;
    /** 悬浮窗底部的箭头 */
    protected ImageView g;

    /** popup的x坐标 */
    protected int j = -1;
    /** popup的y坐标 */
    protected int k = -1;
    /** anchor中心的x坐标 */
    protected int l;

    /** 水平边距 */
    private int m = 0;
    /** 垂直边距 */
    private int n = 0;
    /** x方向的偏移量 */
    private int p = 0;
    /** 当箭头向下时的偏移量 */
    private int q = 0;
    /** 当箭头向上时的偏移量 */
    private int r = 0;
    /** 对齐方式 */
    protected int h = b;
    /** 当前实际显示的方向 */
    protected int i;
    /** 设置的显示方向 */
    private int o;

    /**
     * Defaults to direction e. With e, k is the anchor's top edge and both arrows stay hidden.
     */
    public QMUIPopup(Context context) {
        this(context, e);
    }




    /**
     * o keeps the requested direction and i the actual one. ཤེས resets i from o on each
     * positioning with an anchor, and may then flip i between c and d.
     */
    public QMUIPopup(Context context, @Direction int direction) {
        super(context);
        this.o = direction;
        i = this.o;
    }

    /**
     * 计算出popup的位置，计算出箭头的位置
     */
    @Override
    protected Point བཅོམ(View contentView, View anchor) {
        // The order is required: ཤེས sets j, k, l and i; པའི reads them to place the arrow; ལྡན
        // reads i and l to choose the animation.
        ཤེས(anchor);
        པའི();
        ལྡན(ཏུ.x, l);

        // The vertical offset follows the final direction: q for c (popup above the anchor), r for
        // d (below), none for e, while p always shifts x. Example: j=100, k=400, p=10, i=c, q=-8
        // gives Point(110, 392).
        int offset = 0;
        switch (i) {
            case c:
                offset = q;
                break;
            case d:
                offset = r;
                break;
            case e:
                break;
        }
        return new Point(j + p, k + offset);
    }

    /**
     * Applied only when the popup ends up above the anchor (direction c), including after a flip
     * from d.
     */
    public void ཀྱི(int q) {
        this.q = q;
    }

    /**
     * Not applied at once; ཤེས copies it into i on the next positioning with a non-null anchor.
     */
    public void ཕ(int o) {
        this.o = o;
    }

    @Override
    protected void རོལ() {

    }

    /**
     * 根据anchor的位置和屏幕的大小计算popup的位置
     */
    private void ཤེས(View anchor) {
        if (anchor != null) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            // l is the anchor's horizontal centre in screen coordinates. The arrow margin and the
            // animation choice are also measured from it.
            l = location[0] + anchor.getWidth() / 2;

            // The popup is centred on l, then clamped: an anchor left of half ཏུ.x keeps j at
            // least m, any other keeps the right edge at most ཏུ.x - m. Example with ཏུ.x=1080,
            // པའི=400, m=20: l=100 gives 100-200, which is not above 20, so j=20; l=1000 gives
            // 1200, which is not below 1060, so j=1080-20-400=660.
            if (l < ཏུ.x / 2) {
                if (l - པའི / 2 > m) {
                    j = l - པའི / 2;
                } else {
                    j = m;
                }
            } else {
                if (l + པའི / 2 < ཏུ.x - m) {
                    j = l - པའི / 2;
                } else {
                    j = ཏུ.x - m - པའི;
                }
            }

            // For c, if k would fall below n, the popup moves under the anchor and i becomes d.
            // For d, if k would pass ཏུ.y - n - ཕྱིན, the popup moves above and i becomes c. The
            // flipped position is used without a second check.
            i = o;
            switch (i) {
                case e:
                    k = location[1];
                    break;
                case c:
                    k = location[1] - ཕྱིན;
                    if (k < n) {
                        k = location[1] + anchor.getHeight();
                        i = d;
                    }
                    break;
                case d:
                    k = location[1] + anchor.getHeight();
                    if (k > ཏུ.y - n - ཕྱིན) {
                        k = location[1] - ཕྱིན;
                        i = c;
                    }
                    break;

            }

        } else {
            // With no anchor the popup is centred on ཏུ and forced to e, so no arrow is shown.
            j = (ཏུ.x - པའི) / 2;
            k = (ཏུ.y - ཕྱིན) / 2;
            i = e;
        }

    }

    /**
     * 根据content位置显示箭头
     */
    private void པའི() {
        ImageView visibleArrowView = null;
        // Direction c shows the bottom arrow g, d shows the top arrow f, and e hides both.
        switch (i) {
            case e:
                བཅོམ(g, false);
                བཅོམ(f, false);
                break;
            case c:
                བཅོམ(g, true);
                བཅོམ(f, false);
                visibleArrowView = g;
                break;
            case d:
                བཅོམ(f, true);
                བཅོམ(g, false);
                visibleArrowView = f;
                break;
        }

        if (visibleArrowView != null) {
            int arrowWidth = f.getMeasuredWidth();
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) visibleArrowView.getLayoutParams();
            // Puts the arrow's centre under the anchor centre, measured from the popup's left
            // edge. Example: l=100, j=20, arrow width 30 gives 100-20-15=65.
            mp.leftMargin = l - j - arrowWidth / 2;
        }
    }

    private void བཅོམ(View arrow, boolean visible) {
        if (arrow != null) {
            // INVISIBLE, not GONE, keeps the hidden arrow's space in the layout. Null arrows, as
            // before འདས has run, are skipped.
            arrow.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void འདས(View contentView) {
        // Only content with a background gets rounded corners. An IQMUILayout receives the radius
        // directly; any other view is wrapped in a QMUIFrameLayout that has the radius.
        if (contentView.getBackground() != null) {
            if (contentView instanceof IQMUILayout) {
                ((IQMUILayout) contentView).setRadius(བཅོམ(ལྡན));
            } else {
                QMUIFrameLayout layout = new QMUIFrameLayout(ལྡན);
                layout.setRadius(བཅོམ(ལྡན));
                layout.addView(contentView);
                contentView = layout;
            }
        }
        // The content goes into the box view, and the whole inflated frame, arrows included, is
        // handed to the base class.
        FrameLayout layout = (FrameLayout) LayoutInflater.from(ལྡན).inflate(ཕྱིན(), null, false);
        g = (ImageView) layout.findViewById(R.id.arrow_down);
        f = (ImageView) layout.findViewById(R.id.arrow_up);

        FrameLayout box = (FrameLayout) layout.findViewById(R.id.box);
        box.addView(contentView);
        super.འདས(layout);
    }

    public ViewGroup.LayoutParams བཅོམ(int contentWidth, int contentHeight) {
        return new FrameLayout.LayoutParams(contentWidth, contentHeight);
    }

    /**
     * 弹出框内容视图的圆角大小
     */
    protected int བཅོམ(Context context) {
        // The radius is the value uf64uf7auf66.བཅོམ returns for 5 with this context. Subclasses
        // can override it.
        return uf64uf7auf66.བཅོམ(context, 5);
    }


    /**
     * 更新悬浮窗的动画效果
     */
    private void ལྡན(int popDownMaxWidth, int anchorCenterX) {
        if (f != null) {
            // Shifts the compared x left by half of the top arrow's measured width.
            anchorCenterX = anchorCenterX - f.getMeasuredWidth() / 2;
        }
        // Only direction c uses the pop-up styles; d and e both use the pop-down styles.
        boolean isPopUp = i == c;
        switch (h) {
            case སྙིང:
                འདས.setAnimationStyle(isPopUp ? R.style.QMUI_Animation_PopUpMenu_Left : R.style.QMUI_Animation_PopDownMenu_Left);
                break;
            case པོ:
                འདས.setAnimationStyle(isPopUp ? R.style.QMUI_Animation_PopUpMenu_Right : R.style.QMUI_Animation_PopDownMenu_Right);
                break;
            case a:
                འདས.setAnimationStyle(isPopUp ? R.style.QMUI_Animation_PopUpMenu_Center : R.style.QMUI_Animation_PopDownMenu_Center);
                break;
            case b:
                // For b, the style follows the quarter of popDownMaxWidth where the shifted x
                // falls: up to one quarter is left, strictly between one and three quarters is
                // centre, and the rest is right. Example: width 1080 gives 270 and 810, so x=300
                // is centre.
                if (anchorCenterX <= popDownMaxWidth / 4) {
                    འདས.setAnimationStyle(isPopUp ? R.style.QMUI_Animation_PopUpMenu_Left : R.style.QMUI_Animation_PopDownMenu_Left);
                } else if (anchorCenterX > popDownMaxWidth / 4 && anchorCenterX < popDownMaxWidth / 4 * 3) {
                    འདས.setAnimationStyle(isPopUp ? R.style.QMUI_Animation_PopUpMenu_Center : R.style.QMUI_Animation_PopDownMenu_Center);
                } else {
                    འདས.setAnimationStyle(isPopUp ? R.style.QMUI_Animation_PopUpMenu_Right : R.style.QMUI_Animation_PopDownMenu_Right);
                }
                break;
        }
    }

    //region 配置属性，供外部调用
    public void མ(int n) {
        // Vertical margin n. ཤེས flips the direction when the popup would come within n of the top
        // or bottom bound.
        this.n = n;
    }

    public void འདས(int m) {
        // Horizontal margin m, used only to clamp j in ཤེས.
        this.m = m;
    }

    public void ཤེས(int p) {
        // Added in བཅོམ after clamping, so a non-zero p can push the popup past the margin m.
        this.p = p;
    }

    public void རབ(int r) {
        // Applied only when the popup ends up below the anchor (direction d).
        this.r = r;
    }
    public void ལྡན(int h) {
        // Alignment h takes སྙིང, པོ, a or b. Only ལྡན reads it, to choose the animation; it does
        // not change the position.
        this.h = h;
    }
    //endregion
}
