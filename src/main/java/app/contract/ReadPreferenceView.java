/*
 * Extends MvpView with a no-argument save callback and two display callbacks, one taking a
 * ReadPreferenceBean and the other a UserReadPreferenceBean.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.ReadPreferenceBean;
import com.zentadex.quatetix.model.bean.UserReadPreferenceBean;
import com.quatetix.mvp.MvpView;

public interface ReadPreferenceView extends MvpView {
    void onSaveSuccess();

    void showReadPreferenceList(ReadPreferenceBean readPreferenceBean);

    void showUserReadPreferenceList(UserReadPreferenceBean userReadPreferenceBean);
}
