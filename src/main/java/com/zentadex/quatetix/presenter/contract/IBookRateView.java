/*
 * LCE view of a book's rating info, told when submitting a rating succeeds.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.BookRateInfoBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

public interface IBookRateView extends MvpLceView<BookRateInfoBean> {
    void rateBookSuccess();
}
