/*
 * Callbacks for a phone-binding screen: countdown seconds and end, bind success, and a conflict
 * that carries a ConflictUserInfo.
 */
package app.contract

import com.zentadex.quatetix.model.bean.BindPhoneResultBean
import com.quatetix.mvp.MvpView

interface BindPhoneView : MvpView {

    fun onCountTimeChange(seconds: Int)

    fun onCountTimeFinish()

    /** 绑定了新手机号码成功 */
    fun bindNewPhoneNumberSuccess()

    fun bindPhoneConflict(user: BindPhoneResultBean.ConflictUserInfo)
}
