/*
 * Extends MvpView with three callbacks, none of which takes an argument.
 */
package app.contract;

import com.quatetix.mvp.MvpView;

public interface EditUserInfoView extends MvpView {
    void onEditUserInfoSuccess();

    void uploadFailure();

    void uploadSuccess();
}
