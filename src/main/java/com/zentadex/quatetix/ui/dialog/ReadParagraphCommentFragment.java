/*
 * Shows and manages the comments on one paragraph of a chapter, either as a popup with a pointer
 * triangle or as a full panel titled with the paragraph text. onCreate reads the arguments written
 * by newInstance, and initContentView sets up the look and starts the first page load through the
 * presenter, whose results come back into bindData. Paging uses two counters: refreshData and
 * loadMoreData set the page being requested, and bindData adopts it and decides whether to replace
 * or append the list. Add-comment clicks, close requests and the post-success notice go to a
 * host-supplied OnDialogCommentListener, while deleting a comment and blocking its author go
 * through a bottom action sheet on each item.
 */
package com.zentadex.quatetix.ui.dialog;

import app.contract.ParagraphCommentView;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ParagraphCommentBean;
import com.zentadex.quatetix.model.bean.ParagraphCommentTotalBean;
import com.zentadex.quatetix.presenter.ParagraphCommentPresenter;
import com.zentadex.quatetix.ui.adapter.ReadParagraphCommentAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceFragment;
import com.zentadex.quatetix.utils.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import app.session.UserSession;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The base class supplies the recycler adapter, refresh layout, loading state and presenter that
 * the methods below call into, such as getRecyclerAdapter, getRefreshLayout, finishRefresh and
 * finishLoadMore.
 */
public class ReadParagraphCommentFragment extends BaseRefreshLceFragment<ParagraphCommentTotalBean, ParagraphCommentView
        , ParagraphCommentPresenter> implements ParagraphCommentView {

    @BindView(R.id.root_view)
    View mRootView;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.triangle_view)
    View mTriangleView;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.contentView)
    View mContentView;
    @BindView(R.id.empty_view)
    View mEmptyView;

    /**
     * Chooses which side the pointer triangle is aligned to; it is used only in dialog mode.
     */
    private boolean isRight;
    private boolean isDialog;
    private boolean isSuperManager;
    private boolean isFirstFocus;

    private String mBookId;
    private Long mChapterId;
    private String mParagraph;
    private int mParaIndex;
    /**
     * mPage is the last page that bindData has shown, and mRequestPage is the page currently being
     * fetched.
     */
    private int mPage;
    private int mRequestPage;

    private ReadParagraphCommentAdapter mAdapter;

    private OnDialogCommentListener mOnDialogCommentListener;
    private BlockUserDialogFragment mBlockUserDialogFragment;

    public static ReadParagraphCommentFragment newInstance(String bookId, Long chapterId
            , String paragraph, int paraIndex, boolean isDialog, boolean isRight, boolean isSuperManager,
                                                           boolean isFirstFocus) {
        ReadParagraphCommentFragment fragment = new ReadParagraphCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("book", bookId);
        // putLong unboxes chapterId, so a null chapter id throws NullPointerException here.
        bundle.putLong("chapter", chapterId);
        bundle.putString("paragraph", paragraph);
        bundle.putInt("paraIndex", paraIndex);
        bundle.putBoolean("isRight", isRight);
        bundle.putBoolean("isDialog", isDialog);
        bundle.putBoolean("isSuperManager", isSuperManager);
        bundle.putBoolean("isFirstFocus", isFirstFocus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Reads isSuperManager, which onCreate fills from the arguments, so the adapter depends on
        // the arguments having been read first.
        return new ReadParagraphCommentAdapter(new ArrayList<>(), isSuperManager);
    }

    @Override
    public void initNavigation(View rootView) {

    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The page being fetched is kept in mRequestPage and only becomes mPage when bindData
        // runs. Any value other than 1 means the result is appended.
        mRequestPage = mPage + 1;
        getPresenter().loadParagraphComments(mBookId, mChapterId, mParaIndex, mRequestPage);
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBookId = getArguments().getString("book");
        // A missing key falls back to 0 for the chapter and paragraph index and to false for every
        // flag.
        mChapterId = getArguments().getLong("chapter", 0);
        mParaIndex = getArguments().getInt("paraIndex", 0);
        mParagraph = getArguments().getString("paragraph");
        isDialog = getArguments().getBoolean("isDialog", false);
        isRight = getArguments().getBoolean("isRight", false);
        isSuperManager = getArguments().getBoolean("isSuperManager", false);
        isFirstFocus = getArguments().getBoolean("isFirstFocus", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_story_comment;
    }

    @Override
    public void initContentView(View view) {
        super.initContentView(view);
        // Dialog mode keeps the background transparent and shows the triangle on the chosen side;
        // panel mode uses a dimmed background and hides the triangle with INVISIBLE, so it still
        // takes up its layout space.
        if (isDialog) {
            mRootView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            mTriangleView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTriangleView.getLayoutParams();
            if (isRight) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            mTriangleView.setLayoutParams(layoutParams);
        } else {
            mRootView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.black_transparent));
            mTriangleView.setVisibility(View.INVISIBLE);
            // mParagraph is dereferenced only in panel mode, so a null paragraph is accepted only
            // when isDialog is true; every occurrence of the two-character spacing run is removed
            // before the text becomes the title.
            String mTitle = mParagraph.replace("　　", "");
            mTitleTv.setText(mTitle);
        }
        // The cast holds because bindAdapter returns a ReadParagraphCommentAdapter.
        mAdapter = (ReadParagraphCommentAdapter) getRecyclerAdapter();
        // Any child-view click on a comment opens the delete and block sheet for that item and its
        // position.
        mAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            ParagraphCommentBean bean = (ParagraphCommentBean) adapter.getItem(position);
            showMenuActionSheet(adapter, bean, position);
        });
        showLoading(false);
        // Starts the first load as page 1, so the first bindData replaces the list rather than
        // appending to it.
        refreshData(false);
    }

    @Override
    public void bindData(ParagraphCommentTotalBean data) {
        // The result belongs to the requested page; after a refresh this is 1, and after the
        // second loadMoreData it is 3.
        mPage = mRequestPage;
        if (mPage == 1) {
            // A total of zero swaps the list for the empty view; any other total shows the list
            // and replaces its contents.
            if (data.getTotalCount() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                mContentView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                // The instanceof test is false for null, so a null list leaves the adapter
                // unchanged, though the views are still switched.
                if (data.getParagraphCommentBeanList() instanceof List) {
                    mAdapter.setNewData(data.getParagraphCommentBeanList());
                }
            }
            finishRefresh();
        } else {
            if (data.getParagraphCommentBeanList() instanceof List) {
                mAdapter.addData(data.getParagraphCommentBeanList());
            }
            finishLoadMore();
            // With a total of 30, paging ends once the appended pages bring the adapter to exactly
            // 30 items, and that is when finishLoadMore is called with true.
            if (mAdapter.getItemCount() == data.getTotalCount()) {
                finishLoadMore(true);
            }
        }
    }

    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);
        // Both counters go back to 1 so that the next bindData treats the result as a fresh first
        // page.
        mPage = 1;
        mRequestPage = 1;
        getPresenter().loadParagraphComments(mBookId, mChapterId, mParaIndex, mPage);
    }


    @OnClick({R.id.add_comment_layout, R.id.tv_close, R.id.v_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_comment_layout:
                // Posting requires a bound phone number; without one, the bind-number prompt opens
                // and the host is not told about the click.
                if (!UserSession.getInstance().isPhoneBound()) {
                    BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getActivity().getSupportFragmentManager(),
                            "");
                    return;
                }
                if (mOnDialogCommentListener == null) {
                    return;
                }
                mOnDialogCommentListener.onAddCommentClick();
                break;
            case R.id.tv_close:
            case R.id.v_close:
                // Both close views only ask the host to close, since dismiss forwards to the
                // listener and does not remove this fragment itself.
                dismiss();
                break;
        }
    }

    private void showMenuActionSheet(BaseQuickAdapter adapter, ParagraphCommentBean bean, int position) {
        // Sheet positions follow the addItem order, so position 0 deletes and position 1 blocks;
        // reordering the items would change what each one does.
        new QMUIBottomSheet.BottomListSheetBuilder(getActivity())
                .addItem(getString(R.string.delete))
                .addItem(getString(R.string.slient))
                .setOnSheetItemClickListener((dialog, itemView, pos, tag) -> {
                    dialog.dismiss();
                    if (pos == 0) {
                        // The adapter and position are passed on so the presenter can act on that
                        // row in the list.
                        getPresenter().removeComment(mBookId, mChapterId, mParaIndex, bean.getId(), adapter, position);
                    } else if (pos == 1) {
                        // The dialog is kept in a field so that blockUserSuccess can close it
                        // later; the block call pairs the comment's user with the user and reason
                        // the dialog returns.
                        mBlockUserDialogFragment = BlockUserDialogFragment.newInstance(bean.getV_user());
                        mBlockUserDialogFragment.setOnBlockClickListener((user, reason) ->
                                getPresenter().blockUser(mBookId, bean.getUser(), user, reason));
                        mBlockUserDialogFragment.showDialog(getActivity().getSupportFragmentManager(), "block");
                    }
                })
                .build().show();
    }

    @Override
    protected String getPageName() {
        return "吐槽";
    }

    @Override
    public void addCommentSuccess() {
        ToastUtils.show(getString(R.string.toast_release_success));
        // The refresh waits 300 ms on the main thread and is skipped if the refresh layout is gone
        // by then; registering it with addDisposable ties the timer to the fragment's disposables.
        addDisposable(Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (getRefreshLayout() == null) {
                        return;
                    }
                    getRefreshLayout().autoRefresh();
                }));
        if (mOnDialogCommentListener == null) {
            return;
        }
        // The host is notified right away and does not wait for the delayed refresh.
        mOnDialogCommentListener.addCommentSuccess();
    }

    @Override
    public ParagraphCommentPresenter createPresenter() {
        return new ParagraphCommentPresenter(getActivity());
    }

    @Override
    public void blockUserSuccess() {
        // Dereferences the field set by the block action, so this assumes the block dialog was
        // opened from the action sheet.
        mBlockUserDialogFragment.dismiss();
    }

    public void addComment(String content) {
        // Uses the same book, chapter and paragraph index as the list, so the new comment lands on
        // the paragraph being shown.
        getPresenter().addComment(mBookId, mChapterId, mParaIndex, content);
    }

    /**
     * Sets the listener for all three callbacks.
     */
    public void setOnDialogCommentListener(OnDialogCommentListener listener) {
        // A later call replaces the earlier listener, and null turns add-comment clicks, close
        // requests and the success notice into no-ops.
        mOnDialogCommentListener = listener;
    }

    public void dismiss() {
        if (mOnDialogCommentListener == null) {
            return;
        }
        mOnDialogCommentListener.onDismiss();
    }

    /**
     * The host implements this to react to a successful post, to open its own comment input, and
     * to close the view.
     */
    public interface OnDialogCommentListener {
        void addCommentSuccess();

        void onAddCommentClick();

        void onDismiss();
    }
}
