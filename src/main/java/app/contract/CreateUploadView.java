/*
 * Extends MvpView with a no-argument callback, plus upload callbacks that take either a Throwable
 * or a raw Map.
 */
package app.contract;

import com.quatetix.mvp.MvpView;

import java.util.Map;

public interface CreateUploadView extends MvpView {
    void createSuccess();

    void uploadFailure(Throwable throwable);

    void uploadSuccess(Map map);
}
