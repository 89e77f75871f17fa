package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by the registry): the view shown above the content while pulling down and refreshing. */
public interface RefreshHeader extends RefreshInternal {
}
