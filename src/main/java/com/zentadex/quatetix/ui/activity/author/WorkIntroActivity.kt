/*
 * Shows a single text box for a work's introduction, prefilled from the "intro" extra. On confirm
 * it returns the non-empty text under the same "intro" key with result code 1. When the text is
 * empty it shows a toast and stays open.
 */
package com.zentadex.quatetix.ui.activity.author

import android.content.Intent
import android.view.ViewGroup
import android.widget.EditText
import butterknife.BindView
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.ui.base.BaseActivity
import com.zentadex.quatetix.utils.StringUtils
import com.zentadex.quatetix.utils.ToastUtils
import com.zentadex.quatetix.widget.titlebar.TitleBar

class WorkIntroActivity : BaseActivity() {

    @BindView(R.id.et_intro)
    lateinit var mIntroEt: EditText

    companion object {
        private const val WOKR_INTRO = 100

        fun getRequestCode(): Int = WOKR_INTRO
    }

    override fun getLayoutId(): Int = R.layout.activity_work_intro

    override fun getPageName() = getString(R.string.work_intro_label)

    override fun initData() {
        super.initData()
        val intro = intent.getStringExtra("intro")
        // A null or empty extra leaves the box as the layout created it.
        if (intro != null && !StringUtils.isEmpty(intro)) {
            mIntroEt.setText(intro)
        }
    }

    /**
     * Left empty because prefilling happens in initData.
     */
    override fun initContentView() {
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener { ActivityNavigator.finishCurrentActivity() }
                .setRightText(getString(R.string.ok))
                .setRightClickListener {
                    val intro = mIntroEt.text.toString()
                    if (!StringUtils.isEmpty(intro)) {
                        val intent = Intent()
                        intent.putExtra("intro", intro)
                        // The result code is 1, not the value from getRequestCode, so callers that
                        // check the result code must compare against 1.
                        setResult(1, intent)
                        ActivityNavigator.finishCurrentActivity()
                    } else {
                        ToastUtils.show(getString(R.string.toast_work_intro_cannot_be_empty))
                    }

                }
                .setTitle(getString(R.string.work_intro_label))
                .build()
    }
}
