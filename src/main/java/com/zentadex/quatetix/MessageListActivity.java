/*
 * Lists the messages of one type, taken from the "type" extra, in a paged list with
 * pull-to-refresh, and lets the user reply to a tapped message. Replies are typed in an input bar
 * that has an emoticon keyboard. loadMessages requests the current page, and appendMessages merges
 * each returned page, advances page and sets noMoreData. onMessageClick stores the tapped message
 * in replyTarget and opens the bar. btn_send then picks the reply request by type and reads its
 * ids from replyTarget. showApprovalDialog and submitApproval send an agree or disagree answer to
 * an application.
 */
package com.zentadex.quatetix;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.adapter.MessageAdapter;
import com.zentadex.quatetix.entity.Msg;
import com.zentadex.quatetix.entity.MsgInfo;
import com.zentadex.quatetix.util.ChannelUtil;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StatusBarUtil;
import com.zentadex.quatetix.util.StringUtils;
import com.keyboard.EmoticonsKeyboard;
import com.keyboard.utils.DensityUtils;
import com.keyboard.view.EmoticonsEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, MessageAdapter.OnMessageClickListener, EmoticonsKeyboard.EmoticonsKeyboardListener {
	private TextView netProblemText;
	int pageCount;
	String type;
	SwipeRefreshLayout refreshLayout;
	private String pageTitle;
	MessageAdapter adapter;
	List<Msg> messages = new ArrayList<Msg>();
	private ListView listView;
	/**
	 * Next page to request; starts at 1, advances only when a page returns items, and is reset to
	 * 1 by onRefresh.
	 */
	private int page = 1;
	int offset = 0;
	/**
	 * Set when a page returns fewer than pageSize items; cleared again by onRefresh.
	 */
	boolean noMoreData = false;
	boolean loading = false;
	/**
	 * A page shorter than this marks the end of the list in appendMessages.
	 */
	private int pageSize = 20;
	private View noNetLayout;
	private EmoticonsKeyboard emoticonKeyboard;
	private RelativeLayout inputBar;
	private EmoticonsEditText commentInput;
	private String content;
	private String defaultTitle = "关于页面";
	/**
	 * Starts as an empty Msg and is replaced by the tapped message in onMessageClick. The send
	 * methods read its book, review, sender and reply fields.
	 */
	Msg replyTarget = new Msg();
	boolean dataLoaded2 = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_detail_activity);
		// Translucent status bar only on KitKat (API 19) and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			StatusBarUtil.setTranslucentStatus(this);
		}
		type = getIntent().getStringExtra("type");
		pageTitle = getIntent().getStringExtra("title");
		initViews();
		// Runs after initViews because it hands commentInput to the keyboard.
		initKeyboard();
		// Places the refresh spinner's end position 24 dp from the top without scaling it.
		refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dpToPx(this, 24.0F));
		// Shows the spinner before the first request so the empty screen shows that loading is
		// under way.
		refreshLayout.setRefreshing(true);
		loadMessages();
	}
	
	private void initKeyboard() {
		emoticonKeyboard = new EmoticonsKeyboard(this);
        //注册键盘按钮监听
        emoticonKeyboard.setKeyboardListener(this);
        //设置Panel的数据
        emoticonKeyboard.setPanelData(ChannelUtil.getEmoticonsBuilder(this));
        //关联要显示Panel的EditText
        emoticonKeyboard.setEditText(commentInput);
	}

	final void loadMessages() {
		refreshLayout.setRefreshing(true);
		loading = true;
		RequestManager.getInstance().request(this, 0, ApiUrls.messageListParams(this, type, page), new MessagesCallback(this, MsgInfo.class), false, true);
	}

	private void initViews() {
		setTitleText(pageTitle);
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		commentInput = (EmoticonsEditText) findViewById(R.id.et_comment);
		inputBar = (RelativeLayout) findViewById(R.id.rl_input);
		findViewById(R.id.btn_face).setOnClickListener(this);
		findViewById(R.id.btn_send).setOnClickListener(this);
		
		listView = (ListView) findViewById(R.id.lv_message);
		
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		refreshLayout.setColorSchemeResources(R.color.blue);
		refreshLayout.setOnRefreshListener(this);
		noNetLayout = findViewById(R.id.no_net_lay);
		netProblemText = (TextView) findViewById(R.id.tv_net_problem);
		netProblemText.setText("暂无消息~");
		listView.setOnScrollListener(new MessageScrollListener(this));
		listView.setOnItemClickListener(new MessageItemClickListener(this));
	}
	
	/**
	 * With pageSize 20: a first page of 20 items moves page from 1 to 2 and leaves noMoreData
	 * false. A second page of 7 items moves page to 3 and sets noMoreData. An empty page leaves
	 * page unchanged and also sets noMoreData.
	 */
	void appendMessages(List<Msg> moreMessages) {
		messages.addAll(moreMessages);
		// The empty view depends on the whole merged list, not on this page, so an empty later
		// page keeps earlier messages visible.
		if (messages.size() == 0) {
			noNetLayout.setVisibility(View.VISIBLE);
		} else {
			noNetLayout.setVisibility(View.GONE);
		}
		if (!moreMessages.isEmpty()) {
			page++;
		}
		// The adapter is built on the first batch and then reused with the merged list.
		if (adapter == null) {
			adapter = new MessageAdapter(this, messages, type);
			adapter.setMsgclick(this);
			listView.setAdapter(adapter);
		} else {
			adapter.setData(messages);
			adapter.notifyDataSetChanged();
		}
		if (moreMessages.size() < pageSize) {
			noMoreData = true;
		}
		refreshLayout.setRefreshing(false);
	}
	
	private void sendReply() {
		// replyTarget.getBook() must be a decimal integer string, or parseInt throws
		// NumberFormatException before any request is made.
		RequestManager.getInstance().request(this, 0, ApiUrls.getSendCommentUrl(this, Integer.parseInt(replyTarget.getBook()), replyTarget.getReview(), "", replyTarget.getSender(), replyTarget.getReply(), "0", content), new ReplyCallback(this), false, true);
	}
	
	private void sendReward() {
		// The reward text sent is the reward content followed by "@" and the target's v_sender,
		// together with the typed reply and the old content.
		RequestManager.getInstance().request(this, 0, ApiUrls.rewardReplyParams(this, Integer.parseInt(replyTarget.getBook()), replyTarget.getMsg_id(), replyTarget.getSender(), replyTarget.getReward_content() + "@" + replyTarget.getV_sender(), content, replyTarget.getOld_content()), new RewardCallback2(this), false, true);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_send:
			content = commentInput.getText().toString();
			// Empty input shows a toast and returns before any request is sent.
			if (StringUtils.isEmpty(content)) {
				showToast("内容不能为空", this);
				return;
			}
			// The list type chooses the request: reply and review share sendReply, and reward,
			// community and guild_reply each have their own. Any other type sends nothing but
			// still closes the bar.
			if (type.equals("reply") || type.equals("review")) {
				sendReply();
			} else if (type.equals("reward")) {
				sendReward();
			} else if (type.equals("community")) {
				sendCommunityReply();
			} else if (type.equals("guild_reply")) {
				sendGuildReply();
			}
			// The bar is hidden and the input cleared right after the request starts, without
			// waiting for its result.
			inputBar.setVisibility(View.GONE);
			commentInput.setText("");
			commentInput.setHint("");
			hideKeyboard();
			break;
		case R.id.btn_face:
			emoticonKeyboard.showPanel();
			// Lifts the input bar 225 dp over 500 ms so it sits above the emoticon panel;
			// onPanelHidden moves it back by the same distance.
			ObjectAnimator.ofFloat(inputBar, "translationY", 0, -DensityUtils.dpToPx(this, 225.0F)).setDuration(500).start();
			break;
		}
	}
	
	private void sendGuildReply() {
		RequestManager.getInstance().request(this, 0, ApiUrls.guildReplyParams(this, replyTarget.getBook(), replyTarget.getReview(), replyTarget.getSender(), replyTarget.getReply(), replyTarget.getGuild(), content), new GuildReplyCallback(this), false, true);
	}

	private void sendCommunityReply() {
		RequestManager.getInstance().request(this, 0, ApiUrls.communityReplyParams(this, replyTarget.getReview(), replyTarget.getReply(), replyTarget.getSender(), content), new CommunityReplyCallback(this), false, true);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(defaultTitle);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(defaultTitle);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		// Paging state is reset before loading, so appendMessages starts again from page 1 into an
		// empty list.
		page = 1;
		messages.clear();
		dataLoaded2 = false;
		noMoreData = false;
		loadMessages();
	}

	@Override
	public void onMessageClick(Msg msg, int position) {
		// && binds tighter than ||, so the check reads as reply, review, community or guild_reply,
		// or else reward when the message is not yet a reward reply. A reward message whose
		// is_reply_reward is true opens no input bar.
		if (type.equals("reply") || type.equals("review") || type.equals("community") || type.equals("guild_reply") || (type.equals("reward")) && !msg.isIs_reply_reward()) {
			inputBar.setVisibility(View.VISIBLE);
			commentInput.requestFocus();
			commentInput.setHint("回复" + msg.getV_sender());
			toggleKeyboard();
			// replyTarget changes only for messages that pass the check, so a tap on any other
			// message leaves the earlier target in place.
			replyTarget = msg;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first dismisses the emoticon panel. It then either closes an open input bar,
		// clearing its text and hint, or finishes the activity. In both cases the event counts as
		// handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (emoticonKeyboard != null) {
				emoticonKeyboard.dismiss();
			}
			if (inputBar.isShown()) {
				commentInput.setText("");
				commentInput.setHint("");
				inputBar.setVisibility(View.GONE);
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPanelHidden() {
		// Reverses the 225 dp lift made when btn_face opened the panel.
		ObjectAnimator.ofFloat(inputBar, "translationY", -DensityUtils.dpToPx(this, 225.0F), 0).setDuration(500).start();
	}
	
	private void showApprovalDialog(final String apply_uid, final String book_id, final String vbook, final String result_content) {
		// A single listener serves both buttons and is built with the application's ids and result
		// text.
		ApprovalDialogListener listener = new ApprovalDialogListener(this, apply_uid, book_id, vbook, result_content);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("是否同意申请?");
		builder.setPositiveButton("同意", listener);
		builder.setNegativeButton("不同意", listener);
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	protected void submitApproval(final String apply_uid, final String book_id, final String vbook, final String agree, final String result_content) {
		// agree is passed through unchanged to applyResultParams, and ApprovalCallback handles the
		// response.
		RequestManager.getInstance().request(this, 0, ApiUrls.applyResultParams(this, agree, apply_uid, book_id, vbook, result_content), new ApprovalCallback(this), false, true);
	}
}
