package app.contract;

import com.quatetix.mvp.MvpView2;

import java.util.Map;

/**
 * Upload success passes a raw Map, and failure passes the Throwable itself.
 */
public interface CreateUploadView extends MvpView2 {
    void createSuccess();

    void uploadFailure(Throwable throwable);

    void uploadSuccess(Map map);
}
