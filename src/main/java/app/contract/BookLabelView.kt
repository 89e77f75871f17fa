/*
 * One callback that delivers book label data to a label view.
 */
package app.contract

import com.zentadex.quatetix.model.bean.BookClassLabelBean
import com.quatetix.mvp.MvpView

interface BookLabelView : MvpView {

    /** 加载图书Label数据 */
    fun onLoadLabelData(labelBean: BookClassLabelBean)
}
