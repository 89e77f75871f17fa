/*
 * Shows a monthly ranking list for one section and lets the user pick a year and month in a
 * dialog. initData reads the section's action URL and title. initContentView seeds the year and
 * month from the current date, builds the picker dialog and starts a refresh. Each refresh calls
 * loadData, which passes the action URL and the current date string to
 * BookListPresenter2.loadMoreBookList. Confirming the dialog rewrites the shared date fields,
 * updates the header labels and refreshes again, and bindData hands the result to the adapter.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookListPresenter2;
import com.zentadex.quatetix.ui.adapter.BookRankingDetailAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class BookRankingEmgActivity extends BaseRefreshLceActivity<List<BookBean>, DataView<List<BookBean>>, BookListPresenter2>
        implements DataView<List<BookBean>>, View.OnClickListener {
    private DatePicker mDatePicker;
    @BindView(R.id.tv_emg_month)
    TextView mMonthTv;
    @BindView(R.id.tv_emg_year)
    TextView mYearTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private BookSectionBean mBookSectionBean;
    private String mMethod;
    private BookRankingDetailAdapter mAdapter;
    private Dialog mTimeDialog;
    private View mDialogContentView;
    /**
     * Picked year and month, with the month counted from 1. The picker's listener updates them as
     * the user scrolls, and onClick reads them.
     */
    private int mYear, mMonth;
    /**
     * Date sent with each load. It starts as the full current date string and becomes year-month
     * with a zero-padded month after a pick.
     */
    private String mDateString;

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new BookRankingDetailAdapter(this, new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking_emg;
    }

    private String mTitle = "";

    @Override
    protected String getPageName() {
        return "恶魔果实排行";
    }

    @Override
    public void initContentView() {
        super.initContentView();
        mAdapter = (BookRankingDetailAdapter) getRecyclerAdapter();
        mDateString = DateUtils.getCurrentDate();
        // Assumes the current date string starts with year and month separated by '-'; any other
        // format makes the parsing below throw.
        String[] strings = mDateString.split("-");
        mYear = Integer.parseInt(strings[0]);
        mMonth = Integer.parseInt(strings[1]);
        // Parsing drops a leading zero, so month 05 shows as 5. The year label carries the 月/
        // separator, so the header reads month, then year.
        mMonthTv.setText(Integer.parseInt(strings[1]) + "");
        mYearTv.setText("月/" + strings[0]);
        mTimeDialog = new AlertDialog.Builder(this).create();
        // Must run after mYear and mMonth are set, because the picker is initialised from them.
        initDatePicker();
        getRefreshLayout().autoRefresh();
        getRefreshLayout().setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();
        mBookSectionBean = getIntent().getParcelableExtra("book_section");
        // Without a section, mMethod stays null and the title stays empty.
        if (mBookSectionBean == null) {
            return;
        }
        mMethod = mBookSectionBean.getAction_url();
        mTitle = mBookSectionBean.getTitle();
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftImage(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(mTitle)
                .build();
    }

    @Override
    public void loadData(boolean forceUpdate) {
        getPresenter().loadMoreBookList(mMethod, mDateString);
    }

    @Override
    public void onClick(View v) {
        mMonthTv.setText(mMonth + "");
        mYearTv.setText("月/" + mYear);
        mTimeDialog.dismiss();
        mDateString = "";
        // Pads single-digit months: month 7 gives the suffix -07, and month 11 gives -11.
        if (mMonth < 10) {
            mDateString = mYear + "-0" + mMonth;
        } else {
            mDateString = mYear + "-" + mMonth;
        }
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void refreshData(boolean forceUpdate) {
        super.refreshData(forceUpdate);
        loadData(false);
    }

    @Override
    public void bindData(List<BookBean> list) {
        finishRefresh();
        mAdapter.refreshItems(list);
    }

    @Override
    public BookListPresenter2 createPresenter() {
        return new BookListPresenter2(this);
    }

    @OnClick(R.id.iv_calendar)
    public void onClicked(View view) {
        // The content view is set after show because AlertDialog installs its own layout when
        // first shown, which would replace a view set earlier. Reusing one view keeps the picker's
        // last position.
        mTimeDialog.show();
        mTimeDialog.setContentView(mDialogContentView);
    }

    /**
     * 初始化时间选择器
     */
    private void initDatePicker() {
        mDialogContentView = View.inflate(this, R.layout.dialog_date_time_picker, null);
        mDatePicker = mDialogContentView.findViewById(R.id.new_act_date_picker);
        if (mDatePicker != null) {
            // The lookup depends on the picker's internal view layout. Any failure is swallowed,
            // and the day column then stays visible.
            try {
                // hide the day column so only year and month can be picked
                ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        mDialogContentView.findViewById(R.id.hour_pv).setVisibility(View.GONE);
        // DatePicker months count from 0, hence the -1 here and the +1 in the listener. Day 15 is
        // only a valid placeholder, because the day is never used.
        mDatePicker.init(mYear, mMonth - 1, 15, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
                mYear = year;
                mMonth = month + 1;
            }
        });
        // The activity itself handles the done button in onClick.
        mDialogContentView.findViewById(R.id.tv_done).setOnClickListener(this);
    }
}
