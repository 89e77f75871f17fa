/*
 * Shows the reward-task page: an ad task, a daily task, a charge task, a three-day continuous
 * task, a horizontal list of read levels and a continue-reading button. initData sends three
 * requests to the presenter, and the results come back through the DailyTaskView callbacks
 * (bindData, bindReadTaskStatus, showLastRead, refreshDailyTaskSuccess). bindData stores the
 * parsed task beans and then fillWithData turns each bean's finished and collected flags into a
 * button label. onViewClicked reads those labels back to choose an action, so labels, stored beans
 * and click handling must stay in step. The ad task runs through a lazily built reward video ad
 * whose listener asks the presenter to check the reward.
 */
package com.zentadex.quatetix.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contract.DailyTaskView
import app.session.UserSession
import butterknife.BindView
import butterknife.OnClick
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.BookHistroyBean
import com.zentadex.quatetix.model.bean.CollectBookBean
import com.zentadex.quatetix.model.bean.ReadTaskStatusBean
import com.zentadex.quatetix.model.bean.TaskBean
import com.zentadex.quatetix.model.local.BookRepository
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.presenter.ReadHomePresenter
import com.zentadex.quatetix.rx.RxBus
import com.zentadex.quatetix.rx.RxEvent
import com.zentadex.quatetix.ui.activity.mine.ChargeActivity
import com.zentadex.quatetix.ui.activity.mine.DailySignActivity
import com.zentadex.quatetix.ui.activity.reader.ListenAudioPlayerActivity
import com.zentadex.quatetix.ui.activity.reader.ReadComicActivity
import com.zentadex.quatetix.ui.activity.reader.ReadStoryActivity
import com.zentadex.quatetix.ui.activity.reader.reader.ReadActivity
import com.zentadex.quatetix.ui.adapter.ReadTaskStatusAdapter
import com.zentadex.quatetix.ui.base.BaseMvpFragment
import com.zentadex.quatetix.utils.DateUtils
import com.zentadex.quatetix.utils.DeviceUtils
import com.zentadex.quatetix.utils.JsonUtils
import com.google.gson.JsonObject
import com.quatetix.admanger.AdManagerEngine
import com.quatetix.admanger.base.IRewardVideoAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.config.AdPlatform
import com.quatetix.admanger.config.AdType
import com.quatetix.admanger.exception.AdError
import com.umeng.analytics.MobclickAgent

class TaskFragment : BaseMvpFragment<DailyTaskView, ReadHomePresenter>(), DailyTaskView {

    @BindView(R.id.tv_ad_description)
    lateinit var adDescriptionTv: TextView

    @BindView(R.id.tv_day_description)
    lateinit var dayDescriptionTv: TextView

    @BindView(R.id.tv_three_description)
    lateinit var threeDescriptionTv: TextView

    @BindView(R.id.tv_ad_detail)
    lateinit var adDetailTv: TextView

    @BindView(R.id.ry_read_task_status)
    lateinit var readTaskStatusRy: RecyclerView

    @BindView(R.id.tv_day_detail)
    lateinit var dayDetailTv: TextView

    @BindView(R.id.tv_three_detail)
    lateinit var threeDetailTv: TextView

    @BindView(R.id.iv_dayicon)
    lateinit var dayIconIv: ImageView

    @BindView(R.id.iv_threeicon)
    lateinit var threeIconIv: ImageView

    @BindView(R.id.tv_ad_state)
    lateinit var adStateTv: TextView

    @BindView(R.id.tv_day_state)
    lateinit var dayStateTv: TextView

    @BindView(R.id.tv_three_state)
    lateinit var threeStateTv: TextView

    @BindView(R.id.tv_pay_description)
    lateinit var payDescriptionTv: TextView

    @BindView(R.id.tv_pay_detail)
    lateinit var payDetailTv: TextView

    @BindView(R.id.tv_topay)
    lateinit var topayTv: TextView

    @BindView(R.id.tv_day_change)
    lateinit var dayChangeTv: TextView

    @BindView(R.id.tv_three_change)
    lateinit var threeChangeTv: TextView

    @BindView(R.id.tv_three_progress)
    lateinit var threeProgressTv: TextView

    /**
     * Lookup tables indexed by task_id - 1; for example task_id 2 selects element 1 of each, the
     * sign label and ic_task_sign.
     */
    private val mTasks = arrayOf("推荐1次", "签到1本书", "分享1次", "单次充值2元及以上", "发1条书评", "点击1次广告")
    /**
     * Holds icons for task ids 1 to 5, in the same order as the first five labels of mTasks.
     */
    private val mIcons =
        intArrayOf(
            R.mipmap.ic_task_recommend,
            R.mipmap.ic_task_sign,
            R.mipmap.ic_task_share,
            R.mipmap.ic_task_login_reward,
            R.mipmap.ic_task_comment
        )
    /**
     * Task beans are null until bindData or refreshDailyTaskSuccess sets them, yet the click
     * handlers dereference them with !!.
     */
    private var mChargeTask: TaskBean? = null
    private var mDayTask: TaskBean? = null
    private var mAdTask: TaskBean? = null
    /**
     * Set by showLastRead; when it is null, the read button posts event 30 instead of opening a
     * reader.
     */
    private var mBookHistroyBean: BookHistroyBean? = null
    /**
     * The continuous-task entry whose date matched in fillWithData; the claim and change clicks
     * for that task use its task_id.
     */
    private var mContinueTask: TaskBean? = null
    /**
     * Holds up to three continuous-task entries, read from keys "0", "1" and "2", and is cleared
     * on each bindData.
     */
    private val mContineTaskList = ArrayList<TaskBean>()
    /**
     * Value of continue_task's "collected" field; fillWithData treats non-zero as already claimed.
     */
    private var mContineCount: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_task
    }

    override fun getPageName(): String {
        return "福利任务"
    }

    override fun createPresenter(): ReadHomePresenter {
        return ReadHomePresenter(context)
    }

    override fun initContentView(view: View?) {
    }

    /**
     * The three requests are independent; each result is delivered later through its own view
     * callback.
     */
    override fun initData() {
        super.initData()
        presenter.reloadReadInfo()
        presenter.loadReadTaskStatus()
        presenter.loadHistory()
    }

    /**
     * Each task is a sub-object re-serialized with toString and parsed again into TaskBean through
     * JsonUtils.
     */
    override fun bindData(jsonObject: JsonObject) {
        mAdTask = JsonUtils.fromJson(jsonObject.get("ad_task").toString(), TaskBean::class.java)
        mDayTask =
            JsonUtils.fromJson(jsonObject.get("daily_task").toString(), TaskBean::class.java)
        mChargeTask =
            JsonUtils.fromJson(jsonObject.get("charge_task").toString(), TaskBean::class.java)
        // Clearing first keeps a repeated bindData from adding a second set of entries.
        mContineTaskList.clear()
        // Entries that parse to null are skipped, so the list can end up with fewer than three
        // items.
        for (k in 0..2) {
            val bean = JsonUtils.fromJson(
                jsonObject.getAsJsonObject("continue_task").get("$k").toString(),
                TaskBean::class.java
            )
            if (bean != null) {
                mContineTaskList.add(bean)
            }
        }
        mContineCount = jsonObject.getAsJsonObject("continue_task").get("collected").asInt
        // Needs every field above in place, because fillWithData reads all of them with !! or by
        // index.
        fillWithData()
    }

    /**
     * Builds a new adapter and horizontal layout manager on every call; a null bean passes null
     * levelInfo to the adapter.
     */
    override fun bindReadTaskStatus(bean: ReadTaskStatusBean?) {
        val readTaskStatusAdapter = ReadTaskStatusAdapter()
        readTaskStatusAdapter.setNewData(bean?.levelInfo)
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        readTaskStatusRy.layoutManager = manager
        readTaskStatusRy.adapter = readTaskStatusAdapter
    }

    /**
     * Each section applies the same rule: finished 0 gives "去完成" (go do it); finished but
     * collected 0 gives "领取" (claim); both set gives "已完成" (done) and disables the view.
     * onViewClicked later compares these exact strings.
     */
    private fun fillWithData() {
        // ad
        adDetailTv.text = "点一次广告"
        adDescriptionTv.text = "奖励300豆"
        if (mAdTask!!.finished == 0) {
            adStateTv.text = "去完成"
        } else {
            if (mAdTask!!.collected == 0) {
                adStateTv.text = "领取"
            } else {
                adStateTv.text = "已完成"
                adStateTv.isEnabled = false
                adStateTv.isClickable = false
            }
        }
        // daily
        val task_id = mDayTask!!.task_id
        // Example: task_id 1 picks index 0, the recommend label and ic_task_recommend.
        dayDetailTv.text = mTasks[task_id - 1]
        dayDescriptionTv.text = "奖励300豆"
        dayIconIv.setImageResource(mIcons[task_id - 1])
        if (mDayTask!!.finished == 0) {
            dayStateTv.text = "去完成"
            dayChangeTv.visibility = View.VISIBLE
        } else {
            dayChangeTv.visibility = View.GONE
            if (mDayTask!!.collected == 0) {
                dayStateTv.text = "领取"
            } else {
                dayStateTv.text = "已完成"
                dayStateTv.isEnabled = false
                dayStateTv.isClickable = false
            }
        }
        // charge
        val task_id1 = mChargeTask!!.task_id
        // The reward text comes from the server's description; the task label comes from the local
        // table.
        payDescriptionTv.text = mChargeTask!!.description
        payDetailTv.text = mTasks[task_id1 - 1]
        if (mChargeTask!!.finished == 0) {
            topayTv.text = "去充值"
        } else {
            if (mChargeTask!!.collected == 0) {
                topayTv.text = "领取"
            } else {
                topayTv.text = "已完成"
                topayTv.isEnabled = false
                topayTv.isClickable = false
            }
        }
        // continue
        val format = DateUtils.format("yyyy-MM-dd")
        // Shows the first entry's label as a default before any date matches; this indexes element
        // 0, so the list must not be empty.
        threeDetailTv.text = mTasks[mContineTaskList[0].task_id - 1]
        // Stays at 0/3 when no entry's date matches.
        threeProgressTv.text = "（0/3天）"
        for (i in 0 until mContineTaskList.size) {
            if (mContineTaskList[i].date == format) {
                mContinueTask = mContineTaskList[i]
                threeDescriptionTv.text = "奖励1千豆"
                threeIconIv.setImageResource(mIcons[mContineTaskList[i].task_id - 1])
                threeDetailTv.text = mTasks[mContineTaskList[i].task_id - 1]
                if (mContineTaskList[i].finished == 0) {
                    threeStateTv.text = "去完成"
                    threeChangeTv.visibility = View.VISIBLE
                } else {
                    threeChangeTv.visibility = View.GONE
                    // With nothing collected, only the last entry (i 2 of three) offers a claim; a
                    // finished earlier day shows "今已做" and is disabled.
                    if (mContineCount == 0) {
                        if (i == mContineTaskList.size - 1) {
                            threeStateTv.text = "领取"
                        } else {
                            threeStateTv.text = "今已做"
                            threeStateTv.isEnabled = false
                            threeStateTv.isClickable = false
                        }
                    } else {
                        threeStateTv.text = "已完成"
                        threeStateTv.isEnabled = false
                        threeStateTv.isClickable = false
                    }
                }
                // Progress is the matching entry's position plus one; a finished match at i 1
                // shows "（2/3天）".
                if (mContineTaskList[i].finished == 1)
                    threeProgressTv.text = "（" + (i + 1) + "/3天）"
            }
        }
    }

    /**
     * Disabled labels take no clicks, so only "去完成" or "领取"-style states reach the handlers below.
     */
    @OnClick(
        R.id.tv_ad_state,
        R.id.tv_day_state,
        R.id.tv_three_state,
        R.id.tv_three_change,
        R.id.tv_day_change,
        R.id.tv_topay,
        R.id.tv_read
    )
    fun onViewClicked(view: View) {
        when (view.getId()) {
            // Only the "去完成" label loads the reward video; any other label reaching here claims
            // the ad task with type "ad_task".
            R.id.tv_ad_state -> {
                if (adStateTv.text.toString() == "去完成") {
                    fetchRewardVideoAd()
                } else {
                    presenter.claimTask(mAdTask!!.task_id.toString(), "ad_task")
                }
            }
            R.id.tv_day_state -> {
                if (dayStateTv.text.toString() == "去完成") {
                    // Closes the current activity and posts RxEvent(18) on the bus for another
                    // screen to handle.
                    ActivityNavigator.finishCurrentActivity()
                    RxBus.getInstance().post(RxEvent(18))
                } else {
                    presenter.claimTask(mDayTask!!.task_id.toString(), "daily")
                }
            }
            R.id.tv_three_state -> {
                if (threeStateTv.text.toString() == "去完成") {
                    ActivityNavigator.finishCurrentActivity()
                    RxBus.getInstance().post(RxEvent(18))
                } else {
                    // mContinueTask exists only if some entry's date matched in fillWithData.
                    presenter.claimTask(mContinueTask!!.task_id.toString(), "continue")
                }
            }
            R.id.tv_three_change -> {
                // Asks the presenter for a different task in place of the current one; the daily
                // case's result arrives in refreshDailyTaskSuccess.
                presenter.loadTaskDetail(mContinueTask!!.task_id.toString())
            }
            R.id.tv_day_change -> {
                presenter.loadDailyTask(mDayTask!!.task_id.toString())
            }
            R.id.tv_topay -> {
                // Decides on the bean's finished flag rather than the label; the activity is
                // finished before the claim request goes out.
                if (mChargeTask != null && mChargeTask!!.finished == 1) {
                    ActivityNavigator.finishCurrentActivity()
                    presenter.claimTask(mChargeTask!!.task_id.toString(), "charge")
                } else ActivityNavigator.startActivityByClass(ChargeActivity::class.java)
            }
            R.id.tv_read -> {
                // Without history, falls back to posting event 30 with "1" and closing, the same
                // path used when no book is found.
                if (mBookHistroyBean == null) {
                    RxBus.getInstance().post(RxEvent(30, "1"))
                    ActivityNavigator.finishCurrentActivity()
                } else {
                    // 检测是否能继续阅读
                    var bean: CollectBookBean? = null
                    // Prefers the book stored locally by BookRepository and falls back to the bean
                    // carried inside the history record.
                    val book = BookRepository.getInstance().getCollectBook(mBookHistroyBean?.book)
                    if (null == book) {
                        bean = mBookHistroyBean?.collectBookBean
                    } else {
                        bean = book
                    }
                    if (null != bean) {
                        val intent = Intent()
                        // book_type 1 to 4 selects the novel, comic, story or audio player screen.
                        if (mBookHistroyBean?.book_type == 1) {
                            intent.setClass(requireActivity(), ReadActivity::class.java)
                        } else if (mBookHistroyBean?.book_type == 2) {
                            intent.setClass(requireActivity(), ReadComicActivity::class.java)
                        } else if (mBookHistroyBean?.book_type == 3) {
                            intent.setClass(requireActivity(), ReadStoryActivity::class.java)
                        } else if (mBookHistroyBean?.book_type == 4) {
                            intent.setClass(requireActivity(), ListenAudioPlayerActivity::class.java)
                        }
                        intent.putExtra("book", mBookHistroyBean?.book)
                        intent.putExtra("extra_coll_book", bean)
                        intent.putExtra("extra_params", "from=histroyrecord")
                        // with little free memory, reuse the reader already on top
                        if (DeviceUtils.getFreeMemory() < 150 * 1024 * 1024) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        }
                        ActivityNavigator.startActivity(requireActivity(), intent)
                    } else {
                        RxBus.getInstance().post(RxEvent(30, "1"))
                        ActivityNavigator.finishCurrentActivity()
                    }
                }
            }
        }
    }

    /**
     * Created on the first ad click and then reused; its listener is attached only at creation.
     */
    private var mRewardVideoAd: IRewardVideoAd? = null

    /**
     * Later calls skip the building step and just call loadAd again. Progress is shown before
     * loading and hidden on show, error, close or video completion.
     */
    private fun fetchRewardVideoAd() {
        if (mRewardVideoAd == null) {
            val ssid = "102681738"
            val channel = "mediation"
            val params = AdParams.Builder()
                .setActivity(activity)
                .setAdType(AdType.reward)
                .setAdId(ssid)
                .setAdPlatform(AdPlatform.valueOf(channel))
                .setCount(1)
                .build()
            // The engine returns a general ad object that is cast to the reward type; the !! calls
            // below depend on this cast producing a non-null ad.
            mRewardVideoAd = AdManagerEngine.getAd(params) as IRewardVideoAd?
            mRewardVideoAd!!.setAdInteractionListener(object :
                IRewardVideoAd.RewardAdInteractionListener {
                override fun onAdLoad() {
                    // The ad is shown as soon as it loads, so one click runs both the loading and
                    // the showing.
                    mRewardVideoAd!!.showAd(activity)
                }

                override fun onRewardArrived() {
                    // Verifying and granting the reward is left to the presenter.
                    presenter.checkTaskReward()
                }

                override fun onAdShow(adId: String?, info: String?, extra: String?) {
                    hideProgress()
                    // Sends the exposure analytics event with the same id and channel that were
                    // used to request the ad.
                    reportVideoAdShow(ssid, channel)
                }

                override fun onAdClicked(adId: String, info: String?, extra: String?) {
                    reportVideoAdClicked(ssid, channel)
                }

                override fun onError(error: AdError?) {
                    hideProgress()
                }

                override fun onAdClose() {
                    hideProgress()
                }

                override fun onVideoComplete() {
                    hideProgress()
                }
            })
        }
        showProgress()
        mRewardVideoAd!!.loadAd()
    }

    /**
     * Repeats the daily section of fillWithData for the replacement bean and, in addition, sets
     * the view clickable again in the claim state.
     */
    override fun refreshDailyTaskSuccess(taskBean: TaskBean) {
        mDayTask = taskBean
        // daily
        val task_id = mDayTask!!.task_id
        dayDetailTv.text = mTasks[task_id - 1]
        dayDescriptionTv.text = "奖励300豆"
        dayIconIv.setImageResource(mIcons[task_id - 1])
        if (mDayTask!!.finished == 0) {
            dayStateTv.text = "去完成"
            dayChangeTv.visibility = View.VISIBLE
        } else {
            dayChangeTv.visibility = View.GONE
            if (mDayTask!!.collected == 0) {
                dayStateTv.text = "领取"
                dayStateTv.isClickable = true
            } else {
                dayStateTv.text = "已完成"
                dayStateTv.isEnabled = false
                dayStateTv.isClickable = false
            }
        }
    }

    /**
     * The parameter has the same name as the field, so the qualified this is needed for the
     * assignment.
     */
    override fun showLastRead(mBookHistroyBean: BookHistroyBean?) {
        this@TaskFragment.mBookHistroyBean = mBookHistroyBean
    }

    /**
     * 上报广告点击事件
     */
    private fun reportVideoAdClicked(adId: String, channel: String) {
        // Sends the same map layout as reportVideoAdShow; only the event name differs.
        val user = UserSession.getInstance().user
        val hashMap: MutableMap<String, String> = HashMap()
        hashMap["ad_id"] = adId
        hashMap["ad_location"] = "广告任务"
        hashMap["ad_channel"] = channel
        hashMap["ad_category"] = "video"
        // User id, type and level are added only when the session has a logged-in user; otherwise
        // the map holds the four ad fields.
        user?.apply {
            hashMap["user_id"] = user.user
            hashMap["user_type"] = user.userType
            hashMap["user_level"] = user.userLevel
        }
        MobclickAgent.onEvent(context, "Event_ADClick", hashMap)
    }

    /**
     * 上报广告曝光事件
     */
    private fun reportVideoAdShow(adId: String, channel: String) {
        // Called from onAdShow with the fixed ad id and channel from fetchRewardVideoAd.
        val user = UserSession.getInstance().user
        val hashMap: MutableMap<String, String> = HashMap()
        hashMap["ad_id"] = adId
        hashMap["ad_location"] = "广告任务"
        hashMap["ad_channel"] = channel
        hashMap["ad_category"] = "video"
        user?.apply {
            hashMap["user_id"] = user.user
            hashMap["user_type"] = user.userType
            hashMap["user_level"] = user.userLevel
        }
        MobclickAgent.onEvent(context, "Event_ADExposure", hashMap)
    }

    /**
     * Forwards to the host only when it is a DailySignActivity; in any other host, this method and
     * hideProgress do nothing.
     */
    fun showProgress() {
        if (activity is DailySignActivity) {
            (activity as DailySignActivity).showProgress()
        }
    }


    fun hideProgress() {
        if (activity is DailySignActivity) {
            (activity as DailySignActivity).hideProgress()
        }
    }

}
