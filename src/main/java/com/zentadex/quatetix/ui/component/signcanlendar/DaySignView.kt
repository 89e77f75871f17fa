/*
 * A single day cell in the daily sign-in calendar. It inflates its layout once in the constructor,
 * and setDateBean then sets the title text, the icon visibility and the backgrounds from a
 * DateBean.
 */
package com.zentadex.quatetix.ui.component.signcanlendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zentadex.quatetix.R
import com.zentadex.quatetix.model.bean.DailySignBean

class DaySignView : RelativeLayout {

    private var titleView: TextView? = null
    private var iconView: ImageView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // The layout is inflated without attaching it and then added with explicit params, so it
        // fills the width and wraps its content height.
        val view = LayoutInflater.from(context).inflate(R.layout.item_daily_sign_single_day, this, false)
        addView(view, RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ))
        titleView = view.findViewById(R.id.tv_daily_sign_sigle_day_title)
        iconView = view.findViewById(R.id.iv_daily_sign_sigle_day_icon)
    }

    fun setDateBean(dateBean: DailySignBean.MonthSignInfoBean.DateBean) {
        // Today shows "今" instead of the day number.
        titleView?.text = if (dateBean.isToady) "今" else dateBean.day.toString() + ""
        iconView?.visibility = if (dateBean.isLast) View.VISIBLE else View.GONE
        // Signed takes priority over retroactive. An unsigned retroactive day replaces the title
        // with "补", whether it was "今" or a number. This method only sets backgrounds and never
        // clears them.
        if (dateBean.is_signed) {
            titleView?.setBackgroundResource(R.drawable.shape_round_rect_solid_deeaff_circle)
            iconView?.setBackgroundResource(R.drawable.shape_round_rect_solid_deeaff_circle)
        } else {
            if (dateBean.isRetroactive) {
                titleView?.setText("补")
                titleView?.setBackgroundResource(R.drawable.shape_round_rect_solid_fc8b2cf_circle)
                iconView?.setBackgroundResource(R.drawable.shape_round_rect_solid_fc8b2cf_circle)
            }
        }
    }
}
