/*
 * Shows one paid audio answer to a reader question, with the asker, the book's author and a paged
 * list of comments and nested replies that the user can add to. Intent extras either carry the
 * question and book detail beans directly or only ids, in which case the presenter fetches the
 * detail and bindData builds the question bean from the first page of comments. The field
 * mCommentType is set by the comment button or by a tap on a comment or reply; it tells
 * onSendBtnClick which presenter call to make and tells addReplySuccess whom the new reply
 * addresses. Playback goes through playRemoteUrl, which offers a purchase dialog while the answer
 * cannot be viewed; buyAnswerSuccess then unlocks and plays it, and player callbacks restore the
 * idle play icon.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.FanCoilQuestionView;
import app.session.UserSession;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilCommentBean;
import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilQuestionBean;
import com.zentadex.quatetix.model.bean.FanCoilQuestionDetailBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ReplyPresenter2;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.adapter.FanCoilAnswerCommentAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.FanCoilListenAnswerDialogFragment;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.emoticonskeyboard.utils.EmoticonUtils;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;
import com.lzy.widget.HeaderScrollHelper;
import com.lzy.widget.HeaderViewPager;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import com.effective.android.panel.PanelSwitchHelper;

import com.effective.android.panel.interfaces.listener.PanelSwitchListener;

/**
 * Serves as the view for ReplyPresenter2, as the status listener of its own audio player, and as
 * the scrollable container that the header pager asks for its scrolling child.
 */
public class FanCoilAnswerDetailActivity extends BaseRefreshLceActivity<FanCoilQuestionDetailBean, FanCoilQuestionView, ReplyPresenter2> implements FanCoilQuestionView,
        IXmPlayerStatusListener, HeaderScrollHelper.ScrollableContainer {
    @BindView(R.id.tv_total_answer_count)
    TextView mTotalAnswerCountTv;
    @BindView(R.id.emotion_pannel)
    EmotionPanelView mEmotionPanelView;
    @BindView(R.id.root_view)
    ViewGroup mRootView;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager mScrollableLayout;
    @BindView(R.id.iv_play_flag)
    ImageView mPlayAnimIv;
    @BindView(R.id.tv_ask_question_price)
    TextView mAskQuestionPriceTv;
    @BindView(R.id.et_chat)
    EditText mEditText;
    @BindView(R.id.tv_listen_count)
    TextView mListenCountTv;
    @BindView(R.id.ll_header)
    View mHeadView;
    @BindView(R.id.iv_author_avatar)
    SimpleDraweeView mAuthorAvatarIv;
    @BindView(R.id.tv_author)
    TextView mAuthorTv;
    @BindView(R.id.emoticons_keyboard)
    EmotionsKeyBoard mEmoticonKeyBoard;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mUserAvatarIv;
    @BindView(R.id.tv_name)
    TextView mUserNameTv;
    @BindView(R.id.tv_question)
    TextView mQuestionTv;
    @BindView(R.id.tv_question_time)
    TextView mQuestionTimeTv;
    @BindView(R.id.tv_time)
    TextView mUserTimeTv;
    @BindView(R.id.rl_answer)
    View mAnswerView;

    /**
     * Row of this question in the list that opened the page; it is 0 when the extra is absent, and
     * -1 stops buyAnswerSuccess from posting its event.
     */
    private int mPosInList;

    /**
     * Taken from the is_play extra; when true, the answer starts as soon as a question bean
     * exists, either in initContentView or on the first page in bindData.
     */
    private boolean isPlay;

    private FanCoilQuestionBean mFanCoilQuestionBean;
    private String mBookId;

    /**
     * 1 is a new comment on the question, 2 a reply to the selected comment, 3 a reply to the
     * selected reply; the initial 0 makes the send button do nothing.
     */
    private int mCommentType;
    /**
     * Page last requested; bindData reads it to choose between replacing and appending rows, so it
     * is set before each loadReplies call.
     */
    private int mPage;

    private int mQuestionId;
    private FanCoilDetailBean mFanCoilDetailBean;

    /**
     * Comment targeted by types 2 and 3; addReplySuccess appends the locally built reply to it.
     */
    private FanCoilCommentBean mSelectCommentBean;
    private FanCoilCommentBean.ReplyBean mSelectReplyBean;


    private FanCoilAnswerCommentAdapter mAdapter;
    /**
     * Built in onStart, so the success callbacks check it for null before resetting the panel
     * state.
     */
    PanelSwitchHelper mHelper;

    /**
     * Created on the first playable tap and released in onDestroy.
     */
    private XmPlayerControl xmPlayerControl;
    private AnimationDrawable mAnimationDrawable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fan_coil_answer_detail;
    }

    @Override
    protected String getPageName() {
        return "问答详情";
    }

    @Override
    public void addReviewSuccess() {
        // A new top-level comment is not inserted locally: after the notice, the first page is
        // reloaded and the panel and keyboard are reset.
        ToastUtils.showToast(getString(R.string.reply_examine_tip_msg));
        if (mHelper != null) {
            mHelper.resetState();
        }
        loadData(false);
        closeKeyboard();
    }

    @Override
    public void addReplySuccess(String msg) {
        // The reply is built from the session user rather than from the server, so the list
        // updates without a reload.
        UserBean user = UserSession.getInstance().getUser();
        FanCoilCommentBean.ReplyBean replyBean = new FanCoilCommentBean.ReplyBean();
        // The session user id string must be numeric, as Integer.parseInt throws otherwise; the
        // pen name is preferred over the account name when present.
        replyBean.setReplyUserId(Integer.parseInt(user.getUser()));
        if (user.getPenname() != null) {
            replyBean.setReplyUserNme(user.getPenname());
        } else {
            replyBean.setReplyUserNme(user.getV_user());
        }

        // Type 2 addresses the selected comment's author and type 3 the author of the tapped
        // reply; other types leave the at-user unset.
        if (mCommentType == 2) {
            replyBean.setAtUserId(mSelectCommentBean.getUserId());
            replyBean.setAtUserName(mSelectCommentBean.getUserName());
        } else if (mCommentType == 3) {
            replyBean.setAtUserId(mSelectReplyBean.getReplyUserId());
            replyBean.setAtUserName(mSelectReplyBean.getReplyUserNme());
        }

        replyBean.setContent(msg);


        // A comment without replies may hold a null list, so one is created before appending.
        if (mSelectCommentBean.getReplys() == null) {
            mSelectCommentBean.setReplys(new ArrayList<>());
        }
        // The count is raised by one so it stays in step with the list, which now holds one more
        // reply.
        mSelectCommentBean.setReplyCount(mSelectCommentBean.getReplyCount() + 1);
        mSelectCommentBean.getReplys().add(replyBean);
        // The whole adapter is redrawn because the new reply lives inside an existing comment row.
        mAdapter.notifyDataSetChanged();
        closeKeyboard();
        if (mHelper != null) {
            mHelper.resetState();
        }
    }

    @Override
    public void getReplysSuccess() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void bindFancoilDetailData(FanCoilDetailBean data) {
        mFanCoilDetailBean = data;
        fillWithData();
    }

    @Override
    public void initContentView() {

        super.initContentView();

        // Pull-to-refresh is switched off; new pages arrive only through loadMoreData.
        getRefreshLayout().setEnableRefresh(false);
        // The cast holds because bindAdapter returns this adapter type.
        mAdapter = (FanCoilAnswerCommentAdapter) getRecyclerAdapter();
        initEmoticonsKeyBoardBar();
        setUpListener();
        // 初始化数据
        fillWithData();
        // Autoplay here covers only a bean passed in the intent; without one, bindData starts
        // playback once the first page builds the bean.
        if (isPlay && mFanCoilQuestionBean != null) {
            playRemoteUrl(mFanCoilQuestionBean.getAnswer());
        }
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mFanCoilDetailBean = intent.getParcelableExtra("detail");
        mFanCoilQuestionBean = intent.getParcelableExtra("question");
        mPosInList = intent.getIntExtra("position", 0);
        isPlay = intent.getBooleanExtra("is_play", false);

        // Without a question bean the page was opened by id: the book detail is fetched for the
        // author header and the question itself comes from the first page of comments.
        if (mFanCoilQuestionBean == null) {
            mQuestionId = intent.getIntExtra("question_id", 0);
            mBookId = intent.getStringExtra("book");
            getPresenter().loadDetail(mBookId);
        } else {
            mQuestionId = mFanCoilQuestionBean.getQuestionId();
        }
        // Both paths request page 1 of comments.
        loadData(false);
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new FanCoilAnswerCommentAdapter();
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    private void initEmoticonsKeyBoardBar() {
        EmoticonUtils.setupEditText(mEmoticonKeyBoard.getEtChat());
        mEmotionPanelView.setAdapter(EmoticonUtils.buildAdapter(this, EmoticonUtils.getEmoticonList(mEmoticonKeyBoard.getEtChat())));
        // The bar is hidden after sending even when the message was empty and nothing was sent.
        mEmoticonKeyBoard.getBtnSend().setOnClickListener(view -> {
            onSendBtnClick(mEmoticonKeyBoard.getEtChat().getText().toString());
            mEmoticonKeyBoard.setVisibility(View.GONE);
        });
    }

    private void onSendBtnClick(String msg) {
        // Empty text sends nothing; types 2 and 3 both use the selected comment's review id and
        // differ only in the target user id.
        if (!TextUtils.isEmpty(msg)) {
            if (mCommentType == 1) {
                getPresenter().addReview(mQuestionId, msg);
            } else if (mCommentType == 2) {
                getPresenter().addReply(mSelectCommentBean.getReviewId(), mSelectCommentBean.getUserId(), msg);
            } else if (mCommentType == 3) {
                getPresenter().addReply(mSelectCommentBean.getReviewId(), mSelectReplyBean.getReplyUserId(), msg);
            }
        }
    }

    private void addComment() {
        // Commenting needs the answer to be viewable: an unbought answer shows a listen-first
        // prompt and leaves mCommentType unchanged.
        if (mFanCoilQuestionBean == null) {
            return;
        }
        if (!mFanCoilQuestionBean.isCanView()) {
            // 没听
            ToastUtils.showToast("请听后再评论");
            return;
        }
        mCommentType = 1;
        mEmoticonKeyBoard.setVisibility(View.VISIBLE);
        openKeyboard("写点什么吧");
    }

    private void openKeyboard(String username) {
        KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
        mEmoticonKeyBoard.getEtChat().requestFocus();
        // The hint is the reply resource text followed by the name; addComment passes a general
        // prompt in place of a name.
        mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + username);
    }

    private void closeKeyboard() {
        if (mEmoticonKeyBoard == null) {
            return;
        }
        // The draft text is cleared as well, so every path that closes the keyboard discards what
        // was typed.
        mEmoticonKeyBoard.getEtChat().setText("");
        mEmoticonKeyBoard.getEtChat().setHint("");
        KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat());
    }

    private void fillWithData() {
        // The author header and the question section fill independently; either bean may still be
        // null at this point.
        if (mFanCoilDetailBean != null) {
            // 填充作者信息
            mAuthorAvatarIv.setImageURI(mFanCoilDetailBean.getBookInfoBean().getAuthor_avatar());
            mAuthorTv.setText(mFanCoilDetailBean.getBookInfoBean().getPenname());

            UserBean userBean = UserSession.getInstance().getUser();
            // When the signed-in user is the book's author, the add-comment row is hidden.
            if (userBean != null && userBean.getUser().equals(mFanCoilDetailBean.getBookInfoBean().getAuthor_id())) {
                findViewById(R.id.rl_add_comment).setVisibility(View.GONE);
            }
        }
        if (mFanCoilQuestionBean == null) {
            return;
        }
        // 填充提问人信息
        mUserAvatarIv.setImageURI(mFanCoilQuestionBean.getUserAvatar());
        mUserNameTv.setText(mFanCoilQuestionBean.getUserName());
        mUserTimeTv.setText(StringUtils.formatRelativeTime(mFanCoilQuestionBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        mQuestionTv.setText(mFanCoilQuestionBean.getQuestion());
        mAskQuestionPriceTv.setText("提问价格：" + mFanCoilQuestionBean.getPrice() + "酷币");

        int answerSeconds = mFanCoilQuestionBean.getAnswerSeconds();
        // For a viewable 45-second answer this shows 45" followed by the play prompt; otherwise
        // the seconds are followed by the answer price in coins.
        mQuestionTimeTv.setText(answerSeconds + "\"　" + (mFanCoilQuestionBean.isCanView() ? "点击播放" : mFanCoilQuestionBean.getAnswerPrice() + "酷币悄悄听"));

        mListenCountTv.setText(mFanCoilQuestionBean.getListenedTimes() + "人听过");
        // The golden background is only ever set, never cleared, matching a purchase that cannot
        // be undone here.
        if (mFanCoilQuestionBean.isCanView()) {
            mAnswerView.setBackgroundResource(R.drawable.shape_round_rect_solid_golden_fan_coil_answer);
        }
    }

    private void setUpListener() {
        mScrollableLayout.setCurrentScrollableContainer(this);
        // Every scroll state change, including the start of a drag, closes the keyboard and clears
        // its text.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                closeKeyboard();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Tapping a comment row starts a type 2 reply to that comment's author.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mCommentType = 2;
            mSelectCommentBean = mAdapter.getItem(position);
            if (mSelectCommentBean != null) {
                mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                openKeyboard(mSelectCommentBean.getUserName());
            }
        });
        // Tapping a reply starts a type 3 reply; tapping the comment's reply link asks the
        // presenter for more replies, redrawn in getReplysSuccess.
        mAdapter.setOnItemReplyClickListener(new FanCoilAnswerCommentAdapter.ReplyClickListener() {
            @Override
            public void onReplyItemClick(FanCoilCommentBean reviewBean, FanCoilCommentBean.ReplyBean replyBean) {
                mCommentType = 3;
                mSelectCommentBean = reviewBean;
                mSelectReplyBean = replyBean;
                mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                openKeyboard(replyBean.getReplyUserNme());
            }

            @Override
            public void onReplyClick(FanCoilCommentBean reviewBean) {
                getPresenter().loadNextReplies(reviewBean);
            }
        });
    }

    @Override
    public void initNavigation() {

        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftImageResource(R.drawable.ic_back_black)
                .setLeftClickListener(v -> {
                    ActivityNavigator.finishCurrentActivity();
                })
                .setTitle("问答详情")
                .setDividerVisible(false)
                .build();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Resetting to 1 makes bindData replace the adapter's rows.
        mPage = 1;
        getPresenter().loadReplies(mQuestionId, mPage);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The page is advanced before the request so bindData sees a value above 1 and appends.
        mPage++;
        getPresenter().loadReplies(mQuestionId, mPage);
    }

    @OnClick({R.id.rl_add_comment, R.id.rl_answer, R.id.tv_to_question})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the answer toggles playback, or offers the purchase dialog if it cannot be
            // viewed.
            case R.id.rl_answer:
                // 播放回答
                if (mFanCoilQuestionBean == null) {
                    return;
                }
                playRemoteUrl(mFanCoilQuestionBean.getAnswer());
                break;
            case R.id.rl_add_comment:
                addComment();
                break;
            case R.id.tv_to_question:
                // 去提问
                if (mFanCoilDetailBean == null) {
                    return;
                }
                Intent intent = new Intent(this, FanCoilCreateQuestionActivity.class);
                intent.putExtra("detail", mFanCoilDetailBean);
                ActivityNavigator.startActivity(this, intent);
                break;
            default:
                break;
        }
    }

    /**
     * 播放
     */
    private void playRemoteUrl(final String url) {

        // 判断是否听过
        if (mFanCoilQuestionBean != null && !mFanCoilQuestionBean.isCanView()) {
            FanCoilListenAnswerDialogFragment dialogFragment = FanCoilListenAnswerDialogFragment.newInstance(mFanCoilQuestionBean.getAnswerPrice());
            dialogFragment.showDialog(getSupportFragmentManager(), "listen");
            dialogFragment.setOnListenClickListener(() -> {
                // 购买回答
                getPresenter().buyAnswer(mQuestionId);
            });
            return;
        }

        if (xmPlayerControl == null) {
            xmPlayerControl = new XmPlayerControl(FanCoilAnswerDetailActivity.this);
            xmPlayerControl.setPlayerStatusListener(this);
        }
        // A tap while playing stops and resets the icon instead of starting again.
        if (xmPlayerControl.isPlaying()) {
            xmPlayerControl.stop();
            reset();
        } else {
            // Playback starts at position 0 each time, so stopping and tapping again restarts
            // rather than resumes.
            xmPlayerControl.initAndPlay(url, 0);
            xmPlayerControl.play();
            mQuestionTimeTv.setVisibility(View.INVISIBLE);
            mPlayAnimIv.setImageResource(R.drawable.anim_fan_coil_play_flag);
            // The play-flag resource must be an animation list, since its drawable is cast to
            // AnimationDrawable.
            mAnimationDrawable = (AnimationDrawable) mPlayAnimIv.getDrawable();
            mAnimationDrawable.start();
        }
    }

    /**
     * 重置
     */
    private void reset() {
        // Each view and the animation are null-checked, since player callbacks as well as the
        // toggle call this.
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
        if (mQuestionTimeTv != null) {
            mQuestionTimeTv.setVisibility(View.VISIBLE);
        }
        if (mPlayAnimIv != null) {
            mPlayAnimIv.setImageResource(R.mipmap.ic_fan_coil_play_anim3);
        }
    }

    @Override
    public void bindData(FanCoilQuestionDetailBean data) {

        // A null result leaves the page as it is.
        if (data == null) {
            return;
        }

        if (mPage == 1) {
            // 第一页
            if (mFanCoilQuestionBean == null) {
                // The bean is built from page data only once; later first-page loads keep it and
                // refresh just its viewability.
                mFanCoilQuestionBean = new FanCoilQuestionBean(data.getQuestionId(), data.getQuestion(), data.getPrice(),
                        data.getUserId(), data.getUserName(), data.getUserAvatar(), data.getCreateTime(), data.getListenedTimes(),
                        data.isCanView(), data.getAnswerPrice(), data.getAnswerUrl(), data.getAnswerSeconds());
                if (isPlay) {
                    playRemoteUrl(mFanCoilQuestionBean.getAnswer());
                }
            }
            // Viewability is copied on every first-page load, including the reload that follows a
            // new comment.
            mFanCoilQuestionBean.setCanView(data.isCanView());
            if (data.getMaster_info() != null) {
                mTotalAnswerCountTv.setText("已回答" + data.getMaster_info().getTotalAnswersCount() + "个问题");
            }
            fillWithData();
            mAdapter.replaceData(data.getCommentsBean().getCommentBeans());
        } else {
            // 分页
            mAdapter.addData(data.getCommentsBean().getCommentBeans());
            // Loading stops after each page; when the row count reaches the server's total, say 23
            // rows of 23 reviews, it is marked as having no more data.
            finishLoadMore();
            if (mAdapter.getItemCount() == data.getCommentsBean().getTotalReviewCount()) {
                finishLoadMore(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (xmPlayerControl != null) {
            // The listener is detached before stopping, so the stop does not call back into this
            // activity.
            xmPlayerControl.setPlayerStatusListener(null);
            xmPlayerControl.stop();
            xmPlayerControl = null;
        }
    }

    @Override
    public void onPlayStart() {
        // The duration text stays hidden while sound plays and reappears through reset.
        if (mQuestionTimeTv != null) {
            mQuestionTimeTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onSoundPlayComplete() {
        // Completion and errors both return the icon and duration text to their idle state.
        reset();
    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onSoundSwitch(PlayableModel playableModel, PlayableModel playableModel1) {

    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onBufferProgress(int i) {

    }

    @Override
    public void onPlayProgress(int i, int i1) {

    }

    @Override
    public boolean onError(XmPlayerException e) {
        reset();
        // Returning false reports the error as not consumed by this listener.
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The helper is built once even though onStart runs on every return to the screen.
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
                    .addPanelChangeListener(new PanelSwitchListener() {

                        @Override
                        public void onPanel(@Nullable IPanelView panel) {
                            // The bar is marked selected only while the emotion panel is the open
                            // panel.
                            if (panel instanceof PanelView) {
                                mEmoticonKeyBoard.setSelected(((PanelView) panel).getId() == R.id.panel_emotion);
                            }

                        }

                        @Override
                        public void onKeyboard() {
                            mEmoticonKeyBoard.setSelected(false);
                        }

                        @Override
                        public void onNone() {
                            // Closing every panel and the keyboard also hides the input bar.
                            mEmoticonKeyBoard.setSelected(false);
                            mEmoticonKeyBoard.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPanelSizeChange(@Nullable IPanelView panel, boolean portTemp, int oldWidth, int oldHeight, int width, int height) {

                        }
                    })
                    .logTrack(false)
                    .contentCanScrollOutside(true)
                    .build();
            ((AutoHidePanelRecyclerView) recyclerView).setPanelSwitchHelper(mHelper);
        }
    }

    @NonNull
    @Override
    public ReplyPresenter2 createPresenter() {
        return new ReplyPresenter2(this);
    }

    @Override
    public void buyAnswerSuccess() {
        // 接口购买成功
        if (mFanCoilQuestionBean == null) {
            return;
        }
        // The bean is unlocked first so the following playRemoteUrl call passes its viewability
        // check and plays.
        mFanCoilQuestionBean.setCanView(true);
        // 播放
        playRemoteUrl(mFanCoilQuestionBean.getAnswer());
        mAnswerView.setBackgroundResource(R.drawable.shape_round_rect_solid_golden_fan_coil_answer);
        int answerSeconds = mFanCoilQuestionBean.getAnswerSeconds();
        mQuestionTimeTv.setText(answerSeconds + "\"　点击播放");
        // A position of -1 means no list row to update; otherwise an RxEvent with code 17 and the
        // position is posted for subscribers.
        if (mPosInList == -1) return;
        RxBus.getDefault().post(new RxEvent(17, mPosInList));
    }

    @Override
    public View getScrollableView() {
        // The comment list is the child the header pager scrolls once the header is collapsed.
        return recyclerView;
    }
}
