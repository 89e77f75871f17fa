/*
 * Extends MvpView with five callbacks. bindBookSignStatus takes a boxed Integer that may be null,
 * and the rest take a WorkDetailBean or nothing.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.WorkDetailBean;
import com.quatetix.mvp.MvpView;

public interface WorkDetailView extends MvpView {
    void bindBookSignStatus(Integer status);

    void cancelApplyCoverSuccess();

    void getWorkDetailSuccess(WorkDetailBean workDetailBean);

    void updateWorkInfoSuccess();

    void uploadBookCoverSuccess();
}
