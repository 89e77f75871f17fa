/*
 * Shows a daily sign-in result dialog whose reward text is built from a string map passed to
 * newInstance. newInstance stores the map in the fragment arguments, onCreate reads it back into
 * mMap, and initContentView picks one of two text layouts depending on whether the map has a
 * "type" entry. Tapping the operate text checks the remaining award count and, unless it is zero,
 * runs the callback given to setVideoAdClickBlock, which must be set before that tap.
 */
package com.zentadex.quatetix.ui.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.contract.PlainMvpView
import butterknife.BindView
import butterknife.OnClick
import com.zentadex.quatetix.R
import com.zentadex.quatetix.presenter.CheckSignPresenter
import com.zentadex.quatetix.ui.base.dialog.BaseMvpDialogFragment
import com.zentadex.quatetix.utils.ScreenUtils
import com.zentadex.quatetix.utils.ToastUtils

class DailySignDialogFragment : BaseMvpDialogFragment<PlainMvpView, CheckSignPresenter>(), PlainMvpView {

    @BindView(R.id.tv_daily_sign_description)
    lateinit var mSignDescriptionTv: TextView

    @BindView(R.id.iv_daily_sign_success)
    lateinit var mSignSuccessIv: ImageView

    @BindView(R.id.tv_daily_sign_operate)
    lateinit var mSignOperateTv: TextView

    /**
     * Arguments map; the keys read here are "type", "award_coin", "award_bean" and
     * "can_get_award_coin".
     */
    private var mMap: HashMap<String, String>? = null

    /**
     * Runs on the operate tap when the remaining count isn't zero; being lateinit, it throws if
     * the tap comes before setVideoAdClickBlock.
     */
    private lateinit var mVideoAdClickBlock: () -> Unit

    companion object {


        fun newInstance(map: HashMap<String, String>): DailySignDialogFragment {
            val dialogFragment = DailySignDialogFragment()
            val bundle = Bundle()
            // Stored as a Serializable so it can be cast back to a HashMap in onCreate.
            bundle.putSerializable("map", map)
            dialogFragment.arguments = bundle
            return dialogFragment
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_daily_sign
    }

    override fun initContentView(view: View?) {
        // All pixel sizes are converted from sp; the label and number sizes are both 20sp, while
        // the rest of the text is 11sp.
        val freeAdAwardColor = ContextCompat.getColor(context!!, R.color.color_text_FF8C3D)
        val freeAdAwardSpanSize = ScreenUtils.spToPx(11)
        val freeAdAwardLabelSize = ScreenUtils.spToPx(20)
        val freeAdAwardNumberSize = ScreenUtils.spToPx(20)
        mSignOperateTv.text = getString(
            R.string.string_daily_sign_ad_tip, mMap?.get("can_get_award_coin")
        )
        // Any non-null "type" value selects the one-line ad-award text; without it, the text lists
        // both the coin award and the bean award.
        if (mMap?.get("type") != null) {
            //广告领取
            mSignSuccessIv.setImageResource(R.mipmap.img_daily_sign_receive_video_ad_award_success)
            val adAward = "+${mMap?.get("award_coin")} 酷币"
            val string = SpannableString(adAward)
            // The first span colors the whole string and the next sets all of it to 11sp, so a
            // later span can enlarge just the leading part.
            string.setSpan(
                ForegroundColorSpan(freeAdAwardColor),
                0,
                string.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            string.setSpan(
                AbsoluteSizeSpan(freeAdAwardSpanSize),
                0,
                string.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The end index covers the "+" plus the award digits: award_coin "15" enlarges indices
            // 0 to 3, which is "+15", and leaves the label at 11sp. The !! throws if award_coin is
            // missing.
            string.setSpan(
                AbsoluteSizeSpan(freeAdAwardLabelSize),
                0,
                mMap?.get("award_coin")!!.length + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mSignDescriptionTv.text = string
        } else {
            mSignOperateTv.text = getString(
                R.string.string_daily_sign_ad_tip, mMap?.get("can_get_award_coin")
            )
            // Each line ends in a newline, so coinAward.length is the index where the bean line's
            // "+" starts.
            val coinAward = "+${mMap?.get("award_coin")} 酷币\n"
            val weekAward = "$coinAward+${mMap?.get("award_bean")} 欢乐豆\n"
            val string = SpannableString(weekAward)
            string.setSpan(
                ForegroundColorSpan(freeAdAwardColor),
                0,
                string.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            string.setSpan(
                AbsoluteSizeSpan(freeAdAwardSpanSize),
                0,
                string.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // With award_coin "5", coinAward is 6 characters, so award_bean "30" gives a span from
            // 6 to 9, which covers "+30".
            string.setSpan(
                AbsoluteSizeSpan(freeAdAwardLabelSize),
                coinAward.length,
                coinAward.length + 1 + mMap?.get("award_bean")!!.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Same start-of-string span as in the ad branch, enlarging the "+" and the coin digits
            // on the first line.
            string.setSpan(
                AbsoluteSizeSpan(freeAdAwardNumberSize),
                0,
                mMap?.get("award_coin")!!.length + 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mSignDescriptionTv.text = string
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog)

        // Unchecked cast; the arguments must exist, so the fragment has to be created through
        // newInstance.
        mMap = arguments!!["map"] as HashMap<String, String>
    }

    fun setVideoAdClickBlock(videoAdClickBlock: () -> Unit) {
        this.mVideoAdClickBlock = videoAdClickBlock
    }

    @OnClick(R.id.tv_daily_sign_operate)
    fun viewClicked() {

        if (mMap != null) {

            // A null map or a missing value skips the check and goes straight to the callback. A
            // value of "0" shows the limit toast and stops. toInt throws NumberFormatException on
            // non-numeric text.
            val canGetAwardCoin = mMap!!["can_get_award_coin"]

            if (canGetAwardCoin != null) {
                val canGetAwardCoinInt = canGetAwardCoin.toInt()
                if (canGetAwardCoinInt == 0) {
                    ToastUtils.showToast("今日奖励已达上限")
                    return
                }
            }

        }

        mVideoAdClickBlock()
    }

    override fun createPresenter(): CheckSignPresenter = CheckSignPresenter(context!!)
}
