/*
 * Extends MvpView with three callbacks, taking a primitive long, a primitive int and a UserBean,
 * so the two numbers can never be null.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.UserBean;
import com.quatetix.mvp.MvpView;

public interface MessageCenterView extends MvpView {
    void onGetOfficialMessageTimeSuccess(long time);

    void onGetUnreadMessageCountSuccess(int count);

    void onGetUserInfoSuccess(UserBean userBean);
}
