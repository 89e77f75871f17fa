/*
 * Shows the user's coin balance and links to top-up and record screens. The balance is requested
 * from KubiPresenter2 in every onResume and written by onGetKubiSuccess, so it refreshes on return
 * from ChargeActivity.
 */
package com.zentadex.quatetix.ui.activity.mine

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.contract.KubiView
import butterknife.BindView
import butterknife.OnClick
import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.KubiPresenter2
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.utils.FontUtils
import com.zentadex.quatetix.widget.titlebar.TitleBar

class MyKubiActivity : BaseMvpActivity<KubiView, KubiPresenter2>(), KubiView {

    @BindView(R.id.tv_kubi_num)
    lateinit var mKubiNumTv: TextView


    override fun getLayoutId(): Int {
        return R.layout.activity_mykubi
    }

    override fun getPageName(): String {
        return "酷币"
    }

    override fun initContentView() {
        // Applies the bundled DIN Bold font to the balance text.
        FontUtils.applyFont(mKubiNumTv, "fonts/DIN-Bold.otf")
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<View>(R.id.root_view) as ViewGroup)
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener { ActivityNavigator.finishCurrentActivity() }
                .setTitle("酷币")
                .build()
    }

    /**
     * Fetching here instead of once at startup refreshes the balance each time the screen becomes
     * visible.
     */
    override fun onResume() {
        super.onResume()
        presenter.fetchKubi()
    }

    @OnClick(R.id.tv_topay, R.id.rl_payrecord, R.id.rl_jfrecord, R.id.rl_chargerecord, R.id.rl_subscribe, R.id.rl_guardrecord)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_topay -> ActivityNavigator.startActivityByClass(ChargeActivity::class.java)
            R.id.rl_payrecord -> {
                val intent1 = Intent()
                intent1.setClass(this, HistroyRecordActivity::class.java)
                intent1.putExtra("title", "打赏记录")
                ActivityNavigator.startActivity(this, intent1)
            }
            R.id.rl_jfrecord -> {
                val intent2 = Intent()
                intent2.setClass(this, HistroyRecordActivity::class.java)
                intent2.putExtra("title", "解封记录")
                ActivityNavigator.startActivity(this, intent2)
            }
            R.id.rl_chargerecord -> {
                val intent3 = Intent()
                intent3.setClass(this, HistroyRecordActivity::class.java)
                intent3.putExtra("title", "充值记录")
                ActivityNavigator.startActivity(this, intent3)
            }
            R.id.rl_subscribe -> {
                val intent4 = Intent()
                intent4.setClass(this, HistroyRecordActivity::class.java)
                intent4.putExtra("title", "订阅记录")
                ActivityNavigator.startActivity(this, intent4)
            }
            R.id.rl_guardrecord -> {
                val intent5 = Intent()
                intent5.setClass(this, HistroyRecordActivity::class.java)
                intent5.putExtra("title", "守护记录")
                ActivityNavigator.startActivity(this, intent5)
            }
        }
    }

    override fun createPresenter(): KubiPresenter2 {
        return KubiPresenter2(this)
    }

    override fun onGetKubiSuccess(kubi: String) {
        // The balance string is shown exactly as the presenter returns it.
        mKubiNumTv.text = kubi
    }
}
