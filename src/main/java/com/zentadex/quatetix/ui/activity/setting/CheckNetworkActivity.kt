/*
 * Runs a network diagnosis with LDNetDiagnoService and shows its log as it arrives. A click first
 * makes sure READ_PHONE_STATE is granted, asking through a dialog and RxPermissions if not, and
 * then checkNet starts the service with app, device, session and carrier details and locks the
 * controls. Progress comes back through the LDNetDiagnoListener callbacks, which append to
 * showInfo and, on finish, restore the controls and clear isRunning. isRunning and
 * _netDiagnoService are state shared by checkNet, the callbacks and onDestroy.
 */
package com.zentadex.quatetix.ui.activity.setting

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import com.zentadex.quatetix.R
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.network.support.HeaderInterceptor
import com.zentadex.quatetix.ui.base.BaseActivity
import com.zentadex.quatetix.utils.DeviceUtils
import com.zentadex.quatetix.utils.ToastUtils
import com.netease.LDNetDiagnoService.LDNetDiagnoListener
import com.netease.LDNetDiagnoService.LDNetDiagnoService
import com.tbruyelle.rxpermissions2.RxPermissions

import app.session.UserSession

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import com.zentadex.quatetix.widget.titlebar.TitleBar

class CheckNetworkActivity : BaseActivity(), LDNetDiagnoListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_check_network
    }

    override fun getPageName(): String {
        return "网络诊断"
    }

    override fun initContentView() {

    }

    @BindView(R.id.domainName)
    lateinit var mDomainNameEt: EditText
    @BindView(R.id.btn_check_network)
    lateinit var mCheckNetworkBtn: Button
    @BindView(R.id.text)
    lateinit var mContentTv: TextView
    @BindView(R.id.progress)
    lateinit var mProgressBar: ProgressBar

    // 网络诊断工具类
    private var _netDiagnoService: LDNetDiagnoService? = null
    /**
     * Toggled by checkNet and cleared by OnNetDiagnoFinished; decides whether the next checkNet
     * call starts or stops a run.
     */
    private var isRunning = false // 标识是否已经启动

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(View.OnClickListener { ActivityNavigator.finishCurrentActivity() })
                .setTitle("网络诊断")
                .build()
    }

    /**
     * "开始诊断"和"停止诊断"
     */
    private fun checkNet() {
        if (!isRunning) { // 开始诊断
            // Clears the previous run's log so OnNetDiagnoUpdated appends to an empty buffer.
            showInfo = ""
            var manager = RetrofitUrlManager.getInstance()
            manager.globalDomain
            val domainName = "app.novelreader.example"
            // The arguments pass the app name, version, session authCode, device id, the host to
            // diagnose, the carrier name from getSimOperator and the header channel; this activity
            // is the listener for progress callbacks.
            _netDiagnoService = LDNetDiagnoService(
                    this,
                    "NovelReader",
                    getString(R.string.app_name),
                    DeviceUtils.getVersionName(this),
                    UserSession.getInstance().authCode,
                    DeviceUtils.getAndroidUid(this),
                    domainName,
                    getSimOperator(this),
                    "ISOCountyCode", "MobilCountryCode",
                    HeaderInterceptor.channel,
                    this)
            _netDiagnoService!!.D(true)

            // 启动诊断工具
            _netDiagnoService!!.execute()
            mProgressBar.visibility = View.VISIBLE
            mContentTv.text = "Traceroute with max 30 hops..."
            mCheckNetworkBtn.text = "停止诊断"
            // While a run is in progress the button is disabled and the domain field gets
            // TYPE_NULL so it takes no typed input; OnNetDiagnoFinished re-enables both.
            mCheckNetworkBtn.isEnabled = false
            mDomainNameEt.inputType = InputType.TYPE_NULL
        } else { // 结束诊断
            mProgressBar.visibility = View.GONE
            mCheckNetworkBtn.text = "开始诊断"
            // Cancels the running service and drops the reference, then puts the controls back in
            // their idle state.
            _netDiagnoService!!.cancel(true)
            _netDiagnoService = null
            mCheckNetworkBtn.isEnabled = true
            mDomainNameEt.inputType = InputType.TYPE_CLASS_TEXT
        }

        // Flipped after either branch, so a start leaves it true and a stop leaves it false.
        isRunning = !isRunning

    }

    /**
     * 获取运营商信息
     */
    private fun getSimOperator(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any code not matched below, including an empty one, gives an empty carrier name.
        val operatorString = telephonyManager.simOperator

        return if (operatorString == "46000" || operatorString == "46002" || operatorString == "46007") {
            "中国移动"
        } else if (operatorString == "46001") {
            "中国联通"
        } else if (operatorString == "46003") {
            "中国电信"
        } else {
            ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls F on a service left from a run and drops the reference when the screen is
        // destroyed.
        if (_netDiagnoService != null) {
            _netDiagnoService!!.F()
            _netDiagnoService = null
        }
    }


    /**
     * 每条诊断log回调
     */
    override fun OnNetDiagnoUpdated(log: String) {
        // Each update is appended and the whole accumulated text is shown, so the view grows with
        // every log chunk.
        showInfo += log
        mContentTv.text = showInfo
    }

    /**
     * 诊断结束回调
     */
    override fun OnNetDiagnoFinished(log: String) {
        // Replaces the streamed text with the final log and returns every control to idle,
        // clearing isRunning so the next click starts a fresh run.
        mContentTv.text = log
        mProgressBar.visibility = View.GONE
        mCheckNetworkBtn.text = "开始诊断"
        mCheckNetworkBtn.isEnabled = true
        mDomainNameEt.inputType = InputType.TYPE_CLASS_TEXT
        isRunning = false
    }


    private var showInfo = ""


    @OnClick(R.id.btn_check_network)
    fun onViewClicked() {
        // Without READ_PHONE_STATE, a dialog explains the need first; only its allow button
        // requests the permission, and checkNet runs only if it is granted. The deny button does
        // nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            val dialog = AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("网络检测需要读取手机状态,获取设备信息和SIM运营商信息,是否允许?")
                    .setPositiveButton("允许") { dialog, i ->
                        addDisposable(RxPermissions(this)
                                .request(Manifest.permission.READ_PHONE_STATE)
                                .subscribe { granted ->
                                    if (granted!!) {
                                        checkNet()
                                    } else {
                                        ToastUtils.showShort("需要获取电话权限才能完成网络诊断")
                                    }
                                })
                    }
                    .setNegativeButton("拒绝") { dialog, which -> }
                    .create()
            dialog.show()
        } else {
            checkNet()
        }
    }
}
