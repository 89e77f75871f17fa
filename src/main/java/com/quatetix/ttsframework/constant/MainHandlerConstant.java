/*
 * Message codes for a main-thread handler in the TTS module. Declaration order differs from value
 * order, since 4 is declared before 3.
 */
package com.quatetix.ttsframework.constant;

public class MainHandlerConstant {

    public static final int PRINT = 0;
    public static final int UI_CHANGE_INPUT_TEXT_SELECTION = 1; // UI界面改变输入文字位置
    public static final int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2; // UI界面改变再合成文字位置
    public static final int INIT_SUCCESS = 4;
    public static final int UI_CHANGE_NEXT_PAGE = 3; // 跳转到下一页
}
