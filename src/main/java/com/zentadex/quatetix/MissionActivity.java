/*
 * Renders the server's task list into four rows: a daily task, an ad task, a top-up task and a
 * multi-day streak task. Each row's state label is in one of three states: not done, claimable
 * (selected and clickable) or completed. onCreate binds the views and then sends the task-list
 * request. showTasks renders whatever dayTask, adTask, payTask, threeTaskList and
 * threeDayCollected hold when it is called. onClick turns a tap on a label or swap button into a
 * reward request (requestTask) or a swap request (requestChange), each carrying the current task's
 * id.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.entity.Task;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/***
 * 任务
 *
 */
public class MissionActivity extends BaseActivity {

	/** 换一个 */
	private TextView threeChangeButton, dayChangeButton;
	/** 任务名称和奖励 */
	private TextView admissionText, dayMissionText, payMissionText,
			threeMissionText;
	/** 首次充值任务奖励 */
	private TextView payRewardText;
	/** 每日任务状态 */
	private TextView dayState, adState, topayState,threeState;
	/** 每日任务icon */
	private ImageView dayIcon, threeIcon;
	/** 名称数组 */
	private String[] missionNames = { "推荐1次", "签到1本书", "分享1次", "单次充值2元及以上",
			"发1条书评","挖1台挖掘机","点击1次广告" };
	/** icon数组 */
	private int[] missionIcons = { R.drawable.m_lulu, R.drawable.m_sign,
			R.drawable.m_share, R.drawable.m_pay, R.drawable.m_comment ,R.drawable.m_wa};
	/** 连续完成图标 */
	private int []checkIcons={R.id.iv_c1,R.id.iv_c2,R.id.iv_c3};
	/** 每日任务tasks */
	Task dayTask = new Task();
	/** 充值任务task */
	Task payTask = new Task();
	/**
	 * The ad row's name and reward text are fixed strings in showTasks, so adTask's id is only
	 * sent back in the reward request.
	 */
	Task adTask=new Task();
	/** 连续做任务 */
	Task threeTask = new Task();
	/**
	 * Each entry carries a yyyy-MM-dd date. The position of today's entry also indexes checkIcons,
	 * so today must be at index 0, 1 or 2.
	 */
	List<Task> threeTaskList = new ArrayList<Task>();
	/** 连续任务是否领取 */
	int threeDayCollected;
	private String pageName = "MissionActivity";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mission_activity);
		// Views are bound before the task list is requested; showTasks writes to these
		// fields without null checks.
		initViews();
		loadTasks();
	}

	/** 请求任务列表 */
	final void loadTasks() {
		RequestManager.getInstance().sendRequest(this, 0,
				ApiUrls.getTaskListUrl(this),
				new MissionTaskCallback(this), false, true);
	}

	/** 创建数据 */
	protected void showTasks() {
		// Task ids are 1-based positions in missionNames, and missionIcons for the rows that show
		// an icon. For example, task_id 3 gives "分享1次" with m_share.
		int dayTaskId = dayTask.getTask_id();
		int payTaskId = payTask.getTask_id();
		// dayTaskId indexes both arrays, and missionIcons has six entries, so the daily id must be
		// between 1 and 6.
		String text = missionNames[dayTaskId - 1]
				+ "<br><font color='#f39700'>奖励300豆</font>";
		dayMissionText.setText(Html.fromHtml(text));
		dayIcon.setImageDrawable(getResources().getDrawable(
				missionIcons[dayTaskId - 1]));
		// The swap button appears only while the task is unfinished; once it is finished the task
		// can no longer be swapped.
		if (dayTask.getFinished() == 0) {
			dayState.setText("未完成");
			dayState.setSelected(false);
			dayState.setClickable(false);
			dayChangeButton.setVisibility(View.VISIBLE);
		} else {
			dayChangeButton.setVisibility(View.GONE);
			// A finished task that is not yet collected is the only claimable state; setSelected
			// switches the label to its highlighted style.
			if (dayTask.getCollected() == 0) {
				dayState.setText("领取");
				dayState.setSelected(true);
				dayState.setClickable(true);
			} else {
				dayState.setText("已完成");
				dayState.setSelected(false);
				dayState.setClickable(false);
			}
		}
		String str="点一次广告<br><font color='#f39700'>奖励300豆</font>";
		admissionText.setText(Html.fromHtml(str));
		// Same three-state pattern as the daily row, but there is no swap button for ads.
		if (adTask.getFinished()==0) {
			adState.setText("今日未做");
			adState.setSelected(false);
			adState.setClickable(false);
		} else {
			if (adTask.getCollected()==0) {
				adState.setText("领取");
				adState.setSelected(true);
				adState.setClickable(true);
			}else {
				adState.setText("已完成");
				adState.setSelected(false);
				adState.setClickable(false);
			}
		}
		// The reward text comes straight from the server description. payTaskId indexes only
		// missionNames, so it may range from 1 to 7.
		payRewardText.setText(payTask.getDescription());
		payMissionText.setText(missionNames[payTaskId - 1]);
		// An unfinished top-up stays clickable, and onClick sends the user to the recharge screen.
		if (payTask.getFinished() == 0) {
			topayState.setText("立即充值");
			topayState.setSelected(true);
			topayState.setClickable(true);
		} else if (payTask.getCollected() == 0) {
			topayState.setText("领取");
			topayState.setSelected(true);
			topayState.setClickable(true);
		} else {
			topayState.setText("已完成");
			topayState.setSelected(false);
			topayState.setClickable(false);
		}
		// Today's date uses the device's default time zone, and it is matched by exact string
		// equality, so the server dates must use the same format and day boundary.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String now = simpleDateFormat.format(new Date());
		// threeTask is reassigned on every pass until today's entry, where the loop stops, so it
		// holds today's entry (the last one if none is today's). The swap and claim clicks use it.
		for (int i = 0; i < threeTaskList.size(); i++) {
			threeTask=threeTaskList.get(i);
			if (threeTaskList.get(i).getDate().equals(now)) {
				String threetext = missionNames[threeTaskList.get(i)
						.getTask_id() - 1]+ "<br><font color='#f39700'>奖励1千到2万豆</font>";
				threeMissionText.setText(Html.fromHtml(threetext));
				threeIcon.setImageDrawable(getResources().getDrawable(
						missionIcons[threeTaskList.get(i).getTask_id() - 1]));
				if (threeTaskList.get(i).getFinished() == 0) {
					threeState.setText("未完成");
					threeState.setSelected(false);
					threeState.setClickable(false);
					threeChangeButton.setVisibility(View.VISIBLE);
				} else {
					threeChangeButton.setVisibility(View.GONE);
					// The streak reward is claimable only when today's entry is the last one in
					// the list and threeDayCollected is 0. With three entries, a finished today at
					// index 2 shows 领取, while one at index 1 shows 今日已做.
					if (threeDayCollected == 0) {
						if (i == threeTaskList.size() - 1) {
							threeState.setText("领取");
							threeState.setSelected(true);
							threeState.setClickable(true);
						} else {
							threeState.setText("今日已做");
							threeState.setSelected(false);
							threeState.setClickable(false);
						}
					} else {
						threeState.setText("已完成");
						threeState.setSelected(false);
						threeState.setClickable(false);
					}
				}
				// Earlier days are marked as done whatever their own finished flag says; only
				// today's mark follows its flag.
				for(int j=0;j<i;j++){
					findViewById(checkIcons[j]).setSelected(true);
				}
				if(threeTaskList.get(i).getFinished()==1){
					findViewById(checkIcons[i]).setSelected(true);
				}else{
					findViewById(checkIcons[i]).setSelected(false);
				}
				break;
			}
		}
	}

	/** 绑定布局文件中的控件 */
	private void initViews() {
		setTitleText("任务");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);

		dayMissionText = (TextView) findViewById(R.id.tv_daymission);
		admissionText=(TextView)findViewById(R.id.tv_admission);
		threeMissionText = (TextView) findViewById(R.id.tv_threemission);
		payMissionText = (TextView) findViewById(R.id.tv_paymission);
		payRewardText = (TextView) findViewById(R.id.tv_payreward);

		dayState = (TextView) findViewById(R.id.tv_daystate);
		adState=(TextView)findViewById(R.id.tv_adstate);
		topayState = (TextView) findViewById(R.id.tv_topay);
		dayIcon = (ImageView) findViewById(R.id.iv_dayicon);
		threeIcon = (ImageView) findViewById(R.id.iv_threeicon);
		threeState = (TextView) findViewById(R.id.tv_threestate);

		// setOnClickListener makes these labels clickable, and showTasks then sets clickability
		// per state, so showTasks must run after initViews.
		dayState.setOnClickListener(this);
		adState.setOnClickListener(this);
		topayState.setOnClickListener(this);
		threeState.setOnClickListener(this);

		dayChangeButton = (TextView) findViewById(R.id.tv_daychange);
		threeChangeButton = (TextView) findViewById(R.id.tv_threechange);
		dayChangeButton.setOnClickListener(this);
		threeChangeButton.setOnClickListener(this);

		// Tapping the daily row itself, rather than its state label, opens LoginTaskActivity.
		findViewById(R.id.rl_daymission).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_topay:
			// This branches on the label set in showTasks, so the two "立即充值" strings
			// must stay identical.
			if (topayState.getText().toString().equals("立即充值")) {
				startActivity(new Intent(this, RechargeActivity.class));
			} else {
				// The top-up reward is requested with type "charge" and id 4.
				requestTask("charge", 4);
			}
			break;
		case R.id.rl_daymission:
			startActivity(new Intent(this, LoginTaskActivity.class));
			break;
		case R.id.tv_adstate:
			requestTask("ad_task", adTask.getTask_id());
			break;
		case R.id.tv_daychange:
			// Type 1 swaps the daily task and type 2 swaps the streak task. The type is also
			// handed to MissionChangeCallback.
			requestChange(1, dayTask.getTask_id());
			break;
		case R.id.tv_daystate:
			requestTask("daily", dayTask.getTask_id());
			break;
		case R.id.tv_threechange:
			requestChange(2, threeTask.getTask_id());
			break;
		case R.id.tv_threestate:
			// Uses threeTask, which showTasks left pointing at today's entry.
			requestTask("continue", threeTask.getTask_id());
			break;
		default:
			break;
		}
	}

	/** 领取任务奖励 */
	private void requestTask(final String taskType, final int taskId) {
		// Builds the reward URL from the type string and id; MissionRewardCallback receives this
		// activity to handle the reply.
		RequestManager.getInstance().sendRequest(
				this,
				0,
				ApiUrls.getTaskRewardUrl(this, taskType,
						taskId),
				new MissionRewardCallback(this), false, true);
	}

	/** 换一个 */
	private void requestChange(final int type, final int taskId) {
		RequestManager.getInstance().sendRequest(
				this,
				0,
				ApiUrls.getChangeTaskUrl(this,
						type, taskId),
				new MissionChangeCallback(this, type), false, true);
	}

	@Override
    public void onResume() {
    	super.onResume();
		// Each page start is paired with the onPageEnd call in onPause under the same page name.
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
    }
    public void onPause() {
    	super.onPause();
    	MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
    }
}
