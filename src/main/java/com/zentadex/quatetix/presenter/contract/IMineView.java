/*
 * Profile screen view that receives user info, an unread message count and an official message
 * creation time as a long.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;

public interface IMineView extends MvpView {
    void onGetUserInfoSuccess(UserBean data);

    void onGetUnreadMessageCountSuccess(int count);

    void onGetOfficialMessageTimeSuccess(long createTime);
}
