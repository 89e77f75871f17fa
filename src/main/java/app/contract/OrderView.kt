/*
 * One callback that passes a fetched order as a raw Gson JsonObject.
 */
package app.contract

import com.google.gson.JsonObject
import com.quatetix.mvp.MvpView

interface OrderView : MvpView {

    /** 获取订单信息成功 */
    fun onGetOrderSuccess(result: JsonObject)
}
