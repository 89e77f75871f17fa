/*
 * One callback that hands over a String result when the fetch succeeds.
 */
package app.contract

import com.quatetix.mvp.MvpView

interface KubiView : MvpView {

    /** 获取库币成功回调 */
    fun onGetKubiSuccess(kubi: String)
}
