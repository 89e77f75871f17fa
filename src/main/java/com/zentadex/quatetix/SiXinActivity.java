/*
 * Shows a private-message conversation with one sender, loading its history a page at a time and
 * sending new messages through RequestManager. onCreate reads the sender id and name from the
 * intent, parses the stored user, builds the views and emoticon keyboard, then requests the first
 * page. appendMessages puts each batch in front of the shown messages, advances page and sets
 * noMoreMessages when a batch is short. The face button and onPanelHidden slide the input bar up
 * and back down.
 */
package com.zentadex.quatetix;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.adapter.SiXinAdapter;
import com.zentadex.quatetix.entity.SiXin;
import com.zentadex.quatetix.entity.SiXinInfo;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.ChannelUtil;
import com.zentadex.quatetix.util.StatusBarUtil;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.keyboard.EmoticonsKeyboard;
import com.keyboard.utils.DisplayUtils;
import com.keyboard.view.EmoticonsEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SiXinActivity extends BaseActivity implements EmoticonsKeyboard.EmoticonsKeyboardListener{
	private String pageName = "私信页面";

	ListView chatList;
	SiXinAdapter adapter;

	private int page = 1;
	private int pageSize = 20;
	private String senderId;
	private String senderName;
	List<SiXin> messages = new ArrayList<>();

	int messageOffset = 0;
	boolean noMoreMessages = false;
	boolean loading = false;
	private RelativeLayout inputLayout;
	private EmoticonsEditText commentEditText;
	private EmoticonsKeyboard keyboardManager;
	User currentUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sixin_activity);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			StatusBarUtil.setTranslucentStatus(this);
		}

		senderId = getIntent().getStringExtra("sender");
		senderName = getIntent().getStringExtra("name");
		// currentUser is parsed only when stored user JSON exists; otherwise it stays null.
		if(!StringUtils.isEmpty(UserPrefs.getUserJson(this))) {
			currentUser = JSON.parseObject(UserPrefs.getUserJson(this), User.class);
		}
		// initViews must come first, because initKeyboard passes commentEditText to the keyboard
		// and it is null until initViews finds it.
		initViews();
		initKeyboard();
		loadMessages();
	}

	private void initKeyboard(){
		keyboardManager = new EmoticonsKeyboard(this);
		keyboardManager.setKeyboardListener(this);
		keyboardManager.setPanelData(ChannelUtil.getEmoticonsBuilder(this));
		keyboardManager.setEditText(commentEditText);
	}

	final void loadMessages(){
		// loading is set here but not cleared anywhere in this class.
		loading = true;
		RequestManager.getInstance().request(this, 0,
				ApiUrls.getSiXinListUrl(this, senderId, page),
				new SiXinInfoCallback(this, SiXinInfo.class),false, true);
	}

	protected void appendMessages(List<SiXin> datas){
		// Each batch goes at index 0, before the messages already held, and page advances only
		// when the batch is non-empty.
		messages.addAll(0, datas);
		if(!datas.isEmpty()) {
			page++;
		}
		if(adapter == null){
			adapter = new SiXinAdapter(this, messages);
			chatList.setAdapter(adapter);
			// On the first batch the list jumps to its last row, the end of the conversation.
			chatList.setSelection(messages.size() - 1);
		}else {
			adapter.setData(messages);
			adapter.notifyDataSetChanged();
			// On later batches the selection is the last inserted row. For example, 20 prepended
			// rows give position 19, keeping that row in view where the older rows meet the ones
			// already shown.
			chatList.setSelection(datas.size() - 1);
		}
		//判断是否是最后一页
		if(datas.size() < pageSize){
			// A batch smaller than pageSize ends paging. For example, 12 < 20 marks the last page,
			// and so does an empty batch.
			noMoreMessages = true;
		}
	}

	private void initViews(){
		setTitleText(senderName);
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		chatList = (ListView)findViewById(R.id.chat_list);
		commentEditText = (EmoticonsEditText) findViewById(R.id.et_comment);
		inputLayout = (RelativeLayout) findViewById(R.id.rl_input);
		findViewById(R.id.btn_face).setOnClickListener(this);
		findViewById(R.id.btn_send).setOnClickListener(this);

		chatList.setOnScrollListener(new SiXinScrollListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_back:
				finish();
				break;
			case R.id.btn_send:
				// The text is kept in the inputText field because sendMessage reads it from there.
				// The box is cleared even when nothing is sent.
				inputText = commentEditText.getText().toString();
				if(!StringUtils.isEmpty(inputText)) {
					sendMessage();
				}
				commentEditText.setText("");
				break;
			case R.id.btn_face:
				keyboardManager.showPanel();
				// This raises the input bar 225 dp over 500 ms. onPanelHidden runs the reverse,
				// so the two offsets must stay equal.
				ObjectAnimator.ofFloat(inputLayout, "translationY", 0,
						-DisplayUtils.dpToPx(this, 225.0F))
						.setDuration(500).start();
				break;
		}
	}

	int totalCount;

	/**
	 * Posts inputText to senderId; the reply is handled by SiXinSendCallback.
	 */
	private void sendMessage() {
		RequestManager.getInstance().request(this, 0,
				ApiUrls.getSendSiXinUrl(this, senderId, inputText),
				new SiXinSendCallback(this),false, true);

	}

	String inputText;

	@Override
	public void onResume() {
		super.onResume();
		// The same pageName is passed to onPageStart and onPageEnd so the two calls pair up.
		MobclickAgent.onPageStart(pageName);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onPanelHidden() {
		// Returns the input bar from the 225 dp raised position back to 0 over 500 ms.
		ObjectAnimator.ofFloat(inputLayout, "translationY",
				-DisplayUtils.dpToPx(this, 225.0F), 0)
				.setDuration(500).start();
	}

}
