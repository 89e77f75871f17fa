/*
 * Shows the signed-in account's id and masked phone number, and sends taps to the security,
 * adolescent-mode or phone screens, or to one-click login. initContentView reads UserSession and
 * can run more than once. initData subscribes to a login event on RxBus and re-runs it a second
 * later. A second subscription closes the page on event code 29, and both subscriptions go through
 * addDisposable.
 */
package com.zentadex.quatetix.ui.activity.setting

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.contract.EmptyMvpView
import app.event.LoginSuccessEvent
import app.session.UserSession
import butterknife.BindView
import butterknife.OnClick
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.EmptyPresenter
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.utils.OneClickLoginHelper
import com.zentadex.quatetix.utils.PhoneUtils
import com.zentadex.quatetix.widget.titlebar.TitleBar

class AccountManageActivity : BaseMvpActivity<EmptyMvpView, EmptyPresenter>(), EmptyMvpView {
    lateinit var tvAccountId: TextView
    lateinit var tvAccountPhone: TextView

    @BindView(R.id.account_safe_root)
    lateinit var account_safe_root: RelativeLayout
    /**
     * Masks the characters at indices 3 to 6 when PhoneUtils accepts the number, so "13812345678"
     * becomes "138****5678". A number it rejects is shown unchanged.
     */
    private fun phoneHide(phone: String): String {
        return if (PhoneUtils.isValidPhone(phone)) phone.replaceRange(3, 7, "****") else phone
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_manage
    }

    override fun getPageName(): String {
        return "账号管理"
    }

    override fun initContentView() {
        // These views are looked up here rather than bound, and the lookup repeats on each call,
        // which is harmless when the login event calls this again.
        tvAccountId = findViewById(R.id.tv_account_id)
        tvAccountPhone = findViewById(R.id.tv_account_phone)
        if (UserSession.getInstance().isLoggedIn) {
            tvAccountId.text = UserSession.getInstance().user.user
            val phone: String = UserSession.getInstance().user.phone
            tvAccountPhone.text = phoneHide(phone)
            // The security row is shown only for a signed-in user, so its click branch below
            // cannot be reached while logged out.
            account_safe_root.visibility = View.VISIBLE
        } else {
            account_safe_root.visibility = View.GONE
        }

    }

    override fun initData() {
        super.initData()
        // Refresh the account info shortly after a login, unless the screen has closed by then
        addDisposable(RxBus.getInstance().observeEvent(LoginSuccessEvent::class.java).subscribe {
            // The one-second delay runs through the view's post queue. The isDestroyed check keeps
            // it from touching views after the activity is gone.
            tvAccountId.postDelayed({ if (!isDestroyed) initContentView() }, 1000)
        })
        // Close this page when event code 29 is posted
        addDisposable(RxBus.getInstance().observeEventCode(29).subscribe {
            ActivityNavigator.finishCurrentActivity()
        })
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
            .setBackIcon(R.drawable.ic_back_black)
            .setOnBackClickListener { ActivityNavigator.finishCurrentActivity() }
            .setTitle("账号管理")
            .show()
    }

    @OnClick(R.id.phone_root, R.id.rl_adolescent,  R.id.account_safe_root)
    fun onClick(v: View) {
        when (v.id) {
            R.id.account_safe_root -> ActivityNavigator.startActivityByClass(AccountSecurityActivity::class.java)
            R.id.rl_adolescent -> ActivityNavigator.startActivityByClass(AdolescentModelSettingActivity::class.java)
            // There are three cases. Logged out starts one-click login with false. Logged in
            // without a bound phone starts it with isLoggedIn, which is true here. A bound phone
            // opens the change-number screen.
            R.id.phone_root -> {
                if (!UserSession.getInstance().isLoggedIn) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false)
                } else if (!UserSession.getInstance().isPhoneBound) {
                    OneClickLoginHelper.getInstance().oneClickLogin(UserSession.getInstance().isLoggedIn)
                } else {
                    ActivityNavigator.startActivityByClass(ChangePhoneNumberActivity::class.java)
                }
            }
        }
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }
}
