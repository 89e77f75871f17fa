/*
 * Extends DataView typed on BookEmgUserBean. It adds a callback for a BookRankUserBean and one
 * that takes a boxed Boolean, which the language allows to be null.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.BookEmgUserBean;
import com.zentadex.quatetix.model.bean.BookRankUserBean;

public interface BookEmgUserView extends DataView<BookEmgUserBean> {
    void bindRankUserData(BookRankUserBean bookRankUserBean);

    void showEmgStatus(Boolean status);
}
