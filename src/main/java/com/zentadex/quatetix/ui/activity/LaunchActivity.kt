/*
 * Runs the app's launch screen and decides where the user goes next: straight to the main screen,
 * a configured splash image with a five-second progress ring, or a splash ad loaded through
 * AdManagerEngine. Control starts in initContentView, passes through the privacy dialog or
 * initialized, then through showSplash and launchDefault to either startMain or launchAd. The
 * presenter reports back through bindData, showDefaultAd and onVisitorNewLoginSuccess, and the ad
 * SDK reports through the SplashAdListener callbacks. The countdown, splash timers, ad callbacks
 * and clicks call launchMainActivity, whose isMainLaunchStarted guard lets only the first call
 * proceed. The volatile isFinished flag is shared with the progress thread and the delayed actions
 * to stop them.
 */
package com.zentadex.quatetix.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import butterknife.BindView
import butterknife.OnClick

import com.zentadex.quatetix.IndexMainActivity
import com.zentadex.quatetix.QuateTixApplication
import com.zentadex.quatetix.PackageEventReceiverGuard
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.AdBean
import com.zentadex.quatetix.model.bean.SplashBean
import com.zentadex.quatetix.model.bean.WeightRandom
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.navigation.ActivityStack
import com.zentadex.quatetix.presenter.SplashPresenter
import com.zentadex.quatetix.ui.activity.readPreference.SelReadPreferenceActivity
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.ui.component.animator.impl.AlphaAnimator
import com.zentadex.quatetix.ui.component.animator.impl.RxDelayAnimator
import com.zentadex.quatetix.ui.dialog.PrivacyDialogFragment
import com.zentadex.quatetix.ui.dialog.PrivacyDialogFragmentConfirm
import com.zentadex.quatetix.utils.DailyState
import com.zentadex.quatetix.utils.ImageLoader2
import com.zentadex.quatetix.utils.LogUtils
import com.zentadex.quatetix.utils.PermissionUtils
import com.zentadex.quatetix.utils.ScreenUtils
import com.zentadex.quatetix.utils.SensorsUtils
import com.zentadex.quatetix.utils.ThreadUtils
import com.zentadex.quatetix.widget.RoundProgressBar
import com.efs.sdk.launch.LaunchManager
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.quatetix.admanger.AdManagerEngine
import com.quatetix.admanger.base.ISplashAd
import com.quatetix.admanger.config.AdLoadType
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.config.AdPlatform
import com.quatetix.admanger.config.AdType
import com.quatetix.admanger.exception.AdError

import app.contract.SplashView
import app.session.AppConfigManager
import app.session.UserSession
import app.ui.viewaction.ViewActionBinder

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlin.random.Random

/**
 * 启动页
 */
class LaunchActivity : BaseMvpActivity<SplashView<SplashBean>, SplashPresenter>(), SplashView<SplashBean>,
    ISplashAd.SplashAdListener
{
    @BindView(R.id.ad_container)     //广告位置
    lateinit var adContainer: FrameLayout
    @BindView(R.id.iv_bottom_click_detail)   // 查看详情
    lateinit var ivBottomClickDetail: View
    @BindView(R.id.launch_view)   // 整个背景
    lateinit var launchView: View

    @BindView(R.id.iv_launch_content) // 内容启动页
    lateinit var launchContentIv: SimpleDraweeView
    @BindView(R.id.rpb_launch_content)
    lateinit var rpbLaunchContent: RoundProgressBar

    @BindView(R.id.fr_launch_content)
    lateinit var launchContentView: View
    @BindView(R.id.rl_launch_ad)
    lateinit var rlLaunchAd: View
    @BindView(R.id.iv_slogan)
    lateinit var sloganIv: ImageView


    // Further ad loads allowed after errors; each error through retryAdIfPossible uses one, and
    // once it reaches zero later errors do nothing here.
    var retryCount: Int = 5
    // Milliseconds after fetchSplashADTime past which an ad error leaves instead of retrying: with
    // a load at 0 ms, an error at 6000 ms goes to main, while an error at 3000 ms tries the next
    // ad.
    private val minSplashTimeWhenNoAD: Int = 5000

    private var mSplashBean: SplashBean? = null
    private var mThread: Thread? = null
    private var mCurrentAdBean: AdBean? = null
    // Built in showSplash from adList paired with each ad's adWeight.
    private var mAdWeightRandom: WeightRandom<AdBean, Int>? = null // 权重随机广告
    // Position in adList of the ad being tried; launchAnotherAd increments it first, so the first
    // retry uses index 1.
    private var mAdIndex = 0
    // Volatile because the progress thread in startMain reads it while the main thread sets it.
    @Volatile private var isFinished = false
    private var countDownDispose: Disposable? = null
    /**
     * 当前展示的开屏广告是否为百度开屏广告
     */
    private var isBaiduSplashAd = false
    /**
     * 广告是否被点击过
     */
    private var isAdClicked = false
    // Set in onPause and never cleared; together with isAdClicked it marks a return from a clicked
    // ad.
    private var onPaused = false
    // Set just before each launchAd so retryAdIfPossible can measure how long ad loading has
    // taken.
    private var fetchSplashADTime: Long = 0 // 开屏广告加载时间
    private var isMainLaunchStarted = false


    // Created on the first onAdLoad and reused after that.
    private var showFullAdRandom: Random? = null

    private var mSplashAd: ISplashAd? = null


    // Fallback exit: after 5 s it posts launchMainActivity to the main thread, and onAdShow
    // disposes it so a showing ad is not cut short.
    private fun countDownJumpToMain() {
        countDownDispose = Observable.timer(5, TimeUnit.SECONDS).subscribe(
            Consumer { aLong -> ThreadUtils.postMainDelayed(Runnable { launchMainActivity() }, 0L) },
            Consumer { t -> t.printStackTrace() }
        )
        addDisposable(countDownDispose!!)
    }

    private fun fetchSplashAD(
        group: ViewGroup,
        platform: String,
        adId: String
    ) {
        val adParams = AdParams.Builder()
            .setActivity(this)
            .setAdType(AdType.splash)
            .setAdId(adId)
            .setAdPlatform(AdPlatform.valueOf(platform))
            .setContainer(group)
            .setLoadType(AdLoadType.LOAD)
            .setCount(1)
            .setImageWith(ScreenUtils.getScreenWidth())
            .setImageHeight(ScreenUtils.getScreenHeight())
            .build()
        // The safe cast leaves mSplashAd null when the engine returns no ISplashAd, and then no
        // listener is set and nothing loads.
        mSplashAd = AdManagerEngine.getAd(adParams) as? ISplashAd
        mSplashAd?.setAdInteractionListener(this)
        mSplashAd?.loadAd()
    }

    // Initializes the application and requests global config, then picks one of three paths. On
    // first entry it clears the flag and leaves at once. When DailyState has a saved date it goes
    // through launchDefault, which leaves directly if showSplash has not yet set mSplashBean.
    // Otherwise it shows the cached splash config, starts the 5 s countdown and, if open-screen
    // ads are on, asks the presenter for a fresh splash that comes back in bindData.
    private fun initialized() {
        LogUtils.debug("getGlobalConfig","getGlobalConfig  initialized")
        QuateTixApplication.getInstance().init()
        presenter.loadGlobalConfig()
        if (AppConfigManager.getInstance().isFirstEnterApp) {
            AppConfigManager.getInstance().isFirstEnterApp = false
            launchMainActivity()
        } else if (DailyState.getLazyInstance().hasSavedDate()) {
            launchDefault()
        } else {
            AppConfigManager.getInstance().splashConfig?.let { showSplash(it) }
            countDownJumpToMain()
            if (AppConfigManager.getInstance().adConfig.isOpenScreenAdShow) {
                presenter.loadSplash()
            }
        }
    }



    /**
     * 是否为热启动
     */
    private fun isHotBoot(): Boolean {
        return intent.getBooleanExtra("is_hot_boot", false)
    }


    private fun jumpToMain() {
        // Copies every extra from the launch intent so data that started this screen reaches the
        // main screen.
        val intent = Intent(applicationContext, IndexMainActivity::class.java)
        if (getIntent().extras != null) {
            intent.putExtras(getIntent().extras!!)
        }
        startActivity(intent)
        ActivityStack.finishActivity(this)
    }

    private fun jumpToSelReadPreferenceActivity() {
        val intent = Intent(applicationContext, SelReadPreferenceActivity::class.java)
        if (getIntent().extras != null) {
            intent.putExtras(getIntent().extras!!)
        }
        startActivity(intent)
        ActivityStack.finishActivity(this)
    }
    private fun launchAd() {
        rlLaunchAd?.visibility = View.VISIBLE
        // Tries the first configured ad and falls back to a fixed mediation ad when the list is
        // missing or empty.
        mCurrentAdBean = mSplashBean?.adList?.firstOrNull()
        if (mCurrentAdBean == null) {
            mCurrentAdBean = AdBean()
            mCurrentAdBean!!.adId = "102682794"
            mCurrentAdBean!!.adPlatform = "mediation"
        }

        LogUtils.debug("launch SplashAd startLoad")
        fetchSplashAD(adContainer, mCurrentAdBean!!.adPlatform, mCurrentAdBean!!.adId)
    }

    private fun launchAnotherAd() {
        rlLaunchAd?.visibility = View.VISIBLE
        mAdIndex++
        mCurrentAdBean = mSplashBean?.adList?.getOrNull(mAdIndex)
        LogUtils.error("launch SplashAd: startLoadOther")
        if (mCurrentAdBean == null) {
            mCurrentAdBean = AdBean()
            mCurrentAdBean?.apply {
                adId = "102682794"
                adPlatform = "mediation"
            }
        }
        fetchSplashAD(adContainer, mCurrentAdBean!!.adPlatform, mCurrentAdBean!!.adId)
    }

    private fun launchDefault() {
        // Runs after the alpha animation. A splash of type "none" leaves at once, a hot boot shows
        // an ad whatever the type, "only_splash" shows the content and its timers, and "only_ad"
        // loads an ad. Any other type does nothing here and leaves the exit to other paths such as
        // the countdown.
        ViewActionBinder(AlphaAnimator(), launchView).dispatch {
            mSplashBean?.let {
                // 没有闪屏 无需倒计时，直接跳转
                if ("none" == it.type) {
                    launchMainActivity()
                    return@dispatch
                }
                // 热启动直接展示广告
                if (isHotBoot()) {
                    fetchSplashADTime = System.currentTimeMillis()
                    launchAd()
                    return@dispatch
                }
                if ("only_splash" == mSplashBean?.type) {
                    launchContentView?.visibility = View.VISIBLE
                    startMain(launchContentView)
                } else if ("only_ad" == mSplashBean?.type) {
                    fetchSplashADTime = System.currentTimeMillis()
                    launchAd()
                }
            } ?: run {
                launchMainActivity()
            }
        }
    }

    private fun launchMainActivity() {
        // The countdown, the splash's delayed action and the ad's callbacks each lead here: the
        // first leaves, and marks the splash finished so the progress loop and delayed action stop.
        if (isFinishing || isMainLaunchStarted) return
        isMainLaunchStarted = true
        isFinished = true
        unSubscribe()
        LogUtils.debug("launchMainActivity", "launchMainActivity ${!UserSession.getInstance().isVisitorLogin}"+"====${!UserSession.getInstance().isLoggedIn}")
        // With neither a visitor nor a logged-in session it starts visitor login and stops;
        // onVisitorNewLoginSuccess then picks the next screen without the hot-boot check.
        if (!UserSession.getInstance().isVisitorLogin && !UserSession.getInstance().isLoggedIn) {
            presenter.loadVisitorLogin()
            return
        }
        if (AppConfigManager.getInstance().isShowReadPreference) {
            jumpToSelReadPreferenceActivity()
            return
        }
        // On a hot boot it only finishes this screen and starts no new main activity.
        if (isHotBoot()) {
            ActivityStack.finishActivity(this)
            return
        }
        jumpToMain()
    }

    // 重试广告加载
    private fun retryAdIfPossible() {
        // Skipped once the screen is leaving or destroyed, or when no retries remain.
        if (!isFinished && !isDestroyed && retryCount > 0) {
            retryCount--
            if (System.currentTimeMillis() - fetchSplashADTime > minSplashTimeWhenNoAD) {
                AppConfigManager.getInstance().isReady = false
                // Posted rather than called directly, so the exit runs on the main thread after
                // the current ad callback returns.
                ThreadUtils.postMainDelayed(Runnable { launchMainActivity() }, 0L)
            } else {
                launchAnotherAd()
            }
        }
    }

    /**
     * 展示隐私协议弹框
     */
    private fun showPrivacyDialog() {
        // Agreeing runs initialized. Disagreeing closes this dialog and opens a confirmation
        // dialog whose agree button also runs initialized.
        val privacyDialogFragment = PrivacyDialogFragment()
        privacyDialogFragment.showDialog(supportFragmentManager, "privacy")

        privacyDialogFragment.setOnAgreeClickListener {
            initialized()
        }

        privacyDialogFragment.setOnDisAgreeClickListener {
            val privacyDialogFragmentConfirm = PrivacyDialogFragmentConfirm()
            privacyDialogFragmentConfirm.showDialog(supportFragmentManager, "privacyConfirm")
            privacyDialogFragmentConfirm.setOnAgreeClickListener {
                initialized()
            }
            privacyDialogFragment.dismissAllowingStateLoss()
        }
    }

    private fun showSplash(splashBean: SplashBean) {
        mSplashBean = splashBean
        // 展示闪屏
        if ("only_splash" == splashBean.type) {
            // The "view details" button appears only once the final image is set, so it cannot be
            // tapped before the splash image shows.
            val listener =
                    object : BaseControllerListener<ImageInfo>() {
                        override fun onFinalImageSet(
                                id: String,
                                imageInfo: ImageInfo?,
                                animatable: Animatable?
                        ) {
                            ivBottomClickDetail?.visibility = View.VISIBLE
                        }
                    }

            ImageLoader2.loadImage(launchContentIv, splashBean.splash?.img_url, listener)
        }

// 计算权重
        val weights =
            java.util.ArrayList<android.util.Pair<AdBean, Int>>()
        // Pairs each ad with its adWeight; a null or empty adList gives an empty list.
        mSplashBean?.adList?.forEach {
            weights.add(android.util.Pair(it, it.adWeight))
        }

        mAdWeightRandom =
            WeightRandom<AdBean, Int>(weights)

        launchDefault()
    }


    // Starts two exits for the splash: the delayed animator calls launchMainActivity unless the
    // splash already finished, and a thread fills the ring. At 50 ms per step over 100 steps, the
    // ring takes about 5 s to fill.
    private fun startMain(animationView: View) {
        ViewActionBinder(RxDelayAnimator(), animationView).dispatch {
            if (isFinished) return@dispatch
            launchMainActivity()
        }

        val thread: Thread = object : Thread() {
            var progress = 0

            override fun run() {
                while (progress < 100) {
                    try {
                        // Once finished, setting progress to 100 ends the loop, and interrupting
                        // its own thread makes the next sleep throw, which the catch swallows.
                        if (isFinished && mThread != null) {
                            progress = 100
                            mThread!!.interrupt()
                        }
                        sleep(50)

                        // The ring stops advancing as soon as another path has finished the
                        // splash.
                        if (!isFinished) {
                            rpbLaunchContent?.progress = progress++
                        }
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        mThread = thread
        mThread!!.start()
    }

    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            // Every non-null base context is wrapped in PackageEventReceiverGuard before the
            // activity uses it.
            super.attachBaseContext(PackageEventReceiverGuard(newBase))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun bindScreenVideoAd(screenVideoAds: List<AdBean>) {
        AppConfigManager.getInstance().setScreenVideoAds(screenVideoAds)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_launch
    }

    override fun getPageName(): String {
        return "启动页"
    }

    override fun initContentView() {
        // A launch from a notification carrying extra data skips the privacy dialog and the splash
        // and goes straight to launchMainActivity.
        val data = intent.getStringExtra("notification_extra_data")
        if (data != null) {
            launchMainActivity()
            return
        }
        // Matches the 100 steps that startMain's thread counts.
        rpbLaunchContent.max = 100
        if (AppConfigManager.getInstance().isFirstEnterApp) {
            showPrivacyDialog()
        } else {
            initialized()
        }
    }

    override fun initData() {
        // Cleared at start and set true only in onAdShow.
        AppConfigManager.getInstance().isReady = false
    }

    override fun initNavigation() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // initialized runs whether or not both permissions are granted.
        if (requestCode == 100) {
            if (PermissionUtils.hasPermission(this, "android.permission.READ_PHONE_STATE") &&
                PermissionUtils.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
            ) {
                initialized()
            } else {
                initialized()
            }
        }
    }

    override fun onAdClicked(adId: String, platform: String?, extra: String?) {
        SensorsUtils.trackAdClick(mCurrentAdBean, "开屏广告")
        // With this set, onAdClose no longer exits; the exit happens in onResume when the user
        // comes back from the ad.
        isAdClicked = true
    }

    override fun onAdClose() {
        if (isAdClicked) return

        launchMainActivity()
    }

    override fun adLoadComplete() {
        // Shows the ad only if no other path has already left the screen.
        if (!isFinished && !isDestroyed) {
            // 展示开屏广告.
            mSplashAd?.show()
        }
    }

    override fun onAdLoad() {
        LogUtils.debug("launch SplashAd onAdLoad")
        if (!isFinished && !isDestroyed) {
            SensorsUtils.trackAdReturn(mCurrentAdBean, "开屏广告")
            // 展示logo图
            if (showFullAdRandom == null) {
                showFullAdRandom = Random.Default
            }
            // The slogan shows on about half of ad loads, chosen by a random boolean.
            sloganIv.visibility = if (showFullAdRandom!!.nextBoolean()) View.VISIBLE else View.GONE
            // Hides the launch background so the loaded ad fills the screen.
            launchView.visibility = View.INVISIBLE
        }
    }

    override fun onAdShow(adId: String?, platform: String?, extra: String?) {
        SensorsUtils.trackAdExposure(mCurrentAdBean, "开屏广告")
        AppConfigManager.getInstance().isReady = true
        // Remembered for onAdTimeOver, which treats this platform differently after a click.
        isBaiduSplashAd = "baidu" == platform
        // Cancels the 5 s fallback countdown, so the ad itself decides how long it stays.
        if (countDownDispose != null && !countDownDispose!!.isDisposed) {
            countDownDispose!!.dispose()
        }
    }

    override fun onAdSkip() {
        LogUtils.debug("launchMainActivity", "onAdSkip")
        isFinished = true
        launchMainActivity()
    }

    override fun onAdTimeOver() {
        // A Baidu ad that was clicked while the screen is paused does not exit here; onResume does
        // it when the user returns.
        if (isBaiduSplashAd && onPaused && isAdClicked) return
        launchMainActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LaunchManager.onTracePage(this, "page_onCreate", true)
        LogUtils.debug("launchMainActivity", "launchMainActivity onCreate")
    }

    override fun onError(adError: AdError?) {
        LogUtils.debug("launch SplashAd onError ${adError?.errorMessage}")
        retryAdIfPossible()
    }

    override fun onPause() {
        super.onPause()
        onPaused = true
    }

    override fun onRestart() {
        super.onRestart()
        LaunchManager.onTracePage(this, "page_onReStart", true)
    }

    override fun onResume() {
        super.onResume()
        // Returning after an ad click took the user away leaves the launch screen.
        if (onPaused && isAdClicked) {
            launchMainActivity()
        }
        LaunchManager.onTracePage(this, "page_onResume", false)
    }


    override fun onStart() {
        super.onStart()
        LaunchManager.onTracePage(this, "page_onStart", true)
    }

    override fun onStop() {
        super.onStop()
        LaunchManager.onTracePage(this, "page_onStop", true)
    }

    @OnClick(R.id.iv_bottom_click_detail, R.id.rpb_launch_content)
    fun onViewClicked(view: View) {
        when(view.id) {
            // Tapping the ring skips the rest of the splash.
            R.id.rpb_launch_content -> {
                isFinished = true
                launchMainActivity()
            }
            R.id.iv_bottom_click_detail -> {
                // The details path starts the main screen and then SchemeActivity with the splash
                // uri and "from=open" itself. It does not go through launchMainActivity, so it
                // skips that method's login and read-preference checks.
                if (mSplashBean == null) return

                isFinished = true
                unSubscribe()
                startActivity(Intent(this@LaunchActivity, IndexMainActivity::class.java))

                val intent =
                    Intent(this@LaunchActivity, SchemeActivity::class.java)
            intent.putExtra("uri", mSplashBean?.splash?.uri)
            intent.putExtra("extra_params", "from=open")
            ActivityNavigator.startActivityWithIntent(SchemeActivity::class.java, intent)
            ActivityStack.finishActivity(this)
            }
        }

    }

    override fun onVisitorNewLoginSuccess(isNewUser: Boolean) {
        // A new user without features set goes to preference selection; every other case clears
        // the read-preference flag and opens the main screen.
        if (isNewUser) {
            val userBean = UserSession.getInstance().user
            if (userBean != null && !userBean.isSetFeature) {
                jumpToSelReadPreferenceActivity()
                return
            }
        }
            AppConfigManager.getInstance().isShowReadPreference = false
            jumpToMain()

    }

    override fun showDefaultAd() {
        // Starts the timer used by retryAdIfPossible before the ad loads.
        fetchSplashADTime = System.currentTimeMillis()
        launchAd()
    }

    override fun createPresenter(): SplashPresenter {
        return SplashPresenter(this)
    }

    override fun bindData(splashBean: SplashBean) {
        // If a splash config was already cached, initialized has already shown it, so the new one
        // is only stored for initialized to read on a later start.
        val update = AppConfigManager.getInstance().splashConfig != null
        AppConfigManager.getInstance().splashConfig = splashBean

        if (update) return
        showSplash(splashBean)
    }
}
