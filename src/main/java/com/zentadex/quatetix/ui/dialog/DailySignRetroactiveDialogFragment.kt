/*
 * Offers two ways to make up a missed sign-in for the date passed to newInstance: paying coins
 * through the presenter, or watching a rewarded video. newInstance packs the date and the info
 * bean into the arguments, onCreate unpacks them, and initContentView fills the title, intro and
 * price text from them. showVideoAd builds a reward ad through AdManagerEngine, registers a
 * listener and then loads it. The listener shows the ad once it loads, reports exposures and
 * clicks to Sensors and Umeng, and asks the presenter for the ad-based sign once the reward
 * arrives. Success on either path comes back through retroactiveSignSuccess, which runs the block
 * from setRetroactiveSignBlock.
 */
package com.zentadex.quatetix.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.contract.RetroactiveSignView
import app.session.UserSession
import butterknife.BindView
import butterknife.OnClick
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.AdBean
import com.zentadex.quatetix.model.bean.DailySignRetroactiveInfoBean
import com.zentadex.quatetix.presenter.RetroactiveSignPresenter
import com.zentadex.quatetix.ui.base.dialog.BaseMvpDialogFragment
import com.zentadex.quatetix.utils.SensorsUtils
import com.zentadex.quatetix.utils.ToastUtils
import com.github.ybq.android.spinkit.SpinKitView
import com.quatetix.admanger.AdManagerEngine
import com.quatetix.admanger.base.IRewardVideoAd
import com.quatetix.admanger.config.AdParams
import com.quatetix.admanger.config.AdPlatform
import com.quatetix.admanger.config.AdType
import com.quatetix.admanger.exception.AdError
import com.umeng.analytics.MobclickAgent

class DailySignRetroactiveDialogFragment : BaseMvpDialogFragment<RetroactiveSignView, RetroactiveSignPresenter>(), RetroactiveSignView {

    @BindView(R.id.tv_daily_sign_retroactive_title)
    lateinit var mSignTitleTv: TextView

    @BindView(R.id.tv_daily_sign_retroactive_description)
    lateinit var mSignDescriptionTv: TextView

    @BindView(R.id.spin_kit)
    lateinit var spinKitView: SpinKitView

    @BindView(R.id.tv_daily_sign_retroactive_buy)
    lateinit var mSignBuyTv: TextView

    /**
     * Used in the title and as the date argument to both presenter sign calls; it is set in
     * onCreate and falls back to an empty string when absent.
     */
    private lateinit var mDateString: String
    /**
     * When this is null, showVideoAd returns without doing anything, and the price text shows
     * "null" before the suffix.
     */
    private var mRetroactiveInfoBean: DailySignRetroactiveInfoBean? = null
    /**
     * Runs after a successful sign; being lateinit, it must be set before success is reported.
     */
    private lateinit var mRetroactiveSignBlock: () -> Unit
    /**
     * Filled in showVideoAd with the ad id and platform, then passed to each SensorsUtils tracking
     * call.
     */
    var adBean = AdBean()
    /**
     * Sends an Umeng click event with the ad id and channel; the user fields are added only when a
     * session user exists.
     */
    private fun reportVideoAdClicked(adId: String, channel: String) {

        val userInfo = UserSession.getInstance().user
        val params: MutableMap<String, String> = HashMap()
        params["ad_id"] = adId
        params["ad_location"] = "补签"
        params["ad_channel"] = channel
        params["ad_category"] = "video"
        if (userInfo != null) {
            params["user_id"] = userInfo.user
            params["user_type"] = userInfo.userType
            params["user_level"] = userInfo.userLevel
        }

        MobclickAgent.onEvent(context, "Event_ADClick", params)
    }

    /**
     * Uses the same parameters as the click report but is logged as an exposure event; it is
     * called from onAdShow.
     */
    private fun reportVideoAdShow(adId: String, channel: String) {

        val userInfo = UserSession.getInstance().user
        val params: MutableMap<String, String> = HashMap()
        params["ad_id"] = adId
        params["ad_location"] = "补签"
        params["ad_channel"] = channel
        params["ad_category"] = "video"
        if (userInfo != null) {
            params["user_id"] = userInfo.user
            params["user_type"] = userInfo.userType
            params["user_level"] = userInfo.userLevel
        }

        MobclickAgent.onEvent(context, "Event_ADExposure", params)
    }


    private fun showVideoAd() {


        if (mRetroactiveInfoBean == null) {
            return
        }

        // Overwrites the bean's ad platform and id with fixed values, so any values already in the
        // bean are not used below.
        mRetroactiveInfoBean?.ad_reminder?.ad_platform = "mediation"
        mRetroactiveInfoBean?.ad_reminder?.ad_id = "945806913"
        val platform = mRetroactiveInfoBean?.ad_reminder?.ad_platform
        val mId = mRetroactiveInfoBean?.ad_reminder?.ad_id
        // The !! throws if ad_reminder is null, because the safe calls above then leave both
        // values null.
        this.adBean.adId = mId!!
        this.adBean.adPlatform = platform!!
        // AdPlatform.valueOf needs the platform string to match an enum constant name exactly;
        // otherwise it throws IllegalArgumentException.
        val adParams = AdParams.Builder()
            .setActivity(requireActivity())
            .setAdType(AdType.reward)
            .setAdId(mId)
            .setAdPlatform(AdPlatform.valueOf(platform))
            .setCount(1)
            .build()
        val rewardVideoAd = AdManagerEngine.getAd(adParams) as IRewardVideoAd

        // The listener is registered before loadAd so that the load callback can trigger showAd.
        rewardVideoAd.setAdInteractionListener(object : IRewardVideoAd.RewardAdInteractionListener {

            override fun onAdShow(
                adId: String?,
                platformId: String?,
                platformSpotId: String?
            ) {
                SensorsUtils.trackAdExposure(
                    this@DailySignRetroactiveDialogFragment.adBean,
                    "看视频补签"
                )
                // The !! on adId throws if the ad library passes null here.
                reportVideoAdShow(adId!!, platform)
            }

            override fun onAdLoad() {
                SensorsUtils.trackAdReturn(
                    this@DailySignRetroactiveDialogFragment.adBean,
                    "看视频补签"
                )
                // The ad is shown only from this load callback, never directly from showVideoAd.
                rewardVideoAd.showAd(requireActivity())
            }


            override fun onAdClicked(
                adId: String,
                platformId: String?,
                platformSpotId: String?
            ) {
                SensorsUtils.trackAdClick(
                    this@DailySignRetroactiveDialogFragment.adBean,
                    "看视频补签"
                )

                reportVideoAdClicked(adId, platform)
            }

            // Shows the error text and hides the spinner, but skips the view when there is no
            // dialog.
            override fun onError(adError: AdError?) {
                ToastUtils.showToast(adError?.errorMessage)
                if (dialog == null) {
                    return
                }
                if (this@DailySignRetroactiveDialogFragment.spinKitView != null) {
                    this@DailySignRetroactiveDialogFragment.spinKitView.visibility =
                        View.GONE
                }
            }

            // Returns early when the dialog exists but isn't showing; otherwise it hides the
            // spinner.
            override fun onVideoComplete() {
                if (dialog != null) {
                    if (dialog != null && !dialog!!.isShowing) {
                        return
                    }
                    if (this@DailySignRetroactiveDialogFragment.spinKitView != null) {
                        this@DailySignRetroactiveDialogFragment.spinKitView.visibility =
                            View.GONE
                    }
                }
            }

            override fun onAdClose() {
                // The ad is destroyed before the dialog check, so it is released even when there
                // is no dialog.
                rewardVideoAd.destroy()
                if (dialog == null) {
                    return
                }
                if (this@DailySignRetroactiveDialogFragment.spinKitView != null) {
                    this@DailySignRetroactiveDialogFragment.spinKitView.visibility =
                        View.GONE
                }
            }

            override fun onRewardArrived() {
                // The only sign request on the video path, pairing the fixed ad id set above with
                // the date.
                presenter.retroactiveSignAd(mId, mDateString)
            }

        })
        SensorsUtils.trackAdRequest(
            this@DailySignRetroactiveDialogFragment.adBean,
            "看视频补签"
        )
        // The spinner becomes visible before loading and is hidden again by onError,
        // onVideoComplete or onAdClose.
        if (spinKitView != null) {
            spinKitView.visibility = View.VISIBLE
        }
        rewardVideoAd.loadAd()
    }


    companion object {

        fun newInstance(
            date: String,
            retroactiveInfoBean: DailySignRetroactiveInfoBean
        ): DailySignRetroactiveDialogFragment {
            val dddd = DailySignRetroactiveDialogFragment()
            val bundle = Bundle()
            // The keys "date" and "info" must match the ones read in onCreate.
            bundle.putString("date", date)
            bundle.putSerializable("info", retroactiveInfoBean)
            dddd.arguments = bundle
            return dddd
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_daily_sign_retroactive
    }

    override fun initContentView(view: View?) {

        // The title is the prefix text followed directly by the date, with no separator.
        mSignTitleTv.text = "补签" + mDateString
        mSignDescriptionTv.text = mRetroactiveInfoBean?.intro
        mSignBuyTv.text =
            "${mRetroactiveInfoBean?.pay_reminder?.pay_coin}酷币补签"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog)

        // requireArguments throws if the fragment has no arguments, and the cast of "info" to a
        // non-null type throws if that entry is missing.
        mDateString = requireArguments().getString("date", "")
        mRetroactiveInfoBean =
            requireArguments().get("info") as DailySignRetroactiveInfoBean
    }


    @OnClick(
        R.id.tv_daily_sign_retroactive_buy,
        R.id.rl_daily_sign_retroactive_free
    )
    /**
     * The buy button requests a paid sign for the date; the free area starts the rewarded-video
     * flow.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_daily_sign_retroactive_buy -> {
                presenter.retroactiveSign(mDateString)
            }
            R.id.rl_daily_sign_retroactive_free -> {
                showVideoAd()
            }

        }
    }

    override fun createPresenter(): RetroactiveSignPresenter = RetroactiveSignPresenter(requireContext())

    /**
     * Called through RetroactiveSignView after a sign on either path; it shows a toast and then
     * runs the stored block.
     */
    override fun retroactiveSignSuccess() {
        ToastUtils.showToast("补签成功！")
        mRetroactiveSignBlock()
    }


    fun setRetroactiveSignBlock(block: () -> Unit) {
        this.mRetroactiveSignBlock = block
    }
}
