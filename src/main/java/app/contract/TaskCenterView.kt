/*
 * Adds nothing to DataView beyond fixing its data type to BookTaskCenterBean.
 */
package app.contract

import app.mvp.DataView
import com.zentadex.quatetix.model.bean.BookTaskCenterBean

interface TaskCenterView : DataView<BookTaskCenterBean>
