/*
 * Shows the user's reward tasks (an ad task, a daily task, a recharge task and a three-day streak
 * task) and lets them claim rewards or swap tasks. initData asks the presenter for task info, and
 * the presenter answers through bindData. bindData parses the JSON into TaskBean fields, then
 * fillWithData turns each task's finished and collected flags into a state label and its selected
 * and clickable flags. Clicks send claim or swap requests back to the presenter, and the presenter
 * reports a swapped daily task through refreshDailyTaskSuccess. The click handlers dereference the
 * task fields with !!, so they rely on bindData having run first.
 */
package com.zentadex.quatetix.ui.activity.mine

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.contract.DailyTaskView
import app.session.AppConfigManager
import butterknife.BindView
import butterknife.OnClick
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.BookHistroyBean
import com.zentadex.quatetix.model.bean.ReadTaskStatusBean
import com.zentadex.quatetix.model.bean.TaskBean
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.ReadHomePresenter
import com.zentadex.quatetix.ui.base.BaseMvpActivity
import com.zentadex.quatetix.utils.DateUtils
import com.zentadex.quatetix.utils.JsonUtils
import com.google.gson.JsonObject
import com.quatetix.admanger.AdManagerEngine
import com.quatetix.admanger.base.IRewardVideoAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.config.AdPlatform
import com.quatetix.admanger.config.AdType
import com.quatetix.admanger.exception.AdError
import com.zentadex.quatetix.widget.titlebar.TitleBar

/**
 * 福利任务
 */
class TaskActivity : BaseMvpActivity<DailyTaskView, ReadHomePresenter>(), DailyTaskView {

    @BindView(R.id.tv_ad_state)
    lateinit var mAdStateTv: TextView

    @BindView(R.id.tv_ad_description)
    lateinit var mAdDescriptionTv: TextView

    @BindView(R.id.tv_ad_detail)
    lateinit var mAdDetailTv: TextView

    @BindView(R.id.tv_day_state)
    lateinit var mDayStateTv: TextView

    @BindView(R.id.tv_day_change)
    lateinit var mDayChangeBtn: TextView

    @BindView(R.id.tv_day_description)
    lateinit var mDayDescriptionTv: TextView

    @BindView(R.id.tv_day_detail)
    lateinit var mDayDetailTv: TextView

    @BindView(R.id.iv_dayicon)
    lateinit var mDayiconIv: ImageView

    @BindView(R.id.tv_three_state)
    lateinit var mThreeStateTv: TextView

    @BindView(R.id.tv_three_description)
    lateinit var mThreeDescriptionTv: TextView

    @BindView(R.id.tv_three_detail)
    lateinit var mThreeDetailTv: TextView

    @BindView(R.id.tv_three_progress)
    lateinit var mThreeProgressTv: TextView

    @BindView(R.id.tv_three_change)
    lateinit var mContinueChangeBtn: TextView

    @BindView(R.id.iv_threeicon)
    lateinit var mThreeiconIv: ImageView

    @BindView(R.id.tv_pay_detail)
    lateinit var mPayDetailTv: TextView

    @BindView(R.id.tv_pay_description)
    lateinit var mPayDescriptionTv: TextView

    @BindView(R.id.tv_topay)
    lateinit var mPayStateTv: TextView

    @BindView(R.id.tv_ad_view)
    lateinit var mAdViewTv: TextView

    /**
     * The four task fields stay null until bindData fills them; mContinueTask is set only inside
     * fillWithData, and only when a streak entry's date equals today.
     */
    private var mAdTask: TaskBean? = null
    private var mDayTask: TaskBean? = null
    private var mContinueTask: TaskBean? = null
    private var mChargeTask: TaskBean? = null
    /**
     * Indexed by task_id - 1, so a task_id of 4 selects the entry at index 3; with six entries the
     * usable ids are 1 to 6.
     */
    private val mTasks = arrayOf("推荐1次", "签到1本书", "分享1次", "单次充值2元及以上", "发1条书评", "点击1次广告")
    /**
     * Also indexed by task_id - 1, but it has five entries, so only task ids 1 to 5 have an icon
     * here.
     */
    private val mIcons = intArrayOf(R.mipmap.ic_task_recommend, R.mipmap.ic_task_sign, R.mipmap.ic_task_share, R.mipmap.ic_task_login_reward, R.mipmap.ic_task_comment)
    /**
     * Holds the streak days parsed from keys "0" to "2", in that order; its index plus one is the
     * day number shown in the progress text.
     */
    private val mContineTaskList = ArrayList<TaskBean>()
    private var mContineCount: Int = 0

    /**
     * Built on the first ad tap and reused on later taps.
     */
    private var mRewardVideoAd: IRewardVideoAd? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_task
    }

    override fun getPageName(): String {
        return "福利任务"
    }

    override fun initContentView() {

    }

    override fun initNavigation() {
        //标题栏设置
        TitleBar.Builder(this, findViewById<ViewGroup>(R.id.root_view))
                .setBackIcon(R.drawable.ic_back_black)
                .setBackClickListener(View.OnClickListener {
                    ActivityNavigator.finishCurrentActivity()
                })
                .setTitle("福利任务")
                .build()
    }

    /**
     * Starts the load; the result comes back asynchronously through bindData.
     */
    override fun initData() {
        super.initData()
        presenter.reloadReadInfo()
    }

    override fun createPresenter(): ReadHomePresenter {
        return ReadHomePresenter(this)
    }

    override fun bindData(jsonObject: JsonObject) {
        // Each sub-object is turned back into a JSON string and then parsed into a TaskBean.
        mAdTask = JsonUtils.fromJson(jsonObject.get("ad_task").toString(), TaskBean::class.java)
        mDayTask = JsonUtils.fromJson(jsonObject.get("daily_task").toString(), TaskBean::class.java)
        mChargeTask = JsonUtils.fromJson(jsonObject.get("charge_task").toString(), TaskBean::class.java)
        mContineTaskList.clear()
        // Reads keys "0", "1" and "2" of continue_task; beans that parse to null are skipped, so
        // the list can hold fewer than three days.
        for (i in 0..2) {
            val bean = JsonUtils.fromJson(jsonObject.getAsJsonObject("continue_task").get("" + i).toString(), TaskBean::class.java)
            bean?.let { mContineTaskList.add(it) }
        }
        // The streak group's own collected flag: zero means the streak reward has not been taken
        // yet.
        mContineCount = jsonObject.getAsJsonObject("continue_task").get("collected").asInt
        // Runs only after all fields and the list are filled, because fillWithData reads them with
        // !! and by index.
        fillWithData()
    }

    private fun fillWithData() {
        //广告任务处理
        mAdDetailTv.text = "点一次广告"
        mAdDescriptionTv.text = "奖励300豆"
        // Shared state rule: finished 0 shows an inactive "未完成"; finished with collected 0 shows a
        // selected, clickable "领取"; otherwise an inactive "已完成".
        if (mAdTask!!.finished == 0) {
            mAdStateTv.text = "未完成"
            mAdStateTv.isSelected = false
            mAdStateTv.isClickable = false
        } else {
            // Once the ad task is finished, the watch-ad entry is hidden.
            mAdViewTv.setVisibility(View.INVISIBLE)
            if (mAdTask!!.collected == 0) {
                mAdStateTv.text = "领取"
                mAdStateTv.isSelected = true
                mAdStateTv.isClickable = true
            } else {
                mAdStateTv.text = "已完成"
                mAdStateTv.isSelected = false
                mAdStateTv.isClickable = false
            }
        }
        //每日任务处理
        mDayDetailTv.text = mTasks[mDayTask!!.task_id - 1]
        mDayDescriptionTv.text = "奖励300豆"
        mDayiconIv.setImageResource(mIcons[mDayTask!!.task_id - 1])
        if (mDayTask!!.finished == 0) {
            mDayStateTv.text = "未完成"
            mDayStateTv.isSelected = false
            mDayStateTv.isClickable = false
            // The swap button shows only while the daily task is unfinished.
            mDayChangeBtn.setVisibility(View.VISIBLE)
        } else {
            mDayChangeBtn.setVisibility(View.GONE)
            if (mDayTask!!.collected == 0) {
                mDayStateTv.text = "领取"
                mDayStateTv.isSelected = true
                mDayStateTv.isClickable = true
            } else {
                mDayStateTv.text = "已完成"
                mDayStateTv.isSelected = false
                mDayStateTv.isClickable = false
            }
        }
        //充值任务处理
        mPayDescriptionTv.text = mChargeTask!!.description
        mPayDetailTv.text = mTasks[mChargeTask!!.task_id - 1]
        // The recharge card uses different flags: the unfinished state is the selected, clickable
        // one because it leads to the recharge page, and the done state stays selected but not
        // clickable.
        if (mChargeTask!!.finished == 0) {
            mPayStateTv.text = "去充值"
            mPayStateTv.isSelected = true
            mPayStateTv.isClickable = true
        } else {
            if (mChargeTask!!.collected == 0) {
                mPayStateTv.text = "领取"
                mPayStateTv.isSelected = false
                mPayStateTv.isClickable = true
            } else {
                mPayStateTv.text = "已完成"
                mPayStateTv.isSelected = true
                mPayStateTv.isClickable = false
            }
        }
        //连续3天处理
        val now = DateUtils.formatNow("yyyy-MM-dd")
        // Uses the first entry's task_id, so the list must not be empty at this point.
        mThreeDetailTv.text = mTasks[mContineTaskList[0].task_id - 1]
        mThreeProgressTv.text = "（0/3天）"
        // Only the entry dated today changes the card; if no date matches, the card keeps "（0/3天）"
        // and mContinueTask keeps its old value.
        for (i in 0 until mContineTaskList.size) {
            if (mContineTaskList[i].date == now) {
                mContinueTask = mContineTaskList[i]
                mThreeDescriptionTv.text = "奖励1千豆"
                mThreeiconIv.setImageResource(mIcons[mContineTaskList[i].task_id - 1])
                mThreeDetailTv.text = mTasks[mContineTaskList[0].task_id - 1]
                if (mContineTaskList[i].finished == 0) {
                    mThreeStateTv.text = "未完成"
                    mThreeStateTv.isSelected = false
                    mThreeStateTv.isClickable = false
                    mContinueChangeBtn.setVisibility(View.VISIBLE)
                } else {
                    mContinueChangeBtn.setVisibility(View.GONE)
                    // The claim button appears only when today is the last entry in the list and
                    // the streak is uncollected; a finished earlier day shows "今日已做" instead.
                    if (mContineCount == 0) {
                        if (i == mContineTaskList.size - 1) {
                            mThreeStateTv.text = "领取"
                            mThreeStateTv.isSelected = true
                            mThreeStateTv.isClickable = true
                        } else {
                            mThreeStateTv.text = "今日已做"
                            mThreeStateTv.isSelected = false
                            mThreeStateTv.isClickable = false
                        }
                    } else {
                        mThreeStateTv.text = "已完成"
                        mThreeStateTv.isSelected = false
                        mThreeStateTv.isClickable = false
                    }
                }
                //判断是否有连续天
                if (mContineTaskList[i].finished == 1) {
                    // Progress is today's index plus one: a finished entry at index 1 gives
                    // "（2/3天）".
                    mThreeProgressTv.text = "（" + (i + 1) + "/3天）"
                }
            }
        }
    }

    override fun bindReadTaskStatus(bean: ReadTaskStatusBean?) {

    }

    override fun showLastRead(bean: BookHistroyBean?) {

    }

    @OnClick(R.id.tv_ad_state, R.id.tv_day_state, R.id.tv_three_state, R.id.tv_topay, R.id.rl_day_sign, R.id.tv_day_change, R.id.tv_three_change, R.id.tv_ad_view)
    fun onViewClicked(view: View) {
        // Claim requests send the task id as a string along with a type key, such as "ad_task",
        // "daily", "continue" or "charge".
        when (view.id) {
            R.id.tv_ad_state -> presenter.claimTask(mAdTask!!.task_id.toString(), "ad_task")
            R.id.tv_day_state -> presenter.claimTask(mDayTask!!.task_id.toString(), "daily")
            R.id.tv_three_state -> presenter.claimTask(mContinueTask!!.task_id.toString(), "continue")
            R.id.tv_topay ->
                if (mChargeTask != null && mChargeTask!!.finished == 1) {
                    presenter.claimTask(mChargeTask!!.task_id.toString(), "charge")
                } else {
                    ActivityNavigator.startActivityByClass(ChargeActivity::class.java)
                }
            R.id.rl_day_sign -> ActivityNavigator.startActivityByClass(LoginRewardActivity::class.java)
            // Asks for a replacement daily task based on the current id; the new task arrives
            // through refreshDailyTaskSuccess.
            R.id.tv_day_change -> presenter.loadDailyTask(mDayTask!!.task_id.toString())
            // Depends on mContinueTask, which is set only when a streak entry matched today's
            // date.
            R.id.tv_three_change -> presenter.loadTaskDetail(mContinueTask!!.task_id.toString())
            R.id.tv_ad_view -> fetchRewardVideoAd()
        }
    }

    /**
     * Replaces the daily task and redraws only the daily card, using the same rules as the daily
     * section of fillWithData.
     */
    override fun refreshDailyTaskSuccess(taskBean: TaskBean) {
        mDayTask = taskBean
        mDayDetailTv.text = mTasks[mDayTask!!.task_id - 1]
        mDayDescriptionTv.text = "奖励300豆"
        mDayiconIv.setImageResource(mIcons[mDayTask!!.task_id - 1])
        if (mDayTask!!.finished == 0) {
            mDayStateTv.text = "未完成"
            mDayStateTv.isSelected = false
            mDayStateTv.isClickable = false
            mDayChangeBtn.setVisibility(View.VISIBLE)
        } else {
            mDayChangeBtn.setVisibility(View.GONE)
            if (mDayTask!!.collected == 0) {
                mDayStateTv.text = "领取"
                mDayStateTv.isSelected = true
                mDayStateTv.isClickable = true
            } else {
                mDayStateTv.text = "已完成"
                mDayStateTv.isSelected = false
                mDayStateTv.isClickable = false
            }
        }
    }

    private fun fetchRewardVideoAd() {
        if (mRewardVideoAd == null) {
            val id: String
            // The ad id is chosen by the app's channel, with "VIVO" getting its own id.
            if (AppConfigManager.getInstance().umChannel == "VIVO") {
                id = "YOUR_VIVO_REWARD_AD_ID"
            } else {
                id = "YOUR_REWARD_AD_ID"
            }
            val params = AdParams.Builder()
                .setActivity(this)
                .setAdType(AdType.reward)
                .setAdId(id)
                .setAdPlatform(AdPlatform.valueOf("toutiao"))
                .setCount(1)
                .build()
            // The engine returns a general ad object, which is cast to the reward-video interface.
            mRewardVideoAd = AdManagerEngine.getAd(params) as IRewardVideoAd
            mRewardVideoAd!!.setAdInteractionListener(object :
                IRewardVideoAd.RewardAdInteractionListener {
                override fun onVideoComplete() {

                }

                override fun onRewardArrived() {
                    // When the reward is granted, the presenter is asked to check the task reward.
                    presenter.checkTaskReward()
                }

                override fun onError(error: AdError?) {
                }

                override fun onAdClose() {
                }

                override fun onAdClicked(adId: String, adNetworkRitId: String?, requestId: String?) {

                }

                override fun onAdShow(adNetworkPlatformId: String?, adNetworkRitId: String?, requestId: String?) {

                }

                override fun onAdLoad() {
                    // The ad is shown as soon as it has loaded, so every loadAd call leads to a
                    // showAd call.
                    mRewardVideoAd!!.showAd(this@TaskActivity)
                }

            })
        }

        // Runs on every tap, including taps after the first, so each tap loads and then shows a
        // fresh video through the listener.
        mRewardVideoAd!!.loadAd()
    }
}
