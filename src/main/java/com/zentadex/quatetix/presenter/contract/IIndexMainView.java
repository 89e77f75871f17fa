/*
 * Main index view that shows unread messages, version info, a newer Google version string and an
 * untyped dialog object.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.VersionBean;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;

public interface IIndexMainView extends MvpView {
    void showUnreadMessage();

    void showVersionInfo(VersionBean versionInfo);

    void showNewGoogleVersion(String googleVersion);

    void showAppDialog(Object object);
}
