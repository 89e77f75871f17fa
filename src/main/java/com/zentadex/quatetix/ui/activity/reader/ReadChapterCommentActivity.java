/*
 * Shows one review attached to a book chapter, with its replies, and lets the user post a review,
 * reply, like, pin, delete or block from the reader. initData reads the book, review, chapter and
 * super-manager extras. When no review id arrives, loadData asks BookCommentPresenter2 for one by
 * book and chapter, and bindCommentId then either opens the composer for "0" or starts a refresh.
 * refreshData and loadMoreData page through replies with mPage; bindData turns page 1 into the
 * header plus the reply list, and later pages are appended. mCurrentReviewBean and
 * mCurrentReplyBean are the targets of the send, delete and menu actions, and a PanelSwitchHelper
 * built in onStart drives the emoticon keyboard bar.
 */
package com.zentadex.quatetix.ui.activity.reader;

import app.contract.BookCommentListView;

import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.presenter.BookCommentPresenter2;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.activity.look.BookActivenessActivity;
import com.zentadex.quatetix.ui.activity.look.BookAllContriActivity;
import com.zentadex.quatetix.ui.activity.look.ProfileInfoActivity;
import com.zentadex.quatetix.ui.activity.mine.MemberActivity;
import com.zentadex.quatetix.ui.adapter.BookReplyAdapter;
import com.zentadex.quatetix.ui.adapter.PicturesAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberTipDialog;
import com.zentadex.quatetix.ui.dialog.BlockUserDialogFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.view.AutoHeightGridView;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quatetix.emoticonskeyboard.utils.EmoticonUtils;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

import com.effective.android.panel.PanelSwitchHelper;

import com.effective.android.panel.interfaces.listener.PanelSwitchListener;

import app.session.UserSession;

/**
 * 从阅读器入口进入，正文中的评论列表
 */
public class ReadChapterCommentActivity extends BaseRefreshLceActivity<List<BookCommentBean.ReviewsBean>, BookCommentListView, BookCommentPresenter2> implements BookCommentListView {
    private SimpleDraweeView mHeadIv;
    private SimpleDraweeView mDressIv;
    private TextView mNameTv;
    private TextView mFollowLevelTv;
    private ImageView mVipIv;
    private ImageView mPayLevelIv;
    private ImageView mSignLevelIv;
    private TextView mFromTv;
    private TextView mTimeTv;
    private TextView mContentTv;
    private AutoHeightGridView mPicsGv;
    private AutoHeightListView mBookLv;
    private TextView mLikeCountTv;
    private ImageView mLikeIv;
    private TextView mReplyCountTv;
    private ImageView mOptionIv;
    /**
     * Review being shown; empty means it is not known yet, and "0" means the chapter has no
     * review, so sending creates one instead of replying.
     */
    private String mReviewId;
    /**
     * Chapter id from the "chapter" extra, defaulting to 0; used for the review lookup and for
     * posting a new review.
     */
    private Long mChapterId;
    private String mBookId;
    /**
     * Local reply total shown in the header; it starts from the server's reply_count and is then
     * adjusted by one for each reply added or deleted here.
     */
    private int mReplyCount = 0;
    private BookReplyAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Starts from the "super_manager" extra but is overwritten by the first page's superRole in
     * bindData; it decides which action sheet a reply tap opens and whether the option icon shows.
     */
    private boolean mIsSuperManger;
    /**
     * Reply the user last tapped, or null when the next send should reply to the review itself;
     * deleteReplySuccess also relies on it to find the row to remove.
     */
    private BookCommentBean.ReviewsBean.BookCommentReplyBean mCurrentReplyBean;
    /**
     * Review from the first page of data; it stays null until bindData has run, and header clicks
     * and menus read it.
     */
    private BookCommentBean.ReviewsBean mCurrentReviewBean;
    /**
     * Reply page number: 1 after a refresh, increased by one before each load-more request.
     */
    private int mPage;
    /**
     * Header built once in initContentView and re-attached on every first-page bind.
     */
    private View mHeaderView;
    private BlockUserDialogFragment mBlockUserDialogFragment;

    /**
     * Called after a new review is posted on the chapter; it closes the panel and keyboard, clears
     * the input, then re-runs the same chapter lookup that initData uses when no review id was
     * passed.
     */
    @Override
    public void addCommentSuccess() {
        if (mHelper != null) {
            mHelper.resetState();
        }
        KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat());
        mEmoticonKeyBoard.getEtChat().setText("");
        loadData(false);
    }

    /**
     * Called after a reply is posted. The new reply goes to the top of the list and the count
     * rises by one (for example 4 becomes "5条回复"), and mCurrentReplyBean is cleared so the next
     * send targets the review again.
     */
    @Override
    public void addReplySuccess(BookCommentBean.ReviewsBean.BookCommentReplyBean bean) {
        if (mHelper != null) {
            mHelper.resetState();
        }
        mReplyCount++;
        mReplyCountTv.setText(mReplyCount + "条回复");
        mAdapter.addData(0, bean);
        mEmoticonKeyBoard.getEtChat().setText("");
        mEmoticonKeyBoard.getEtChat().setHint("");
        if (mHelper != null) {
            mHelper.resetState();
        }
        KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat());
        mCurrentReplyBean = null;
    }

    /**
     * mBookId is read at the moment the base class asks for the adapter, so the adapter gets
     * whatever book id is set by then.
     */
    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new BookReplyAdapter(mBookId, new ArrayList<>());
    }

    /**
     * Receives the review id found for this chapter. "0" means there is nothing to load yet, so
     * the composer is shown at once; any other id starts a refresh, which loads page 1 through
     * refreshData.
     */
    @Override
    public void bindCommentId(String reviewId) {
        mReviewId = reviewId;
        if ("0".equals(reviewId)) {
            mEmoticonKeyBoard.getEtChat().setHint("卖个萌");
            mEmoticonKeyBoard.setVisibility(View.VISIBLE);
        } else {
            getRefreshLayout().autoRefresh();
        }
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        return mLinearLayoutManager;
    }

    @Override
    public void blockUserSuccess() {

    }

    /**
     * mCurrentReplyBean is still the reply chosen in the list, so it picks the row to drop. The
     * count only falls when that object is really in the adapter's data, so a repeated callback
     * cannot push the number below what is listed.
     */
    @Override
    public void deleteReplySuccess() {
        if (mCurrentReplyBean == null) {
            return;
        }
        if (mAdapter.getData().remove(mCurrentReplyBean)) {
            mReplyCount--;
            mReplyCountTv.setText(mReplyCount + "条回复");
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Inflating against the RecyclerView's parent with attachToRoot false gives the header layout
     * params without adding it anywhere; bindData attaches it to the adapter later.
     */
    private View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_comment, (ViewGroup) recyclerView.getParent(), false);
        mHeadIv = headerView.findViewById(R.id.iv_head);
        mDressIv = headerView.findViewById(R.id.iv_dress);
        mNameTv = headerView.findViewById(R.id.tv_name);
        mFollowLevelTv = headerView.findViewById(R.id.tv_level);
        mVipIv = headerView.findViewById(R.id.iv_vip);
        mPayLevelIv = headerView.findViewById(R.id.iv_pay_level);
        mSignLevelIv = headerView.findViewById(R.id.iv_sign_level);
        mFromTv = headerView.findViewById(R.id.tv_from);
        mTimeTv = headerView.findViewById(R.id.tv_time);
        mContentTv = headerView.findViewById(R.id.tv_content);
        mPicsGv = headerView.findViewById(R.id.gv_pic);
        mBookLv = headerView.findViewById(R.id.lv_book);
        mLikeCountTv = headerView.findViewById(R.id.tv_like_count);
        mLikeIv = headerView.findViewById(R.id.iv_like);
        mOptionIv = headerView.findViewById(R.id.iv_option);
        mReplyCountTv = headerView.findViewById(R.id.tv_reply_count);
        // Like and option clicks send logged-out users to one-click login instead of acting, and
        // both use mCurrentReviewBean, which is only set once page 1 has been bound.
        mLikeIv.setOnClickListener(v -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }
            getPresenter().likeReview(mBookId, mCurrentReviewBean, mLikeIv, mLikeCountTv);
        });
        mOptionIv.setOnClickListener(view -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }
            showMenuActionSheet(mCurrentReviewBean);
        });

        // The follow-level badge opens BookActivenessActivity on tab 0 and the sign-level icon
        // opens it on tab 2, both for the current book.
        mFollowLevelTv.setOnClickListener(view -> {
            Intent intent = new Intent(this, BookActivenessActivity.class);
            intent.putExtra("book", mBookId);
            intent.putExtra("position", 0);
            ActivityNavigator.startActivity(this, intent);
        });
        mSignLevelIv.setOnClickListener(view -> {
            Intent intent = new Intent(this, BookActivenessActivity.class);
            intent.putExtra("book", mBookId);
            intent.putExtra("position", 2);
            ActivityNavigator.startActivity(this, intent);
        });
        mVipIv.setOnClickListener(view -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
                return;
            }
            Intent intent = new Intent(this, MemberActivity.class);
            intent.putExtra("page_from", MemberActivity.FROM_VIP_ICON);
            intent.putExtra("extra_params", "from=vipicon");
            ActivityNavigator.startActivity(this, intent);
        });
        mPayLevelIv.setOnClickListener(view -> {
                    ActivityNavigator.startActivityByClass(BookAllContriActivity.class);
                }

        );

        // Avatar and name open the review author's profile; both read mCurrentReviewBean, so they
        // need page 1 to have been bound.
        mHeadIv.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProfileInfoActivity.class);
            intent.putExtra("user", mCurrentReviewBean.getUser());
            ActivityNavigator.startActivity(this, intent);
        });
        mNameTv.setOnClickListener(view -> {
            Intent intent = new Intent(this, ProfileInfoActivity.class);
            intent.putExtra("user", mCurrentReviewBean.getUser());
            ActivityNavigator.startActivity(this, intent);
        });
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_comments;
    }

    @Override
    protected String getPageName() {
        return "章萌";
    }

    /**
     * Sets up the emoticon bar, shows the compose row, and wires reply taps before building the
     * header; a refresh only starts here if a review id is already known.
     */
    @Override
    public void initContentView() {
        super.initContentView();
        initEmoticonsKeyBoardBar();
        mCommentView.setVisibility(View.VISIBLE);
        mAdapter = (BookReplyAdapter) getRecyclerAdapter();
        // Reply tap flow: login check, then phone-binding check, then the action depends on who
        // wrote the reply. The author gets a delete sheet, a super manager gets the
        // reply/delete/block sheet, and anyone else gets the composer with a "reply to <name>"
        // hint.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
            } else {
                if (!UserSession.getInstance().isPhoneBound()) {
                    BindPhoneNumberTipDialog.Companion.newInstance().showDialog(((AppCompatActivity) ActivityStack.getTopActivity()).getSupportFragmentManager(), "");
                    return;
                }
                // Stored before any sheet or composer opens, because onSendBtnClick and the delete
                // paths read it later.
                mCurrentReplyBean = (BookCommentBean.ReviewsBean.BookCommentReplyBean) adapter.getItem(position);
                UserBean bean = UserSession.getInstance()
                        .getUser();

                if (bean == null) {
                    return;
                }

                if (bean.getUser().equals(mCurrentReplyBean.getReply_user())) {
                    showDeleteActionSheet();
                    KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat());
                } else {
                    if (mIsSuperManger) {
                        showSuperActionSheet(mCurrentReplyBean);
                    } else {
                        mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                        KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
                        mEmoticonKeyBoard.getEtChat().requestFocus();
                        mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + mCurrentReplyBean.getV_reply_user());
                    }
                }
            }
        });
        mHeaderView = getHeaderView();
        if (StringUtils.isEmpty(mReviewId)) {
            return;
        }
        getRefreshLayout().autoRefresh();
    }

    /**
     * Reads the launch extras; with no review id it goes straight to the chapter lookup, whose
     * result comes back through bindCommentId.
     */
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mBookId = intent.getStringExtra("book");
        mReviewId = intent.getStringExtra("review");
        mChapterId = intent.getLongExtra("chapter", 0);
        mIsSuperManger = intent.getBooleanExtra("super_manager", false);
        if (StringUtils.isEmpty(mReviewId)) {
            loadData(false);
        }
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setTitle("萌").setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .build();
    }

    /**
     * pullToRefresh is ignored; this always looks the review id up again from the book and chapter
     * instead of loading replies.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadCommentId(mBookId, mChapterId);
    }

    /**
     * Load-more only makes sense once a review id exists; the page is increased before the
     * request, so after a refresh the first load-more asks for page 2.
     */
    @Override
    public void loadMoreData() {
        super.loadMoreData();
        if (!StringUtils.isEmpty(mReviewId)) {
            mPage += 1;
            getPresenter().loadMoreComments(mBookId, mReviewId, mPage);
        }

    }

    /**
     * Pressing back clears and hides the composer, then still passes the event on, so the usual
     * back handling runs as well.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mEmoticonKeyBoard.getEtChat().setText("");
            mEmoticonKeyBoard.getEtChat().setHint("");
            mEmoticonKeyBoard.setVisibility(View.GONE);
        }
        return super.onKeyDown(keyCode, event);
    }

    @BindView(R.id.root_view)
    ViewGroup mRootView;
    /**
     * Created once in onStart and shared with the RecyclerView; the success callbacks call
     * resetState on it to close whatever panel is open.
     */
    PanelSwitchHelper mHelper;
    @BindView(R.id.rl_meng)
    View mCommentView;
    @BindView(R.id.et_chat)
    EditText mEditText;
    @BindView(R.id.emoticons_keyboard)
    EmotionsKeyBoard mEmoticonKeyBoard;
    @BindView(R.id.emotion_pannel)
    EmotionPanelView mEmotionPanelView;

    /**
     * Binds the emoticon panel to the chat EditText so tapping an emoticon writes into it, and
     * routes the send button to onSendBtnClick with the current text.
     */
    private void initEmoticonsKeyBoardBar() {
        //用来绑定表情布局
        EmoticonUtils.bindEditText(mEmoticonKeyBoard.getEtChat());
        mEmotionPanelView.setAdapter(EmoticonUtils
                .getEmotionAdapter(this, EmoticonUtils.
                        getEmoticonClickListener(mEmoticonKeyBoard.getEtChat())));
        mEmoticonKeyBoard.getBtnSend().setOnClickListener(view -> {
            onSendBtnClick(mEmoticonKeyBoard.getEtChat().getText().toString());
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Built only on the first onStart, so returning to the activity keeps the same helper and
        // the RecyclerView link set below.
        if (mHelper == null) {
            mHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
                    .addPanelChangeListener(new PanelSwitchListener() {
                        @Override
                        public void onPanel(@Nullable IPanelView panelView) {
                            // Marks the emoticon button as selected only while the emotion panel
                            // is the open panel.
                            if (panelView instanceof PanelView) {
                                mEmoticonKeyBoard.getBtnEmoticon().setSelected(((PanelView) panelView).getId() == R.id.panel_emotion);
                            }
                        }

                        @Override
                        public void onNone() {
                            mEmoticonKeyBoard.setSelected(false);
                            mEmoticonKeyBoard.setVisibility(View.GONE);


                        }

                        @Override
                        public void onPanelSizeChange(@Nullable IPanelView panelView, boolean visible, int w, int h, int oldw, int oldh) {

                        }

                        @Override
                        public void onKeyboard() {
                            mEmoticonKeyBoard.setSelected(false);

                        }
                    })
                    .logTrack(false)
                    .contentCanScrollOutside(true)
                    .build();
            ((AutoHidePanelRecyclerView) recyclerView).setPanelSwitchHelper(mHelper);
        }


    }


    /**
     * Compose button: after the same login and phone checks as a reply tap, it clears
     * mCurrentReplyBean so the text is sent as a reply to the review or, with no review yet, as a
     * new review.
     */
    @OnClick(R.id.btn_compose)
    public void onViewClicked() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
        } else {
            if (!UserSession.getInstance().isPhoneBound()) {
                BindPhoneNumberTipDialog.Companion.newInstance().showDialog(((AppCompatActivity) ActivityStack.getTopActivity()).getSupportFragmentManager(), "");
                return;
            }
            mCurrentReplyBean = null;
            mEmoticonKeyBoard.setVisibility(View.VISIBLE);
            KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
            mEmoticonKeyBoard.getEtChat().requestFocus();
            mEmoticonKeyBoard.getEtChat().setHint("卖个萌");
        }
    }

    private void onSendBtnClick(String inputText) {

        // Zero-length input is ignored silently. Non-empty input that StringUtils still treats
        // as empty shows a toast instead of sending.
        if (!TextUtils.isEmpty(inputText)) {
            if (StringUtils.isEmpty(inputText)) {
                ToastUtils.showToast(getString(R.string.toast_relpy_content_cannot_be_empty));
            } else if (StringUtils.isEmpty(mReviewId) || "0".equals(mReviewId)) {
                getPresenter().addComment(mBookId, mChapterId, inputText);
            } else {
                // Reply request: the base fields name the book, the review and the user's auth
                // code. When a reply was tapped, its reply id, author and chapter are added only
                // if they are set, so a reply to the review itself sends just the base fields.
                Map<String, String> map = new HashMap<>();
                map.put("book", mBookId);
                map.put("review", mReviewId);
                map.put("auth_code", UserSession.getInstance().getAuthCode());
                map.put("content", inputText);
                if (mCurrentReplyBean != null) {
                    if (mCurrentReplyBean.getReply() > 0) {
                        map.put("old_reply", "" + mCurrentReplyBean.getReply());
                    }
                    if (!StringUtils.isEmpty(mCurrentReplyBean.getReply_user())) {
                        map.put("by_reply_user", "" + mCurrentReplyBean.getReply_user());
                    }
                    if (mCurrentReplyBean.getChapter() > 0) {
                        map.put("chapter", "" + mCurrentReplyBean.getChapter());
                    }
                }

                getPresenter().addReply(map);
            }
        }

    }

    /**
     * Single-item sheet offered to a reply's own author. The request names the current review and
     * adds the reply id only when it is positive, and its result arrives in deleteReplySuccess.
     */
    private void showDeleteActionSheet() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.delete))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    Map<String, String> map = new HashMap<>();
                    map.put("book", mBookId);
                    map.put("review", mCurrentReviewBean.getReview());
                    map.put("auth_code", UserSession.getInstance().getAuthCode());
                    if (mCurrentReplyBean != null && mCurrentReplyBean.getReply() > 0)
                        map.put("reply", "" + mCurrentReplyBean.getReply());
                    getPresenter().deleteReply(map);

                }).build().show();
    }


    /**
     * @param bean //显示操作菜单
     */
    private void showMenuActionSheet(BookCommentBean.ReviewsBean bean) {
        // Menu for the review itself, shown from the option icon, which only super managers see.
        // The first item toggles between pin and unpin depending on whether order is 1, so
        // position 0 always means the pin action.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        String orderState = bean.getOrder() == 1 ? getString(R.string.cancel_place_top) : getString(R.string.place_top);
        builder.addItem(orderState)
                .addItem(getString(R.string.delete))
                .addItem(getString(R.string.slient))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            // Position 0 pins or unpins, 1 deletes the review (the adapter is
                            // passed in as well), and 2 opens the block dialog for the review's
                            // author.
                            getPresenter().setOrderToTop(mBookId, bean);
                            break;
                        case 1:
                            getPresenter().deleteReview(mBookId, bean,mAdapter);
                            break;
                        case 2:
                            mBlockUserDialogFragment =
                                    BlockUserDialogFragment.newInstance(bean.getV_user());

                            mBlockUserDialogFragment.setOnBlockClickListener((relationId, nickName) -> getPresenter().blockUser(mBookId, bean.getUser(), relationId, nickName));
                            mBlockUserDialogFragment.showDialog(getSupportFragmentManager(), "block");
                            break;
                    }

                }).build().show();
    }

    /**
     * Sheet a super manager gets when tapping someone else's reply. Position 0 replies, 1 deletes
     * and 2 blocks that reply's author.
     */
    private void showSuperActionSheet(BookCommentBean.ReviewsBean.BookCommentReplyBean bean) {
        BookCommentBean.ReviewsBean.BookCommentReplyBean replybean = bean;
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem(getString(R.string.relpy))
                .addItem(getString(R.string.delete))
                .addItem(getString(R.string.slient))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            // The composer opens 200 ms after the sheet is dismissed, through a
                            // delayed Single that emits on the main thread via RxUtils before the
                            // views are touched.
                            Single.just(1).delay(200, TimeUnit.MILLISECONDS)
                                    .compose(RxUtils::singleIoToMain)
                                    .subscribe(new Consumer<Integer>() {
                                        @Override
                                        public void accept(Integer integer) throws Exception {
                                            mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                                            KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
                                            mEmoticonKeyBoard.getEtChat().requestFocus();
                                            mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + replybean.getV_reply_user());
                                        }
                                    });

                            break;
                        case 1:

                            // Built from mCurrentReplyBean, which the item click set to the same
                            // reply passed in as bean, so the delete targets the tapped reply.
                            Map<String, String> map = new HashMap<>();
                            map.put("book", mBookId);
                            map.put("review", mCurrentReviewBean.getReview());
                            map.put("auth_code", UserSession.getInstance().getAuthCode());
                            if (mCurrentReplyBean != null && mCurrentReplyBean.getReply() > 0)
                                map.put("reply", "" + mCurrentReplyBean.getReply());
                            getPresenter().deleteReply(map);
                            break;
                        case 2:
                            mBlockUserDialogFragment =
                                    BlockUserDialogFragment.newInstance(replybean.getV_reply_user());
                            mBlockUserDialogFragment.setOnBlockClickListener((relationId, nickName) -> getPresenter().blockUser(mBookId, replybean.getReply_user(), relationId, nickName));
                            mBlockUserDialogFragment.showDialog(getSupportFragmentManager(), "block");
                            break;
                    }
                }).build().show();
    }


    /**
     * A refresh always starts again at page 1 of the current review's replies.
     */
    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);
        mPage = 1;
        getPresenter().loadMoreComments(mBookId, mReviewId, mPage);
    }

    /**
     * Only page 1 rebuilds the header and picks up the review and the super-manager flag; later
     * pages just add replies. Every branch reads data.get(0), so each response is expected to hold
     * the review as its first element.
     */
    @Override
    public void bindData(List<BookCommentBean.ReviewsBean> data) {
        if (data instanceof List) {
            if (mPage == 1) {
                // Removing all headers first keeps a second refresh from stacking duplicate header
                // views.
                mAdapter.removeAllHeaderView();
                mAdapter.addHeaderView(mHeaderView);
                mCurrentReviewBean = data.get(0);
                mIsSuperManger = "Y".equals(mCurrentReviewBean.getSuperRole());
                mAdapter.replaceData(mCurrentReviewBean.getReplys());
                fillWithData(mCurrentReviewBean);
            } else {
                if (data.get(0).getReplys() instanceof List) {
                    mAdapter.addData(data.get(0).getReplys());
                }
            }
            if (mPage == 1) {
                finishRefresh();
            }

            if (mPage > 1) {
                finishLoadMore();
            }

            // An empty or missing reply list on any page calls finishLoadMore(true), which ends
            // paging through the base class.
            if (data.get(0).getReplys() == null || data.get(0).getReplys().size() == 0) {
                finishLoadMore(true);
            }

        } else
            finishLoadMore(true);
    }

    /**
     * Fills the header views from the review: author, badges, time, content, source, likes and
     * pictures. mReplyCount is reset from reply_count, but the label is only written when that
     * count is above zero.
     */
    private void fillWithData(BookCommentBean.ReviewsBean bean) {
        if ((mReplyCount = bean.getReply_count()) > 0) {
            mReplyCountTv.setText(mReplyCount + "条回复");
        }
        ImageLoader2.loadAvatar(mHeadIv, bean.getImg_url());
        ImageLoader2.loadAvatarDress(mDressIv, bean.getAvatar_dress());
        mNameTv.setText(bean.getV_user());
        mNameTv.setTextColor(bean.isIs_member() ? ContextCompat.getColor(this, R.color.color_text_DC0B0B) : ContextCompat.getColor(this, R.color.color_text_23A3C4));
        // create_time is in seconds; appending "000" to its text multiplies it by 1000 to get
        // milliseconds (1234 becomes 1234000). The result is formatted with the same pattern that
        // formatRelativeTime parses on the next line, so the two patterns must stay identical.
        String timeString = DateUtils.formatTimestamp(Long.valueOf(bean.getCreate_time() + "000"), "yyyy-MM-dd'T'HH:mm:ss");
        mTimeTv.setText(StringUtils.formatRelativeTime(timeString, "yyyy-MM-dd'T'HH:mm:ss"));
        int levelId;
        // getSignIcon returning 0 means no icon exists for that sign level, so the view is hidden
        // rather than showing an empty image.
        if ((levelId = LevelResources.getSignIcon(bean.getSign_level())) == 0) {
            mSignLevelIv.setVisibility(View.GONE);
        } else {
            mSignLevelIv.setVisibility(View.VISIBLE);
            mSignLevelIv.setImageResource(levelId);
        }
        int followLevel = bean.getLevel();
        if (followLevel > 0) {
            mFollowLevelTv.setVisibility(View.VISIBLE);
            mFollowLevelTv.setText(followLevel + "");
            mFollowLevelTv.setBackgroundResource(LevelResources.getActivityLevelIcon(followLevel));
        } else {
            mFollowLevelTv.setVisibility(View.GONE);
        }
        if (bean.isIs_member()) {
            mVipIv.setVisibility(View.VISIBLE);
            // Members with member_type 2 get the permanent VIP icon; any other member type gets
            // the standard one.
            if (bean.getMember_type() == 2) {
                mVipIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_vip_frever));
            } else {
                mVipIv.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_vip));
            }
        } else {
            mVipIv.setVisibility(View.GONE);
        }
        int payLevelId = bean.getPay_level();
        if (payLevelId > 0) {
            mPayLevelIv.setVisibility(View.VISIBLE);
            mPayLevelIv.setBackground(
                    ContextCompat.getDrawable(this, LevelResources.getContributionIcon(payLevelId)));
        } else {
            mPayLevelIv.setVisibility(View.GONE);
        }
        // Prefix for the content. When both flags are set, the pinned tag replaces the activity
        // tag, because the order check runs second.
        String dingTip = "";

        if (bean.getIs_activity_top() == 1) {
            dingTip = "[活动]";
        }
        if (bean.getOrder() == 1) {
            dingTip = "[置顶]";
        }


        mContentTv.setText(StringUtils
                .replaceEmojiSpanned(this, mContentTv,
                        Html.fromHtml(dingTip + bean.getContent())));
        // Only prefixed content is rebuilt. Links from the HTML become UrlClickableSpans that open
        // EasyWebActivity, drawn in blue, and the prefix is drawn red. clearSpans drops every span
        // from the first pass, so the emoji replacement is run again on the rebuilt text.
        if ((dingTip !=null && (dingTip.length() > 0))) {
            mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = mContentTv.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) mContentTv.getText();
                URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.clearSpans();

                for (URLSpan urlSpan : urlSpans) {
                    UrlClickableSpan urlClickableSpan = new UrlClickableSpan(
                            urlSpan.getURL());
                    // Each new span uses the start and end offsets of the URLSpan it replaces, so
                    // it covers the same characters of the rebuilt text.
                    style.setSpan(urlClickableSpan, sp.getSpanStart(urlSpan),
                            sp.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_iron)), sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

                if (!StringUtils.isEmpty(dingTip)) {
                    // Colours only the prefix: offsets 0 to dingTip.length(), for example 0 to 4
                    // for "[置顶]".
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_dot)), 0, dingTip.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                mContentTv.setText(StringUtils
                        .replaceEmojiSpanned(this, mContentTv, style));
            }
        }
        String fromString = bean.getV_guild();
        if (StringUtils.isEmpty(fromString)) {
            mFromTv.setVisibility(View.GONE);
        } else {
            // Only the source name is coloured grey; the "来自" label keeps the view's own colour.
            String fromQianxian = "来自<font color='#999999'>" + fromString + "</font>";
            mFromTv.setText(Html.fromHtml(fromQianxian));
        }
        if (!mIsSuperManger) {
            mOptionIv.setVisibility(View.GONE);
        } else {
            mOptionIv.setVisibility(View.VISIBLE);
        }
        // Once the user has liked the review, the like icon shows as selected and is disabled, so
        // it cannot be liked twice from here.
        mLikeIv.setSelected(bean.isIs_zan());
        mLikeIv.setEnabled(!bean.isIs_zan());
        mLikeCountTv.setText(bean.getZan_count());

        mLikeCountTv.setTextColor((bean.isIs_zan() ? ContextCompat.getColor(this, R.color.colorPrimary) : ContextCompat.getColor(this, R.color.gray_normal)));


        if (bean.getContent_img() != null) {
            // Three pictures per row across the screen minus 66 dp of margins. For example, a 1080
            // px screen with 66 dp = 198 px gives (1080 - 198) / 3 = 294 px per picture.
            int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(66)) / 3;
            PicturesAdapter picturesAdapter = new PicturesAdapter(this, bean.getImgUrls(), width);
            mPicsGv.setAdapter(picturesAdapter);
            mPicsGv.setVisibility(View.VISIBLE);
        } else {
            mPicsGv.setVisibility(View.GONE);
        }
    }

    @Override
    public BookCommentPresenter2 createPresenter() {
        return new BookCommentPresenter2(this);
    }

    /**
     * Click target set on links inside prefixed review content; it opens EasyWebActivity with the
     * link's URL in the "url" extra.
     */
    private class UrlClickableSpan extends ClickableSpan {
        private String url;

        UrlClickableSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(ReadChapterCommentActivity.this, EasyWebActivity.class);
            if (url.contains("target")) {
                intent.putExtra("url", url);
            } else {
                intent.putExtra("url", url);
            }
            ActivityNavigator.startActivity(ReadChapterCommentActivity.this, intent);


        }

    }
}
