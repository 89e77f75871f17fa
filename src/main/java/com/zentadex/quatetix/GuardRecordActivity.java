/*
 * Lists the guard records of one book. onCreate reads the book id from the "book" extra, sets up
 * the back button and the list, then sends one request whose callback is given this activity. The
 * listView and adapter fields are package-private, so code in this package can fill the list.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zentadex.quatetix.adapter.GuardRecordAdapter;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.entity.GuardRInfo;
import com.umeng.analytics.MobclickAgent;

public class GuardRecordActivity extends BaseActivity {

    GuardRecordAdapter adapter;

    ListView listView;
    private int bookId;

    private String pageName = "守护记录页面";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guardrecord_activity);
        // Defaults to 0 when the intent carries no "book" extra, and 0 is then sent in the request
        // unchanged.
        bookId = getIntent().getIntExtra("book", 0);
        initViews();
        // Runs after initViews, so listView is assigned before the request starts.
        loadRecords();
    }

    private void loadRecords() {
        // Sent once each time the screen is created; this screen has no refresh path.
        RequestManager.getInstance().request(this, 0,
                ApiUrls.getGuardRecordList(this, bookId),
                new GuardRecordCallback(this, GuardRInfo.class), false, true);
    }

    private void initViews() {
        setTitleText("守护记录");

        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
