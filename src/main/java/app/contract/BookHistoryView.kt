/*
 * Reading history view: history beans come through DataView, plus separate callbacks for the
 * last-read book and category tab data.
 */
package app.contract

import app.mvp.DataView
import com.zentadex.quatetix.model.bean.BookHistroyBean
import com.zentadex.quatetix.model.bean.HomePageTabBean

interface BookHistoryView : DataView<BookHistroyBean> {

    /** 展示最后阅读的书籍 */
    fun showLastRead(bookHistroyBean: BookHistroyBean)

    /** 展示分类标签 */
    fun showTabItem(homeTabBean: HomePageTabBean)
}
