/*
 * Home screen callbacks for visitor login, activation events, which fragment tab to open, unread
 * messages, version checks and an app dialog.
 */
package app.contract

import com.zentadex.quatetix.model.bean.ActivationEventBean
import com.zentadex.quatetix.model.bean.UserBean
import com.zentadex.quatetix.model.bean.VersionBean
import com.quatetix.mvp.MvpView

interface HomeView : MvpView {

    /** 访客登录成功 */
    fun onVisitorNewLoginSuccess(userBean: UserBean)

    /** 激活活动成功 */
    fun onActivationEventSuccess(activationEventBean: ActivationEventBean)

    /** 显示默认 Fragment 页卡 */
    fun showFragmentIndex(showPosition: Int)

    /** 展示未读消息 */
    fun showUnreadMessage()

    /** 展示检测版本 */
    fun showVersionInfo(versionBean: VersionBean)

    /** 展示新版本 */
    fun showNewGoogleVersion(downloadUrl: String)

    /** 显示 App 对话框 */
    fun showAppDialog(appDialogBean: Any)
}
