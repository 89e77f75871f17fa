/*
 * Lists the second-level replies under one first-level reply of a community review and lets the
 * user reply, delete or ban a user. onCreate reads the review and first-level reply ids, sets up
 * the views and emoticon keyboard, then loads the first page; onRepliesLoaded appends each page to
 * replies and advances pageNo. Sending, deleting and banning each go through RequestManager: a
 * successful send or ban resets paging and reloads from page 1, and a successful delete closes the
 * screen. replyTo, currentReply and replyUser carry the target picked in the list or option menus
 * to those requests.
 */
package com.zentadex.quatetix;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zentadex.quatetix.adapter.ShequContentPicAdapter;
import com.zentadex.quatetix.adapter.ShequReplyAdapter;
import com.zentadex.quatetix.adapter.ShequtwoReplyAdapter;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.Shequ2ReplyInfo;
import com.zentadex.quatetix.entity.ShequReply;
import com.zentadex.quatetix.entity.ShequtwoReply;
import com.zentadex.quatetix.util.ChannelUtil;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StatusBarUtil;
import com.keyboard.a_2;
import com.keyboard.view.EmoticonsEditText;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the keyboard's a_2.a listener; its c_ method, implemented below, animates the
 * input bar back to its resting position.
 */
public class ShequReply2Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, a_2.a {
    private int sortMode;
    private String reviewId;

    private String pageName = "社区二级评论页面";
    private String commentText;
    /**
     * Id of the first-level reply whose children are listed; it goes into the list, send and
     * top-menu delete requests.
     */
    private String replyOneId;
    /**
     * Next page to request, starting at 1 and advanced only when a page returns rows; a page with
     * fewer than pageSize rows sets allLoaded.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    private LinearLayout picContainer;
    private ShequtwoReplyAdapter replyAdapter;
    SwipeRefreshLayout refreshLayout;
    private ListView replyList;

    /**
     * Backing list shared with replyAdapter; adapter and ListView positions index straight into
     * it.
     */
    List<ShequtwoReply> replies = new ArrayList<>();
    RelativeLayout inputBar;

    @SuppressWarnings("deprecation")
    EmoticonsEditText commentEdit;

    private a_2 emoticonKeyboard;
    TextView contentView;
    View userBlockView, optionPanel, deletePanel;
    ImageView avatarView;

    /**
     * 创建时间或回复时间
     */
    TextView timeView, userNameView, nameView;

    private boolean isFirstLoad;
    boolean allLoaded = false;
    /**
     * True from the start of a list request until onPostExecute runs.
     */
    boolean isLoading = false;
    ShequtwoReply replyDraft = new ShequtwoReply();
    ShequReply currentReply;
    /**
     * User the next sent reply is addressed to; empty means a reply to the first-level reply
     * itself. Set by list taps or onReply, cleared by the comment button and after a successful
     * send.
     */
    String replyTo = "";
    boolean isSubmitting = false;
    /**
     * BAN_TYPES and BAN_DURATION_LABELS run in parallel: the spinner shows the label and the same
     * index picks the ban type sent to the server, index 0 by default.
     */
    String[] BAN_TYPES = new String[]{"permanent", "temporary"};
    String banType = BAN_TYPES[0];
    private static final String[] BAN_DURATION_LABELS = new String[]{"永久禁言", "临时(7天)禁言"};
    String replyUser;
    private View blockButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shequ_reply_2_activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.applyTranslucentStatus(this);
        }
        Intent intent = getIntent();
        reviewId = intent.getStringExtra("reviewId");
        replyOneId = intent.getStringExtra("replyone");
        initViews();
        initKeyboard();
        // Moves the refresh spinner 24 dp down and shows it before the first load; onPostExecute
        // in loadReplies hides it.
        refreshLayout.setProgressViewOffset(false, 0, DisplayUtils.dip2px(this, 24));
        refreshLayout.setRefreshing(true);
        loadReplies();
    }

    /**
     * Fills the header views from a first-level reply, shows the delete and ban controls only when
     * the reply is manageable, and adds one view per image, each built by ShequContentPicAdapter
     * at its index.
     */
    private void bindReply(ShequReply reply) {
        nameView.setText(reply.getV_user());
        timeView.setText(reply.getTime());
        // Content is HTML, so it is rendered through Html.fromHtml and not shown as raw markup.
        contentView.setText(Html.fromHtml(reply.getContent()));
        ImageLoader.getInstance().displayImage(reply.getUser_avatar(), avatarView, ImageOptions.getAvatarOptions());

        if (reply.isIs_can_manage_reply_one()) {
            deletePanel.setVisibility(View.VISIBLE);
            blockButton.setVisibility(View.VISIBLE);
        } else {
            deletePanel.setVisibility(View.GONE);
            blockButton.setVisibility(View.GONE);
        }
        if (reply.getImg_url() != null && reply.getImg_url().length > 0) {
            // 添加图片
            ShequContentPicAdapter adapter = new ShequContentPicAdapter(this, reply.getImg_url(), 0);
            for (int i = 0; i < reply.getImg_url().length; i++) {
                View view = adapter.getView(i, null, null);
                picContainer.addView(view, i);
            }
        }
    }

    /**
     * Has to run after initViews, because it hands commentEdit to the keyboard object and that
     * field is set only there.
     */
    private void initKeyboard() {
        emoticonKeyboard = new a_2(this);
        emoticonKeyboard.a(this);
        emoticonKeyboard.a(ChannelUtil.getEmoticonsBuilder(this));
        emoticonKeyboard.a(commentEdit);
    }

    /**
     * 加载评论
     */
    final void loadReplies() {
        // Requests page pageNo for this review and first-level reply. On a non-OK code the server
        // message is toasted, yet result's list is still passed to onRepliesLoaded; onPostExecute
        // then stops the spinner and clears isLoading.
        isLoading = true;
        RequestManager.getInstance().request(ShequReply2Activity.this, 0, ApiUrls.getTwoReplyListUrl(this, reviewId, replyOneId, pageNo), new RequestListener<Shequ2ReplyInfo>(Shequ2ReplyInfo.class) {
            @Override
            public void onParsedInTime(int code, String handledMsg, Shequ2ReplyInfo result) {
                if (code != CODE_OK) {
                    Toast.makeText(ShequReply2Activity.this, handledMsg, Toast.LENGTH_SHORT).show();
                }
                onRepliesLoaded(result.getList());
            }

            @Override
            public void onPostExecute() {
                refreshLayout.setRefreshing(false);
                isLoading = false;
            }
        }, false, true);
    }

    protected void onRepliesLoaded(List<ShequtwoReply> result) {
        // Pages accumulate. Example: 20 rows on page 1 give pageNo 2 and allLoaded stays false; 7
        // rows on page 2 give pageNo 3 and allLoaded true; an empty page leaves pageNo as it was.
        replies.addAll(result);
        if (!result.isEmpty()) {
            pageNo++;
        }

        // The adapter is created on the first load together with the option listener; later loads
        // reuse it with the updated list.
        if (replyAdapter == null) {
            replyAdapter = new ShequtwoReplyAdapter(this, replies);
            replyAdapter.setOptionListener(new OptionListener());
            replyList.setAdapter(replyAdapter);
        } else {
            replyAdapter.setData(replies);
            replyAdapter.notifyDataSetChanged();

        }
        if (result.size() < pageSize) {
            allLoaded = true;
        }
    }

    private void initViews() {
        setTitleText("更多回复");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_option).setOnClickListener(this);
        findViewById(R.id.tv_pinglun).setOnClickListener(this);
        avatarView = (ImageView) findViewById(R.id.iv_head);
        nameView = (TextView) findViewById(R.id.tv_name);
        timeView = (TextView) findViewById(R.id.tv_time);
        contentView = (TextView) findViewById(R.id.tv_content);
        optionPanel = findViewById(R.id.ll_option);
        deletePanel = findViewById(R.id.ll_delete);
        blockButton = findViewById(R.id.ll_block);
        picContainer = (LinearLayout) findViewById(R.id.ll_pic);
        commentEdit = (EmoticonsEditText) findViewById(R.id.et_comment);
        inputBar = (RelativeLayout) findViewById(R.id.rl_input);
        deletePanel.setOnClickListener(this);
        blockButton.setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        replyList = (ListView) findViewById(R.id.lv_reply);
        // Tapping a row sets replyTo to that row's user, so the next send is addressed to them.
        replyList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                replyTo = replies.get(position).getUser();
            }
        });
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.blue);
        refreshLayout.setOnRefreshListener(this);
        final ScrollView scrollView = (ScrollView) findViewById(R.id.sv_reply);
        // Any touch on the scroll area hides the ban and option panels and calls c() on the
        // keyboard; returning false lets scrolling go on normally.
        scrollView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                userBlockView.setVisibility(View.GONE);
                optionPanel.setVisibility(View.GONE);
                emoticonKeyboard.c();
                return false;
            }
        });

        findViewById(R.id.btn_face).setOnClickListener(this);
        userBlockView = findViewById(R.id.ub_v);
        userBlockView.setOnClickListener(this);
        userNameView = (TextView) findViewById(R.id.tv_user_name);
        Spinner banDaysPicker = (Spinner) findViewById(R.id.sp_day);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.browser_link_context_header, BAN_DURATION_LABELS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        banDaysPicker.setAdapter(adapter);
        banDaysPicker.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                banType = BAN_TYPES[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The radio group in the ban panel layout is hidden here, so the duration comes only from
        // the spinner.
        findViewById(R.id.radioGroup1).setVisibility(View.GONE);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_block).setOnClickListener(this);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_option:
                if (optionPanel.isShown()) {
                    optionPanel.setVisibility(View.GONE);
                } else {
                    optionPanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_send:
                // The text is kept in commentText and the field cleared before the bar hides, so
                // sendReply still posts what was typed.
                commentText = commentEdit.getText().toString();
                commentEdit.setText("");
                inputBar.setVisibility(View.GONE);
                hideKeyboard();
                sendReply();

                break;
            case R.id.btn_face:
                emoticonKeyboard.b();
                // Slides the input bar up by a distance computed from 225 through
                // com.keyboard.utils.d over 500 ms; c_ runs the same animation in reverse.
                ObjectAnimator animator = ObjectAnimator.ofFloat(inputBar, "translationY", 0, -com.keyboard.utils.d.a(this, 225));
                animator.setDuration(500).start();

                break;
            case R.id.iv_close:
                userBlockView.setVisibility(View.GONE);
                break;
            case R.id.ll_delete:
                // The delete entry in the top menu targets the first-level reply itself, so a
                // successful delete closes this screen.
                currentReply = new ShequReply();
                currentReply.setReplyone(replyOneId);
                showDeleteDialog();
                break;
            case R.id.tv_pinglun:
                inputBar.setVisibility(View.VISIBLE);
                commentEdit.requestFocus();
                toggleKeyboard();
                optionPanel.setVisibility(View.GONE);
                // Opening the bar from the comment button clears replyTo, so the reply goes to the
                // first-level reply and not to a user tapped earlier.
                replyTo = "";
                break;
            case R.id.tv_block:
                blockUser();

                break;
            case R.id.ll_block:
                userBlockView.setVisibility(View.VISIBLE);
                optionPanel.setVisibility(View.GONE);
                // Fills the ban panel from currentReply only when one was set earlier; otherwise
                // the panel keeps whatever name and user it showed last.
                if (currentReply != null) {
                    userNameView.setText(currentReply.getV_user());
                    replyUser = currentReply.getUser();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sends commentText to replyTo under this review and first-level reply. On success replyTo is
     * cleared and the list is emptied and reloaded from page 1 so the new reply shows; on failure
     * the server message is toasted and replyTo kept.
     */
    private void sendReply() {
        RequestManager.getInstance().request(ShequReply2Activity.this, 0, ApiUrls.getSendTwoReplyUrl(ShequReply2Activity.this, reviewId, replyOneId, replyTo, commentText),
                new RequestListener<String>() {
                    @Override
                    public void onParsedInTime(int code, String handledMsg, String result) {
                        if (code == CODE_OK) {
                            replyTo = "";
                            replyList.smoothScrollToPosition(replies.size());
                            resetReplies();
                            refreshLayout.setRefreshing(true);
                            loadReplies();
                        } else {
                            Toast.makeText(ShequReply2Activity.this, handledMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, false, true);
    }

    /**
     * Puts paging back to page 1 and empties the shared list, then notifies the adapter so the
     * ListView drops the old rows before the reload fills them again.
     */
    private void resetReplies() {
        pageNo = 1;
        allLoaded = false;
        replies.clear();
        if (replyAdapter != null) {
            replyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.c.a(pageName);
        com.umeng.analytics.c.b(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.c.b(pageName);
        com.umeng.analytics.c.a(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the spinner; it does not load anything.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void c_() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(inputBar, "translationY", -com.keyboard.utils.d.a(this, 225), 0);
        animator.setDuration(500).start();
    }

    /**
     * 删除回复
     */
    protected void showDeleteDialog() {
        // setCancelable(false) means only the two buttons close the dialog; confirming runs
        // deleteReply for currentReply.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定删除?").setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        deleteReply();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

    /**
     * 删除回复
     */
    protected void deleteReply() {
        // Needs currentReply set by the top-menu delete or onDelete, and sends only its replyone
        // id. On success the screen finishes; on failure the server message is toasted.
        RequestManager.getInstance().request(ShequReply2Activity.this, 0, ApiUrls.getDeleteReplyOneUrl(ShequReply2Activity.this, currentReply.getReplyone()),
                new RequestListener<String>() {

                    @Override
                    public void onParsedInTime(int code, String handledMsg, String result) {
                        if (code == CODE_OK) {
                            finish();
                        } else {
                            Toast.makeText(ShequReply2Activity.this, handledMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, false, true);
    }

    /**
     * 评论选项监听
     */
    class OptionListener implements ShequReplyAdapter.OnOptionsListener {

        @Override
        public void onReply(int pos) {
            // Opens the input bar addressed to the row's user; the reply itself is sent later from
            // btn_send.
            ShequtwoReply reply = replies.get(pos);
            inputBar.setVisibility(View.VISIBLE);
            commentEdit.requestFocus();
            replyTo = reply.getUser();
            optionPanel.setVisibility(View.GONE);
            toggleKeyboard();
        }

        @Override
        public void onDelete(int pos) {
            // A fresh ShequReply carries only the row's replyone value, which is all deleteReply
            // sends.
            currentReply = new ShequReply();
            currentReply.setReplyone(replies.get(pos).getReplyone());
            showDeleteDialog();

        }

        @Override
        public void onSetBlock(int pos) {
            // Copies only the row's display name and user id; blockUser later sends replyUser with
            // the chosen banType.
            currentReply = new ShequReply();
            currentReply.setV_user(replies.get(pos).getV_user());
            currentReply.setUser(replies.get(pos).getUser());
            userBlockView.setVisibility(View.VISIBLE);
            optionPanel.setVisibility(View.GONE);
            userNameView.setText(currentReply.getV_user());
            replyUser = currentReply.getUser();

        }
    }

    /**
     * 屏蔽用户
     */
    private void blockUser() {
        // Bans replyUser for banType. On success the list is reset and reloaded from page 1
        // without the refresh spinner and the ban panel closes; on failure the server message is
        // toasted.
        RequestManager.getInstance().request(ShequReply2Activity.this, 0, ApiUrls.getBlockUserUrl(ShequReply2Activity.this, banType, replyUser),
                new RequestListener<String>() {

                    @Override
                    public void onParsedInTime(int code, String handledMsg, String result) {
                        if (code == CODE_OK) {
                            resetReplies();
                            loadReplies();
                            userBlockView.setVisibility(View.GONE);

                        } else {
                            Toast.makeText(ShequReply2Activity.this, handledMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, false, true);
    }
}
