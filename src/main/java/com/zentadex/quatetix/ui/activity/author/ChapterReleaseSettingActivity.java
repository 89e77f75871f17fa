/*
 * Lets an author choose between releasing a chapter with no schedule or at a set date and hour,
 * and hands that choice back to the calling screen. The intent extras isTimer, date and hour seed
 * the state, with today and hour 10 as fallbacks. initDatePicker builds a dialog whose date and
 * hour pickers write straight into mYear, mMonth, mDay and mHourStr. The dialog's done button and
 * the title bar's commit button both refuse a time less than an hour ahead. The two option rows
 * toggle mIsTimer and whether the time row is shown.
 */
package com.zentadex.quatetix.ui.activity.author;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.view.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class ChapterReleaseSettingActivity extends BaseActivity {
    @BindView(R.id.rl_no_set)
    RelativeLayout mNoSetView;
    @BindView(R.id.rl_set)
    RelativeLayout mSetView;
    @BindView(R.id.rl_time)
    RelativeLayout mTimeView;
    @BindView(R.id.tv_pub)
    ImageView mPubIv;
    @BindView(R.id.tv_time)
    TextView mTimeTv;

    /**
     * Sent back as the isTimer result extra; it becomes true when the set row is tapped or when
     * the caller passes true.
     */
    private boolean mIsTimer;//是否是定时
    /**
     * mDateStr is a dash-separated year-month-day string that initDatePicker splits on '-'.
     * mHourStr is one of the picker's hour strings, with ':00' added for display and ':00:00'
     * added for parsing.
     */
    private String mDateStr, mHourStr;
    private DatePicker mDatePicker;
    private PickerView mHourPv;
    private View mDialogContentView;
    private Dialog mTimeDialog;
    /**
     * Working copy of the picked date with a 1-based month; the DatePicker's 0-based month is
     * converted on the way in and on the way out.
     */
    private int mDay, mMonth, mYear;
    /**
     * Hour choices for the picker, filled in initDatePicker.
     */
    private List<String> mHours=new ArrayList<>();
    public static final int CHAPTER_RELEASE = 103;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter_release_setting;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.chapter_status_timing_release);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightText(getString(R.string.commit))
                .setRightTextClickListener(v -> {
                    // A set time less than an hour ahead is refused. Otherwise date, hour and the
                    // timer flag are returned, even when the timer is off. The result code is 1.
                    if (mIsTimer && StringUtils.parseDateTime(mDateStr + " " + mHourStr + ":00:00") - System.currentTimeMillis() < 1000 * 60 * 60) {
                        ToastUtils.showToast(getString(R.string.toast_time_must_be_after_one_hour));
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("date", mDateStr);
                    intent.putExtra("hour", mHourStr);
                    intent.putExtra("isTimer", mIsTimer);
                    setResult(1, intent);
                    ActivityNavigator.finishCurrentActivity();
                })
                .setTitle(getString(R.string.chapter_status_timing_release))
                .build();
    }

    @Override
    public void initContentView() {
        mNoSetView.setSelected(true);
        mSetView.setSelected(false);
        mTimeView.setVisibility(View.GONE);
        mIsTimer = false;
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the same three keys that the commit button writes back.
        mIsTimer = getIntent().getBooleanExtra("isTimer", false);
        mDateStr = getIntent().getStringExtra("date");
        mHourStr = getIntent().getStringExtra("hour");
        if (StringUtils.isEmpty(mDateStr)) {
            GregorianCalendar gc = new GregorianCalendar();
            // Fallback date is today, not zero-padded. Calendar.MONTH is 0-based, hence the +1, so
            // March 7 gives year-3-7.
            mDateStr = gc.get(Calendar.YEAR) + "-" + (gc.get(Calendar.MONTH) + 1) + "-" + gc.get(Calendar.DAY_OF_MONTH);
        }
        if (StringUtils.isEmpty(mHourStr)) {
            // Hour 10 is also the first entry in the picker list.
            mHourStr = "10";
        }
        if (mIsTimer) {
            mTimeView.setVisibility(View.VISIBLE);
        } else {
            mTimeView.setVisibility(View.GONE);
        }
        mTimeTv.setText(mDateStr + " " + mHourStr + ":00");
        // The dialog is created once and reused; its content is attached in onViewClicked.
        mTimeDialog = new AlertDialog.Builder(this).create();
        initDatePicker();
    }

    private void initDatePicker() {
        // Splitting on '-' needs three numeric parts, and parseInt accepts both '3' and '03'.
        mYear = Integer.parseInt(mDateStr.split("-")[0]);
        mMonth = Integer.parseInt(mDateStr.split("-")[1]);
        mDay = Integer.parseInt(mDateStr.split("-")[2]);
        mDialogContentView = View.inflate(this, R.layout.dialog_date_time_picker, null);
        mDatePicker = mDialogContentView.findViewById(R.id.new_act_date_picker);
        if (mDatePicker != null) {
            try {
                // hide the third field of the date picker
                ((ViewGroup) ((ViewGroup) mDatePicker.getChildAt(0))
                        .getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        mHourPv = mDialogContentView.findViewById(R.id.hour_pv);
        // Thirteen entries, "10" through "22".
        for (int i = 0; i < 13; i++) {
            mHours.add((10 + i) + "");
        }
        // Preselects the current hour string.
        mHourPv.setData(mHours, mHourStr);
        mHourPv.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onSelect(String time) {
                mHourStr = time;
            }
        });
        // DatePicker months are 0-based, so one is subtracted here and added back in the listener.
        mDatePicker.init(mYear, mMonth - 1, mDay, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear + 1;
                mDay = dayOfMonth;
            }
        });
        mDialogContentView.findViewById(R.id.tv_done).setOnClickListener(v -> {
            // Milliseconds left until the picked moment; 1000*60*60 is 3,600,000, which is one
            // hour.
            long millisSecond = StringUtils.parseDateTime(mYear + "-" + mMonth + "-" + mDay + " " + mHourStr + ":00:00")-System.currentTimeMillis();
            // If the time is too soon, the toast shows and the dialog stays open for another pick.
            if (millisSecond<1000*60*60){
                ToastUtils.showToast(getString(R.string.toast_time_must_be_after_one_hour));
            }else {
                // Month and day are padded to two digits. Month 3, day 7 becomes year-03-07; month
                // 11, day 7 becomes year-11-07.
                if (mMonth < 10) {
                    if (mDay >= 10) {
                        mDateStr = mYear + "-0" + mMonth + "-" + mDay;
                        mTimeTv.setText(mYear + "-0" + mMonth + "-" + mDay + " " + mHourStr + ":00");
                    } else {
                        mDateStr = mYear + "-0" + mMonth + "-0" + mDay;
                        mTimeTv.setText(mYear + "-0" + mMonth + "-0" + mDay + " " + mHourStr + ":00");
                    }
                } else {
                    if (mDay >= 10) {
                        mDateStr = mYear + "-" + mMonth + "-" + mDay;
                        mTimeTv.setText(mYear + "-" + mMonth + "-" + mDay + " " + mHourStr + ":00");
                    } else {
                        mDateStr = mYear + "-" + mMonth + "-0" + mDay;
                        mTimeTv.setText(mYear + "-" + mMonth + "-0" + mDay + " " + mHourStr + ":00");
                    }
                }

                // The dialog is dismissed only after a valid pick.
                mTimeDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.rl_no_set, R.id.rl_set, R.id.rl_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The rows act as a two-way switch: selecting one deselects the other, and the time
            // row shows only while the timer is on.
            case R.id.rl_no_set:
                mNoSetView.setSelected(true);
                mSetView.setSelected(false);
                mTimeView.setVisibility(View.GONE);
                mIsTimer = false;
                break;
            case R.id.rl_set:
                mNoSetView.setSelected(false);
                mSetView.setSelected(true);
                mTimeView.setVisibility(View.VISIBLE);
                mIsTimer = true;
                break;
            case R.id.rl_time:
                // setContentView follows show() because AlertDialog installs its own layout when
                // first shown, which would replace content set earlier.
                mTimeDialog.show();
                mTimeDialog.setContentView(mDialogContentView);
                break;
        }
    }
}
