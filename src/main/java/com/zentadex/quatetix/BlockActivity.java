/*
 * Sets up a mute (禁言) for a user. Three lists offer scope, duration and reason, and each list is
 * backed by its own BlockAdapter with this activity as listener. A tap on any row makes that row
 * the selected index of that list's adapter and redraws that list only. The target comes from the
 * intent extras "user" and "v_user", and the latter is shown in tv_name.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.BlockAdapter;
import com.umeng.analytics.MobclickAgent;

public class BlockActivity extends BaseActivity implements BlockAdapter.OnBlockClickListener{
	private ListView rangeListView;
	private ListView daysListView;
	private ListView reasonListView;
	private BlockAdapter rangeAdapter;
	private BlockAdapter daysAdapter;
	private BlockAdapter reasonAdapter;
	private String[] rangeItems ={"本书","整站"};
	private String[] dayItems={"1天","3天","10天"};
	/**
	 * Parallel to dayItems: index i of the days list pairs with dayValues[i], so index 1 pairs
	 * with "3".
	 */
	private String[] dayValues={"1","3","10"};

	private String[] reasonItems={"色情反动","人身攻击","恶意刷屏","散布广告","挖作者"};
	private String userName;
	private String user;
	private String pageName="禁言设置";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.block_activity);
		// Only userName reaches the screen, through tv_name; user is stored but not displayed.
		user=getIntent().getStringExtra("user");
		userName=getIntent().getStringExtra("v_user");
		initViews();
	}

    private void initViews() {
        setTitleText("禁言设置");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_option).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.tv_option)).setText("提交");
        ((TextView)findViewById(R.id.tv_name)).setText(userName);
        rangeListView=(ListView)findViewById(R.id.lv_range);
        daysListView=(ListView)findViewById(R.id.lv_days);
        reasonListView=(ListView)findViewById(R.id.lv_reason);
        rangeAdapter=new BlockAdapter(BlockActivity.this, rangeItems);
        rangeAdapter.setListener(this);
        rangeListView.setAdapter(rangeAdapter);
        daysAdapter=new BlockAdapter(BlockActivity.this, dayItems);
        daysAdapter.setListener(this);
        daysListView.setAdapter(daysAdapter);
        reasonAdapter=new BlockAdapter(BlockActivity.this, reasonItems);
        reasonAdapter.setListener(this);
        reasonListView.setAdapter(reasonAdapter);
    }

    @Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back:
				finish();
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

	private int selectedIndex=1;
	@Override
	public void onBlockClick(BlockAdapter adapter, int postion) {
		adapter.setIndex(postion);
		adapter.notifyDataSetChanged();
		
	}

}
