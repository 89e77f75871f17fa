package app.contract

import com.quatetix.mvp.MvpView2

interface KubiView : MvpView2 {

    /** 获取库币成功回调 */
    fun onGetKubiSuccess(kubi: String)
}
