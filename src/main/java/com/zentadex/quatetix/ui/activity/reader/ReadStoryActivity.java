/*
 * Shows a book chapter as chat messages that appear one at a time, by tap or on a timer, with
 * chapter and paragraph comments, a chapter catalog and a top popup menu. initData asks the
 * presenter for the book detail and the chapter list. showCategory then picks a chapter,
 * skipToChapter requests its content, finishChapter parses it and openChapter restores the saved
 * number of revealed messages. clickNext appends the next message, saves progress locally and
 * moves to the next chapter at the end. mShowDatas, mMessageBeanList and mCurChapterPos are the
 * state these steps share, read and reset.
 */
package com.zentadex.quatetix.ui.activity.reader;

import app.contract.ChapterReadView;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookDetailBean;
import com.zentadex.quatetix.model.bean.BookRecordBean;
import com.zentadex.quatetix.model.bean.BookUserBean;
import com.zentadex.quatetix.model.bean.ChapterBean;
import com.zentadex.quatetix.model.bean.ChapterListBean;
import com.zentadex.quatetix.model.bean.CollectBookBean;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.StoryChapterRecordBean;
import com.zentadex.quatetix.model.bean.StoryCommentBean;
import com.zentadex.quatetix.model.bean.StoryMessageBean;
import com.zentadex.quatetix.model.bean.StoryRoleBean;
import com.zentadex.quatetix.model.bean.UnsealBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.local.BookRepository;
import com.zentadex.quatetix.model.local.StoryRepository;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ReaderPresenter3;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.adapter.ChapterListAdapter;
import com.zentadex.quatetix.ui.adapter.ReadStoryAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.base.decoration.VerticalItemDecoration;
import com.zentadex.quatetix.ui.base.dialog.BaseCommonDialogFragment;
import com.zentadex.quatetix.ui.base.dialog.FadePopupWindow;
import com.zentadex.quatetix.ui.dialog.AlertDialogFragment;
import com.zentadex.quatetix.ui.dialog.BookSupportingDialogFragment;
import com.zentadex.quatetix.ui.dialog.ReadParagraphCommentFragment;
import com.zentadex.quatetix.ui.dialog.ShareDialogFragment;
import com.zentadex.quatetix.ui.dialog.StorySettingDialog;
import com.zentadex.quatetix.utils.ClickUtils;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.PermissionUtils;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.zentadex.quatetix.widget.TriangleView;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.emoticonskeyboard.utils.EmoticonUtils;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

import app.session.AppConfigManager;
import app.session.ReadSettings;
import app.session.UserSession;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.effective.android.panel.PanelSwitchHelper;

import com.effective.android.panel.interfaces.listener.PanelSwitchListener;

/**
 * Serves as the view for ReaderPresenter3. The presenter's results come back through the
 * ChapterReadView overrides below, such as showCategory, finishChapter and finishParagraphComment,
 * and these drive the reading flow.
 */
public class ReadStoryActivity extends BaseMvpActivity<ChapterReadView, ReaderPresenter3> implements ChapterReadView {

    @BindView(R.id.root_view)
    ViewGroup mRootView;
    @BindView(R.id.toolbar_layout)
    View mToolbarLayout;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_book_name)
    TextView mBookNameTv;
    @BindView(R.id.read_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_story_auto_read)
    View mAutoReadView;
    @BindView(R.id.loadingView)
    View mLoadingView;
    @BindView(R.id.iv_story_prompt)
    View mPromptView;
    @BindView(R.id.et_chat)
    EditText mEditText;
    @BindView(R.id.emoticons_keyboard)
    EmotionsKeyBoard mEmoticonKeyBoard;
    @BindView(R.id.emotion_pannel)
    EmotionPanelView mEmotionPanelView;
    @BindView(R.id.read_progressbar)
    ProgressBar mProgressbar;

    @BindView(R.id.ll_book_categroy)
    View mCategoryView;
    @BindView(R.id.lv_read_category)
    ListView mCategoryLv;
    @BindView(R.id.iv_change_sort)
    ImageView mChangeSortIv;
    @BindView(R.id.iv_background)
    SimpleDraweeView mCategoryBgIv;

    /**
     * Comes from the intent and is sent with every request. It must also parse as a long, because
     * the per-chapter progress key used in openChapter and clickNext is built from it.
     */
    private String mBookId;
    /**
     * Stays null until bindBookDetail runs. It is written into the BookRecordBean saved on back,
     * so a back press before the detail arrives saves a null name.
     */
    private String mBookName;

    private TextView mDetailMenuTv;
    private TextView mCategoryMenuTv;
    private TextView mModeMenuTv;
    private TextView mSettingMenuTv;
    private TextView mShareMenuTv;

    private ShareDialogFragment mShareDialogFragment;
    private StorySettingDialog mStorySettingDialog;

    private ChapterListAdapter mCategoryAdapter;
    private ReadStoryAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * A running counter that openChapter's map step uses to pair each message with the same index
     * in the comment-count list. It is reset to 0 at the start of each pass.
     */
    private int mParagraphIndex;
    PanelSwitchHelper mHelper;

    private FadePopupWindow mPopupWindow;

    private Animation mTopInAnim;
    private Animation mTopOutAnim;

    /**
     * The rows the adapter shows: the revealed messages, then one trailing marker whose align is
     * "next" or "footer". "empty" spacers may sit after tapped messages. When the chapter cannot
     * be read, the list holds a single "vip" or "unseal" row instead.
     */
    private List<StoryMessageBean> mShowDatas = new ArrayList<>();
    /**
     * Every message of the current chapter. skipToChapter sets it to null until the new chapter is
     * parsed, and clickNext and the prompt click do nothing while it is null.
     */
    private List<StoryMessageBean> mMessageBeanList;
    private List<StoryRoleBean> mRoleBeanList;

    private BookDetailBean mBookDetailBean;
    private BookUserBean mBookUserBean;
    private List<ChapterListBean> mChapterList;
    /**
     * Index into mChapterList of the chapter on screen. The chapter id for requests, the catalog
     * selection and the local progress key all come from it.
     */
    private int mCurChapterPos;
    private BookRecordBean mStoryRecord;

    private boolean isCollected = false;

    /**
     * Set by autoRead and cleared by stopAutoRead. The long-press handler checks it so that a
     * second long press does not start a second timer.
     */
    private boolean isAutoRead = false;

    private Disposable mAutoReadDisposable;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initContentView() {
        // Handler on the main looper. onRequestPermissionsResult posts the share dialog through
        // it.
        mHander = new Handler(getMainLooper());

        // 书籍内容视图
        mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);

        mRecyclerView.addItemDecoration(new VerticalItemDecoration(30));
        mAdapter = new ReadStoryAdapter(mShowDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a message opens the paragraph comment panel for it. A blank spacer row goes in
        // below the tapped message, and the panel is added into dialog_comment_fragment_container.
        mAdapter.setOnNextClickListener(new ReadStoryAdapter.StoryClickListener() {
            @Override
            public void onContentClick(StoryMessageBean comment, int positon) {
                // Paragraph comments need the chapter id, so taps do nothing before the chapter
                // list has arrived.
                if (mChapterList == null) {
                    return;
                }
                stopAutoRead();

                // The "empty" row opens room under the tapped message. clickNext subtracts such
                // rows when it counts revealed messages, and onDismiss removes this one again.
                StoryMessageBean item = new StoryMessageBean();
                item.setAlign("empty");
                mShowDatas.add(positon + 1, item);
                mAdapter.notifyItemInserted(positon + 1);

                smoothMoveToPosition(positon);

                // Messages aligned "right" tell the panel which side the tapped message is on. The
                // super-role flag is true only when mBookUserBean exists and its superRole is "Y".
                boolean isRight = "right".equals(mShowDatas.get(positon).getAlign());
                // Any panel from an earlier tap is removed first, so only one paragraph panel is
                // ever in the container.
                if (mReadParagraphCommentFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(mReadParagraphCommentFragment).commitAllowingStateLoss();
                }
                mReadParagraphCommentFragment = ReadParagraphCommentFragment.newInstance(mBookId, mChapterList.get(mCurChapterPos).getChapter(), "", positon, true,
                        isRight, mBookUserBean != null && "Y".equals(mBookUserBean.getSuperRole()), false);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.dialog_comment_fragment_container, mReadParagraphCommentFragment);
                fragmentTransaction.commitAllowingStateLoss();

                mReadParagraphCommentFragment.setOnDialogCommentListener(new ReadParagraphCommentFragment.OnDialogCommentListener() {
                    @Override
                    public void onAddCommentClick() {
                        // Clearing isComment routes the next send to this paragraph panel instead
                        // of to the chapter comment request.
                        mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                        isComment = false;
                        KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
                        mEmoticonKeyBoard.getEtChat().setHint(R.string.story_comment_edit_hint);
                    }

                    @Override
                    public void onDismiss() {
                        // The spacer is removed only while the index still lies inside the list,
                        // so a list shortened meanwhile, for example by skipToChapter clearing it,
                        // does not throw.
                        if (positon + 1 < mShowDatas.size()) {
                            mShowDatas.remove(positon + 1);
                            mAdapter.notifyItemRemoved(positon + 1);
                        }
                        getSupportFragmentManager().beginTransaction().hide(mReadParagraphCommentFragment).commitAllowingStateLoss();
                    }

                    @Override
                    public void addCommentSuccess() {
                        if (mHander != null) {
                            mHelper.hidePanelAndKeyboard();
                        }
                        mEmoticonKeyBoard.getEtChat().setText("");
                        // Bumps the tapped message's comment count by one locally instead of
                        // reloading. openChapter gives every message a non-null count, so the
                        // unboxing here has a value.
                        Long commentCount = comment.getCommentCount();
                        comment.setCommentCount(commentCount + 1);
                        mAdapter.notifyItemChanged(positon);
                    }
                });
            }

            @Override
            public void onMoreCommentsClick() {
                // Logged-out users are sent to one-click login and never reach the chapter comment
                // screen.
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }

                if (mChapterList == null) {
                    return;
                }

                Intent intent = new Intent(ReadStoryActivity.this, ReadChapterCommentActivity.class);
                intent.putExtra("book", mBookId);
                intent.putExtra("chapter", mChapterList.get(mCurChapterPos).getChapter());
                ActivityNavigator.startActivity(ReadStoryActivity.this, intent);
            }

            @Override
            public void onCommentClick() {
                // Marks the next send as a chapter comment, which onSendBtnClick posts through the
                // presenter.
                isComment = true;
                mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
                mEmoticonKeyBoard.getEtChat().setHint("评论");
            }

            @Override
            public void onRewardClick() {
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                // The reward dialog is built once per activity and reused. A fast repeat tap
                // returns before show is called again.
                if (mBookRewardDialogFragment == null) {
                    mBookRewardDialogFragment = BookSupportingDialogFragment.newInstance(mBookId, 1,
                            "from=read&from_book=" + mBookId);
                }
                if (ClickUtils.isFastClick()) {
                    return;
                }
                mBookRewardDialogFragment.show(getSupportFragmentManager(), "reward");
            }
        });

        mAdapter.setOnUnsealListener(new ReadStoryAdapter.UnsealListener() {

            // Asks the presenter to unseal one part of the current chapter. unsealChapterSuccess
            // then reloads the chapter through skipToChapter.
            @Override
            public void onUnsealSeat(String chapterId) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                if (mChapterList == null) {
                    return;
                }
                getPresenter().unsealChapter(mBookId,
                        mChapterList.get(mCurChapterPos).getChapter(), chapterId);
            }

            @Override
            public void onCountdownFinished() {
                // When the countdown on an unseal row ends, the current chapter is loaded again
                // from the start of skipToChapter.
                skipToChapter(mCurChapterPos);
            }
        });

        // A 48dp top padding keeps the first message below the toolbar. toggleMenu sets this
        // padding to 0 when it hides the toolbar and restores it when the toolbar shows.
        mRecyclerView.setPadding(0, ScreenUtils.dpToPx(48), 0, 0);

        // 内容
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            private GestureDetector gestureDetector = new GestureDetector(ReadStoryActivity.this,
                    new ReadStoryActivity.GestureListener());

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch with the RecyclerView as well, so scrolling
                // still works while the detector reads taps, long presses and scrolls.
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });

        // Choosing a catalog row opens that chapter by its list index and slides the catalog away.
        mCategoryLv.setOnItemClickListener(((parent, view, position, id) -> {
            skipToChapter(position);
            mCategoryView.startAnimation(mTopOutAnim);
            mCategoryView.setVisibility(View.GONE);
        }));

        mStorySettingDialog = new StorySettingDialog(this);

        setUpAdapter();

        // refreshNightMode styles the popup views that initPopupWindow creates, so initNavigation
        // must already have run at this point.
        refreshNightMode(ReadSettings.getInstance().isStoryNightMode());

        // The prompt overlay shows until the user taps it once. That tap clears the first-read
        // setting for good.
        boolean storyFirstRead = ReadSettings.getInstance().isStoryFirstRead();
        if (storyFirstRead) {
            mPromptView.setVisibility(View.VISIBLE);
        } else {
            mPromptView.setVisibility(View.GONE);
        }

        initEmoticonsKeyBoardBar();

        // Any RxBus event of type 3 reloads the current chapter from scratch.
        addDisposable(RxBus.getDefault().toObservable(3)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rxEvent -> {
                    skipToChapter(mCurChapterPos);
                }));
    }

    private void initEmoticonsKeyBoardBar() {
        // 绑定控件
        EmoticonUtils.bindEditText(mEmoticonKeyBoard.getEtChat());
        // 初始化表情面板
        mEmotionPanelView.setAdapter(EmoticonUtils.createEmoticonAdapter(this,
                EmoticonUtils.getEmoticonList(mEmoticonKeyBoard.getEtChat())));
        // 发送按钮事件
        mEmoticonKeyBoard.getBtnSend().setOnClickListener((view) -> {
            onSendBtnClick(mEmoticonKeyBoard.getEtChat().getText().toString());
            mEmoticonKeyBoard.setVisibility(View.GONE);
        });
    }

    /**
     * Sends the typed text as a chapter comment or a paragraph comment, depending on isComment.
     * Null or zero-length text is dropped silently. Text that StringUtils.isEmpty rejects gets a
     * toast instead.
     */
    private void onSendBtnClick(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(getString(R.string.toast_content_cannnot_be_empty));
            return;
        }
        // In the paragraph branch mReadParagraphCommentFragment is used directly, so a paragraph
        // send needs an earlier message tap to have created it.
        if (isComment) {
            // 章节评论
            if (mChapterList == null) {
                return;
            }
            getPresenter().addComment(mBookId, mChapterList.get(mCurChapterPos).getChapter(), content);
        } else {
            // 段落评论
            mReadParagraphCommentFragment.addComment(content);
        }
    }

    @Override
    public void initData() {
        super.initData();

        // Reads the launch extras, then starts both loads. showCategory, called with the chapter
        // list, is what opens a chapter.
        Intent intent = getIntent();
        String action = intent.getStringExtra("extra_params");
        mBookId = intent.getStringExtra("book");
        mCollBook = intent.getParcelableExtra("extra_coll_book");

        // chapter_pos defaults to 0 and chapter defaults to 0. openBook treats either value as
        // given only when it is above 0.
        mChapterPos = intent.getIntExtra("chapter_pos", 0);
        mChapterId = intent.getLongExtra("chapter", 0);

        mLoadingView.setVisibility(View.VISIBLE);

        getPresenter().loadBookDetail(mBookId, action);
        getPresenter().loadChapterList(mBookId);
    }

    private void setUpAdapter() {
        // The catalog starts empty. openBook fills it with the chapter list.
        mCategoryAdapter = new ChapterListAdapter(this, new ArrayList<>(), true);
        mCategoryLv.setAdapter(mCategoryAdapter);
        mCategoryLv.setFastScrollEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_story;
    }

    @Override
    protected String getPageName() {
        return "气泡阅读页";
    }

    /** The top menu's animations and its popup menu, which initContentView styles. */
    @Override
    public void initNavigation() {
        initMenuAnim();
        initPopupWindow();
    }

    /**
     * Launch overrides for the starting chapter: a list index and a chapter id. openBook resolves
     * the id against the list.
     */
    private int mChapterPos;
    private Long mChapterId;

    @Override
    public void finishChapter(ChapterBean chapterBean) {
        if (!StringUtils.isEmpty(chapterBean.getChatLinesString())) {
            // deserializeList runs on the io scheduler and fills mMessageBeanList and
            // mRoleBeanList, which openChapter reads next. A parse failure only hides the loading
            // view.
            Single.create((SingleOnSubscribe<List<StoryMessageBean>>) emitter -> {
                emitter.onSuccess(deserializeList(chapterBean));
            }).compose(RxUtils::singleIoToMain)
                    .subscribe(o -> {
                        openChapter();
                        getPresenter().loadParagraphComments(mBookId, chapterBean.getChapter());
                    }, throwable -> {
                        mLoadingView.setVisibility(View.GONE);
                    });

        } else {
            mLoadingView.setVisibility(View.GONE);
            // With no unseal info either, nothing is added and the list that skipToChapter cleared
            // stays empty.
            if (!StringUtils.isEmpty(chapterBean.getUnsealsInfoString())) {
                List<UnsealBean> parseList = JsonUtils.parseList(chapterBean.getUnsealsInfoString(), UnsealBean.class);
                if (parseList instanceof List) {
                    chapterBean.setUnsealBeanList(parseList);
                }
                StoryMessageBean item = new StoryMessageBean();
                item.setAlign("unseal");
                item.setChapterBean(chapterBean);
                mShowDatas.add(item);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public ReaderPresenter3 createPresenter() {
        return new ReaderPresenter3(this);
    }

    /**
     * Parses the chat lines and roles from JSON. It keeps them in mMessageBeanList and
     * mRoleBeanList only when parsing gave a list, so a null result leaves the fields as they
     * were. The return value is unused by the caller.
     */
    private List<StoryMessageBean> deserializeList(ChapterBean chapterBean1) {
        List<StoryMessageBean> parseList = JsonUtils.parseList(chapterBean1.getChatLinesString(), StoryMessageBean.class);
        List<StoryRoleBean> roleList;
        if (chapterBean1.getChatRolesString() != null) {
            roleList = JsonUtils.parseList(chapterBean1.getChatRolesString(), StoryRoleBean.class);
        } else {
            roleList = null;
        }
        // instanceof is false for null, so these checks act as null checks on the parse results.
        if (parseList instanceof List) {
            mMessageBeanList = parseList;
        }
        if (roleList instanceof List) {
            mRoleBeanList = roleList;
        }
        return parseList;
    }

    private void openChapter() {
        openChapter(null);
    }

    /**
     * Decorates every message, then rebuilds the display once. A null commentCounts gives every
     * message a count of 0. Each message is linked to the role whose id equals its role id, and
     * messages with no role id are skipped.
     */
    private void openChapter(List<Long> commentCounts) {
        if (mMessageBeanList != null) {
            mParagraphIndex = 0;
            addDisposable(Observable.fromIterable(mMessageBeanList).map(storyMessageBean -> {
                List<StoryRoleBean> roleList = mRoleBeanList;
                if (roleList instanceof List) {
                    for (StoryRoleBean roleBean : roleList) {
                        if (storyMessageBean.getRole() != null && roleBean.getId().longValue() == storyMessageBean.getRole().longValue()) {
                            storyMessageBean.setStoryRoleBean(roleBean);
                        }
                    }
                }
                // Count 0 first, then the matching entry by index when the list is long enough.
                // With 3 counts and 5 messages, messages 3 and 4 keep 0.
                storyMessageBean.setCommentCount(Long.parseLong("0"));
                if (commentCounts != null && commentCounts.size() > 0) {
                    if (mParagraphIndex < commentCounts.size()) {
                        storyMessageBean.setCommentCount(commentCounts.get(mParagraphIndex));
                    }
                }
                mParagraphIndex++;

                // takeLast(1) lets the subscriber run a single time after every message has been
                // mapped. An empty message list emits nothing, so the loading view stays and the
                // display is not rebuilt.
                return storyMessageBean;
            }).takeLast(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(storyMessageBean -> {
                        mLoadingView.setVisibility(View.GONE);

                        // Clearing here also drops any "empty" spacer, so the restore starts from
                        // plain messages.
                        mShowDatas.clear();

                        // The key is the book id followed by the chapter position in six digits,
                        // so two books never share one: book "1024" at position 3 gives
                        // 1024000003. mBookId must be all digits for parseLong to succeed.
                        Long key = Long.parseLong(mBookId) * 1000000 + mCurChapterPos;
                        StoryChapterRecordBean storyRecord = StoryRepository.getInstance().getStoryChapterRecord(key);
                        // A record saved under the earlier key, the two joined as text (10243),
                        // is still read.
                        if (storyRecord == null) {
                            storyRecord = StoryRepository.getInstance().getStoryChapterRecord(Long.parseLong(mBookId + mCurChapterPos));
                        }
                        // A saved paraIndex is the number of messages already revealed, so
                        // subList(0, paraIndex) restores exactly those, or the whole chapter when
                        // it has fewer now. With no record, or 0, only the first message shows.
                        if (storyRecord != null && storyRecord.getParaIndex()>0) {
                            mShowDatas.addAll(mMessageBeanList.subList(0, Math.min(storyRecord.getParaIndex(), mMessageBeanList.size())));
                        } else {
                            mShowDatas.add(mMessageBeanList.get(0));
                        }
                        // The chapter end gets a "footer" marker carrying the chapter comments.
                        // Otherwise a "next" marker goes last, and clickNext reveals messages in
                        // front of it.
                        if (mShowDatas.size() == mMessageBeanList.size()) {
                            StoryMessageBean item = new StoryMessageBean();
                            item.setAlign("footer");
                            item.setReviewsBeanList(mReviewsBeanList);
                            mShowDatas.add(item);
                        } else {
                            StoryMessageBean item = new StoryMessageBean();
                            item.setAlign("next");
                            mShowDatas.add(item);
                        }
                        // Without spacers, the marker index equals the number of messages shown.
                        // For example, 4 of 10 restored gives 4 * 100 / 10 = 40, and all 10 give
                        // 100.
                        int position = mShowDatas.size()-1;
                        int progress = position * 100 / mMessageBeanList.size();
                        mProgressbar.setProgress(progress);


                        mAdapter.notifyDataSetChanged();
                        // Jumps to the marker so the last restored message is in view.
                        mRecyclerView.scrollToPosition(mShowDatas.size() - 1);

                        // size - 2 is the last message before the marker. There is always at least
                        // one message plus the marker here, so the index is valid. Auto-read then
                        // waits on this text's length.
                        mLastParagraph = mShowDatas.get(mShowDatas.size() - 2).getContent();
                    }));
        }
    }

    /**
     * Brings the tapped message into view above the comment panel. Off-screen positions scroll
     * smoothly. Visible ones are pinned with a computed top offset.
     */
    private void smoothMoveToPosition(int position) {
        mRecyclerView.stopScroll();
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();

        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            View itemView = mRecyclerView.getLayoutManager().findViewByPosition(position);

            int height = itemView.getMeasuredHeight();
            int distanceHeight = ScreenUtils.dpToPx(120);
            int bottom = itemView.getBottom();
            // The offset is 120dp minus the item height minus 10dp, minus the toolbar height when
            // it shows. If 120dp is 360px and 10dp is 30px, a 200px item gives 130px.
            int scrollHeight = distanceHeight - height - ScreenUtils.dpToPx(10);
            if (mToolbarLayout.isShown()) {
                scrollHeight -= mToolbarLayout.getMeasuredHeight();
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            linearLayoutManager.scrollToPositionWithOffset(position, scrollHeight);
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }

    }

    /**
     * Picks the starting chapter. The saved book record comes first, a launch chapter_pos above 0
     * overrides it, and a launch chapter id above 0 wins over both by searching the list.
     */
    private void openBook() {

        // 获取阅读记录
        mStoryRecord = BookRepository.getInstance().getBookRecord(mBookId);
        // A missing record becomes an empty BookRecordBean, so later reads of it need no null
        // checks.
        if (mStoryRecord == null) {
            mStoryRecord = new BookRecordBean();
        }
        if (mStoryRecord.getBookName() != null) {
            mTitleTv.setText(mStoryRecord.getBookName());
        }
        mCategoryAdapter.setData(mChapterList);
        mCurChapterPos = mStoryRecord.getChapterPos();
        if (mChapterPos > 0) {
            mCurChapterPos = mChapterPos;
        }
        // The id search runs off the main thread and opens every chapter whose id matches,
        // normally one. If none matches, no chapter is opened here.
        if (mChapterId > 0) {
            if (mChapterList != null && mChapterList.size() != 0) {
                addDisposable(Observable.fromIterable(mChapterList)
                        .filter((bean) -> bean.getChapter().longValue() == mChapterId.longValue())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((ChapterListBean chapterBean) -> {
                            mCurChapterPos = mChapterList.indexOf(chapterBean);
                            skipToChapter(mCurChapterPos);
                        }));
            }
        } else {
            skipToChapter(mCurChapterPos);
        }
    }

    /**
     * The early return keeps the animations from being loaded twice. The same two objects are
     * shared by the toolbar and the catalog panel.
     */
    private void initMenuAnim() {
        if (mTopInAnim != null) {
            return;
        }
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mTopInAnim.setDuration(200);
        mTopOutAnim.setDuration(200);
    }

    private TriangleView mTriangleView;
    private View mMenuRootView;

    /**
     * 初始化PopupWindow
     */
    private void initPopupWindow() {

        // Creates the popup menu and keeps its views in fields, which refreshNightMode restyles by
        // day or night.
        mPopupWindow = new FadePopupWindow(this);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_story_menu, null);

        mPopupWindow.setContentView(contentView);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        mMenuRootView = contentView.findViewById(R.id.view_group);
        mTriangleView = contentView.findViewById(R.id.triangle_view);
        mDetailMenuTv = contentView.findViewById(R.id.tv_story_detail);
        mCategoryMenuTv = contentView.findViewById(R.id.tv_story_category);
        mModeMenuTv = contentView.findViewById(R.id.tv_night_switcher);
        mSettingMenuTv = contentView.findViewById(R.id.tv_read_setting);
        mShareMenuTv = contentView.findViewById(R.id.tv_share);

        mDetailMenuTv.setOnClickListener(v -> {
            Intent intent = new Intent(this, BookDetailNewActivity.class);
            intent.putExtra("book", mBookId);
            intent.putExtra("isOpened", true);
            ActivityNavigator.startActivity(this, intent);
            mPopupWindow.dismiss();
        });

        // Opens the catalog and scrolls it to the current chapter. The selection is posted, so it
        // runs after the catalog is laid out.
        mCategoryMenuTv.setOnClickListener(v -> {
            mCategoryView.setVisibility(View.VISIBLE);
            mCategoryView.startAnimation(mTopInAnim);
            mCategoryLv.post(() -> {
                mCategoryLv.setSelection(mCurChapterPos);
            });
            mPopupWindow.dismiss();
        });

        mModeMenuTv.setOnClickListener(v -> {
            toggleNightMode();
            mPopupWindow.dismiss();
        });

        mSettingMenuTv.setOnClickListener(v -> {
            mStorySettingDialog.show();

            mPopupWindow.dismiss();
        });

        mShareMenuTv.setOnClickListener(v -> {
            // The share dialog is built on the first tap and reused until the chapter changes. It
            // needs the book detail and chapter list. Until both exist, the tap does nothing.
            if (mShareDialogFragment == null) {
                if (mBookDetailBean == null) {
                    return;
                }
                if (mChapterList == null) {
                    return;
                }
                String shareUrl;
                ConfigInfoBean config = AppConfigManager.getInstance().getGlobalConfig();
                if (config == null || !(config.getShare_link() instanceof Map)) {
                    // 配置中没有分享链接时使用默认地址
                    shareUrl = "https://m.novel.example/m/share/" + mBookId;
                } else {
                    // 使用配置的分享链接拼接章节地址
                    shareUrl = config.getShare_link().get("book") + mBookId + "/" + mChapterList.get(mCurChapterPos).getChapter();
                }
                mShareDialogFragment = new ShareDialogFragment(shareUrl,
                        mBookDetailBean.getBookinfo().getCover_img_url(), mBookDetailBean.getBookinfo().getV_book(),
                        mBookDetailBean.getBookinfo().getIntro());
            }
            // The dialog may be built before the fast-click check. A rejected tap still leaves it
            // cached for the next tap.
            if (ClickUtils.isFastClick()) {
                return;
            }
            mPopupWindow.dismiss();
            mShareDialogFragment.showDialog(getSupportFragmentManager(), "share");
        });
    }

    /**
     * Text of the newest revealed message. autoRead trims it 10 characters per tick and reveals
     * the next message only when 10 or fewer remain, so longer messages stay on screen longer.
     */
    private String mLastParagraph;

    /**
     * Does nothing when the chapter end is already shown. Otherwise it ticks on the main thread
     * until stopAutoRead disposes its timer.
     */
    private void autoRead() {
        // The trailing marker tells whether the chapter end has been reached. Auto-read does not
        // start past the end.
        String align = mShowDatas.get(mShowDatas.size() - 1).getAlign();
        if ("footer".equals(align)) {
            mAutoReadView.setVisibility(View.GONE);
            return;
        }
        isAutoRead = true;

        // The tick period is 1000 / (setting / 10) ms. A setting of 20 gives 500 ms ticks. A
        // setting of 0 makes the float infinite, and the cast to long turns that into
        // Long.MAX_VALUE.
        float speed = ReadSettings.getInstance().getStoryAutoSpeed() / 10.0f;
        float fl = 1000.0f / speed;
        addDisposable(mAutoReadDisposable = Observable.interval((long) (fl), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // A 35-character message is trimmed to 25, then 15, then 5. The fourth tick
                    // calls clickNext, which reveals the next message and sets new text.
                    if (mLastParagraph.length() > 10) {
                        mLastParagraph = mLastParagraph.substring(10);
                        return;
                    }
                    clickNext();
                }));
    }

    /**
     * Hides the auto-read indicator and stops the timer. It is called from taps, scrolls, the menu
     * and the chapter end, and calling it with no timer running is harmless.
     */
    private void stopAutoRead() {
        isAutoRead = false;
        mAutoReadView.setVisibility(View.INVISIBLE);
        if (mAutoReadDisposable != null) {
            mAutoReadDisposable.dispose();
        }
    }

    /**
     * 下一个显示
     */
    private void clickNext() {
        // Returns when no chapter is parsed, for example on a lone "vip" or "unseal" row, or when
        // there are no rows.
        if (mMessageBeanList == null || mShowDatas.size() == 0) {
            return;
        }
        // Because the marker is always last, position is its index. shown leaves out any "empty"
        // spacer, so it is both the number of messages shown and the index of the next message to
        // reveal.
        int position = mShowDatas.size() - 1;
        int shown = position;
        for (StoryMessageBean bean : mShowDatas) {
            if ("empty".equals(bean.getAlign())) {
                shown--;
            }
        }
        // Progress is taken before the reveal. With 10 messages and 3 shown, the bar reads 30
        // while the fourth is added.
        int progress = shown * 100 / mMessageBeanList.size();
        mProgressbar.setProgress(progress);
        if (shown < mMessageBeanList.size() && position != -1) {
            // The next message is handed to the adapter at the marker's index, and the view then
            // scrolls one row further.
            StoryMessageBean message = mMessageBeanList.get(shown);
            mAdapter.addData(position, message);
            mRecyclerView.scrollToPosition(position + 1);
            mLastParagraph = message.getContent();

            // 保存聊天浏览记录
            Long key = Long.parseLong(mBookId) * 1000000 + mCurChapterPos;
            // Stores shown + 1, the new count of shown messages. openChapter later restores
            // that many through subList.
            StoryChapterRecordBean storyRecord = new StoryChapterRecordBean(key, shown + 1);
            StoryRepository.getInstance().saveStoryChapterRecordAsync(storyRecord);

            int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            // 内容铺满屏幕后隐藏菜单
            if (firstVisibleItem == 0) {
                // This hides the toolbar only once the content reaches within 48dp of the screen
                // bottom. When the first row has scrolled away, the toolbar is always hidden.
                View bottom = mRecyclerView.getChildAt(lastVisibleItem - firstVisibleItem);
                boolean isBought = bottom.getBottom() >= ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(48);
                if (isBought) {
                    toggleMenu(true);
                }
            } else {
                toggleMenu(true);
            }
        } else {
            // Every message is shown. A "footer" marker means the end has already been reached
            // once. A "next" marker means this tap reached the end.
            String align = mShowDatas.get(mShowDatas.size() - 1).getAlign();
            if ("footer".equals(align)) {
                // 如果没到底，则直接滚动到底
                if (mRecyclerView.canScrollVertically(1)) {
                    mRecyclerView.scrollToPosition(position);
                    return;
                }
                if (mChapterList == null) {
                    return;
                }
                // From the last chapter, StoryEncourageActivity opens instead of another chapter.
                if (mCurChapterPos < mChapterList.size() - 1) {
                    skipToChapter(mCurChapterPos + 1);
                } else {
                    Intent intent = new Intent(this, StoryEncourageActivity.class);
                    intent.putExtra("book", mBookId);
                    ActivityNavigator.startActivity(this, intent);
                }
            } else {
                // Swaps the "next" marker for a "footer" carrying the chapter comments and stops
                // auto-read. Another tap then takes the footer branch above.
                stopAutoRead();
                mShowDatas.remove(position);
                StoryMessageBean item = new StoryMessageBean();
                item.setAlign("footer");
                item.setReviewsBeanList(mReviewsBeanList);
                mShowDatas.add(item);
                mAdapter.notifyItemChanged(position);
                mRecyclerView.scrollToPosition(position);
            }
        }
    }

    /**
     * 显示目录
     *
     * @param categoryList
     */
    @Override
    public void showCategory(List<ChapterListBean> categoryList) {
        // The chapter list from the presenter is saved locally, then openBook chooses and opens
        // the starting chapter.
        this.mChapterList = categoryList;
        BookRepository.getInstance().saveChapterListAsync(categoryList);
        openBook();
    }

    /**
     * 跳转到某一章
     *
     * @param pos
     */
    private void skipToChapter(final int pos) {
        // Resets the view for chapter pos and requests its content and comments. pos must be a
        // valid index in a non-null mChapterList. finishChapter and finishChapterComment receive
        // the results.
        mCurChapterPos = pos;
        // The share link may name the chapter, so the next share builds a new dialog.
        mShareDialogFragment = null;

        // 目录
        ChapterListBean chapterListBean = mChapterList.get(pos);

        // Clearing the parsed messages makes taps do nothing until the new chapter arrives.
        mMessageBeanList = null;
        mCategoryAdapter.setSelectedPosition(mCurChapterPos);

        mShowDatas.clear();
        mAdapter.notifyDataSetChanged();

        mLoadingView.setVisibility(View.VISIBLE);

        UserBean user = UserSession.getInstance().getUser();
        // A VIP chapter shows only a "vip" row to logged-out users and to non-members. Because ||
        // short-circuits, the user object is read only when someone is logged in.
        if (chapterListBean.getIsvip() == 1
                && (!UserSession.getInstance().isLoggedIn() || user.getIs_member() == 0)) {
            mLoadingView.setVisibility(View.GONE);

            StoryMessageBean item = new StoryMessageBean();
            item.setAlign("vip");
            mShowDatas.add(item);
            mAdapter.notifyDataSetChanged();
            return;
        }

        // The content request and the chapter comment request go out together. Comments that
        // arrive before the footer exists are kept in mReviewsBeanList and attached when the
        // footer is built.
        getPresenter().loadChapter(mBookId, chapterListBean.getChapter());
        getPresenter().loadChapterComments(mBookId, chapterListBean.getChapter());
    }

    @Override
    public void unsealChapterSuccess() {
        skipToChapter(mCurChapterPos);
    }

    @OnClick({R.id.iv_catback, R.id.iv_menu, R.id.iv_story_auto_read, R.id.iv_back, R.id.iv_change_sort, R.id.toolbar, R.id.iv_story_prompt})
    public void onViewClicked(View view) {
        // Handles the bound toolbar, menu, catalog, auto-read and prompt views.
        switch (view.getId()) {

            case R.id.iv_catback:
                mCategoryView.startAnimation(mTopOutAnim);
                mCategoryView.setVisibility(View.GONE);
                break;
            case R.id.iv_menu:
                stopAutoRead();
                mPopupWindow.showAsDropDown(mToolbarLayout, 0, 0, 5);
                break;
            case R.id.iv_story_auto_read:
                stopAutoRead();
                break;
            case R.id.iv_back:
                showBackDialog();
                // The book record is saved with the current chapter, and both page counters set to
                // 0, so the next open resumes at this chapter.
                BookRecordBean bookRecord = new BookRecordBean(mBookId, mBookName, mCurChapterPos, 0, 0);
                BookRepository.getInstance().saveBookRecord(bookRecord);
                break;
            case R.id.iv_change_sort:
                int size = mCategoryAdapter.getCount();
                if (size == 0) {
                    return;
                }
                // The sort icon toggles between jumping to the last and the first catalog row. An
                // empty catalog leaves it unchanged.
                view.setSelected(!view.isSelected());
                if (view.isSelected()) {
                    mCategoryLv.setSelection(size - 1);
                } else {
                    mCategoryLv.setSelection(0);
                }
                break;
            case R.id.iv_story_prompt:
                if (mMessageBeanList == null) {
                    return;
                }
                mPromptView.setVisibility(View.GONE);
                // After the first-read prompt is dismissed, the same tap reveals the next message.
                ReadSettings.getInstance().setStoryFirstRead(false);
                clickNext();
                break;
            case R.id.toolbar:
                mCategoryView.setVisibility(View.VISIBLE);
                mCategoryView.startAnimation(mTopInAnim);
                mCategoryLv.post(() -> {
                    // Tapping the toolbar opens the catalog with the current chapter set about
                    // half a screen from the top.
                    mCategoryLv.setSelectionFromTop(mCurChapterPos, ScreenUtils.getScreenHeight() / 2);
                });
                break;
        }
    }

    /**
     * Leaving asks the reader to follow the book unless it is already followed. Logged-out readers
     * leave at once with no upload. Otherwise the current chapter is uploaded as read progress
     * first.
     */
    private void showBackDialog() {
        if (!UserSession.getInstance().isLoggedIn()) {
            ActivityNavigator.finishCurrentActivity();
            return;
        }
        // 上传书籍阅读进度
        if (mChapterList != null && mCurChapterPos < mChapterList.size()) {
            getPresenter().uploadReadRecord(mBookId, mChapterList.get(mCurChapterPos).getChapter());
        }
        // For a followed book, the collect entry passed in at launch is saved with a new last-read
        // time before leaving.
        if (isCollected) {
            if (mCollBook != null) {
                mCollBook.setIsUpdate(false);
                mCollBook.setLastRead(DateUtils.formatDate(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
                BookRepository.getInstance().saveCollectBook(mCollBook);
            }

            ActivityNavigator.finishCurrentActivity();
            return;
        }
        // 显示对话框
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance();
        alertDialogFragment.setContentText("追书方便下次阅读，确定追书吗？");
        alertDialogFragment.setOnBtnClickListener(new BaseCommonDialogFragment.OnDialogButtonClickListener() {
            @Override
            public void onConfirm() {
                // Confirming only calls recordQuitRead and does not finish here.
                // collectBookSuccess finishes the activity.
                getPresenter().recordQuitRead(mBookId);
            }

            @Override
            public void onCancel() {
                ActivityNavigator.finishCurrentActivity();
            }
        });
        alertDialogFragment.show(getSupportFragmentManager(), "alert");
    }

    // 评论相关
    private Handler mHander;

    /**
     * Chooses where the emoticon keyboard's send goes: true sends a chapter comment through the
     * presenter, false sends to the paragraph panel.
     */
    private boolean isComment = false;

    @Override
    protected boolean canDragBack() {
        // 将该界面设置为默认不能拖拽
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Built once, since onStart runs again on every return to the activity. The read list must
        // be an AutoHidePanelRecyclerView in the layout, or the cast that follows throws.
        if (mHelper == null){
            mHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
                    .addPanelChangeListener(new PanelSwitchListener() {
                        @Override
                        public void onPanel(@Nullable IPanelView panelView) {
                            // The emoticon button shows as selected only while the emoticon panel
                            // is the open one.
                            if (panelView instanceof PanelView) {
                                mEmoticonKeyBoard.getBtnEmoticon().setSelected(((PanelView) panelView).getId() == R.id.panel_emotion);
                            }
                        }

                        @Override
                        public void onNone() {
                            // When neither the keyboard nor a panel is open, the input bar hides.
                            mEmoticonKeyBoard.setSelected(false);
                            mEmoticonKeyBoard.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPanelSizeChange(@Nullable IPanelView panelView, boolean b, int i, int i1, int i2, int i3) {

                        }

                        @Override
                        public void onKeyboard() {
                            mEmoticonKeyBoard.setSelected(false);
                        }
                    })
                    .logTrack(false)
                    .contentCanScrollOutside(true)
                    .build();

            ((AutoHidePanelRecyclerView) mRecyclerView).setPanelSwitchHelper(mHelper);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes layers one at a time: the catalog first, then an open paragraph panel. Only
        // then does it save the book record and show the leave dialog. Every back press is
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (mCategoryView.isShown()) {
                mCategoryView.startAnimation(mTopOutAnim);
                mCategoryView.setVisibility(View.GONE);
                return true;
            }
            if (mReadParagraphCommentFragment != null && !mReadParagraphCommentFragment.isHidden()) {
                mReadParagraphCommentFragment.dismiss();
                return true;
            }

            BookRecordBean bookRecord = new BookRecordBean(mBookId, mBookName, mCurChapterPos, 0, 0);
            BookRepository.getInstance().saveBookRecord(bookRecord);

            showBackDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取手势
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Debounces taps: a tap within 300 ms of the last one is ignored. A tap that passes stops
         * auto-read and reveals the next message.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // 忽略连续快速点击
            if (ClickUtils.isFastClick(0, 300)) {
                return false;
            }
            stopAutoRead();

            clickNext();
            return super.onSingleTapUp(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A long press shows the indicator and starts auto-read unless a timer is already
            // running.
            mAutoReadView.setVisibility(View.VISIBLE);
            if (!isAutoRead) {
                autoRead();
            }
            super.onLongPress(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Any scroll stops auto-read and calls toggleMenu(false), which brings the toolbar
            // back.
            stopAutoRead();
            toggleMenu(false);
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    /**
     * Flips the saved story night setting and restyles the screen from it.
     */
    private void toggleNightMode() {
        boolean nightMode = !ReadSettings.getInstance().isStoryNightMode();
        ReadSettings.getInstance().setStoryNightMode(nightMode);

        refreshNightMode(nightMode);
    }

    /**
     * Restyles the list background, the adapter rows, the popup menu, its arrow, the toolbar and
     * the title for the given mode. It reads popup views, so initPopupWindow must have run first.
     */
    private void refreshNightMode(boolean nightMode) {

        if (nightMode) {
            mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.windowBackgroundBlack));
        } else {
            mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.stroy_bg_light));
        }

        mAdapter.setNightMode(nightMode);
        mAdapter.notifyDataSetChanged();

        Drawable popupBackgroundDrawableDay = ContextCompat.getDrawable(this, R.drawable.bg_popup_story_menu_day);
        Drawable popupBackgroundDrawableNight = ContextCompat.getDrawable(this, R.drawable.bg_popup_story_menu_night);
        mMenuRootView.setBackground(nightMode ? popupBackgroundDrawableNight : popupBackgroundDrawableDay);

        Drawable detailDrawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.icon_story_menu_detail_night : R.mipmap.icon_story_menu_detail_light);
        mDetailMenuTv.setCompoundDrawablesWithIntrinsicBounds(detailDrawable, null, null, null);

        Drawable categoryDrawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.icon_story_menu_category_night : R.mipmap.icon_story_menu_category_light);
        mCategoryMenuTv.setCompoundDrawablesWithIntrinsicBounds(categoryDrawable, null, null, null);

        Drawable modeDrawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.icon_story_menu_mode_night : R.mipmap.icon_story_menu_mode_light);
        mModeMenuTv.setCompoundDrawablesWithIntrinsicBounds(modeDrawable, null, null, null);

        Drawable settingDrawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.icon_story_menu_setting_night : R.mipmap.icon_story_menu_setting_light);
        mSettingMenuTv.setCompoundDrawablesWithIntrinsicBounds(settingDrawable, null, null, null);

        Drawable shareDrawable = ContextCompat.getDrawable(this, nightMode ? R.mipmap.icon_story_menu_share_night : R.mipmap.icon_story_menu_share_light);
        mShareMenuTv.setCompoundDrawablesWithIntrinsicBounds(shareDrawable, null, null, null);

        mTriangleView.setColor(nightMode ? ContextCompat.getColor(this, R.color.color_text_primary) : ContextCompat.getColor(this, R.color.white));
        mDetailMenuTv.setTextColor(nightMode ? ContextCompat.getColor(this, R.color.white_story_menu_text) : ContextCompat.getColor(this, R.color.color_text_primary));
        mCategoryMenuTv.setTextColor(nightMode ? ContextCompat.getColor(this, R.color.white_story_menu_text) : ContextCompat.getColor(this, R.color.color_text_primary));
        mModeMenuTv.setTextColor(nightMode ? ContextCompat.getColor(this, R.color.white_story_menu_text) : ContextCompat.getColor(this, R.color.color_text_primary));
        mSettingMenuTv.setTextColor(nightMode ? ContextCompat.getColor(this, R.color.white_story_menu_text) : ContextCompat.getColor(this, R.color.color_text_primary));
        mShareMenuTv.setTextColor(nightMode ? ContextCompat.getColor(this, R.color.white_story_menu_text) : ContextCompat.getColor(this, R.color.color_text_primary));

        mToolbarLayout.setBackgroundColor(nightMode ? ContextCompat.getColor(this, R.color.color_text_primary) : ContextCompat.getColor(this, R.color.white));
        mTitleTv.setTextColor(nightMode ? ContextCompat.getColor(this, R.color.blue_story_title) : ContextCompat.getColor(this, R.color.color_text_primary));

    }

    /**
     * true hides the toolbar and removes the list's top padding. false shows it and restores the
     * 48dp padding when the slide-in ends. Either call does nothing if the toolbar is already in
     * that state.
     */
    private void toggleMenu(boolean isShow) {
        if (isShow) {
            if (mToolbarLayout.getVisibility() == View.GONE) {
                return;
            } else {
                mToolbarLayout.startAnimation(mTopOutAnim);
                mToolbarLayout.setVisibility(View.GONE);
                mRecyclerView.setPadding(0, 0, 0, 0);
            }
        } else {
            if (mToolbarLayout.getVisibility() == View.VISIBLE) {
                return;
            } else {
                mToolbarLayout.setVisibility(View.VISIBLE);
                mToolbarLayout.startAnimation(mTopInAnim);
                // A new listener replaces the previous one on every show. mTopInAnim is shared
                // with the catalog panel, so the listener also fires when the catalog slides in
                // and sets the same padding.
                mTopInAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mRecyclerView.setPadding(0, ScreenUtils.dpToPx(48), 0, 0);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }

    // 收藏成功
    @Override
    public void collectBookSuccess() {
        // Sends an RxBus event of type 4 before closing, so other screens can react to the newly
        // followed book.
        RxBus.getDefault().post(new RxEvent(4, ""));
        ActivityNavigator.finishCurrentActivity();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled. Every permission must be granted before the share
        // dialog opens.
        if (requestCode == PermissionUtils.REQUEST_CODE_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        ToastUtils.showToast(getString(R.string.toast_permissions_forbidden));
                        return;
                    }
                }
                // Shows the share dialog built earlier, so mShareDialogFragment must already
                // exist. Posting runs the show after this callback has returned.
                mHander.post(() -> {
                    mShareDialogFragment.showDialog(getSupportFragmentManager(), "share");
                });
            } else {
                ToastUtils.showToast(getString(R.string.toast_permissions_forbidden));
            }
        }
    }

    @Override
    public void errorChapter() {
        // A failed chapter load only hides the loading view. The rows cleared by skipToChapter
        // stay empty.
        mLoadingView.setVisibility(View.GONE);
    }

    private ReadParagraphCommentFragment mReadParagraphCommentFragment;

    @Override
    public void finishChapterComment(List<StoryCommentBean> reviewsBeans) {
        if (reviewsBeans instanceof List) {
            mReviewsBeanList = reviewsBeans;
            refreshComments();
        } else {
            mReviewsBeanList = null;
        }
    }

    @Override
    public void finishParagraphComment(List<Long> commentCountBeans) {
        // Rebuilds the chapter with paragraph comment counts, the second of the two openChapter
        // passes.
        openChapter(commentCountBeans);
    }

    /**
     * Updates only a trailing "footer". A "next" marker picks up the comments later, when
     * clickNext turns it into a footer.
     */
    private void refreshComments() {
        if (mShowDatas.size() == 0) {
            return;
        }
        StoryMessageBean messageBean = mShowDatas.get(mShowDatas.size() - 1);
        String align = messageBean.getAlign();
        if ("footer".equals(align)) {
            messageBean.setReviewsBeanList(mReviewsBeanList);
            mAdapter.notifyItemChanged(mShowDatas.size() - 1);
        }
    }

    private List<StoryCommentBean> mReviewsBeanList;

    @Override
    public void addCommentSuccess() {
        // After a chapter comment is posted, the comments are reloaded so the footer shows it.
        ChapterListBean chapterBean = mChapterList.get(mCurChapterPos);
        getPresenter().loadChapterComments(mBookId, chapterBean.getChapter());
    }

    private BookSupportingDialogFragment mBookRewardDialogFragment;
    private CollectBookBean mCollBook;

    @Override
    public void bindBookDetail(BookDetailBean detailBean) {
        this.mBookDetailBean = detailBean;
        // A null detail leaves the title and cover unchanged. mBookDetailBean is still set to
        // null, so sharing stays unavailable.
        if (detailBean != null) {
            mTitleTv.setText(detailBean.getBookinfo().getV_book());
            mBookNameTv.setText(detailBean.getBookinfo().getV_book());
            mBookName = detailBean.getBookinfo().getV_book();
            ImageLoader2.load(mCategoryBgIv, detailBean.getBookinfo().getBig_cover_img_url(), 10, 20);
        }
    }

    @Override
    public void bindBookUser(BookUserBean bookUserBean) {
        this.mBookUserBean = bookUserBean;

        // A zhuishu of 1 means the book is followed, so leaving skips the follow dialog. Nothing
        // here sets it back to false.
        if (mBookUserBean.getZhuishu() == 1) {
            isCollected = true;
        }
    }

    @Override
    public void finishChapter() {

    }
}
