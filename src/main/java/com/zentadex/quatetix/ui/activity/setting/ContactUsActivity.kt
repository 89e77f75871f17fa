/*
 * Shows the contact page, whose content comes from its layout; the code only sets the page name
 * and a title bar whose back icon finishes the current activity.
 */
package com.zentadex.quatetix.ui.activity.setting

import android.view.View
import android.view.ViewGroup

import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.ui.base.BaseActivity

import com.zentadex.quatetix.widget.titlebar.TitleBar

class ContactUsActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_contact_us

    override fun getPageName() = "联系我们"

    /**
     * Nothing to bind or initialise here.
     */
    override fun initContentView() {

    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(View.OnClickListener { ActivityNavigator.finishCurrentActivity() })
                .setTitle("联系我们")
                .build()
    }
}
