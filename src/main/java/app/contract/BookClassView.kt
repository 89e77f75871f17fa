/*
 * View callbacks for a book category screen: they receive label data and a book list, plus a
 * Throwable to show when something fails.
 */
package app.contract

import com.zentadex.quatetix.model.bean.BookClassLabelBean
import com.zentadex.quatetix.model.bean.ClassBookResultBean
import com.quatetix.mvp.MvpView

interface BookClassView : MvpView {

    /** 加载图书Label数据 */
    fun onLoadLabelData(labelBean: BookClassLabelBean)

    /** 加载图书列表数据 */
    fun onLoadBookList(bookList: List<ClassBookResultBean>)

    /** 显示错误信息 */
    fun showError(throwable: Throwable)
}
