/*
 * Runs the settings screen: it mirrors stored reader, night-mode, recommendation and notification
 * preferences onto switches, routes row taps to other screens, and checks for app updates. The
 * update check takes one of two paths: a Google Play details-page fetch parsed on an OkHttp
 * thread, or a server version request through IndexMainModel that leads to a new-version dialog, a
 * metered-network warning and then the install dialog. checkVersion relies on mIndexMainModel,
 * which is only set in initData. The screen closes itself when a LoginSuccessEvent or an RxEvent
 * with code 29 arrives on RxBus.
 */
package com.zentadex.quatetix.ui.activity.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.app.NotificationManagerCompat

import butterknife.BindView
import butterknife.OnClick

import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.IndexMainModel
import com.zentadex.quatetix.model.bean.VersionBean
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.rx.RxEvent
import com.zentadex.quatetix.ui.activity.reader.reader.providers.ReaderSettings
import com.zentadex.quatetix.ui.base.BaseActivity
import com.zentadex.quatetix.ui.dialog.InstallApkDialogFragment
import com.zentadex.quatetix.ui.dialog.MessageDialogFragment
import com.zentadex.quatetix.ui.dialog.NewVersionDialogFragment
import com.zentadex.quatetix.utils.DeviceUtils
import com.zentadex.quatetix.utils.LogUtils
import com.zentadex.quatetix.utils.NetworkUtils
import com.zentadex.quatetix.utils.OneClickLoginHelper
import com.zentadex.quatetix.utils.StringUtils
import com.zentadex.quatetix.utils.ToastUtils
import com.zentadex.quatetix.widget.SwitchButton
import com.umeng.socialize.UMShareAPI

import app.event.LoginSuccessEvent
import app.session.AppConfigManager
import app.session.ReadSettings
import app.session.UserSession

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Matcher
import java.util.regex.Pattern

import com.zentadex.quatetix.widget.titlebar.TitleBar

import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class SettingActivity : BaseActivity() {
    @BindView(R.id.cb_keyturn)
    lateinit var mCbKeyturn: SwitchButton
    @BindView(R.id.account_manage)
    lateinit var accountManage: RelativeLayout
    @BindView(R.id.switch_nightmode)
    lateinit var mNightModeSwitchBtn: SwitchButton
    @BindView(R.id.switch_personalized_recommend)
    lateinit var mPersonalizedRecommendSwitchBtn: SwitchButton
    /**
     * Holds the current install dialog. Both showNewVersionDialog and NetworkWarningListener write
     * it, so whichever path runs last replaces the reference.
     */
    var mInstallApkDialogFragment: InstallApkDialogFragment? = null
    private lateinit var mIndexMainModel: IndexMainModel
    /**
     * Version string scraped from the Play page. It is written on the OkHttp callback thread in
     * checkGoogleVersion and read by showGoogleDialog for the dialog text.
     */
    private var mCurrentVersion: String? = null

    @BindView(R.id.switch_push)
    lateinit var switch_push: SwitchButton


    /**
     * Saves volume-key page turning in ReaderSettings first, then sets the button to match. The
     * toggle is skipped if the callback receives a null button.
     */
    private class WifiSwitchListener : SwitchButton.OnStateChangedListener {
        override fun onClosed(button: SwitchButton?) {
            ReaderSettings.getInstance().isVolumeTurnPage = false
            button?.toggleSwitch(false)
        }

        override fun onOpened(button: SwitchButton?) {
            ReaderSettings.getInstance().isVolumeTurnPage = true
            button?.toggleSwitch(true)
        }
    }

    /**
     * Follows the same save-then-toggle pattern, but for the personalized recommendation flag kept
     * by AppConfigManager.
     */
    private class RecommendSwitchListener : SwitchButton.OnStateChangedListener {
        override fun onClosed(button: SwitchButton?) {
            AppConfigManager.getInstance().setPersonalizedRecommendOpen(false)
            button?.toggleSwitch(false)
        }

        override fun onOpened(button: SwitchButton?) {
            AppConfigManager.getInstance().setPersonalizedRecommendOpen(true)
            button?.toggleSwitch(true)
        }
    }

    /**
     * Reports whether the system lets this app post notifications. It is called at init and on
     * every resume, so the push switch follows changes made outside the app.
     */
    fun checkNotifyPermission(): Boolean {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    /**
     * Tries the per-app notification settings screen first, passing the package under both the
     * platform extra and the plain app_package and app_uid keys. If starting it throws, for
     * example when no activity handles that action, it falls back to the app details screen
     * through a package: URI.
     */
    fun openNoticeManageActivity() {
        try {
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            intent.putExtra("android.intent.extra.CHANNEL_ID", applicationInfo.uid)
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val intent1 = Intent()
            intent1.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent1.data = Uri.fromParts("package", packageName, null)
            startActivity(intent1)
        }
    }

    /**
     * Saves night mode before posting RxEvent code 7, so subscribers that read ReadSettings on
     * that event see the new value.
     */
    private class NightModeSwitchListener : SwitchButton.OnStateChangedListener {
        override fun onClosed(view: SwitchButton) {
            ReadSettings.getInstance().isNightMode = false
            RxBus.getDefault().post(RxEvent(7))
            view.toggleSwitch(false)
        }

        override fun onOpened(view: SwitchButton) {
            ReadSettings.getInstance().isNightMode = true
            RxBus.getDefault().post(RxEvent(7))
            view.toggleSwitch(true)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun getPageName(): String {
        return getString(R.string.setting)
    }

    override fun initContentView() {
        // The account management row is hidden for guests, so its click case in onViewClicked is
        // only reachable when logged in.
        if (!UserSession.getInstance().isLoggedIn) {
            accountManage.visibility = View.GONE
        }
        // Each switch gets its stored state before its listener is attached.
        mCbKeyturn.isOpened = ReaderSettings.getInstance().isVolumeTurnPage
        mCbKeyturn.setOnStateChangedListener(WifiSwitchListener())

        // 接收通知权限
        val openPushNotice = checkNotifyPermission();
        // The push switch stores nothing itself. Either direction only opens system settings, and
        // onResume rereads the real permission.
        switch_push.isOpened = openPushNotice
        switch_push.setOnStateChangedListener(object: SwitchButton.OnStateChangedListener{
            override fun onClosed(button: SwitchButton?) {
                 openNoticeManageActivity()
            }

            override fun onOpened(button: SwitchButton?) {
                openNoticeManageActivity()
            }
        })

        mNightModeSwitchBtn.setOpened(ReadSettings.getInstance().isNightMode)
        mNightModeSwitchBtn.setOnStateChangedListener(NightModeSwitchListener())

        mPersonalizedRecommendSwitchBtn.setOpened(AppConfigManager.getInstance().isPersonalizedRecommendOpen)
        mPersonalizedRecommendSwitchBtn.setOnStateChangedListener(RecommendSwitchListener())

        // Both subscriptions end in ActivityNavigator.finishCurrentActivity. They are handed to
        // addDisposable so they are tracked with the activity's other subscriptions.
        val disposable = RxBus.getDefault().ofType(LoginSuccessEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LogoutEventHandler::handleEvent)
        addDisposable(RxBus.getDefault()
                .ofCode(29)
                .subscribe(RxEventNavigationHandler::handleEvent))
        addDisposable(disposable)
    }

    override fun initData() {
        super.initData()
        // checkVersion reads this model; a tap on the update row before this runs would hit an
        // uninitialized lateinit.
        mIndexMainModel = IndexMainModel()
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener { ActivityNavigator.finishCurrentActivity() }
                .setTitle(getString(R.string.setting))
                .build()
    }

    /**
     * After the base handling, every result is also passed to UMShareAPI so that its flows receive
     * their callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()

        val notificationsEnabled = checkNotifyPermission();
        // Refreshes the switch after the user returns from the notification settings screen opened
        // by openNoticeManageActivity.
        switch_push.isOpened = notificationsEnabled
    }

    @OnClick(R.id.rl_check_update, R.id.rl_about, R.id.rl_switch_account,
            R.id.account_manage, R.id.rl_check_net,
            R.id.adolescent_model_manage, R.id.rl_connect, R.id.rl_add_like)
    /**
     * Routes taps by view id. Most rows open an activity; the update row picks the Play or server
     * check, and the switch-account row starts one-click login with false.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.account_manage -> ActivityNavigator.startActivityByClass(AccountManageActivity::class.java)

            R.id.adolescent_model_manage -> ActivityNavigator.startActivityByClass(AdolescentModelSettingActivity::class.java)

            R.id.rl_check_update -> {
                val channelName: String? = AppConfigManager.getInstance().getUmChannel()
                val packageName = getPackageName()
                // Only the google channel build with package com.quatetix.reader checks the Play
                // Store page. Every other build asks the server for the latest version.
                if (channelName == "google" && packageName == "com.quatetix.reader") {
                    checkUpdateApp()
                } else {
                    checkVersion()
                }
            }
            R.id.rl_add_like -> goToMarket()
            R.id.rl_about -> ActivityNavigator.startActivityByClass(AboutActivity::class.java)
            R.id.rl_connect -> ActivityNavigator.startActivityByClass(ContactUsActivity::class.java)
            R.id.rl_check_net -> ActivityNavigator.startActivityByClass(CheckNetworkActivity::class.java)
            R.id.rl_switch_account -> OneClickLoginHelper.getInstance().oneClickLogin(false)
        }
    }

    @SuppressLint("CheckResult")
    private fun checkVersion() {
        // On success, compareVersion(local, server) below zero means the server copy is newer. For
        // example, if local 1.2.0 against server 1.3.0 compares as negative, the new-version
        // dialog opens; otherwise a toast says this is the latest. Any error shows the
        // network-error toast.
        val versionPojo = mIndexMainModel.version
        addDisposable(versionPojo.subscribe({ next ->
            if (StringUtils.compareVersion(DeviceUtils.getVersionName(this@SettingActivity), next.version) < 0) {
                showNewVersionDialog(next)
            } else {
                ToastUtils.show(getString(R.string.toast_is_the_last_version))
            }
        }, { ToastUtils.show(R.string.string_network_error) }))
    }


    /**
     * 检查 Google Play 上的新版本
     */

    private fun checkUpdateApp() {
        // Any exception here, such as the package not being found, is only printed, and the user
        // sees no message.
        try {
            val mPackageName = getPackageName()
            val url = "https://play.google.com/store/apps/details?id=$mPackageName"
            val mPackageInfo = this.getPackageManager().getPackageInfo(mPackageName, 0)
            val versionName = mPackageInfo.versionName
            checkGoogleVersion(versionName, url);
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    // 从 Google Play 详情页中读取 softwareVersion 并与本地版本比较
    private fun checkGoogleVersion(localVersion: String, url: String) {
        // noStore keeps the page out of the HTTP cache, so every check downloads it fresh.
        val cacheControl = CacheControl.Builder().noStore().build()
        val request = Request.Builder().
        cacheControl(cacheControl)
            .url(url)
            .get()
            .build()

        // A new OkHttpClient is built for each check, and enqueue runs the request and callbacks
        // off the main thread.
        val call = OkHttpClient().newCall(request)
        call.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // Toasts must be posted to the main thread, because this callback runs on OkHttp's
                // thread.
                runOnUiThread { ToastUtils.show(R.string.string_network_error) }
            }

            override
            fun onResponse(call: Call, response: Response) {

                // Any status other than 200 closes the response and returns without telling the
                // user.
                if (response.code != 200) {
                    response.close()
                    return;
                }
                var reader : BufferedReader? = null
                try {
                    reader = BufferedReader(InputStreamReader(response.body!!.byteStream()))
                    var line: String? = reader.readLine()
                    var result = ""
                    // Matches the key softwareVersion, skips any non-word characters such as
                    // quotes and a colon, and captures digits and dots. For example,
                    // "softwareVersion":"2.1.5" gives group 1 as 2.1.5.
                    val pattern = Pattern.compile("\"softwareVersion\"\\W*([\\d\\.]+)")
                    while (line != null) {
                        val matcher: Matcher = pattern.matcher(line)
                        // Every line is scanned, and a later match overwrites an earlier one, so
                        // the last match in the page wins.
                        if (matcher.find()) {
                            LogUtils.verbose("ids", "ver.:" + matcher.group(1))
                            mCurrentVersion = matcher.group(1)
                        }
                        result += line;
                        line = reader.readLine()
                    }
                    // A page without a version counts as no newer one. The result is shown on the
                    // main thread, as this callback runs on OkHttp's.
                    val latestVersion = mCurrentVersion
                    runOnUiThread {
                        if (latestVersion != null && StringUtils.compareVersion(latestVersion, localVersion) > 0) {
                            showGoogleDialog()
                        } else {
                            ToastUtils.show(getString(R.string.toast_is_the_last_version))
                        }
                    }
                } catch (e: IOException) {
                    // A read failure is only printed; no toast or dialog follows.
                    e.printStackTrace()
                } finally {
                    try {
                        reader?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    private fun goToMarket() {
        // 去应用市场进行评分
        try {
            val mPackageName = getPackageName()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("market://details?id=$mPackageName")
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.show("您的手机没有安装Android应用市场")
            e.printStackTrace()
        }
    }

    /**
     * Listener for the metered-network warning. On confirm it dismisses the warning, then creates
     * the install dialog and stores it on the activity. Close does nothing here.
     */
    private class NetworkWarningListener(private val fragment: MessageDialogFragment,
                                         private val activity: SettingActivity,
                                         private val bean: VersionBean) : MessageDialogFragment.MessageClickListener {
 
        override fun onClose() {

        }

        override fun onConfirm() {
            fragment.dismiss()
            activity.mInstallApkDialogFragment = InstallApkDialogFragment.newInstance(bean)
            activity.mInstallApkDialogFragment!!.showDialog(
                    activity.supportFragmentManager,
                    "install")
        }
    }


    /**
     * Google提示更新版本
     *
     */
    private fun showGoogleDialog() {
        // Shows the newer version read from mCurrentVersion. Confirm sends the user to the market
        // listing and then dismisses the dialog; close does nothing.
        val fragment = MessageDialogFragment.newInstance("立即更新",
                "发现新版本V" + mCurrentVersion + "<br>", false, false)
        fragment.showDialog(supportFragmentManager, "message")
        fragment.setOnBtnClickListener(object : MessageDialogFragment.MessageClickListener {
            override fun onClose() {

            }

            override fun onConfirm() {
                goToMarket()
                fragment.dismiss()
            }
        })
    }

    /**
     * Warns that the download uses mobile data. Its listener goes on to show the install dialog
     * once the user confirms.
     */
    private fun checkNetworkDialog(bean: VersionBean) {
        val fragment = MessageDialogFragment.newInstance("更新",
                "您正在使用非wifi网络"
                        + "\n" + "更新将产生流量费用",
                false, true)
        fragment.showDialog(supportFragmentManager, "message")
        fragment.setOnBtnClickListener(NetworkWarningListener(fragment, this, bean))
    }

    private fun showNewVersionDialog(bean: VersionBean) {
        var memo: String? = null
        // The regex "\\n" matches a newline character, so each line break in the memo becomes a br
        // tag. An empty memo passes null to the dialog.
        memo = if (!StringUtils.isEmpty(bean.memo)) {
            bean.memo.replace("\\n".toRegex(), "<br>")
        } else {
            null
        }
        val fragment = NewVersionDialogFragment.newInstance(memo)
        fragment.showDialog(supportFragmentManager, "new_version")
        fragment.setOnClickListener {
            // On Wi-Fi the update dialog closes and installation starts straight away. On other
            // networks the update dialog stays open and the warning from checkNetworkDialog is
            // shown on top.
            if (NetworkUtils.isWifiConnected(this)) {
                fragment.dismiss()
                mInstallApkDialogFragment = InstallApkDialogFragment.newInstance(bean)
                mInstallApkDialogFragment!!.showDialog(
                        supportFragmentManager,
                        "install")
            } else {
                checkNetworkDialog(bean)
            }
        }
    }

    /**
     * Ignores the event's content and finishes the current activity. It is subscribed to
     * LoginSuccessEvent in initContentView.
     */
    private object LogoutEventHandler {
        fun handleEvent(event: LoginSuccessEvent?) {
            ActivityNavigator.finishCurrentActivity()
        }
    }

    /**
     * Handles RxBus events with code 29 by finishing the current activity; the event itself is not
     * inspected.
     */
    private object RxEventNavigationHandler {
        fun handleEvent(event: RxEvent?) {
            ActivityNavigator.finishCurrentActivity()
        }
    }

}
