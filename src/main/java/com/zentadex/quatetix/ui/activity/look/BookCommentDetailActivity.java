/*
 * Shows a paged list of a book's reviews with their top replies. A logged-in user with a bound
 * phone can reply to a review or a reply through an emoticon keyboard bar, and moderation menus
 * appear when the page-1 response's super role is "Y". Refresh and load-more request a page number
 * from the presenter, and results arrive in bindData: page 1 replaces all sections, and each later
 * page is appended as one new section. A tap on a review or reply records the target review, the
 * reply and the adapter position in shared fields, which send, delete and success callbacks read
 * later, so such a tap must come before sending or deleting. New top-level reviews are written in
 * a separate activity, and its OK result refreshes the list.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.BookCommentActionView;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookReplyPresenter;
import com.zentadex.quatetix.ui.adapter.section.BookCommentItemSection;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberTipDialog;
import com.zentadex.quatetix.ui.dialog.BlockUserDialogFragment;
import com.zentadex.quatetix.utils.KeyboardUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.widget.AutoHidePanelRecyclerView;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelView;
import com.quatetix.emoticonskeyboard.utils.EmoticonUtils;
import com.quatetix.emoticonskeyboard.widget.EmotionPanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.effective.android.panel.PanelSwitchHelper;

import com.effective.android.panel.interfaces.listener.PanelSwitchListener;

import app.session.UserSession;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 更多书评
 */
public class BookCommentDetailActivity extends BaseRefreshLceActivity<BookCommentBean, BookCommentActionView, BookReplyPresenter>
        implements BookCommentActionView {


    /**
     * Book id from the "book" intent extra; it is sent with every load, like, reply, delete, block
     * and report request.
     */
    private String mBookId;

    /**
     * Page of the next request: reset to 1 on refresh and raised before each load-more.
     * fillWithData treats 1 as "replace everything" and any other value as "append".
     */
    private int mPage = 1;
    private int mPageSize = 20;

    @BindView(R.id.root_view)
    ViewGroup mRootView;

    @BindView(R.id.rl_meng)
    View mAddCommentView;
    /**
     * Bar holding the chat field, emoticon button and send button. It is made visible when a reply
     * target is chosen and hidden by the panel listener once nothing is open.
     */
    @BindView(R.id.emoticons_keyboard)
    EmotionsKeyBoard mEmoticonKeyBoard;
    @BindView(R.id.emotion_pannel)
    EmotionPanelView mEmotionPanelView;
    @BindView(R.id.et_chat)
    EditText mEditText;
    /**
     * Kept so blockUserSuccess can dismiss the dialog opened from one of the moderation sheets.
     */
    private BlockUserDialogFragment mBlockUserDialogFragment;
    /**
     * Review being replied to or acted on, set by the section callbacks. onSendBtnClick, the
     * delete sheets and addReplySuccess dereference it.
     */
    private BookCommentBean.ReviewsBean mCurrentReviewBean;
    /**
     * Reply being answered or deleted. Null means the action targets the review itself, which
     * changes both the request fields and how the local reply is built.
     */
    private BookCommentBean.ReviewsBean.BookCommentReplyBean mCurrentReplyBean;
    /**
     * Position of the tapped row in the whole adapter, converted from the section's own index, so
     * notifyItemChanged redraws the right row.
     */
    private int mCurrentPosition;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Page-1 response, kept for its super role flag, which decides between moderator and ordinary
     * menus.
     */
    private BookCommentBean mBookCommentBean;
    /**
     * Created once in onStart and reused on later starts.
     */
    PanelSwitchHelper mHelper;
    private SectionedRecyclerViewAdapter mAdapter;
    /**
     * Text of the last reply sent. addReplySuccess uses it for the locally added reply instead of
     * reading the edit field again.
     */
    private String mSentContent;

    @Override
    protected String getPageName() {
        return "书评列表";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_comments;
    }

    @Override
    public void initContentView() {
        super.initContentView();

        // The entry for writing a new review is always shown on this screen.
        mAddCommentView.setVisibility(View.VISIBLE);
        // The cast relies on bindAdapter returning a SectionedRecyclerViewAdapter.
        mAdapter = (SectionedRecyclerViewAdapter) getRecyclerAdapter();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state, including the start of a drag, clears and hides the
                // reply input, so unsent text is discarded.
                closeKeyboard();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        initEmoticonsKeyBoardBar();
        // Starts the first page load through the refresh layout rather than calling the presenter
        // directly.
        getRefreshLayout().autoRefresh();
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new SectionedRecyclerViewAdapter();
    }


    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        mLinearLayoutManager = new LinearLayoutManager(this);
        return mLinearLayoutManager;
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra leaves the id null for every later request.
        mBookId = getIntent().getStringExtra("book");
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, findViewById(R.id.root_view))
                .setTitle(getString(R.string.more_comment))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .build();
    }

    @Override
    public void refreshData(boolean isRefresh) {
        super.refreshData(isRefresh);
        // A refresh always restarts at page 1, so fillWithData drops every existing section; the
        // empty second argument is passed as is.
        mPage = 1;
        getPresenter().loadReviewDetail(mBookId, "", mPage);
    }

    @Override
    public void loadData(boolean isRefresh) {
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The page is raised before the request. For example, after a refresh the first load-more
        // asks for page 2, and its reviews become a second section.
        mPage++;
        getPresenter().loadReviewDetail(mBookId, "", mPage);
    }

    /**
     * Wires one section's callbacks to this activity. It is called for each section added, since
     * every page gets its own section.
     */
    private void bindSectionListener(BookCommentItemSection section) {
        section.setListener(new BookCommentItemSection.ReplyListener() {
            @Override
            public void onReplyClick(BookCommentItemSection section, BookCommentBean.ReviewsBean reviewsBean, int position, BookCommentBean.ReviewsBean.BookCommentReplyBean replyBean) {
                // Replying needs a session and a bound phone. Otherwise the login or bind-phone
                // flow starts and no target is recorded.
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                if (!UserSession.getInstance().isPhoneBound()) {
                    BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getSupportFragmentManager(), "");
                    return;
                }
                mCurrentReviewBean = reviewsBean;
                mCurrentReplyBean = replyBean;
                // The section reports its own item index, and the adapter converts it to the
                // overall list position.
                mCurrentPosition = mAdapter.getAdapterForSection(section).getPositionInAdapter(position);
                UserBean userBean = UserSession.getInstance().getUser();
                if (userBean == null) {
                    return;
                }
                // A tap on one's own reply offers deletion. A moderator tapping someone else's
                // reply gets the moderator sheet. Everyone else gets the keyboard, addressed to
                // that reply's author.
                if (userBean.getUser().equals(replyBean.getReply_user())) {
                    showDeleteActionSheet();
                    closeKeyboard();
                } else {
                    if (mBookCommentBean != null && "Y".equals(mBookCommentBean.getSuperRole())) {
                        showSuperActionSheet(replyBean);
                    } else {
                        mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                        openKeyboard(replyBean.getV_reply_user());
                    }
                }
            }

            @Override
            public void onOptionClick(BookCommentItemSection section, BookCommentBean.ReviewsBean reviewsBean, int position) {
                // Converted to a whole-adapter position because deleteComment receives it together
                // with the adapter.
                int adapterIndex = mAdapter.getAdapterForSection(section)
                        .getPositionInAdapter(position);
                showMenuActionSheet(reviewsBean, adapterIndex);
            }

            @Override
            public void onLikeClick(BookCommentBean.ReviewsBean reviewsBean, ImageView ivLike, TextView tvLikeValue) {
                // The row's like icon and count views are passed along with the review.
                getPresenter().likeComment(mBookId, reviewsBean, ivLike, tvLikeValue);

            }

            @Override
            public void onCommentClick(BookCommentItemSection section, BookCommentBean.ReviewsBean reviewsBean, int position) {
                if (!UserSession.getInstance().isLoggedIn()) {
                    OneClickLoginHelper.getInstance().oneClickLogin(false);
                    return;
                }
                if (!UserSession.getInstance().isPhoneBound()) {
                    BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getSupportFragmentManager(), "");
                    return;
                }
                // The keyboard opens before the target is stored. The reply target is cleared so
                // the send goes to the review itself.
                mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                openKeyboard(reviewsBean.getV_user());
                mCurrentReviewBean = reviewsBean;
                mCurrentReplyBean = null;
                mCurrentPosition = mAdapter.getAdapterForSection(section)
                        .getPositionInAdapter(position);
            }
        });
    }

    private void closeKeyboard() {
        if (mEmoticonKeyBoard == null) {
            return;
        }
        // Both text and hint are cleared, so a half-typed reply is lost whenever this runs.
        mEmoticonKeyBoard.getEtChat().setText("");
        mEmoticonKeyBoard.getEtChat().setHint("");
        KeyboardUtils.hideKeyboard(mEmoticonKeyBoard.getEtChat());
    }

    @Override
    public void bindData(BookCommentBean bean) {
        // Every page response, first or later, goes through fillWithData.
        fillWithData(bean);
    }

    private void fillWithData(BookCommentBean data) {
        // Page 1 replaces the stored response and drops every section. Later pages leave the
        // stored response, and so the moderator flag, untouched.
        if (mPage == 1) {
            mBookCommentBean = data;
            mAdapter.removeAllSections();
        }
        if (data.getReviews() != null) {
            // Each page becomes a separate section. Its moderator flag comes from the page-1
            // response, not from this page.
            BookCommentItemSection section = new BookCommentItemSection(this, mBookId,
                    mBookCommentBean != null && "Y".equals(mBookCommentBean.getSuperRole()),
                    false,
                    data.getReviews());
            mAdapter.addSection(section);
            bindSectionListener(section);
            if (mPage == 1) {
                mAdapter.notifyDataSetChanged();
            } else {
                // For later pages, all of the new section's positions are notified as inserted.
                int position = mAdapter.getAdapterForSection(section).getSectionPosition();
                mAdapter.notifyItemRangeInserted(position, section.getSectionItemsTotal());
            }
        }
        // Both indicators are stopped because this method serves both refresh and load-more.
        getRefreshLayout().finishRefresh();
        getRefreshLayout().finishLoadMore();
        // A missing or empty review list ends paging; for example, page 3 returning zero reviews
        // blocks further load-more.
        if (data.getReviews() == null || data.getReviews().size() == 0) {
            getRefreshLayout().setNoMoreData(true);
        }
    }

    @Override
    public BookReplyPresenter createPresenter() {
        // The presenter gets this activity as its view, and its results come back through the
        // callbacks below.
        return new BookReplyPresenter(this);
    }

    /**
     * Keeps the emoticon button's selected state in line with the open panel, and hides the
     * keyboard bar once neither the keyboard nor a panel is shown.
     */
    PanelSwitchListener mPanelSwitchListener = new PanelSwitchListener() {
        @Override
        public void onPanel(@Nullable IPanelView panel) {
            if (panel instanceof PanelView) {
                int id = ((PanelView) panel).getId();
                // Selected only while the emotion panel is the one open.
                mEmoticonKeyBoard.getBtnEmoticon().setSelected(id == R.id.panel_emotion);
            }
        }

        @Override
        public void onKeyboard() {
            // Switching to the soft keyboard deselects the bar.
            mEmoticonKeyBoard.setSelected(false);
        }

        @Override
        public void onNone() {
            mEmoticonKeyBoard.setSelected(false);
            // With nothing open the bar is hidden again; reply taps make it visible before opening
            // the keyboard.
            mEmoticonKeyBoard.setVisibility(View.GONE);
        }

        @Override
        public void onPanelSizeChange(@Nullable IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {

        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // 设置panel和键盘切换的监听
        if (mHelper == null) {
            // Built only on the first start, so the listener is registered once. The list, cast to
            // its custom type, receives the same helper.
            mHelper = new PanelSwitchHelper.PanelSwitchHelperBuilder(this)
                    .addPanelChangeListener(mPanelSwitchListener)
                    .logTrack(false)
                    .contentCanScrollOutside(true)
                    .build();
            ((AutoHidePanelRecyclerView) recyclerView).setPanelSwitchHelper(mHelper);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from PostCommentActivity, which was started with this request code, triggers
        // a refresh.
        if (requestCode == BookDetailNewActivity.Companion.getREQUEST_CODE_POSTCOMMENT() && resultCode == Activity.RESULT_OK) {
            getRefreshLayout().autoRefresh();
        }
    }

    private void initEmoticonsKeyBoardBar() {
        // Links the chat field to the emoticon helper and fills the emotion panel with entries
        // built for that same field. The send button reads the field's current text.
        EmoticonUtils.bindEditText(mEmoticonKeyBoard.getEtChat());
        mEmotionPanelView.setAdapter(EmoticonUtils.createAdapter(this, EmoticonUtils.getEmoticonData(mEmoticonKeyBoard.getEtChat())));
        mEmoticonKeyBoard.getBtnSend().setOnClickListener(v -> {
            onSendBtnClick(mEmoticonKeyBoard.getEtChat().getText().toString());
        });
    }

    private void onSendBtnClick(String content) {
        // Empty text does nothing. Text that StringUtils.isEmpty still treats as empty shows a
        // toast instead.
        if (!TextUtils.isEmpty(content)) {
            if (StringUtils.isEmpty(content)) {
                ToastUtils.showToast(getString(R.string.toast_relpy_content_cannot_be_empty));
                return;
            }
            // Book, review, auth code and content are always sent. When answering a reply, the old
            // reply id and the chapter are added only if positive, plus the replied-to user.
            Map<String, String> map = new HashMap<>();
            map.put("book", mBookId);
            // Requires an earlier review or reply tap to have set mCurrentReviewBean.
            map.put("review", mCurrentReviewBean.getReview());
            map.put("auth_code", UserSession.getInstance().getAuthCode());
            map.put("content", content);
            if (mCurrentReplyBean != null) {
                if (mCurrentReplyBean.getReply() > 0) {
                    map.put("old_reply", mCurrentReplyBean.getReply() + "");
                }
                if (mCurrentReplyBean.getChapter() > 0) {
                    map.put("chapter", mCurrentReplyBean.getChapter() + "");
                }
                map.put("by_reply_user", mCurrentReplyBean.getReply_user() + "");
            }
            // Saved before the request so that addReplySuccess shows the same text.
            mSentContent = content;
            getPresenter().loadComments(map);
        }
    }

    @OnClick(R.id.rl_meng)
    public void onViewClicked() {
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        if (!UserSession.getInstance().isPhoneBound()) {
            BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getSupportFragmentManager(), "");
            return;
        }


        Intent intent = new Intent(BookCommentDetailActivity.this, PostCommentActivity.class);
        intent.putExtra("book", mBookId);
        ActivityNavigator.startActivityForResult(intent, BookDetailNewActivity.Companion.getREQUEST_CODE_POSTCOMMENT());
    }

    private void openKeyboard(String v_reply_user) {
        // Clears earlier text, takes focus, and sets the hint to the reply label followed by the
        // target's display name.
        KeyboardUtils.showKeyboard(mEmoticonKeyBoard.getEtChat());
        mEmoticonKeyBoard.getEtChat().setText("");
        mEmoticonKeyBoard.getEtChat().requestFocus();
        mEmoticonKeyBoard.getEtChat().setHint(getString(R.string.relpy) + v_reply_user);
    }

    @Override
    public void addReplySuccess() {
        if (mHelper != null) {
            // The panel state is reset before the reply is added locally.
            mHelper.resetState();
        }
        UserBean userBean = UserSession.getInstance().getUser();
        // The reply is built locally from the current user instead of reloading. For an answer to
        // a reply, it also carries the old reply id and the replied-to user, whose id string must
        // parse as an int.
        BookCommentBean.ReviewsBean.BookCommentReplyBean rePlyBean = new BookCommentBean.ReviewsBean.BookCommentReplyBean();
        // The new reply's text is the content captured when it was sent.
        String content = mSentContent;
        if (mCurrentReplyBean == null) {
            rePlyBean.setReply_user(userBean.getUser());
            rePlyBean.setV_reply_user(userBean.getV_user());
            rePlyBean.setContent(content);
        } else {
            rePlyBean.setReply_user(userBean.getUser());
            rePlyBean.setV_reply_user(userBean.getV_user());
            rePlyBean.setContent(content);
            rePlyBean.setReply(mCurrentReplyBean.getReply());
            rePlyBean.setBy_reply_user(Integer.parseInt(mCurrentReplyBean.getReply_user()));
            rePlyBean.setV_by_reply_user(mCurrentReplyBean.getV_reply_user());
        }
        // notifyItemChanged only schedules a rebind, so the reply inserted at the front of the
        // review's top-reply list on the next line still appears in the redraw.
        mAdapter.notifyItemChanged(mCurrentPosition);
        mCurrentReviewBean.getReply_top3().add(0, rePlyBean);
    }

    @Override
    public void blockUserSuccess() {
        // The dialog was stored by the block menu item that led to this request.
        mBlockUserDialogFragment.dismiss();
    }

    private void showMenuActionSheet(BookCommentBean.ReviewsBean reviewsBean, int adapterIndex) {
        // Moderators get pin or unpin, delete, mute and report, and the first label depends on
        // whether the review's order is 1. Other users get report only.
        if (mBookCommentBean != null && "Y".equals(mBookCommentBean.getSuperRole())) {
            QMUIBottomSheet.BottomListSheetBuilder markMenu = new QMUIBottomSheet.BottomListSheetBuilder(this);
            String strMarkContent;
            if (reviewsBean.getOrder() == 1) {
                strMarkContent = getString(R.string.cancel_place_top);
            } else {
                strMarkContent = getString(R.string.place_top);
            }
            markMenu.addItem(strMarkContent).addItem(getString(R.string.delete))
                    .addItem(getString(R.string.slient))
                    .addItem(getString(R.string.report))
                    .setOnSheetItemClickListener((dialog, itemView, position, tag1) -> {
                        dialog.dismiss();
                        // Cases match the order of the addItem calls above, so reordering those
                        // calls means changing these cases.
                        switch (position) {
                            case 0:
                                // 置顶 or 取消置顶
                                getPresenter().setCommentTop(mBookId, reviewsBean, mAdapter);
                                break;
                            case 1:
                                // 删除
                                getPresenter().deleteComment(mBookId, reviewsBean, mAdapter, adapterIndex);
                                break;
                            case 2:
                                // 禁言
                                mBlockUserDialogFragment = BlockUserDialogFragment.newInstance(reviewsBean.getV_user());
                                mBlockUserDialogFragment.setOnBlockClickListener((endTime, reason) -> {
                                    getPresenter().blockUser(mBookId, reviewsBean.getUser(), endTime, reason);
                                });
                                mBlockUserDialogFragment.showDialog(getSupportFragmentManager(), "block");
                                break;
                            case 3:
                                // 举报
                                navigateToReport(reviewsBean);
                                break;
                        }
                    })
                    .build()
                    .show();
        } else {
            // 普通用户
            new QMUIBottomSheet.BottomListSheetBuilder(this).addItem(getString(R.string.report))
                    .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                        dialog.dismiss();
                        if (position == 0) {
                            // 举报
                            navigateToReport(reviewsBean);
                        }
                    })
                    .build()
                    .show();
        }
    }

    private void showSuperActionSheet(BookCommentBean.ReviewsBean.BookCommentReplyBean mCurrentReply) {
        // Moderator sheet for someone else's reply: reply to it, delete it, or mute its author.
        new QMUIBottomSheet.BottomListSheetBuilder(this).addItem(getString(R.string.relpy)).addItem(getString(R.string.delete))
                .addItem(getString(R.string.slient))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    switch (position) {
                        case 0:
                            // 回复
                            Single.just(1)
                                    .delay(200, TimeUnit.MILLISECONDS)
                                    .compose(RxUtils::singleIoToMain)
                                    .subscribe(integer -> {
                                        mEmoticonKeyBoard.setVisibility(View.VISIBLE);
                                        openKeyboard(mCurrentReply.getV_reply_user());
                                    });
                            break;
                        case 1:
                            // 删除
                            Map<String, String> map = new HashMap<>();
                            map.put("book", mBookId);
                            map.put("review", mCurrentReviewBean.getReview());
                            map.put("auth_code", UserSession.getInstance().getAuthCode());
                            if (mCurrentReplyBean != null && mCurrentReplyBean.getReply() > 0) {
                                map.put("reply", mCurrentReplyBean.getReply() + "");
                            }
                            getPresenter().deleteReply(map);
                            break;
                        case 2:
                            // 禁言
                            mBlockUserDialogFragment = BlockUserDialogFragment.newInstance(mCurrentReply.getV_reply_user());
                            mBlockUserDialogFragment.setOnBlockClickListener((endTime, reason) -> {
                                getPresenter().blockUser(mBookId, mCurrentReply.getReply_user(), endTime, reason);
                            });
                            mBlockUserDialogFragment.showDialog(getSupportFragmentManager(), "block");
                            break;

                    }
                }).build().show();
    }

    private void navigateToReport(BookCommentBean.ReviewsBean reviewsBean) {
        // Reporting needs only a login, not a bound phone.
        if (!UserSession.getInstance().isLoggedIn()) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }
        String user = reviewsBean.getUser();
        Intent intent = new Intent(this, ReportActivity.class);
        intent.putExtra("title", getString(R.string.string_report_book_comment));
        intent.putExtra("book", mBookId);
        intent.putExtra("user", user);
        intent.putExtra("reviewId", reviewsBean.getReview());
        // The report screen receives the review's id and text along with its author and book.
        intent.putExtra("reportContent", reviewsBean.getContent());
        ActivityNavigator.startActivity(this, intent);
    }

    @Override
    public void deleteReplySuccess() {
        // Without a recorded reply there is nothing to remove locally. Otherwise the reply is
        // removed from the review's top replies by equals, and the row is redrawn.
        if (mCurrentReplyBean == null) {
            return;
        }
        mCurrentReviewBean.getReply_top3().remove(mCurrentReplyBean);
        mAdapter.notifyItemChanged(mCurrentPosition);
    }

    private void showDeleteActionSheet() {
        // Single-item sheet for deleting one's own reply. The request carries book, review, auth
        // code and, when positive, the reply id.
        new QMUIBottomSheet.BottomListSheetBuilder(this).addItem(getString(R.string.delete))
                .setOnSheetItemClickListener((dialog, itemView, position, tag1) -> {
                    dialog.dismiss();
                    Map<String, String> map = new HashMap<>();
                    map.put("book", mBookId);
                    map.put("review", mCurrentReviewBean.getReview());
                    map.put("auth_code", UserSession.getInstance().getAuthCode());
                    if (mCurrentReplyBean != null && mCurrentReplyBean.getReply() > 0) {
                        map.put("reply", mCurrentReplyBean.getReply() + "");
                    }
                    getPresenter().deleteReply(map);
                }).build().show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
