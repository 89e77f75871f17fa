/*
 * A daily sign-in screen that shows a two-month calendar and lets the user sign in for today, make
 * up missed days and watch reward videos. The presenter fetches the sign data and an ad list.
 * fillWithData stamps each day with a full date string and with past-unsigned, last and today
 * flags, then hands the bean to the ExpandCalendarView. The sign button either asks the presenter
 * to sign in or, once today is signed, loads a reward video through AdManagerEngine. The sign and
 * video results reload the sign data and open a dialog whose button starts another video.
 */
package com.zentadex.quatetix.ui.activity.mine

import android.content.Context
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.AdBean
import com.zentadex.quatetix.model.bean.DailySignBean
import com.zentadex.quatetix.model.bean.DailySignRetroactiveInfoBean
import com.zentadex.quatetix.model.bean.UserBean
import com.zentadex.quatetix.model.bean.WeightRandom
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.DailySignPresenter
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity
import com.zentadex.quatetix.ui.component.signcanlendar.DaySignView
import com.zentadex.quatetix.ui.component.signcanlendar.ExpandCalendarView
import com.zentadex.quatetix.ui.dialog.DailySignDialogFragment
import com.zentadex.quatetix.ui.dialog.DailySignRetroactiveDialogFragment
import com.zentadex.quatetix.ui.fragment.TaskFragment
import com.zentadex.quatetix.utils.DateUtils
import com.zentadex.quatetix.utils.LogUtils
import com.zentadex.quatetix.utils.SensorsUtils
import com.zentadex.quatetix.utils.ToastUtils
import com.quatetix.admanger.AdManagerEngine
import com.quatetix.admanger.base.IRewardVideoAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.config.AdPlatform
import com.quatetix.admanger.config.AdType
import com.quatetix.admanger.exception.AdError
import com.umeng.analytics.MobclickAgent
import app.contract.DailySignView
import app.session.UserSession
import com.zentadex.quatetix.widget.titlebar.TitleBar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/**
 * MVP activity whose presenter sends its results back through the DailySignView methods overridden
 * here; bindData is where the main sign bean arrives.
 */
class DailySignActivity : BaseMvpLceActivity<DailySignBean, DailySignView, DailySignPresenter>(), DailySignView {

    @BindView(R.id.ecv_daily_sign_view)
    lateinit var dailySignView: ExpandCalendarView

    @BindView(R.id.spin_kit)
    lateinit var spinKitView: View

    /**
     * Ad entries from bindVideoAd feed the weighted pick in showVideoAd; this stays null until
     * loadVideoAds answers.
     */
    private var mAdMap: List<AdBean>? = null
    /**
     * The last bean given to fillWithData; the sign button and the analytics read today's state
     * and the month counts from it.
     */
    private var mDailySignBean: DailySignBean? = null
    private var mDailySignDialog: DailySignDialogFragment? = null
    private var dailySignRetroactiveDialog: DailySignRetroactiveDialogFragment? = null
    /**
     * Cached after the first make-up tap so later taps skip the request; nothing in this class
     * clears it.
     */
    var mRetroactiveInfoBean: DailySignRetroactiveInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_daily_sign
    }

    override fun getPageName(): String {
        return "每日签到"
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun initContentView() {
        supportFragmentManager.beginTransaction().apply {
            add(R.id.fragment_task_container, TaskFragment())
        }.commitAllowingStateLoss()

        dailySignView.setExpandClickListener {
            dailySignView.toggleCalendar()
        }

        // Only entries that fillWithData flagged isRetroactive react; taps on signed days or on
        // today do nothing here.
        dailySignView.setSignItemClickListener { itemView, monthSignInfoBean, dateBean ->

            if (dateBean.isRetroactive) {
                // 补签逻辑
                if (mRetroactiveInfoBean == null) {
                    // The callback fills the cache before opening the dialog, so the next tap
                    // takes the cached branch.
                    presenter.loadRetroactiveInfo {
                        mRetroactiveInfoBean = it
                        showRetroactiveDialog(monthSignInfoBean, dateBean, itemView, it)
                    }
                } else {
                    showRetroactiveDialog(monthSignInfoBean, dateBean, itemView, mRetroactiveInfoBean!!)
                }
            }
        }

        dailySignView.setSignClickListener {

            mDailySignBean?.apply {
                if (this.current_day_info?.is_signed!!) {
                    // When the count equals 3 only a toast is shown and no ad is requested.
                    if (this.current_day_info?.video_count == 3) {
                        ToastUtils.show("今日奖励已达上限")
                    } else {
                        // 观看视频广告奖励逻辑
                        showVideoAd()
                    }
                    // Returning skips the sign request. If mDailySignBean is still null, this
                    // block is skipped and loadUserSignResult runs.
                    return@setSignClickListener
                }
            }
            // 连接口，签到
            presenter.loadUserSignResult()
        }
    }

    override fun initData() {
        super.initData()
        loadData(false)
    }

    override fun initNavigation() {
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setBackgroundColor(R.color.transparent)
                .setLeftIcon(R.drawable.ic_back_white)
                .setLeftClickListener {
                    ActivityNavigator.finishCurrentActivity()
                }
                .setShowRight(false)
                .build()
    }

    /**
     * pullToRefresh is ignored and both requests are always sent; they answer independently, so
     * mAdMap can still be null when the first video starts.
     */
    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadDailySign()
        presenter.loadVideoAds()
    }

    var lastShowTime: Long = 0
    /**
     * Guards against repeated taps. It is set before loading and cleared on reward, close,
     * completion or error.
     */
    var isLoadingVideo = false
    private fun showVideoAd() {

        // 处理多次点击
        if (isLoadingVideo) {
            return
        }
        isLoadingVideo = true

        // Each ad entry is paired with its adWeight for WeightRandom; with a null ad list the pair
        // list stays empty.
        val adWeightList = ArrayList<Pair<AdBean, Int>>()
        mAdMap?.forEach { adBean ->
            adWeightList.add(Pair(adBean, adBean.adWeight))
        }

        val randomWeight = WeightRandom<AdBean, Int>(adWeightList)
        val bean = randomWeight.random()
        // The chosen entry's platform is only logged and passed to tracking; the request below
        // uses the mediation platform and the fixed ad id.
        val platform = bean?.adPlatform
        val adId = "102681738"
        val tag = "DailySignActivity"
        LogUtils.debug(tag, "拉取广告 $platform")

        val adParams = AdParams.Builder()
                .setActivity(this)
                .setAdType(AdType.reward)
                .setAdId(adId)
                .setAdPlatform(AdPlatform.valueOf("mediation"))
                .setCount(1)
                .build()

        // The listener is attached before loadAd, so onAdLoad can show the video as soon as it is
        // ready.
        val iRewardVideoAd = AdManagerEngine.getAd(adParams) as IRewardVideoAd?
        iRewardVideoAd!!.setAdInteractionListener(object : IRewardVideoAd.RewardAdInteractionListener {
            override fun onAdLoad() {
                SensorsUtils.trackAdReturn(bean, "每日任务广告")
                //广告加载成功时回调
                iRewardVideoAd!!.showAd(this@DailySignActivity)
            }

            // The claim uses the same ad id as the request; the presenter's answer arrives in
            // showVideoAward.
            override fun onRewardArrived() {
                //发放奖励
                isLoadingVideo = false
                presenter.claimVideoAward(adId)
            }

            override fun onAdShow(shownAdId: String?, info: String?, extra: String?) {
                //广告展示时回调
                spinKitView.visibility = View.GONE
                SensorsUtils.trackAdExposure(bean, "每日任务广告")
            }

            override fun onAdClicked(clickedAdId: String, info: String?, extra: String?) {
                //广告点击时回调
                SensorsUtils.trackAdClick(bean, "每日任务广告")
            }

            override fun onAdClose() {
                //广告关闭时回调
                isLoadingVideo = false
            }

            // This callback can come while the activity is finishing; in that case both the
            // spinner and the flag are left as they are.
            override fun onVideoComplete() {
                //广告视频播放完成时回调
                if (!isFinishing && !isDestroyed) {
                    spinKitView.visibility = View.GONE
                    isLoadingVideo = false
                }
            }

            // The error message may be null. The flag and spinner are reset so the button can be
            // tapped again.
            override fun onError(error: AdError?) {
                ToastUtils.show(error?.errorMessage)
                LogUtils.debug(tag, "onError ${error?.errorMessage}")
                isLoadingVideo = false
                spinKitView.visibility = View.GONE
            }
        })

        //广告开始拉取
        SensorsUtils.trackAdRequest(bean, "每日任务广告")
        // The spinner stays visible until onAdShow, onVideoComplete or onError hides it.
        spinKitView.visibility = View.VISIBLE
        iRewardVideoAd.loadAd()
    }

    override fun createPresenter(): DailySignPresenter {
        return DailySignPresenter(this)
    }

    /**
     * Null beans are ignored, so the calendar keeps its previous content.
     */
    override fun bindData(dailySignBean: DailySignBean?) {
        if (dailySignBean != null) {
            fillWithData(dailySignBean)
        }
    }

    fun fillWithData(data: DailySignBean) {
        mDailySignBean = data

        // 当月
        val todayCalendar = Calendar.getInstance()
        // Both month prefixes start empty; if current_day_info is null they stay empty and every
        // day string becomes just "-dd".
        var currentMonthCanlendarStr = ""
        var lastMonthCanlendarStr = ""

        data.current_day_info.apply {
            if (this != null) {

                // 当月
                try {
                    // The "yyyy-MM" pattern reads only the year-month start of current_date. On a
                    // parse failure, todayCalendar keeps the device's current time.
                    val date = SimpleDateFormat("yyyy-MM", Locale.CHINA).parse(this.current_date)
                    todayCalendar.time = date
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // Calendar.MONTH is zero-based, so 2 plus one gives "03". The previous-month
                // prefix uses MONTH unchanged, giving "02". When current_month is 1, the previous
                // month is the prior year with "12".
                currentMonthCanlendarStr = "${DateUtils.padTwoDigits(todayCalendar[Calendar.YEAR])}-${DateUtils.padTwoDigits(todayCalendar[Calendar.MONTH] + 1)}"

                // 上个月
                lastMonthCanlendarStr = if (this.current_month == 1) {
                    "${DateUtils.padTwoDigits(todayCalendar[Calendar.YEAR] - 1)}-12"
                } else {
                    "${DateUtils.padTwoDigits(todayCalendar[Calendar.YEAR])}-${DateUtils.padTwoDigits(todayCalendar[Calendar.MONTH])}"
                }
            }
        }

        data.current_month_sign_info?.apply {
            val arrayList = this.dateBeans

            // A present current-month block requires current_month, because of the !! here.
            this.month = data.current_day_info?.current_month!!

            this.dateBeans?.apply {

                this.forEach {
                    it.date = currentMonthCanlendarStr + "-" + DateUtils.padTwoDigits(it.day)
                    // Both sides are zero-padded year-month-day strings, so the string comparison
                    // orders them by date. Unsigned days before today become retroactive, while
                    // today and later days do not.
                    it.isRetroactive = if (!it.is_signed) {
                        it.date < data.current_day_info!!.current_date!!
                    } else {
                        false
                    }
                    // isLast marks the entry equal to the final element of the same list.
                    it.isLast = it == arrayList?.lastOrNull()

                    // Only the current month sets isToady; previous-month entries are not touched.
                    it.isToady = it.date == data.current_day_info!!.current_date
                }

            }
        }

        // 为上个月的数据写入 年
        data.last_month_sign_info.apply {
            if (this != null) {
                // The previous month is the current month minus one, wrapping 0 to 12, so month 1
                // shows 12.
                this.month = data.current_day_info?.current_month!! - 1

                if (this.month == 0) {
                    this.month = 12
                }
            }
            val arrayList = this?.dateBeans

            this?.dateBeans?.apply {

                // Stamps days the same way with the previous-month prefix; unsigned days sort
                // before today's date and so become retroactive.
                this.forEach {
                    it.date = lastMonthCanlendarStr + "-" + DateUtils.padTwoDigits(it.day)
                    it.isRetroactive = if (!it.is_signed) {
                        it.date < data.current_day_info!!.current_date!!
                    } else {
                        false
                    }
                    it.isLast = it == arrayList?.lastOrNull()
                }
            }
        }

        // The view gets the bean only after every date and flag is set.
        dailySignView.setDailySignBean(data)
    }

    /**
     * Reloads the sign data so the calendar shows today as signed, then opens the result dialog;
     * its video button dismisses the dialog and starts a reward video.
     */
    override fun showUserSignResult(result: HashMap<String, String>) {
        presenter.loadDailySign()

        mDailySignDialog = DailySignDialogFragment.newInstance(result)
        mDailySignDialog?.apply {
            setVideoAdClickBlock {
                mDailySignDialog?.dismissAllowingStateLoss()
                showVideoAd()
            }
        }
        mDailySignDialog?.showDialog(supportFragmentManager, "dailySign")

        // Analytics run only when the result has a type. Month and day counts come from
        // mDailySignBean, which may still hold the data from before this sign-in.
        result["type"]?.apply {
            val award_coin = result["award_coin"]
            val map = LinkedHashMap<String, String>()

            val userSession = UserSession.getInstance()
            val userBean: UserBean? = userSession.getUser()

            map.put("kubi", award_coin.toString())
            map.put("month", mDailySignBean?.current_day_info?.current_month.toString())
            map.put("days", mDailySignBean?.current_month_sign_info?.sign_days.toString())
            // User fields are added only when the session has a user.
            if (null != userBean) {
                map.put("user_id", userBean.user!!)
                map.put("user_type", userBean.userType!!)
                map.put("user_level", userBean.userLevel!!)
            }
            MobclickAgent.onEvent(this@DailySignActivity, "Event_DailyBonus", map)
        }
    }

    override fun showVideoAward(result: HashMap<String, String>) {
        presenter.loadDailySign()
        // The incoming map is changed so the dialog is built with type "award"; the click block is
        // attached after showDialog.
        result["type"] = "award"
        mDailySignDialog = DailySignDialogFragment.newInstance(result)
        mDailySignDialog?.showDialog(supportFragmentManager, "dailySign")

        mDailySignDialog?.apply {
            setVideoAdClickBlock {
                mDailySignDialog?.dismissAllowingStateLoss()
                showVideoAd()
            }
        }

    }

    /**
     * Replaces the list that later showVideoAd calls weight from.
     */
    override fun bindVideoAd(result: List<AdBean>) {
        mAdMap = result
    }

    /**
     * Opens the make-up dialog for one date. On success it updates the in-memory beans and that
     * one cell rather than reloading.
     */
    private fun showRetroactiveDialog(
            monthSignInfoBean: DailySignBean.MonthSignInfoBean,
            dateBean: DailySignBean.MonthSignInfoBean.DateBean,
            itemView: DaySignView,
            retroactiveInfoBean: DailySignRetroactiveInfoBean
    ) {
        dailySignRetroactiveDialog = DailySignRetroactiveDialogFragment.newInstance(dateBean.date, retroactiveInfoBean)
        dailySignRetroactiveDialog?.apply {
            // Sign days go up by one and the date becomes signed and no longer retroactive, so
            // another tap on the same cell does nothing.
            setRetroactiveSignBlock {
                // 补签成功后刷新当月签到天数和当天状态
                monthSignInfoBean.sign_days = monthSignInfoBean.sign_days + 1
                dailySignView.setMonthSignInfoBean(monthSignInfoBean)
                dateBean.is_signed = true
                dateBean.isRetroactive = false
                itemView.setDateBean(dateBean)
                dailySignRetroactiveDialog?.dismissAllowingStateLoss()
            }
        }
        dailySignRetroactiveDialog?.showDialog(supportFragmentManager, "dailySignRetroactive")
    }

    /**
     * Uses the same spinner view as the video loader, so these calls and the ad callbacks can hide
     * each other's progress.
     */
    fun showProgress() {
        spinKitView.visibility = View.VISIBLE
    }

    fun hideProgress() {
        spinKitView.visibility = View.GONE
    }
}
