/*
 * Guild creation view. A successful upload hands back a raw Map for the head image.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.mvpframework.base.view.MvpView;

import java.util.Map;

public interface IGuildCreate extends MvpView {
    void uploadSuccess(Map headImg);

    void uploadFailure();

    void createSuccess();
}
