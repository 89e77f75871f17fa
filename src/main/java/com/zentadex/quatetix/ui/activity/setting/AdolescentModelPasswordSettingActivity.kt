/*
 * Lets the user choose a password on a verification-code style input and hands it on to a confirm
 * page. The input listener keeps pwd empty until the input view reports a finished entry, and
 * clears it again on any later keystroke. The open button checks pwd, writes it to preferences
 * under adolescentModelOpenKey, starts AdolescentModelPasswordConfirmActivity and then finishes
 * this page. The title bar only offers a back icon that closes the current activity.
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
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.ui.view.VerificationCodeInputView
import com.zentadex.quatetix.utils.LogUtils
import com.zentadex.quatetix.utils.PreferenceHelper
import com.zentadex.quatetix.utils.ToastUtils
import com.zentadex.quatetix.widget.titlebar.TitleBar

class AdolescentModelPasswordSettingActivity
    : BaseMvpActivity<ContentMvpView, EmptyViewPresenter>(), ContentMvpView {

    override fun getLayoutId(): Int {
        return R.layout.activity_adolescent_model_password_setting
    }

    @BindView(R.id.code_input_view)
    lateinit var codeInputView: VerificationCodeInputView

    @BindView(R.id.tv_btn_open)
    lateinit var btnOpen: TextView

    override fun getPageName(): String {
        return "设置密码"
    }

    override fun createPresenter(): EmptyViewPresenter {
        return EmptyViewPresenter(this)
    }

    // Holds a value only after onComplete and is reset by every onInput, so it is either empty or
    // the last completed entry.
    private var pwd: String = ""
    override fun initContentView() {
        codeInputView.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onInput(s: String?) {
                // The typed password is not written to the log
                LogUtils.error("aaa", "onInput")
                // Clearing on each keystroke means an entry that was completed and then edited
                // counts as empty until it is completed again.
                pwd = ""
            }

            override fun onComplete(s: String?) {
                // A null completion value returns early and leaves pwd as it was instead of
                // storing null.
                pwd = s ?: return
            }
        })

        btnOpen.setOnClickListener {
            LogUtils.error("aaa", "initContentView")
            // The empty check covers both nothing typed and a partly typed entry, since pwd is
            // only filled on completion.
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.show("请输入完整的密码")
            } else {
                // The password is written before the confirm page starts, and finish() then drops
                // this page from the back stack.
                PreferenceHelper.getInstance().putString(adolescentModelOpenKey, pwd)
                ActivityNavigator.startActivityByClass(AdolescentModelPasswordConfirmActivity::class.java)
                finish()
            }
        }
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
            .setDividerVisible(false)
            .setLeftIcon(R.drawable.ic_back_black)
            .setLeftClickListener { ActivityNavigator.finishCurrentActivity() }
            .setTitle("")
            .build()
    }

    companion object {
        /**
         * Public preference key for the pending password, reachable by other classes through the
         * companion object.
         */
        const val adolescentModelOpenKey = "ADOLESCENT_MODEL_OPEN_KEY"
    }
}
