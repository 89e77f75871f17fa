/*
 * Password login screen: doLogin reads the account and password fields, stops with a toast if
 * either is empty, records an analytics event, then passes the credentials to the presenter. The
 * presenter answers through the view callbacks. On success the screen shows a toast, posts a
 * LoginSuccessEvent on the bus for other subscribers, and closes itself. On failure it shows the
 * error text.
 */
package com.zentadex.quatetix.ui.activity.login

import android.content.Context
import android.view.ViewGroup
import android.widget.EditText
import app.contract.LoginView
import app.event.LoginSuccessEvent
import butterknife.BindView
import butterknife.OnClick
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.LoginPresenter
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.utils.StringUtils
import com.zentadex.quatetix.utils.ToastUtils
import com.umeng.analytics.MobclickAgent
import com.zentadex.quatetix.widget.titlebar.TitleBar

class AccountLoginActivity : BaseMvpActivity<LoginView, LoginPresenter>(), LoginView {

    @BindView(R.id.et_account)
    lateinit var accountEt: EditText
    @BindView(R.id.et_password)
    lateinit var passwordEt: EditText

    override fun getLayoutId(): Int = R.layout.activity_account_login

    override fun initContentView() {
    }

    override fun getPageName(): String = getString(R.string.account_login_title)

    override fun initNavigation() {
        // The bar is attached to root_view with an empty title, and its back icon closes this
        // screen.
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
            .setLeftIcon(R.drawable.ic_back_black)
            .setLeftClickListener {
                ActivityNavigator.finishCurrentActivity()
            }
            .setTitle("")
            .build()
    }

    override fun createPresenter(): LoginPresenter = LoginPresenter(this)

    @OnClick(R.id.tv_login)
    fun doLogin() {
        val account = accountEt.text.toString()
        val password = passwordEt.text.toString()

        // The account is checked first, so when both fields are empty only the account toast
        // appears.
        if (StringUtils.isEmpty(account)) {
            ToastUtils.show(getString(R.string.toast_account_cannot_be_empty))
            return
        }

        if (StringUtils.isEmpty(password)) {
            ToastUtils.show(getString(R.string.toast_password_cannot_be_empty))
            return
        }

        // The event is reported only after both checks pass, so empty submits are never counted.
        reportLoginEvent(this, "原账号")
        getPresenter().loginWithPassword(account, password)

    }

    override fun onLoginSuccess(platformStr: String) {
        ToastUtils.show(getString(R.string.toast_login_success))
        // The event is posted before the activity finishes, so listeners hear of the login while
        // this screen still exists.
        RxBus.getInstance().post(LoginSuccessEvent())

        ActivityNavigator.finishCurrentActivity()
    }

    override fun onLoginFailure(error: String?) {
        ToastUtils.show(error)
    }

    override fun onSendSMSSuccess() {
        TODO("Not yet implemented")
    }

    override fun onCountTimeChange(time: Int) {
        TODO("Not yet implemented")
    }

    override fun onCountTimeFinish() {
        TODO("Not yet implemented")
    }

    fun reportLoginEvent(context: Context?, type: String?) {
        val params: MutableMap<String, String> = HashMap()
        // The !! throws NullPointerException on a null type; doLogin always passes a literal.
        params["login_type"] = type!!
        MobclickAgent.onEvent(context, "Event_Login", params)
    }
}
