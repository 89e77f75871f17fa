/*
 * Drives account cancellation through CancelAccountPresenter. Tapping the code label starts a
 * countdown, and the presenter's callbacks switch the label between remaining seconds and its idle
 * text, enabling the submit button only while the countdown runs. Submitting calls
 * presenter.cancelAccount(); success clears the UserSession login state, shows a toast, finishes
 * the page and posts an RxBus event with code 29, while failure just finishes the page.
 */
package com.zentadex.quatetix.ui.activity.setting

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.contract.CancelAccountView
import app.session.UserSession
import butterknife.BindView
import butterknife.OnClick
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.CancelAccountPresenter
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.rx.RxEvent
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.utils.ToastUtils
import com.zentadex.quatetix.widget.titlebar.TitleBar

class ApplyCancelAccountActivity : BaseMvpActivity<CancelAccountView, CancelAccountPresenter>(), CancelAccountView {

    @BindView(R.id.bt_cancel_account)
    lateinit var btCancelAccount: Button

    @BindView(R.id.tv_auth_code)
    lateinit var tvAuthCode: TextView

    @BindView(R.id.cancel_account_root)
    lateinit var cancelAccountRoot: ConstraintLayout

    @BindView(R.id.cancel_account_fail_root)
    lateinit var cancelAccountFailRoot: ConstraintLayout

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_cancel_account
    }

    override fun getPageName(): String {
        return "申请注销账号"
    }

    override fun createPresenter(): CancelAccountPresenter {
        return CancelAccountPresenter(this)
    }

    override fun initContentView() {
        // Submit starts disabled and is only enabled by onCountTimeChange, so no request can be
        // sent before a countdown is running.
        btCancelAccount.isEnabled = false
        // Both result containers start hidden.
        cancelAccountRoot.visibility = View.GONE
        cancelAccountFailRoot.visibility = View.GONE
    }

    override fun initData() {
        super.initData()
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
            .setLeftIcon(R.drawable.ic_back_black)
            .setLeftClickListener { ActivityNavigator.finishCurrentActivity() }
            .setTitle("申请注销账号")
            .build()
    }

    /**
     * Runs on each countdown tick; enabling submit here restricts submission to the countdown
     * window.
     */
    override fun onCountTimeChange(seconds: Int) {
        tvAuthCode.text = "剩余${seconds}秒"
        btCancelAccount.isEnabled = true
    }

    /**
     * Restores the idle label and disables submit, so once the countdown ends a new one must be
     * started before submitting.
     */
    override fun onCountTimeFinish() {
        tvAuthCode.text = "获取验证码"
        btCancelAccount.isEnabled = false
    }

    @OnClick(R.id.tv_auth_code, R.id.bt_cancel_account)
    fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_auth_code -> {
                val text = tvAuthCode.text
                // During a countdown the label shows the remaining-seconds text, which lacks this
                // substring, so repeat taps do not restart the countdown.
                if (text.contains("验证码")) {
                    presenter.startCountDown()
                }
            }
            R.id.bt_cancel_account -> {
                // The request is sent only when the user presses the submit button.
                presenter.cancelAccount()
            }
        }
    }

    /**
     * The page closes with no message shown from here.
     */
    override fun cancelAccountFail() {
        ActivityNavigator.finishCurrentActivity()
    }

    override fun cancelAccountSuccess() {
        // The user, login flag and visitor flag are all reset before the event is posted, so
        // listeners see a logged-out session.
        UserSession.getInstance().user = null
        UserSession.getInstance().isLoggedIn = false
        UserSession.getInstance().isVisitorLogin = false
        ToastUtils.show("账号注销成功")
        ActivityNavigator.finishCurrentActivity()
        // Posted after the finish request with empty data; whatever subscribes to code 29
        // elsewhere receives it.
        RxBus.getDefault().post(RxEvent(29, ""))
    }
}
