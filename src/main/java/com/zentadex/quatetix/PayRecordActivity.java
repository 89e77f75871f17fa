/*
 * Lists the user's reward records for the last 365 or 30 days, page by page. loadRecords requests
 * the current page for the chosen range with a RewardRecordCallback, and onRecordsLoaded appends
 * the results and advances page. The year and month buttons clear the list, page and noMore before
 * loading the other range. Scroll events on the list go to RewardRecordScrollListener.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.adapter.RewardRecordAdapter;
import com.zentadex.quatetix.entity.RewardRecord;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PayRecordActivity extends BaseActivity{

    private String pageTitle = "打赏记录";
    private ListView recordList;
    private RewardRecordAdapter adapter;
    int reserved;
    private List<RewardRecord> records = new ArrayList<RewardRecord>();
    private int page = 1;
    private int pageSize = 20;
    /**
     * Query range in days: 365 for the year button, which is the default and matches its initial
     * selected state, and 30 for month.
     */
    private int days = 365;
    int scrollOffset = 0;
    boolean noMore = false;
    boolean loading = false;
    /** Counts page requests so that a late reply for a range left behind is not shown. */
    int requests;
    private TextView yearButton, monthButton;
    TextView amountView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_activity);
        initViews();
        loadRecords();
    }
    
    final void loadRecords() {
        // Marks a request as running before sending it; the URL carries page and days.
        loading = true ;
        RequestManager.getInstance().request(this, 0, ApiUrls.rewardRecords(this, page,(  days)), new RewardRecordCallback(this), false, true);
    }

    protected void onRecordsLoaded(List<RewardRecord> result) {
        // Example: 20 results on page 1 move page to 2, then 7 results move it to 3 and set
        // noMore.
        records.addAll(result);
        if(!result.isEmpty()){
            page ++;
        }
        // records is given to the adapter when it is created and through setData after that.
        if (adapter == null) {
            adapter = new RewardRecordAdapter(this, records);
            recordList.setAdapter(adapter);
        } else {
            adapter.setData(records);
            adapter.notifyDataSetChanged();
        }
        // Fewer than pageSize (20) results mean the end of the range.
        if(result.size() < pageSize)noMore = true;
    }
    
    private void initViews() {
        setTitleText("打赏记录");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        yearButton = (TextView) findViewById(R.id.btn_year);
        monthButton = (TextView) findViewById(R.id.btn_month);
        yearButton.setSelected(true);
        yearButton.setOnClickListener(this);
        monthButton.setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_name)).setText("打赏金额:");
        amountView = (TextView)findViewById(R.id.tv_amount);
        recordList = (ListView) findViewById(R.id.lv_record);
        // The listener receives this activity so it can act on scroll events.
        recordList.setOnScrollListener(new RewardRecordScrollListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_year:
                // Switching range clears records and notifies the adapter, then restarts paging
                // from page 1 with noMore cleared.
                days = 365;
                records.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                page = 1;
                noMore = false;
                yearButton.setSelected(true);
                monthButton.setSelected(false);
                loadRecords();
                break;
            case R.id.btn_month:
                // Same reset as the year button, with a 30-day range.
                days = 30;
                records.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                page = 1;
                noMore = false;
                yearButton.setSelected(false);
                monthButton.setSelected(true);
                loadRecords();
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Umeng page timing starts here and ends in onPause under the same pageTitle.
        MobclickAgent.onPageStart(pageTitle);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTitle);
        MobclickAgent.onPause(this);
    }
}
