/*
 * Lays out one month, or a week's subset of it, of sign-in days as a grid of seven equal-width
 * columns inside the inflated content layout. A caller passes a MonthSignInfoBean to setSignInfo,
 * which stores it and rebuilds the grid through populateDays. Each filled cell holds a DaySignView
 * bound to one DateBean. Cells past the last date get empty spacers of the same size, so the last
 * row keeps its column widths. A click on a day goes to whatever OnSignClickListener is set at
 * click time, along with the stored month info and that day's bean.
 */
package com.zentadex.quatetix.ui.component.signcanlendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.DailySignBean;

import java.util.List;

/**
 * 一个月的签到日历
 */
public class MonthSignView extends LinearLayout{

    /**
     * Kept for building the row, column and day views in populateDays.
     */
    private Context context;
    /**
     * Receives one horizontal LinearLayout per row and is cleared on every rebuild.
     */
    private LinearLayout contentLayout;
    /**
     * The click handler reads this field when the click happens, so it reports the latest value
     * passed to setSignInfo, not the value present when the cell was built.
     */
    private DailySignBean.MonthSignInfoBean signInfo;
    /**
     * Read on each click, so it may be set before or after setSignInfo.
     */
    private OnSignClickListener signClickListener;

    public MonthSignView(Context context) {
        this(context,null);
    }

    public MonthSignView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthSignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without attaching, so the addView call below can supply the width and height.
        View view = LayoutInflater.from(context).inflate(R.layout.item_daily_sign_single_month, this, false);
        contentLayout = view.findViewById(R.id.ll_daily_sign_month_content);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view,layoutParams);
    }


    /**
     * Rebuilds the grid from scratch, using getWeekDateBeans instead of getDateBeans when
     * isShowWeek is true. While signInfo is null it returns early and leaves any earlier grid in
     * place.
     */
    private void populateDays(boolean isShowWeek) {
        if (signInfo == null) {
            return;
        }
        // Clearing first keeps repeated setSignInfo calls from stacking one grid on another.
        contentLayout.removeAllViews();
        List<DailySignBean.MonthSignInfoBean.DateBean> dateBeans = signInfo.getDateBeans();
        if (isShowWeek){
            dateBeans = signInfo.getWeekDateBeans();
        }
        // A null list counts as empty, which gives zero rows and an empty content layout.
        int dateSize = 0;
        if (dateBeans != null){
            dateSize = dateBeans.size();
        }
        // Rounds up so a partial last week still gets its own row. For example, 31 dates give
        // ceil(31 / 7.0) = 5 rows, and the last row holds 3 days and 4 spacers.
        int rowCount = (int) Math.ceil(dateSize / 7.0);
        int dateBeanIndex = 0;
        for (int row = 0; row < rowCount; row++) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            LayoutParams rowLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowLayoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.spacing_10);
            rowLayoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.spacing_10);
            rowLayout.setLayoutParams(rowLayoutParams);
            // One size, read from the spacing_24 dimension, serves both real day cells and
            // spacers.
            int daySignWidth = (int) context.getResources().getDimension(R.dimen.spacing_24);
            int daySignHeight = (int) context.getResources().getDimension(R.dimen.spacing_24);
            for (int column = 0; column < 7; column++) {
                LinearLayout columnLayout = new LinearLayout(context);
                // Zero width with weight 1 splits the row width evenly across the seven columns.
                LayoutParams columnLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                columnLayout.setLayoutParams(columnLayoutParams);
                columnLayout.setGravity(Gravity.CENTER);
                // dateBeanIndex counts every cell across all rows, so here it equals row * 7 +
                // column.
                if (dateBeanIndex < dateSize) {
                    DaySignView daySignView = new DaySignView(context);
                    DailySignBean.MonthSignInfoBean.DateBean dateBean = dateBeans.get(dateBeanIndex);
                    daySignView.setDateBean(dateBean);
                    LayoutParams daySignViewLayoutParams = new LayoutParams(daySignWidth, daySignHeight);
                    daySignView.setLayoutParams(daySignViewLayoutParams);
                    columnLayout.addView(daySignView);
                    // The handler captures this cell's own view and bean, so each cell reports its
                    // own day.
                    daySignView.setOnClickListener(view -> {
                        if (signClickListener == null) {
                            return;
                        }
                        signClickListener.onSignClick(daySignView, signInfo, dateBean);
                    });
                } else {
                    // 占位
                    LinearLayout view = new LinearLayout(context);
                    // The spacer matches the day cell size, so a partly filled row keeps the same
                    // height.
                    LayoutParams viewLayoutParams = new LayoutParams(daySignWidth, daySignHeight);
                    view.setLayoutParams(viewLayoutParams);
                    columnLayout.addView(view);
                }
                rowLayout.addView(columnLayout);
                // Also advanced for spacers, which keeps the index aligned with the cell position.
                dateBeanIndex++;
            }
            contentLayout.addView(rowLayout);
        }
    }

    /**
     * Each call replaces the stored info and rebuilds the grid at once.
     */
    public void setSignInfo(DailySignBean.MonthSignInfoBean signInfo, boolean isShowWeek) {
        this.signInfo = signInfo;
        populateDays(isShowWeek);
    }

    public void setOnSignClickListener(OnSignClickListener signClickListener) {
        this.signClickListener = signClickListener;
    }

    /**
     * Called with the tapped day view, the current month info and that day's bean.
     */
    public interface OnSignClickListener{
        /**
         * 签到
         * @param view 签到view
         * @param monthSignInfoBean 一个月签到记录
         * @param dateBean 具体某天签到信息
         */
        void onSignClick(DaySignView view, DailySignBean.MonthSignInfoBean monthSignInfoBean, DailySignBean.MonthSignInfoBean.DateBean dateBean);
    }
}
