/*
 * Static cover-requirements page: three string resources are rendered as HTML into three text
 * views under a title bar that has only a back button. No input is read and no result is returned.
 */
package com.zentadex.quatetix.ui.activity.author

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView

import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.ui.base.BaseActivity

import com.zentadex.quatetix.widget.titlebar.TitleBar

/**
 * 封面要求页面
 */
class CoverTipsActivity : BaseActivity() {
    @BindView(R.id.tv_require)
    lateinit var mRequireTv: TextView
    @BindView(R.id.tv_tips)
    lateinit var mTipsTv: TextView
    @BindView(R.id.tv_apply_tips)
    lateinit var mApplyTipsTv: TextView


    override fun getLayoutId(): Int {
        return R.layout.activity_cover_tips
    }

    override fun getPageName(): String {
        return getString(R.string.cover_requirements_title)
    }

    override fun initContentView() {
        val require = getString(R.string.cover_size_label)
        val tips = getString(R.string.cover_tips_detail_label)
        val applyTips = getString(R.string.cover_apply_detail_label)
        // Html.fromHtml turns markup in the resource strings into styled text instead of showing
        // the tags literally.
        mRequireTv.setText(Html.fromHtml(require))
        mTipsTv.setText(Html.fromHtml(tips))
        mApplyTipsTv.setText(Html.fromHtml(applyTips))
    }

    override fun initNavigation() {
        // The title uses the same resource as getPageName, so the two always match.
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(View.OnClickListener { ActivityNavigator.finishCurrentActivity() })
                .setTitle(getString(R.string.cover_requirements_title))
                .build()
    }


}
