/*
 * Asks for the adolescent-mode password and turns the mode off when it matches the stored one. The
 * input listener keeps pwd holding either a complete entry or an empty string. The button handler
 * checks pwd against PreferenceHelper, then clears the daily flag, posts event 28 with "0" on
 * RxBus and finishes.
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
import com.zentadex.quatetix.utils.LogUtils
import com.zentadex.quatetix.utils.PreferenceHelper
import com.zentadex.quatetix.utils.ToastUtils
import com.zentadex.quatetix.widget.titlebar.TitleBar

class AdolescentModelCloseActivity : BaseMvpActivity<ContentMvpView, EmptyViewPresenter>(),
    ContentMvpView {

    /**
     * Holds the last complete entry, and empty means the input is unfinished or was edited since.
     */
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
        // Reuses the password-setting layout, and initContentView replaces its title and button
        // text.
        return R.layout.activity_adolescent_model_password_setting
    }

    override fun initContentView() {
        tvTitle.text = "请输入密码"

        btnOpen.text = "关闭青少年模式"
        codeInputView.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onInput(s: String?) {
                LogUtils.error("aaa", "onInput")
                // Any edit clears the saved entry, so a code that was completed and then changed
                // is not used until onComplete fires again.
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
                ToastUtils.showToast("请输入完整的密码")
                return@setOnClickListener
            }
            // pwd is non-empty here, so the "" default for a missing stored key can never match.
            // With no saved password, every attempt ends in the error toast.
            if (PreferenceHelper.getInstance()
                    .getString("ADOLESCENT_MODEL_OPEN_KEY", "") == pwd
            ) {
                ToastUtils.showToast("设置成功")
                DailyState.getLazyInstance().setTodayFlag(false)
                RxBus.getInstance().post(RxEvent(28, "0"))
                finish()
            } else {
                ToastUtils.showToast("请输入正确的密码")
            }
        }
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
            .setBackIcon(R.drawable.ic_back_black)
            .setOnBackClickListener { ActivityNavigator.finishCurrentActivity() }
            .setTitle("")
            .show()
    }

    override fun createPresenter(): EmptyViewPresenter {
        return EmptyViewPresenter(this)
    }
}
