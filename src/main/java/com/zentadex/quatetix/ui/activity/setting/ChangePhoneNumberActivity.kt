/*
 * Lets the signed-in user replace their phone number in two steps: request an SMS code for a new
 * number, then submit the number and code through BindPhonePresenter. The presenter answers
 * through the BindPhoneView callbacks, which run the countdown label, enable the submit button,
 * and handle either success or a conflict with another account. The auth-code label text doubles
 * as state, because while it shows a countdown, further code requests are ignored.
 */
package com.zentadex.quatetix.ui.activity.setting

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import app.contract.BindPhoneView
import app.event.LoginSuccessEvent
import app.session.UserSession

import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.BindPhoneResultBean
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.BindPhonePresenter
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberFailDialog
import com.zentadex.quatetix.utils.PhoneUtils
import com.zentadex.quatetix.utils.ToastUtils

import com.zentadex.quatetix.widget.titlebar.TitleBar

class ChangePhoneNumberActivity : BaseMvpActivity<BindPhoneView, BindPhonePresenter>(), BindPhoneView {

    @BindView(R.id.input_phone_number)
    lateinit var inputPhoneNumber: EditText
    @BindView(R.id.tv_auth_code)
    lateinit var tvAuthCode: TextView
    @BindView(R.id.input_auth_code)
    lateinit var inputAuthCode: EditText
    @BindView(R.id.bt_change_phone)
    lateinit var btChangePhoneNumber: Button

    override fun getLayoutId() = R.layout.activity_change_phone_number

    override fun createPresenter() = BindPhonePresenter(this)

    override fun getPageName() = "更换手机号"

    override fun initContentView() {
        // Submit starts disabled, and onCountTimeChange enables it once the first countdown tick
        // arrives after a code request.
        btChangePhoneNumber.isEnabled = false
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
            .setLeftIcon(R.drawable.ic_back_black)
            .setLeftClickListener { ActivityNavigator.finishCurrentActivity() }
            .setTitle("更换手机号")
            .build()
    }

    override fun bindNewPhoneNumberSuccess() {
        // LoginSuccessEvent is posted on the default RxBus before finishing, so subscribers to
        // that event are notified before this screen closes.
        RxBus.getDefault().post(LoginSuccessEvent())
        ToastUtils.showShort("成功绑定新手机号")
        finish()
    }

    override fun bindPhoneConflict(user: BindPhoneResultBean.ConflictUserInfo) {
        // The countdown is cancelled and the label reset to its request text so a new code can be
        // asked for at once; the phone field is cleared and the conflicting account is shown in a
        // dialog.
        presenter.cancelCountDown()
        tvAuthCode.text = "获取验证码"
        inputPhoneNumber.setText("")
        val dialog = BindPhoneNumberFailDialog.newInstance(user)
        dialog.show(supportFragmentManager, "")
    }

    override fun onCountTimeChange(countDown: Int) {
        tvAuthCode.text = "剩余" + countDown + "秒"
        // Enabled on every tick; nothing in this class disables it again after initContentView.
        btChangePhoneNumber.isEnabled = true
    }

    override fun onCountTimeFinish() {
        tvAuthCode.text = "获取验证码"
    }

    @OnClick(R.id.tv_auth_code, R.id.bt_change_phone)
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_auth_code -> {
                // Checks run in order (empty, format, then same as the UserSession phone), and the
                // first one that fails shows a toast and returns.
                if (inputPhoneNumber.text.toString().isEmpty()) {
                    ToastUtils.showShort("请输入手机号")
                    return
                }
                if (!PhoneUtils.isMobileNumber(inputPhoneNumber.text.toString())) {
                    ToastUtils.showShort("请输入正确的手机号")
                    return
                }
                if (inputPhoneNumber.text.toString() == UserSession.getInstance().user.phone) {
                    ToastUtils.showShort("新手机号不能与原手机重复")
                    return
                }
                val text = tvAuthCode.text
                // Only the idle label contains the verification-code word; a countdown label such
                // as "剩余42秒" does not, so taps during the countdown send no request.
                if (text.contains("验证码")) {
                    presenter.requestSmsCode(inputPhoneNumber.text.toString())
                    inputAuthCode.requestFocus()
                }
            }
            R.id.bt_change_phone -> {
                if (inputAuthCode.text.toString().isEmpty()) {
                    ToastUtils.showShort("请输入验证码")
                    return
                }
                // The number is checked again because it may have been edited after the code was
                // sent.
                if (!PhoneUtils.isMobileNumber(inputPhoneNumber.text.toString())) {
                    ToastUtils.showShort("请输入正确的手机号")
                    return
                }
                presenter.bindNewPhone(inputPhoneNumber.text.toString(), inputAuthCode.text.toString())
            }
        }
    }
}
