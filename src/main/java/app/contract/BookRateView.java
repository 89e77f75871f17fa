/*
 * Extends DataView typed on BookRateInfoBean and adds one no-argument callback.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.BookRateInfoBean;

public interface BookRateView extends DataView<BookRateInfoBean> {
    void rateBookSuccess();
}
