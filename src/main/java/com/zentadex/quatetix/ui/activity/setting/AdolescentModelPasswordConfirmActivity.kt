/*
 * Confirms the adolescent-mode password by comparing a re-entered code with the value already
 * saved under ADOLESCENT_MODEL_OPEN_KEY, so that value must be written before this screen is used.
 * On a match it posts event 28 with "1", sets the daily flag to true and finishes. The input
 * handling is the same as in AdolescentModelCloseActivity.
 */
package com.zentadex.quatetix.ui.activity.setting

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import app.contract.ContentMvpView
import butterknife.BindView
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.EmptyViewPresenter
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.rx.RxEvent
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.ui.view.VerificationCodeInputView
import com.zentadex.quatetix.utils.DailyState
import com.zentadex.quatetix.utils.PreferenceHelper
import com.zentadex.quatetix.utils.ToastUtils
import com.zentadex.quatetix.widget.titlebar.TitleBar

class AdolescentModelPasswordConfirmActivity : BaseMvpActivity<ContentMvpView, EmptyViewPresenter>(), ContentMvpView {
    private var pwd = ""
    @BindView(R.id.tv_btn_open)
    lateinit var btnOpen: TextView
    @BindView(R.id.code_input_view)
    lateinit var codeInputView: VerificationCodeInputView
    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView
    override fun getPageName(): String {
        return "确认密码"
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_adolescent_model_password_setting
    }
    override fun initContentView() {
        tvTitle.text = "确认密码"
        codeInputView.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onInput(s: String?) {
                // Clearing on every edit means the button accepts only a code entered in full
                // since the last change.
                pwd = ""
            }
            override fun onComplete(s: String?) {
                if (s != null) {
                    pwd = s
                }
            }
        })
        btnOpen.setOnClickListener {
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showToast("请输入完整的确认密码")
                return@setOnClickListener
            }
            // pwd is non-empty here, so a missing stored value, which defaults to "", can never
            // pass.
            if (PreferenceHelper.getInstance().getString("ADOLESCENT_MODEL_OPEN_KEY", "") == pwd) {
                ToastUtils.showToast("设置成功")
                RxBus.getInstance().post(RxEvent(28, "1"))
                DailyState.getLazyInstance().setTodayFlag(true)
                finish()
            } else {
                ToastUtils.showToast("请输入正确的确认密码")
            }
        }
    }
    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
            .setBackVisible(false)
            .setBackIcon(R.drawable.ic_back_black)
            .setOnBackClickListener { ActivityNavigator.finishCurrentActivity() }
            .setTitle("")
            .show()
    }
    override fun createPresenter() = EmptyViewPresenter(this)
}
