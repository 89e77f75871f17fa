/*
 * Shows a book's reviews as a paged list and turns taps on reviews and replies into presenter
 * requests. Each page goes through showComments: page 1 rebuilds the list with a header section,
 * and each later page adds one more review section. The click handlers record which review and
 * reply the user is acting on and where it sits in the list. sendReply, the delete sheets and the
 * success callbacks later read that shared state, so one of those handlers must run first. The
 * presenter's results come back through bindData, showError, addReplySuccess, deleteReplySuccess
 * and blockUserSuccess.
 */
package com.zentadex.quatetix.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyz.actionsheet.ActionSheet;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookCommentBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.model.manager.UserManager;
import com.zentadex.quatetix.presenter.BookReplyPresenter;
import app.contract.BookCommentActionView;
import com.zentadex.quatetix.ui.adapter.section.BookCommentItemSection;
import com.zentadex.quatetix.ui.adapter.section.BookCommentTopSection;
import com.zentadex.quatetix.ui.base.BaseMvpLceFragment;
import com.zentadex.quatetix.ui.dialog.BlockUserDialogFragment;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.ClassicGifFooter;
import com.zentadex.quatetix.widget.sectioned.SectionedAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the view for BookReplyPresenter and as the load-more listener for the refresh layout's
 * footer.
 */
public class BookCommentFragment extends BaseMvpLceFragment<BookCommentBean, BookCommentActionView, BookReplyPresenter> implements BookCommentActionView, OnLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Looked up by hand in initContentView rather than bound like mRecyclerView, so it is null
     * until that method runs.
     */
    private RefreshLayout refreshLayout;

    private SectionedAdapter adapter;
    private BookCommentTopSection topSection;

    private String bookId;
    /**
     * An empty string is the default order, which sort option 0 also sets; "hot" and "renshe" are
     * the only other values assigned.
     */
    private String sortOrder;
    /**
     * One-based page number: 1 means the next result rebuilds the list, and anything higher means
     * it is appended.
     */
    private int page = 1;
    private BookCommentBean.ReviewsBean currentReview;

    /**
     * Null means a reply goes to the review in currentReview itself; non-null means it answers
     * this reply.
     */
    private BookCommentBean.ReviewsBean.BookCommentReplyBean replyTarget;
    /**
     * Absolute adapter position of the touched review row, used to refresh that row after a reply
     * is added or deleted.
     */
    private int replyPosition;

    /**
     * Kept from page 1 only, so its super-role flag also governs every appended page.
     */
    private BookCommentBean commentBean;

    /**
     * Optional host hook; every use checks it for null first, so a missing callback just skips
     * input handling.
     */
    private CommentInputCallback inputCallback;

    /**
     * The block dialog shown most recently; blockUserSuccess dismisses it.
     */
    private BlockUserDialogFragment blockDialog;

    public void setInputCallback(CommentInputCallback inputCallback) {
        this.inputCallback = inputCallback;
    }

    @Override
    public BookReplyPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void bindData(BookCommentBean data) {
        showComments(data);
    }

    public interface CommentInputCallback {
        void hideInput();

        void setReplyTarget(String reply_user);

        String getInputText();
    }

    /**
     * The book id is stored under "book", which is the key onCreate reads back.
     */
    public static final BookCommentFragment newInstance(String bookId) {
        BookCommentFragment fragment = new BookCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book", bookId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; if there are no arguments,
        // getArguments() returns null and this line throws.
        bookId = getArguments().getString("book");
    }

    public BookReplyPresenter newPresenter() {
        return new BookReplyPresenter(getActivity());
    }

    @Override
    public void initContentView(View view) {
        // Sets the theme on the context before any ActionSheet is built, so the sheets created
        // later use this style.
        getContext().setTheme(R.style.ActionSheetStyleiOS7);
        refreshLayout = (RefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableAutoLoadMore(true);
        // Only load-more is enabled; a full reload happens through loadData, either at start or
        // after choosing a sort order.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicGifFooter(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new SectionedAdapter();
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setAdapter(adapter);
        // Any change in scroll state, whether dragging, settling or idle, hides the reply input.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                if (inputCallback == null) {
                    return;
                }
                inputCallback.hideInput();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        sortOrder = "";
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        super.loadData(pullToRefresh);
        // Going back to page 1 makes showComments clear the adapter instead of appending, so a new
        // sort order replaces the old list.
        page = 1;
        getPresenter().loadReviewDetail(bookId, sortOrder, page);
    }

    public void showComments(final BookCommentBean objects) {
        // On page 1 the header and the stored commentBean are replaced; on later pages both stay,
        // and only a new item section is added below.
        if (page == 1) {
            commentBean = objects;
            adapter.clear();
            topSection = new BookCommentTopSection(getActivity(), objects, sortOrder);
            topSection.setOnOptionsClickListener(() -> showSortDialog());
            adapter.addSection(topSection);
        }
        // Each page becomes its own section, so after three loads the adapter holds the header
        // plus three item sections.
        BookCommentItemSection section = new BookCommentItemSection(getActivity(), bookId,
                "Y".equals(commentBean.getSuperRole()), false, objects.getReviews());
        section.setListener(new BookCommentItemSection.ReplyListener() {
            @Override
            public void onLikeClick(BookCommentBean.ReviewsBean review, ImageView likeIcon, TextView txtLikeCount) {
                getPresenter().likeComment(bookId, review, likeIcon, txtLikeCount);
            }

            @Override
            public void onOptionClick(BookCommentItemSection section, BookCommentBean.ReviewsBean review, int relativePosition) {
                // Converts the row's index within its section into an absolute adapter position,
                // for example row 2 of the second item section.
                int position = adapter.getItemPosition(section, relativePosition);
                showReviewActions(review, position);
            }

            @Override
            public void onCommentClick(BookCommentItemSection section, BookCommentBean.ReviewsBean review, int relativePosition) {
                if (inputCallback == null) {
                    return;
                }
                inputCallback.setReplyTarget(review.getV_user());
                currentReview = review;
                // Clearing the reply target marks this as a reply to the review itself, which
                // changes how sendReply and addReplySuccess build their data.
                replyTarget = null;
                replyPosition = adapter.getItemPosition(section, relativePosition);
            }

            @Override
            public void onReplyClick(BookCommentItemSection section, BookCommentBean.ReviewsBean review, int relativePosition, BookCommentBean.ReviewsBean.BookCommentReplyBean reply) {
                // The context is recorded before the login check, so it is updated even when no
                // user is signed in.
                currentReview = review;
                replyTarget = reply;
                replyPosition = adapter.getItemPosition(section, relativePosition);
                UserBean userBean = UserManager.getInstance().getCurrentUser();
                if (userBean == null) {
                    return;
                }
                // The user's own reply offers only deletion, and the input is hidden because no
                // reply is being written.
                if (userBean.getUser().equals(reply.getReply_user())) {
                    showOwnReplyActions();

                    if (inputCallback == null) {
                        return;
                    }
                    inputCallback.hideInput();

                    return;
                }
                // Super-role users get the moderation sheet; everyone else goes straight to
                // replying to that reply's author.
                if (commentBean != null && commentBean.getSuperRole().equals("Y")) {
                    showReplyActions(reply);
                } else {
                    if (inputCallback == null) {
                        return;
                    }
                    inputCallback.setReplyTarget(reply.getV_reply_user());
                }
            }
        });
        adapter.addSection(section);
        adapter.notifyDataSetChanged();

        refreshLayout.finishLoadMore();
        // An empty page turns off further load-more; a page with any reviews keeps it enabled.
        refreshLayout.setNoMoreData(objects.getReviews().isEmpty());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; showError steps it back if that request fails.
        page++;
        getPresenter().loadReviewDetail(bookId, sortOrder, page);
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // A failed later page keeps the shown reviews and steps the page back, so it is asked for
        // again.
        if (page > 1) {
            page--;
            refreshLayout.finishLoadMore();
            return;
        }
        // Only a failure on the first page reaches the base class's error display.
        super.showError(e, pullToRefresh);
    }

    @Override
    public void blockUserSuccess() {
        // blockDialog is assigned in the review and reply action sheets before blockUser can be
        // requested, so it is set whenever a block has succeeded.
        blockDialog.dismiss();
    }

    @Override
    public void addReplySuccess() {
        // Builds a local reply from the signed-in user and the current input text, so the list
        // changes without a reload.
        UserBean userBean = UserManager.getInstance().getCurrentUser();
        BookCommentBean.ReviewsBean.BookCommentReplyBean replybean = new BookCommentBean.ReviewsBean.BookCommentReplyBean();
        if (inputCallback == null) {
            return;
        }
        String contents = inputCallback.getInputText();
        if (replyTarget == null) {
            replybean.setReply_user(userBean.getUser());
            replybean.setV_reply_user(userBean.getV_user());
            replybean.setContent(contents);
        } else {
            replybean.setReply_user(userBean.getUser());
            replybean.setV_reply_user(userBean.getV_user());
            replybean.setContent(contents);
            replybean.setReply(replyTarget.getReply());
            // The target's reply_user must be numeric text, because it is parsed to an int here.
            replybean.setBy_reply_user(Integer.parseInt(replyTarget.getReply_user()));
            replybean.setV_by_reply_user(replyTarget.getV_reply_user());
        }
        adapter.notifyItemChanged(replyPosition);
        // Index 0 places the new reply at the head of the review's short reply list.
        currentReview.getReply_top3().add(0, replybean);
        if (inputCallback == null) {
            return;
        }
        inputCallback.hideInput();
    }

    @Override
    public void deleteReplySuccess() {
        // Without a target there is no reply to remove, so the list is left as it is.
        if (replyTarget == null) {
            return;
        }
        // Removal uses the bean's equals, so this only works when it matches the instance stored
        // in reply_top3.
        currentReview.getReply_top3().remove(replyTarget);
        adapter.notifyItemChanged(replyPosition);
    }

    @Override
    public void initNavigation(View view) {

    }

    @Override
    protected String getPageName() {
        return "书评";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_comment;
    }

    public void sendReply(String contents) {
        // Null or zero-length input is dropped silently, and the StringUtils check that follows
        // shows a toast instead when it finds the text empty.
        if (TextUtils.isEmpty(contents)) {
            return;
        }
        if (StringUtils.isEmpty(contents)) {
            ToastUtils.show(getString(R.string.toast_relpy_content_cannot_be_empty));
            return;
        }
        // Request for a new reply: "old_reply" and "chapter" are sent only when positive, so a
        // target with reply 42 and chapter 0 sends old_reply "42" and no chapter.
        Map map = new HashMap<>();
        map.put("book", bookId);
        map.put("review", currentReview.getReview());
        map.put("auth_code", UserManager.getInstance().getAuthCode());
        map.put("content", contents);
        if (replyTarget != null) {
            if (replyTarget.getReply() > 0) {
                map.put("old_reply", "" + replyTarget.getReply());
            }
            if (replyTarget.getChapter() > 0) {
                map.put("chapter", "" + replyTarget.getChapter());
            }
            // Sent whenever a reply target exists, even if its reply id was not positive.
            map.put("by_reply_user", "" + replyTarget.getReply_user());
        }
        getPresenter().loadComments(map);
    }

    /**
     * Options 0, 1 and 2 set the sort to "", "hot" and "renshe"; any choice reloads from page 1,
     * rebuilding the header with the new order.
     */
    private void showSortDialog() {
        ActionSheet.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles("全部", "热门萌", "人设萌")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                sortOrder = "";
                                break;
                            case 1:
                                sortOrder = "hot";
                                break;
                            case 2:
                                sortOrder = "renshe";
                                break;
                        }
                        loadData(false);
                    }
                })
                .show();
    }

    /**
     * The first label toggles with the review's pinned state: order 1 offers unpinning and any
     * other value offers pinning.
     */
    private void showReviewActions(final BookCommentBean.ReviewsBean review, final int position) {
        ActionSheet.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(getString(review.getOrder() == 1 ? R.string.cancel_place_top : R.string.place_top)
                        , getString(R.string.delete), getString(R.string.slient))
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                getPresenter().setCommentTop(bookId, review, adapter);
                                break;
                            case 1:
                                // The absolute position captured when the row was tapped is handed
                                // to the presenter together with the adapter.
                                getPresenter().deleteComment(bookId, review, adapter, position);
                                break;
                            case 2:
                                // Kept in the field so blockUserSuccess can close it; the lambda
                                // blocks the review's author for the reason and days chosen.
                                blockDialog = BlockUserDialogFragment.newInstance(review.getV_user());
                                blockDialog.setOnBlockClickListener((reason, days) -> getPresenter()
                                        .blockUser(bookId, review.getUser(), reason, days));
                                blockDialog.showDialog(getActivity().getSupportFragmentManager(), "block");
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Delete sheet for a reply the signed-in user wrote; it targets the review and reply stored by
     * onReplyClick.
     */
    private void showOwnReplyActions() {
        ActionSheet.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(getString(R.string.delete))
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        if (index == 0) {
                            Map map = new HashMap<>();
                            map.put("book", bookId);
                            map.put("review", currentReview.getReview());
                            map.put("auth_code", UserManager.getInstance().getAuthCode());
                            // The "reply" key is sent only for a positive reply id; otherwise the
                            // request names only the book and the review.
                            if (replyTarget != null && replyTarget.getReply() > 0) {
                                map.put("reply", "" + replyTarget.getReply());
                            }
                            getPresenter().deleteReply(map);
                        }
                    }
                })
                .show();
    }

    /**
     * Moderation sheet for someone else's reply, shown only to super-role users; it offers reply,
     * delete and block.
     */
    private void showReplyActions(BookCommentBean.ReviewsBean.BookCommentReplyBean reply) {
        ActionSheet.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(getString(R.string.relpy), getString(R.string.delete), getString(R.string.slient))
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                if (inputCallback == null) {
                                    return;
                                }
                                // Choosing reply only points the input at that author; replyTarget
                                // was already set by onReplyClick.
                                inputCallback.setReplyTarget(reply.getV_reply_user());
                                break;
                            case 1:
                                Map map = new HashMap<>();
                                map.put("book", bookId);
                                map.put("review", currentReview.getReview());
                                map.put("auth_code", UserManager.getInstance().getAuthCode());
                                if (replyTarget != null && replyTarget.getReply() > 0) {
                                    map.put("reply", "" + replyTarget.getReply());
                                }
                                getPresenter().deleteReply(map);
                                break;
                            case 2:
                                blockDialog = BlockUserDialogFragment.newInstance(reply.getV_reply_user());
                                // Blocks the reply's author, not the review's author.
                                blockDialog.setOnBlockClickListener((reason, days) -> getPresenter()
                                        .blockUser(bookId, reply.getReply_user(), reason, days));
                                blockDialog.showDialog(getActivity().getSupportFragmentManager(), "block");
                                break;
                        }
                    }
                })
                .show();
    }
}
