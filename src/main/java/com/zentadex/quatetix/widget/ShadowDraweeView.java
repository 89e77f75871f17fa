/*
 * Shows a Fresco image, center-cropped, and borrows QMUI's rounded corners, shadow and dividers
 * through a QMUILayoutHelper. Every constructor ends in initView, which builds the helper, reads
 * shadow color and elevation from XML attributes and pushes them into it. The IQMUILayout methods
 * then mostly forward to that helper. The divider setters follow with invalidate, and the width
 * and height limit setters also request a new layout when the helper reports a change. The border
 * and separator methods are empty and the has* queries answer false.
 */
package com.zentadex.quatetix.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.R;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.layout.IQMUILayout;
import com.qmuiteam.qmui.layout.QMUILayoutHelper;

public class ShadowDraweeView extends SimpleDraweeView implements IQMUILayout {

    /**
     * Created in initView and used by every forwarding method, so it is non-null once any
     * constructor returns.
     */
    private QMUILayoutHelper layoutHelper;

    /**
     * Holds only the value read from XML at construction. The getters read the helper instead, so
     * later setter calls do not update these fields.
     */
    private int shadowElevation;
    private int shadowColor;
    /**
     * Opaque grey, used when the XML gives no shadow color.
     */
    private static final int defaultShadowColor = 0xFF888888;

    public ShadowDraweeView(Context context) {
        this(context, (AttributeSet) null);
    }

    public ShadowDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Used when a prebuilt drawee hierarchy is supplied in code. The null attributes passed to
     * initView leave elevation at 0 and the color at the default grey.
     */
    public ShadowDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        initView(context, null, 0);
    }

    private void initView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setScaleType(ScaleType.CENTER_CROP);
        // Must be created before the attribute reads below, because setShadowColor and
        // setShadowElevation forward to it.
        layoutHelper = new QMUILayoutHelper(context, attrs, defStyleAttr, this);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.ShadowDraweeView, defStyleAttr, 0);
        // styleable indexes: 0 = shadow color, 1 = shadow elevation
        shadowElevation = array.getDimensionPixelSize(1, 0);
        shadowColor = array.getColor(0, defaultShadowColor);
        // The two values have already been copied into ints, so the TypedArray can be recycled
        // before they are applied.
        array.recycle();
        // Pushes the values read from XML into the helper; a view built without attributes ends
        // with color 0xFF888888 and elevation 0.
        setShadowColor(shadowColor);
        setShadowElevation(shadowElevation);
    }

    @Override
    public int getHideRadiusSide() {
        return layoutHelper.getHideRadiusSide();
    }

    @Override
    public int getRadius() {
        return layoutHelper.getRadius();
    }

    @Override
    public float getShadowAlpha() {
        return layoutHelper.getShadowAlpha();
    }

    @Override
    public int getShadowColor() {
        // Reads back from the helper, so it reflects a later setShadowColor or setRadiusAndShadow
        // call rather than the value stored at construction.
        return layoutHelper.getShadowColor();
    }

    @Override
    public int getShadowElevation() {
        return layoutHelper.getShadowElevation();
    }

    @Override
    public boolean hasBorder() {
        // Borders are not supported: this and the other has* queries report false, and
        // setBorderColor and setBorderWidth ignore their arguments.
        return false;
    }

    @Override
    public boolean hasBottomSeparator() {
        return false;
    }

    @Override
    public boolean hasLeftSeparator() {
        return false;
    }

    @Override
    public boolean hasRightSeparator() {
        return false;
    }

    @Override
    public boolean hasTopSeparator() {
        return false;
    }

    @Override
    public void onlyShowBottomDivider(int lineColor, int lineHeight, int offsetLeft, int offsetRight) {
        layoutHelper.onlyShowBottomDivider(lineColor, lineHeight, offsetLeft, offsetRight);
        // Redraws so the new divider shows at once; the other three onlyShow*Divider methods
        // follow the same pattern.
        invalidate();
    }

    @Override
    public void onlyShowLeftDivider(int lineColor, int lineWidth, int offsetTop, int offsetBottom) {
        layoutHelper.onlyShowLeftDivider(lineColor, lineWidth, offsetTop, offsetBottom);
        invalidate();
    }

    @Override
    public void onlyShowRightDivider(int lineColor, int lineWidth, int offsetTop, int offsetBottom) {
        layoutHelper.onlyShowRightDivider(lineColor, lineWidth, offsetTop, offsetBottom);
        invalidate();
    }

    @Override
    public void onlyShowTopDivider(int lineColor, int lineHeight, int offsetLeft, int offsetRight) {
        layoutHelper.onlyShowTopDivider(lineColor, lineHeight, offsetLeft, offsetRight);
        invalidate();
    }

    @Override
    public void setBorderColor(int borderColor) {

    }

    @Override
    public void setBorderWidth(int borderWidth) {

    }

    @Override
    public void setBottomDividerAlpha(int dividerAlpha) {
        layoutHelper.setBottomDividerAlpha(dividerAlpha);
        invalidate();
    }

    @Override
    public boolean setHeightLimit(int heightLimit) {
        // Layout and redraw are requested only when the helper reports that the limit changed; the
        // method returns true either way.
        if (layoutHelper.setHeightLimit(heightLimit)) {
            requestLayout();
            invalidate();
        }
        return true;
    }

    @Override
    public void setHideRadiusSide(int hideRadiusSide) {
        // From here on, the radius, outline and shadow setters forward to the helper without
        // calling invalidate or requestLayout in this class.
        layoutHelper.setHideRadiusSide(hideRadiusSide);
    }

    @Override
    public void setLeftDividerAlpha(int dividerAlpha) {
        layoutHelper.setLeftDividerAlpha(dividerAlpha);
        invalidate();
    }

    @Override
    public void setOuterNormalColor(int color) {
        layoutHelper.setOuterNormalColor(color);
    }

    @Override
    public void setOutlineExcludePadding(boolean excludePadding) {
        layoutHelper.setOutlineExcludePadding(excludePadding);
    }

    @Override
    public void setOutlineInset(int left, int top, int right, int bottom) {
        layoutHelper.setOutlineInset(left, top, right, bottom);
    }

    @Override
    public void setRadius(int radius) {
        layoutHelper.setRadius(radius);
    }

    @Override
    public void setRadius(int radius, int hideRadiusSide) {
        layoutHelper.setRadius(radius, hideRadiusSide);
    }

    @Override
    public void setRadiusAndShadow(int radius, int shadowElevation, float shadowAlpha) {
        layoutHelper.setRadiusAndShadow(radius, shadowElevation, shadowAlpha);
    }

    @Override
    public void setRadiusAndShadow(int radius, int hideRadiusSide, int shadowElevation, float shadowAlpha) {
        layoutHelper.setRadiusAndShadow(radius, hideRadiusSide, shadowElevation, shadowAlpha);
    }

    @Override
    public void setRadiusAndShadow(int radius, int hideRadiusSide, int shadowElevation, int shadowColor, float shadowAlpha) {
        // Of the three radius-and-shadow setters, only this five-argument form also changes the
        // shadow color.
        layoutHelper.setRadiusAndShadow(radius, hideRadiusSide, shadowElevation, shadowColor, shadowAlpha);
    }

    @Override
    public void setRightDividerAlpha(int dividerAlpha) {
        layoutHelper.setRightDividerAlpha(dividerAlpha);
        invalidate();
    }

    @Override
    public void setShadowAlpha(float shadowAlpha) {
        layoutHelper.setShadowAlpha(shadowAlpha);
    }

    @Override
    public void setShadowColor(int shadowColor) {
        layoutHelper.setShadowColor(shadowColor);
    }

    @Override
    public void setShadowElevation(int elevation) {
        layoutHelper.setShadowElevation(elevation);
    }

    @Override
    public void setShowBorderOnlyBeforeL(boolean flag) {
        layoutHelper.setShowBorderOnlyBeforeL(flag);
        invalidate();
    }

    @Override
    public void setTopDividerAlpha(int dividerAlpha) {
        layoutHelper.setTopDividerAlpha(dividerAlpha);
        invalidate();
    }

    @Override
    public void setUseThemeGeneralShadowElevation() {
        layoutHelper.setUseThemeGeneralShadowElevation();
    }

    @Override
    public boolean setWidthLimit(int widthLimit) {
        // Follows the same rule as setHeightLimit: a new layout only on a reported change, and
        // true returned regardless.
        if (layoutHelper.setWidthLimit(widthLimit)) {
            requestLayout();
            invalidate();
        }
        return true;
    }

    @Override
    public void updateBottomDivider(int bottomDividerHeight, int bottomDividerColor, int bottomDividerInsetLeft, int bottomDividerInsetRight) {
        // The update*Divider methods set one side's size, color and insets, then redraw.
        layoutHelper.updateBottomDivider(bottomDividerHeight, bottomDividerColor, bottomDividerInsetLeft, bottomDividerInsetRight);
        invalidate();
    }

    /**
     * Separator colors are ignored, which matches the has*Separator queries returning false.
     */
    @Override
    public void updateBottomSeparatorColor(int bottomSeparatorColor) {

    }

    @Override
    public void updateLeftDivider(int leftDividerWidth, int leftDividerColor, int leftDividerInsetTop, int leftDividerInsetBottom) {
        layoutHelper.updateLeftDivider(leftDividerWidth, leftDividerColor, leftDividerInsetTop, leftDividerInsetBottom);
        invalidate();
    }

    @Override
    public void updateLeftSeparatorColor(int leftSeparatorColor) {

    }

    @Override
    public void updateRightDivider(int rightDividerWidth, int rightDividerColor, int rightDividerInsetTop, int rightDividerInsetBottom) {
        layoutHelper.updateRightDivider(rightDividerWidth, rightDividerColor, rightDividerInsetTop, rightDividerInsetBottom);
        invalidate();
    }

    @Override
    public void updateRightSeparatorColor(int rightSeparatorColor) {

    }

    @Override
    public void updateTopDivider(int topDividerHeight, int topDividerColor, int topDividerInsetLeft, int topDividerInsetRight) {
        layoutHelper.updateTopDivider(topDividerHeight, topDividerColor, topDividerInsetLeft, topDividerInsetRight);
        invalidate();
    }

    @Override
    public void updateTopSeparatorColor(int topSeparatorColor) {

    }
}
