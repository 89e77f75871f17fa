/*
 * Shows the app's version name on an about screen and opens the private and protocol pages in
 * EasyWebActivity when their text views are tapped. BaseActivity drives the page through
 * getLayoutId, initNavigation and initContentView. ButterKnife binds the version view before
 * initContentView fills it.
 */
package com.zentadex.quatetix.ui.activity.setting

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.ui.activity.EasyWebActivity
import com.zentadex.quatetix.ui.base.BaseActivity
import com.zentadex.quatetix.utils.DeviceUtils
import com.zentadex.quatetix.widget.titlebar.TitleBar

class AboutActivity : BaseActivity() {

    @BindView(R.id.tv_version)
    lateinit var mVersionTv: TextView

    override fun getPageName(): String {
        return "关于"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setBackIcon(R.drawable.ic_back_black)
                .setOnBackClickListener { ActivityNavigator.finishCurrentActivity()}
                .setTitle("关于")
                .show()
    }

    override fun initContentView() {
        mVersionTv.text = DeviceUtils.getVersionName(this)
    }

    /**
     * Both bound ids share one handler. The intent is built first, the "url" extra is picked by
     * view id, and the same intent is then handed to ActivityNavigator. Only these two ids are
     * bound, so no other id reaches the when.
     */
    @OnClick(*intArrayOf(R.id.tv_private, R.id.tv_protocol))
    fun onViewClicked(view: View) {
        val intent = Intent(this@AboutActivity, EasyWebActivity::class.java)
        when (view.id) {
            R.id.tv_private -> {
                intent.putExtra("url", "https://m.novel-app.example/book/private")
            }
            R.id.tv_protocol -> {
                intent.putExtra("url", "https://m.novel-app.example/book/protocol")
            }
        }
        ActivityNavigator.startActivityWithIntent(EasyWebActivity::class.java, intent)
    }
}
