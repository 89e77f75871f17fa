/*
 * Shows an account security screen with a title bar and one button that opens CancelAccountDialog.
 * It also finishes itself when RxBus posts event code 29, the same code AccountManageActivity
 * listens for.
 */
package com.zentadex.quatetix.ui.activity.setting

import android.view.View
import android.view.ViewGroup
import butterknife.OnClick
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.ui.base.BaseActivity
import com.zentadex.quatetix.ui.dialog.CancelAccountDialog
import com.zentadex.quatetix.widget.titlebar.TitleBar

class AccountSecurityActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_account_security
    }

    override fun getPageName(): String {
        return "账号安全"
    }

    override fun initContentView() {
        // Close this page when event code 29 is posted
        addDisposable(RxBus.getInstance().observeEventCode(29).subscribe {
            ActivityNavigator.finishCurrentActivity()
        })
    }
    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
            .setBackIcon(R.drawable.ic_back_black)
            .setOnBackClickListener { ActivityNavigator.finishCurrentActivity() }
            .setTitle("账号安全")
            .show()
    }

    @OnClick(R.id.tv_btn)
    fun onClick(v: View) {
        // The dialog is shown on the support fragment manager with an empty tag, and what follows
        // is left to CancelAccountDialog.
        CancelAccountDialog.newInstance().showDialog(supportFragmentManager, "")
    }
}
