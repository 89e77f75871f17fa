package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by the registry): how a header or footer moves; Translate moves it together with the content. */
public enum SpinnerStyle {
    Translate
}
