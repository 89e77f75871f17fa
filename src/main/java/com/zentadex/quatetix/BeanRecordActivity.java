/*
 * Shows the bean record history in one list. onCreate inflates the layout, wires the back button
 * in initViews and then sends a single request whose callback parses the reply as BeanRecordInfo.
 * showRecords attaches the adapter, and MobclickAgent page timing under pageName brackets each
 * period the screen is in front.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zentadex.quatetix.adapter.GiftRecordAdapter;
import com.zentadex.quatetix.entity.BeanRecord;
import com.zentadex.quatetix.entity.BeanRecordInfo;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BeanRecordActivity extends BaseActivity{
	private ListView recordListView;
	private GiftRecordAdapter recordAdapter;
    private String pageName="欢乐豆记录";

    /**
     * page is the value handed to getRecordUrl; nothing in this class changes it.
     */
    private int page=1,pageSize=20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beanrecord_activity);
		initViews();
        // initViews must run first so that recordListView is set before showRecords can use it.
        loadRecords();
	}

    private void loadRecords() {
        // Requests page 1 of the bean record list.
        RequestManager.getInstance().request(this, 0, ApiUrls.getRecordUrl(BeanRecordActivity.this,page), new RecordCallback3(this,BeanRecordInfo.class), false,true);
    }

	/**
	 * Builds and attaches the adapter only while none exists, so a later call with a new list
	 * leaves the first list on screen.
	 */
	protected void showRecords(List<BeanRecord> beanRecords) {
		if (recordAdapter==null) {
			recordAdapter=new GiftRecordAdapter(BeanRecordActivity.this,beanRecords);
			recordListView.setAdapter(recordAdapter);
		}

	}

	private void initViews() {
		setTitleText("欢乐豆记录");
		recordListView=(ListView)findViewById(R.id.lv_gift);
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
	}
	@Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }


	@Override
    public void onResume() {
        super.onResume();
        // Start and end use the same pageName, so the analytics page period spans exactly the time
        // between onResume and onPause.
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
	}
	@Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

	
	

}
