/*
 * Lets the user edit a chapter's author note and an optional link, then returns them to the caller
 * as an activity result. Existing values arrive in the "ps_content" and "link" extras and prefill
 * the fields in initData. The right title-bar button packs them back under the same keys, sets the
 * result and finishes. getRequestCode exposes the request code that callers use to start this
 * screen for a result.
 */
package com.zentadex.quatetix.ui.activity.author

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import butterknife.BindView

import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.ui.base.BaseActivity
import com.zentadex.quatetix.utils.StringUtils
import com.zentadex.quatetix.utils.ToastUtils

import com.zentadex.quatetix.widget.titlebar.TitleBar

/**
 * 作者寄语
 */
class ChapterPsActivity : BaseActivity() {
    companion object {
        /**
         * Request code 102, reachable only through getRequestCode().
         */
        private val CHAPTER_PS = 102
        fun getRequestCode(): Int {
            return CHAPTER_PS
        }
    }

    @BindView(R.id.et_intro)
    lateinit var mIntroEt: EditText
    @BindView(R.id.et_car)
    lateinit var mCarEt: EditText


    override fun getLayoutId(): Int {
        return R.layout.activity_chapter_ps
    }

    override fun getPageName(): String {
        return getString(R.string.chapter_ps_title)
    }

    override fun initContentView() {

    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(View.OnClickListener { ActivityNavigator.finishCurrentActivity() })
                .setRightText(getString(R.string.ok))
                .setRightClickListener(View.OnClickListener {
                    // The note is required: if it is empty, a toast appears and the screen stays
                    // open.
                    if (!StringUtils.isEmpty(mIntroEt.getText().toString())) {
                        val intent = Intent()
                        intent.putExtra("ps_content", mIntroEt.getText().toString())
                        // The link is added only when it is non-empty, so the caller finds no
                        // "link" key rather than an empty string.
                        if (!StringUtils.isEmpty(mCarEt.getText().toString())) {
                            intent.putExtra("link", mCarEt.getText().toString())
                        }
                        // The result code is the literal 1, not Activity.RESULT_OK (-1), so the
                        // caller must compare against 1.
                        setResult(1, intent)
                        ActivityNavigator.finishCurrentActivity()
                    } else {
                        ToastUtils.showToast(getString(R.string.toast_ps_cannot_be_empty))
                    }
                })
                .setTitle(getString(R.string.chapter_ps_title))
                .build()
    }

    /**
     * 初始化内容显示
     */
    override fun initData() {
        super.initData()
        val psContent = intent.getStringExtra("ps_content")
        // Both null and empty extras leave the field untouched.
        if (psContent != null) {
            if (!StringUtils.isEmpty(psContent)) {
                mIntroEt.setText(psContent)
            }
        }
        val link = intent.getStringExtra("link")
        if (link != null) {
            if (!StringUtils.isEmpty(link)) {
                mCarEt.setText(link)
            }
        }
    }
}
