/*
 * Extends MvpView rather than DataView, so it declares its two data callbacks directly: one takes
 * a BookMaxGuardBean and the other a BookDecorateDetailBean.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.BookDecorateDetailBean;
import com.zentadex.quatetix.model.bean.BookMaxGuardBean;
import com.quatetix.mvp.MvpView;

public interface BookMaxGuardView extends MvpView {
    void bindData(BookMaxGuardBean bookMaxGuardBean);

    void bindDecorateDetailData(BookDecorateDetailBean bookDecorateDetailBean);
}
