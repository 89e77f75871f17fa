/*
 * A ConstraintLayout that inflates the daily sign-in calendar layout, keeps references to its
 * child views and shows a DailySignBean in them: the MonthSignView grid, a styled line of
 * signed-day text and the sign button. The isWeek flag and the stored bean are shared by
 * setDailySignBean, the arrow clicks and toggleCalendar, and every MonthSignView.setSignInfo call
 * gets isWeek as its second argument. setDailySignBean should run before the arrows or
 * toggleCalendar are used, because until then the stored bean is null. The host wires the sign
 * button, the bottom expander and the grid items through the three listener setters.
 */
package com.zentadex.quatetix.ui.component.signcanlendar

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.DailySignBean
import com.zentadex.quatetix.navigation.ActivityNavigator
import com.zentadex.quatetix.ui.activity.EasyWebActivity
import com.zentadex.quatetix.utils.ScreenUtils
import app.session.AppConfigManager

/**
 * @explain 日期
 */
class ExpandCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Starts true. Either arrow click sets it to false, and toggleCalendar flips it.
     */
    private var isWeek: Boolean = true
    private var mPreIndicatorIv: ImageView? = null
    private var mNextIndicatorIv: ImageView? = null
    private var mBottomIndicatorView: View? = null
    private var mBottomIndicatorIv: ImageView? = null
    private var mSignRuleTv: TextView? = null
    private var mSignAwardTipTv: TextView? = null
    private var mSignDescTv: TextView? = null
    private var mSignOperateTv: TextView? = null
    private var mSignMonthView: MonthSignView? = null
    /**
     * Stays null until setDailySignBean runs. The arrow clicks and toggleCalendar read their month
     * data from it.
     */
    private var mDailySignBean: DailySignBean? = null

    init {
        init(context)
    }

    /**
     * The layout is inflated with attachToRoot false and then added with explicit MATCH_PARENT by
     * WRAP_CONTENT params, so the root's size comes from these params.
     */
    private fun init(context: Context) {
        val inflate = LayoutInflater.from(context).inflate(
            R.layout.view_daily_sign_expand_calendar,
            this,
            false
        )
        addView(inflate, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        mPreIndicatorIv = inflate.findViewById(R.id.iv_daily_sign_pre_indcator) as ImageView?
        mNextIndicatorIv = inflate.findViewById(R.id.iv_daily_sign_next_indcator) as ImageView?
        mBottomIndicatorView = inflate.findViewById(R.id.ll_daily_sign_bottom_indcator)
        mBottomIndicatorIv = inflate.findViewById(R.id.iv_daily_sign_bottom_indcator) as ImageView?
        mSignRuleTv = inflate.findViewById(R.id.tv_daily_sign_rule) as TextView?
        mSignAwardTipTv = inflate.findViewById(R.id.tv_daily_sign_award_tip) as TextView?
        mSignDescTv = inflate.findViewById(R.id.tv_daily_sign_description) as TextView?
        mSignOperateTv = inflate.findViewById(R.id.tv_daily_sign_operate) as TextView?
        mSignMonthView = inflate.findViewById(R.id.msv_daily_sign_month_view) as MonthSignView?
        mPreIndicatorIv?.setOnClickListener(this)
        // The bottom indicator container gets no listener here. Its clicks go only to the listener
        // passed to setExpandClickListener.
        mNextIndicatorIv?.setOnClickListener(this)
        mSignRuleTv?.setOnClickListener(this)
        mSignAwardTipTv?.setOnClickListener(this)


        //发放奖励规则
        AppConfigManager.getInstance().getGlobalConfig().also { configInfoBean ->
            mSignAwardTipTv?.let { it.text = configInfoBean?.sign_info?.award_info }
        }
    }

    /**
     * Both arrows switch to month mode and show one month while hiding the arrow that was clicked.
     * The two text views each open EasyWebActivity with a fixed url extra.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_daily_sign_rule -> {
                val intent = Intent(context, EasyWebActivity::class.java)
                intent.putExtra("url", "https://m.novel-app.example/m/signrule")
                ActivityNavigator.startActivity(context, intent)
            }
            R.id.iv_daily_sign_pre_indcator -> {
                isWeek = false
                // The !! means this branch needs last_month_sign_info to be present.
                // toggleCalendar shows this arrow only in that case.
                setMonthSignInfoBean(mDailySignBean?.last_month_sign_info!!)
                mSignMonthView?.setSignInfo(mDailySignBean?.last_month_sign_info, isWeek)
                mBottomIndicatorIv?.setImageResource(R.mipmap.ic_daily_sign_bottom_indicator_less)
                v!!.visibility = View.INVISIBLE
                mNextIndicatorIv?.visibility = View.VISIBLE
            }

            R.id.iv_daily_sign_next_indcator -> {
                isWeek = false
                // If the current month is missing, the description keeps the last month's text,
                // but the grid is still given the null value.
                mDailySignBean?.current_month_sign_info?.let { setMonthSignInfoBean(it) }
                mSignMonthView?.setSignInfo(mDailySignBean?.current_month_sign_info, isWeek)
                mBottomIndicatorIv?.setImageResource(R.mipmap.ic_daily_sign_bottom_indicator_less)
                v!!.visibility = View.INVISIBLE
                mPreIndicatorIv?.visibility = View.VISIBLE
            }

            R.id.tv_daily_sign_award_tip -> {
                val intent = Intent(context, EasyWebActivity::class.java)
                intent.putExtra("url", "https://m.novel-app.example/app/sign_award")
                ActivityNavigator.startActivity(context, intent)
            }
            else -> {

            }
        }
    }

    /**
     * The grid is drawn in whatever mode isWeek holds at the time, so a bean set after toggling
     * keeps month mode.
     */
    fun setDailySignBean(dailySignBean: DailySignBean) {
        this.mDailySignBean = dailySignBean
        mSignMonthView?.setSignInfo(dailySignBean.current_month_sign_info, isWeek)
        val dailyDayInfoBean = dailySignBean.current_day_info
        ((if ((dailyDayInfoBean != null) && dailyDayInfoBean.is_signed) dailyDayInfoBean else null))?.let {
            mSignOperateTv?.text = "看视频领酷币"
            mSignOperateTv?.setBackgroundResource(R.drawable.shape_round_rect_solid_gradient_daily_sign_ad_radius5)
        }
        dailySignBean.current_month_sign_info?.let {
            setMonthSignInfoBean(it)
        }
    }

    /**
     * This view never calls toggleCalendar by itself. The listener given here receives clicks on
     * the bottom indicator container.
     */
    fun setExpandClickListener(onClickListener: OnClickListener) {
        mBottomIndicatorView?.setOnClickListener(onClickListener)
    }

    /**
     * There are two wordings. A full month (sign_days equal to total_days) names the next month's
     * draw date. Otherwise the text shows the days signed and the days left, with the day count in
     * a second color.
     */
    fun setMonthSignInfoBean(signInfoBean: DailySignBean.MonthSignInfoBean) {
            val colorSpanPriSign = ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary))
            // AbsoluteSizeSpan with an int takes pixels, so 13sp is converted first.
            val sizeSpanSign = AbsoluteSizeSpan(ScreenUtils.spToPx(13))
            if (signInfoBean.sign_days == signInfoBean.total_days) {
                var month = signInfoBean.month + 1
                // Wraps December to January. For example, month 12 becomes 13 and then 1, so the
                // text names the 1st month.
                if (month == 13) month = 1
                val spannableString = SpannableString(
                    "本月已满勤，等待${month}月2日开奖！"
                )
                spannableString.setSpan(
                    colorSpanPriSign,
                    0,
                    spannableString.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    sizeSpanSign,
                    0,
                    spannableString.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mSignDescTv?.text = spannableString
            } else {
                val colorSpanLessSign =
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_text_FF8C3D))
                // For example, with total_days 30 and sign_days 12, lessDay is 18.
                val lessDay = signInfoBean.total_days - signInfoBean.sign_days
                val spannableString = SpannableString(
                    "${signInfoBean.month}月已签${signInfoBean.sign_days}天，距离大奖还有${lessDay}天"
                )
                spannableString.setSpan(
                    colorSpanPriSign,
                    0,
                    spannableString.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    sizeSpanSign,
                    0,
                    spannableString.length,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The span runs from index monthLen+3 to monthLen+3+signLen, which is the digits
                // of sign_days. For example, with month 5 and sign_days 12 the text is "5月已签12天…",
                // the start is 4 and the end is 6, which covers "12". It is added after the
                // primary-color span over the same characters.
                spannableString.setSpan(
                    colorSpanLessSign,
                    signInfoBean.month.toString().length + 3,
                    signInfoBean.month.toString().length + 2 + signInfoBean.sign_days.toString().length + 1,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mSignDescTv?.text = spannableString
            }
    }

    fun setSignClickListener(onClickListener: OnClickListener) {
        mSignOperateTv?.setOnClickListener(onClickListener)
    }

    /**
     * Item clicks are handled by MonthSignView itself. This only hands the listener on.
     */
    fun setSignItemClickListener(onSignClickItemListener: MonthSignView.OnSignClickListener) {
        mSignMonthView?.setOnSignClickListener(onSignClickItemListener)
    }

    /**
     * The grid always goes back to the current month, even if the last month was shown.
     */
    fun toggleCalendar() {
        isWeek = !isWeek
        mSignMonthView?.setSignInfo(mDailySignBean?.current_month_sign_info, isWeek)
        if (isWeek) {
            // Returning to week mode always shows the current month and its description, even if
            // last month was displayed. Without current month info the description keeps its previous text.
            mDailySignBean?.current_month_sign_info?.let { setMonthSignInfoBean(it) }
            mBottomIndicatorIv?.setImageResource(R.mipmap.ic_daily_sign_bottom_indicator_more)
            mPreIndicatorIv?.visibility = View.INVISIBLE
            mNextIndicatorIv?.visibility = View.INVISIBLE
        } else {
            // In month mode, the previous arrow appears only when last month's data exists. The
            // next arrow's visibility is left as it was.
            mDailySignBean?.last_month_sign_info?.let {
                mPreIndicatorIv?.visibility = View.VISIBLE
            }
            mBottomIndicatorIv?.setImageResource(R.mipmap.ic_daily_sign_bottom_indicator_less)
        }
    }
}
