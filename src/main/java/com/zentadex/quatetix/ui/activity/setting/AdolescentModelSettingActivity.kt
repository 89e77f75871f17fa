/*
 * Shows whether adolescent mode is on, judged by DailyState.hasSavedDate(), and routes the user
 * either to the close page or to password setup. Labels are set once from that state and later
 * updated by RxBus events with code 28, which also close the page when the mode is switched off.
 * While the mode is on, both swipe-back and the back key are blocked, and no back-button title bar
 * is built.
 */
package com.zentadex.quatetix.ui.activity.setting

import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.contract.SimpleMvpView
import butterknife.BindView
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.EmptyPagePresenter
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.rx.RxEvent
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.utils.DailyState
import com.zentadex.quatetix.utils.StatusBarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import com.zentadex.quatetix.widget.titlebar.TitleBar

class AdolescentModelSettingActivity : BaseMvpActivity<SimpleMvpView, EmptyPagePresenter>(), SimpleMvpView {

    /**
     * Turning off drag-back leaves only the back key, and onKeyDown blocks that while the mode is
     * on.
     */
    override fun canDragBack(): Boolean {
        return false
    }

    @BindView(R.id.tv_title)
    lateinit var tv_title: TextView

    @BindView(R.id.tv_open_adolescent_model)
    lateinit var tv_open_adolescent_model: TextView

    @BindView(R.id.root_view)
    lateinit var root_view: LinearLayout

    override fun getLayoutId(): Int {
        return R.layout.acvtivity_adolescent_model_setting
    }

    override fun getPageName(): String {
        return "青少年模式设置"
    }

    override fun createPresenter(): EmptyPagePresenter {
        return EmptyPagePresenter(this)
    }

    var defaultNavigationBar: TitleBar? = null

    /**
     * This only sets the initial labels; later changes come through the RxBus subscription in
     * initData.
     */
    override fun initContentView() {
        if (DailyState.getLazyInstance().hasSavedDate()) {
            tv_title.text = "已开启青少年模式"
            tv_open_adolescent_model.text = "关闭青少年模式"
        } else {
            tv_title.text = "青少年模式未开启"
            tv_open_adolescent_model.text = "开启青少年模式"
        }

        // The state is read again at click time, so a change since the labels were set is
        // honoured: on leads to the close page, off leads to password setup.
        tv_open_adolescent_model.setOnClickListener {
            if (DailyState.getLazyInstance().hasSavedDate()) {
                ActivityNavigator.startActivityByClass(AdolescentModelCloseActivity::class.java)
            } else {
                ActivityNavigator.startActivityByClass(AdolescentModelPasswordSettingActivity::class.java)
            }
        }
    }

    var canBack = true
    override fun initData() {
        super.initData()
        // Defaults to true when the intent has no such extra.
        canBack = intent.getBooleanExtra("canBack", true)
        // Only events with code 28 reach the handler, and they are observed on the main thread
        // because the handler changes views; addDisposable ties the subscription to this page.
        addDisposable(RxBus
            .getDefault()
            .toObservable(RxEvent::class.java)
            .filter { it.code == 28 }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Only the exact string "1" counts as switched on; any other data value, null
                // included, resets the labels and finishes the page.
                if (it.data == "1") {
                    tv_title.text = "已开启青少年模式"
                    tv_open_adolescent_model.text = "关闭青少年模式"
                    // With exactly two children, the second gets top padding equal to the status
                    // bar height and the first is removed; the count then drops to one, so this
                    // runs at most once per page.
                    if (root_view.childCount == 2) {
                        root_view.getChildAt(1).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0)
                        val childAt = root_view.getChildAt(0)
                        root_view.removeView(childAt)
                    }
                } else {
                    tv_title.text = "青少年模式未开启"
                    tv_open_adolescent_model.text = "开启青少年模式"
                    finish()
                }
            })
    }

    override fun initNavigation() {
        // The back-button title bar is built only while the mode is off, so when the mode is on
        // the page has no back icon.
        if (!DailyState.getLazyInstance().hasSavedDate()) {
            defaultNavigationBar = TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black).setBackgroundColor(R.color.color_adolescent_setting_page_bg).setLeftClickListener {
                    ActivityNavigator.finishCurrentActivity()
                }
                .build()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the page cannot be left that way while a
            // date is saved; otherwise the default handling runs.
            if (DailyState.getLazyInstance().hasSavedDate()) {
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }
}
