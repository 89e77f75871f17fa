/*
 * Lets the user pick a payment channel and an amount, then creates an order and hands it to the
 * payment SDK. initData sets up three channels with the first selected and twelve fixed amounts
 * with the smallest chosen; list and grid taps update mCurrentSelectedTypeBean and mMoneyStr. The
 * pay button requires the agreement checkbox and maps the channel to an order path for
 * RechargePresenter, and onGetOrderSuccess passes the returned JSON to PayManager with the same
 * channel. A successful payment posts an RxEvent of type 3 and shows a toast.
 */
package com.zentadex.quatetix.ui.activity.mine

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.contract.OrderView
import app.result.PayCallback
import butterknife.BindView
import butterknife.OnClick
import pay.PayManager
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.ChargeTypeBean
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.RechargePresenter
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.rx.RxEvent
import com.zentadex.quatetix.ui.activity.EasyWebActivity
import com.zentadex.quatetix.ui.adapter.ChargeMoneyAdapter
import com.zentadex.quatetix.ui.adapter.ChargeTypeAdapter
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.utils.LogUtils
import com.zentadex.quatetix.utils.StringUtils
import com.zentadex.quatetix.utils.ToastUtils
import com.zentadex.quatetix.view.AutoHeightGridView
import com.zentadex.quatetix.view.AutoHeightListView
import com.google.gson.JsonObject
import com.quatetix.payframework.config.ConanPayChannel
import com.zentadex.quatetix.widget.titlebar.TitleBar

class ChargeActivity : BaseMvpActivity<OrderView, RechargePresenter>(),
        OrderView {

    private val mChargeTypeBeenList = ArrayList<ChargeTypeBean>()
    private val mChargeMoneyList = ArrayList<String>()

    /**
     * Amounts as strings in list order; caulateMoney appends "00" for the coin amount, so "98"
     * shows 9800 coins.
     */
    private val mMoneys = arrayOf("6", "12", "18", "30", "50", "98", "198", "298", "418", "488", "1998", "4998")

    @BindView(R.id.lv_charge_type)
    lateinit var mChargeTypeLv: AutoHeightListView

    @BindView(R.id.gv_money)
    lateinit var mMoneyGv: AutoHeightGridView

    @BindView(R.id.iv_login_privacy)
    lateinit var ivCheckBox: ImageView

    @BindView(R.id.tv_charge_cost)
    lateinit var mChargeCostTv: TextView
    @BindView(R.id.tv_charge_tip)
    lateinit var mChargeTip: TextView

    private var mCurrentSelectedTypeBean: ChargeTypeBean? = null

    private var mTypeAdapter: ChargeTypeAdapter? = null
    private var mMoneyAdapter: ChargeMoneyAdapter? = null
    private var mMoneyStr: String = ""

    /**
     * Builds the summary by string concatenation, not arithmetic: money "6" gives "600" coins.
     */
    private fun caulateMoney(money: String) {
        val html = "本次充值<font color='red'>$money</font>元，获得<font color='red'>${money}00</font>个酷币。"
        mChargeCostTv.text = Html.fromHtml(html)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_charge
    }

    override fun getPageName(): String {
        return "充值"
    }

    override fun initContentView() {
        // The first 7 characters are the prompt; from index 7 to the end is the agreement title,
        // coloured with the accent colour and clickable to open the agreement page.
        val string = SpannableString("请您查看并同意<<会员服务协议>>")
        string.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_text_primary)), 0, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        string.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 7, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        string.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val i = Intent(this@ChargeActivity, EasyWebActivity::class.java)
                i.putExtra("url", "https://m.novel.example/book/vip")
                ActivityNavigator.startActivity(this@ChargeActivity, i)
            }
        }, 7, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod makes the ClickableSpan receive taps.
        mChargeTip.movementMethod = LinkMovementMethod.getInstance()
        mChargeTip.text = string
        // The selected state of this image is the agreement flag checked by onViewClicked.
        ivCheckBox.setOnClickListener { v -> ivCheckBox.isSelected = !ivCheckBox.isSelected }
        // Single selection: every channel is cleared, then the tapped one is marked and becomes
        // the current channel.
        mChargeTypeLv.onItemClickListener = AdapterView.OnItemClickListener { view, view1, i, l ->
            for (bean in mChargeTypeBeenList) {
                bean.isSelected = false
            }
            mCurrentSelectedTypeBean = mTypeAdapter!!.getItem(i)
            mCurrentSelectedTypeBean!!.isSelected = true
            mTypeAdapter!!.notifyDataSetChanged()
        }
        // The tapped amount becomes mMoneyStr, which is sent with the order, and the summary is
        // recalculated.
        mMoneyGv.onItemClickListener = AdapterView.OnItemClickListener { view, view1, i, l ->
            mMoneyAdapter!!.setSelectedPosition(i)
            mMoneyAdapter!!.notifyDataSetChanged()
            mMoneyStr = mMoneyAdapter!!.getItem(i)
            caulateMoney(mMoneyStr)
        }
    }

    override fun initData() {
        super.initData()
        val alipayBean = ChargeTypeBean(R.mipmap.ic_charge_alipay, "支付宝", ConanPayChannel.channelAliPay.channel)
        alipayBean.isSelected = true
        val weChatBean = ChargeTypeBean(R.mipmap.ic_charge_wechat, "微信支付", ConanPayChannel.channelWxPay.channel)
        val qqPayBean = ChargeTypeBean(R.mipmap.ic_charge_qq, "QQ钱包", ConanPayChannel.channelQQPay.channel)

        mChargeTypeBeenList.add(alipayBean)
        mChargeTypeBeenList.add(weChatBean)
        mChargeTypeBeenList.add(qqPayBean)

        mTypeAdapter = ChargeTypeAdapter(this, mChargeTypeBeenList)
        mChargeTypeLv.adapter = mTypeAdapter

        for (money in mMoneys) {
            mChargeMoneyList.add(money)
        }
        mMoneyAdapter = ChargeMoneyAdapter(this, 0, mChargeMoneyList)
        mMoneyGv.adapter = mMoneyAdapter

        // Defaults match the first channel and the smallest amount, so paying works without any
        // tap.
        mCurrentSelectedTypeBean = alipayBean

        // 默认选择最小的充值金额
        mMoneyStr = mMoneys[0]
        caulateMoney(mMoneyStr)

    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<View>(R.id.root_view) as ViewGroup)
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener { ActivityNavigator.finishCurrentActivity() }
                .setTitle("充值")
                .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        PayManager.getInstance().release()
    }

    override fun createPresenter(): RechargePresenter {
        return RechargePresenter(this)
    }

    override fun onGetOrderSuccess(jsonObject: JsonObject) {
        LogUtils.debug(jsonObject.toString())
        val payManager = PayManager.getInstance()
        // The channel comes from the current selection, which is the one whose path created this
        // order.
        payManager.pay(this, mCurrentSelectedTypeBean!!.channel, jsonObject, PaymentCallback())
    }

    /**
     * A nested class without inner, so it keeps no reference to the activity; a failure with an
     * empty message shows nothing.
     */
    class PaymentCallback : PayCallback {
        override fun onFailure(errorMessage: String) {
            if (!StringUtils.isEmpty(errorMessage)) {
                ToastUtils.show(errorMessage)
            }
        }

        override fun onSuccess(result: Any) {
            RxBus.getInstance().post(RxEvent(3, ""))
            ToastUtils.show("支付成功")
        }
    }

    /**
     * Needs the agreement checked, then creates an order on the path that matches the selected
     * channel; a channel matching none of the three sends nothing.
     */
    @OnClick(2131298486)
    fun onViewClicked() {
        if (!ivCheckBox.isSelected) {
            ToastUtils.show("请您阅读并同意<<会员服务协议>>")
            return
        }
        if (mCurrentSelectedTypeBean!!.channel == ConanPayChannel.channelAliPay.channel) {
            presenter.createOrder(ALIPAY_METHOD, mMoneyStr)
        } else if (mCurrentSelectedTypeBean!!.channel == ConanPayChannel.channelWxPay.channel) {
            presenter.createOrder(WXPAY_METHOD, mMoneyStr)
        } else if (mCurrentSelectedTypeBean!!.channel == ConanPayChannel.channelQQPay.channel) {
            presenter.createOrder(QQPAY_METHOD, mMoneyStr)
        }
    }

    /**
     * Order paths sent to RechargePresenter, one per channel.
     */
    companion object {
        private val ALIPAY_METHOD = "charge/alipay"
        private val WXPAY_METHOD = "charge/weixin"
        private val QQPAY_METHOD = "charge/qpay"
    }
}
