package app.contract;

import com.quatetix.mvp.MvpView2;

/**
 * Editing user info and uploading report through separate callbacks that take no arguments.
 */
public interface EditUserInfoView extends MvpView2 {
    void onEditUserInfoSuccess();

    void uploadFailure();

    void uploadSuccess();
}
