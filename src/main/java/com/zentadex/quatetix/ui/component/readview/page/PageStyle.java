/*
 * Each constant bundles four color resource ids for one reading theme: text, background,
 * paragraph-comment background and tip text, read back through plain getters.
 */
package com.zentadex.quatetix.ui.component.readview.page;

import androidx.annotation.ColorRes;

import com.zentadex.quatetix.R;

/**
 * 页面显示样式：字体、背景、段落评论背景与提示文字的颜色资源
 */
public enum PageStyle {
    BG_0(R.color.read_text_color_1, R.color.read_bg_1, R.color.read_paragraph_comment_bg_1, R.color.read_tip_color_1),
    BG_1(R.color.read_text_color_2, R.color.read_bg_2, R.color.read_paragraph_comment_bg_2, R.color.read_tip_color_2),
    BG_2(R.color.read_text_color_3, R.color.read_bg_3, R.color.read_paragraph_comment_bg_3, R.color.read_tip_color_3),
    BG_3(R.color.read_text_color_4, R.color.read_bg_4, R.color.read_paragraph_comment_bg_4, R.color.read_tip_color_4),
    NIGHT(R.color.read_text_color_night, R.color.read_bg_night, R.color.read_paragraph_comment_bg_night, R.color.read_tip_color_night);

    /**
     * These hold resource ids as passed to the constructor, not resolved color values.
     */
    private int fontColor;
    private int bgColor;
    private int paraColor;
    private int tipColor;

    PageStyle(@ColorRes int fontColor, @ColorRes int bgColor, @ColorRes int paraColor, @ColorRes int tipColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
        this.paraColor = paraColor;
        this.tipColor = tipColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getFontColor() { return fontColor; }

    public int getParaColor() { return paraColor; }

    public int getTipColor() { return tipColor; }

    /**
     * Enum constants are single shared instances, so this replaces the tip color for every user of
     * that constant for the rest of the process, not just one page.
     */
    public void setTipColor(int color) { this.tipColor = color; }
}
