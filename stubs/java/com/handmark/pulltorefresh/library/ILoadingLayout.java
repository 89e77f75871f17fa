package com.handmark.pulltorefresh.library;

/** Stand-in for Handmark PullToRefresh 2.x (com.handmark.pulltorefresh.library, not served by the registry): the texts of the header or footer shown while pulling. */
public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);
}
