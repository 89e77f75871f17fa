/*
 * Sets up a second about screen on the same activity_about layout as AboutActivity. Its title bar
 * has a back icon that finishes the current activity through ActivityNavigator.
 */
package com.zentadex.quatetix.ui.activity.setting

import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.ui.base.BaseActivity
import com.zentadex.quatetix.widget.titlebar.TitleBar

class AboutUsActivity : BaseActivity() {
    @BindView(R.id.tv_version)
    lateinit var mVersionTv: TextView

    override fun getPageName(): String {
        return "关于"
    }

    override fun getLayoutId(): Int {
        // The layout is shared with AboutActivity, so it must contain tv_version for the
        // ButterKnife binding and root_view for the title bar lookup.
        return R.layout.activity_about
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setBackIcon(R.drawable.ic_back_black)
                .setOnBackClickListener { ActivityNavigator.finishCurrentActivity() }
                .build()
    }

    override fun initContentView() {
    }
}
