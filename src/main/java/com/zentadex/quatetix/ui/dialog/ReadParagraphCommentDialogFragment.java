/*
 * Bottom-sheet dialog fragment listing comments on one paragraph of a chapter, with paging,
 * posting and moderation. Arguments from newInstance are read in onCreate. initView builds the
 * adapter with a header showing the paragraph and comment count, then refreshData asks
 * ParagraphCommentPresenter for page 1. The presenter answers through bindData or showError, and
 * load-more callbacks advance mPage one page at a time. A posted comment goes through
 * PublishCommentDialogFragment and, once accepted, triggers a reload of page 1 and a host
 * notification; row menus delete a comment or block its author through the same presenter.
 */
package com.zentadex.quatetix.ui.dialog;

import app.contract.ParagraphCommentView;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.databinding.DialogReadCommentParagraphBinding;
import com.zentadex.quatetix.model.bean.ParagraphCommentBean;
import com.zentadex.quatetix.model.bean.ParagraphCommentTotalBean;
import com.zentadex.quatetix.navigation.ActivityStack;
import com.zentadex.quatetix.presenter.ParagraphCommentPresenter;
import com.zentadex.quatetix.ui.adapter.ReadParagraphCommentAdapter;
import com.zentadex.quatetix.ui.base.dialog.BaseBottomSheetDialogFragment;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.ClassicGifFooter;
import com.zentadex.quatetix.widget.ClassicGifHeader;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.session.UserSession;

public class ReadParagraphCommentDialogFragment extends BaseBottomSheetDialogFragment<DialogReadCommentParagraphBinding, ParagraphCommentView, ParagraphCommentPresenter> implements ParagraphCommentView, OnLoadMoreListener {
    private String mBookId;
    private Long mChapterId;
    private int mParaIndex;
    private String mParagraph;
    private boolean isDialog;
    private boolean isRight;
    private boolean isSuperManager;
    private boolean isFirstFocus;
    private ReadParagraphCommentAdapter mAdapter;
    private CommentDialogListener mOnDialogCommentListener;
    private TextView tvCommentCount;

    private PublishCommentDialogFragment publishCommentDialogFragment;
    private BlockUserDialogFragment mBlockUserDialogFragment;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Page last requested: 1 after refreshData, incremented before each load-more and rolled back
     * by showError.
     */
    private int mPage;

    public static ReadParagraphCommentDialogFragment newInstance(String bookId, Long chapterId, String paragraph, int paraIndex, boolean isDialog, boolean isZeroChapter, boolean isSuperManager, boolean isFirstFocus) {
        ReadParagraphCommentDialogFragment fragment = new ReadParagraphCommentDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("book", bookId);
        // chapterId is unboxed here, so a null Long throws NullPointerException.
        bundle.putLong("chapter", chapterId);
        bundle.putString("paragraph", paragraph);
        bundle.putInt("paraIndex", paraIndex);
        bundle.putBoolean("isRight", isZeroChapter);
        bundle.putBoolean("isDialog", isDialog);
        bundle.putBoolean("isSuperManager", isSuperManager);
        bundle.putBoolean("isFirstFocus", isFirstFocus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments bundle that newInstance sets; without it getArguments() returns
        // null and this line throws.
        mBookId = getArguments().getString("book");
        mChapterId = getArguments().getLong("chapter", 0);
        mParaIndex = getArguments().getInt("paraIndex", 0);
        mParagraph = getArguments().getString("paragraph");
        isDialog = getArguments().getBoolean("isDialog", false);
        isRight = getArguments().getBoolean("isRight", false);
        isSuperManager = getArguments().getBoolean("isSuperManager", false);
        isFirstFocus = getArguments().getBoolean("isFirstFocus", false);
    }

    /**
     * 弹出底部弹窗
     *
     * @param adapter 适配器
     * @param bean    点击数据
     */
    private void showMenuActionSheet(BaseQuickAdapter adapter, ParagraphCommentBean bean, int position) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());

        String title = getString(R.string.delete);
        String desc = getString(R.string.slient);

        // Item positions follow the order added: 0 deletes the comment, 1 opens the block dialog.
        builder.addItem(title)
                .addItem(desc)
                .setOnSheetItemClickListener((dialog, itemView, pos, tag) -> {
                    dialog.dismiss();
                    switch (pos) {
                        case 0:
                            // Adapter and position go along so the presenter can drop the row
                            // after deleting.
                            getPresenter().removeComment(mBookId, mChapterId, mParaIndex, bean.getId(), adapter, position);
                            break;
                        case 1:
                            mBlockUserDialogFragment = BlockUserDialogFragment.newInstance(bean.getV_user());
                            // Confirming the block forwards the chosen datetime and reason with
                            // bean.getUser() to the presenter.
                            mBlockUserDialogFragment.setOnBlockClickListener((datetime, reason) -> getPresenter().blockUser(mBookId, bean.getUser(), datetime, reason));
                            if (getActivity() != null) {
                                mBlockUserDialogFragment.showDialog(getActivity().getSupportFragmentManager(), "block");
                            }
                            break;
                        default:

                            break;
                    }
                })
                .build()
                .show();
    }


    /**
     * 是否显示评论弹窗
     *
     * @param show
     */
    private void showPublishComment(boolean show) {
        // Passing false does nothing; the publish dialog gets an empty bundle and its publish
        // callback is routed to addComment.
        if (show) {
            Bundle bundle = new Bundle();
            publishCommentDialogFragment = PublishCommentDialogFragment.getInstance(bundle);
            publishCommentDialogFragment.showDialog(requireActivity().getSupportFragmentManager(), "comment");
            publishCommentDialogFragment.setOnPublishClickListener(this::addComment);
        }
    }


    /**
     * 添加评论
     *
     * @param content
     */
    public void addComment(String content) {
        getPresenter().addComment(mBookId, mChapterId, mParaIndex, content);
    }

    @Override
    public void addCommentSuccess() {
        // Runs when the presenter accepts the comment: shows the review tip, closes the publish
        // dialog, then waits 500 ms on the main thread before reloading page 1 and notifying the
        // host.
        ToastUtils.show(getString(R.string.reply_examine_tip_msg));
        if (publishCommentDialogFragment != null) {
            publishCommentDialogFragment.dismiss();
        }
        // Handed to addDisposable so the delayed reload belongs to the fragment's disposables.
        addDisposable(Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            refreshData();
            if (mOnDialogCommentListener != null) {
                mOnDialogCommentListener.addCommentSuccess();
            }
        }));
    }

    @Override
    public void blockUserSuccess() {
        // The block dialog is created in the menu before blockUser can be sent, so it is set
        // whenever this callback follows that path.
        mBlockUserDialogFragment.dismiss();
    }


    /**
     * 获取评论标题
     *
     * @param count 评论数量
     * @return 标题
     */
    public String getCommentDetailSubTitle(int count) {
        // For 12 comments this yields 评论(12)条, with digits formatted for the default locale.
        return String.format(Locale.getDefault(), "评论(%d)条", count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_read_comment_paragraph;
    }

    protected int getPeekHeight() {
        final int h = ScreenUtils.getScreenHeight();
        // Integer division keeps four fifths of the screen: a 2000 px screen gives 2000 - 400 =
        // 1600.
        return h - h / 5;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.addCommentLayout.setOnClickListener(v -> {
            // Checks run in order: a logged-out user goes to one-click login, a logged-in user
            // without a bound phone gets the bind prompt, and only then does the publish dialog
            // open.
            if (!UserSession.getInstance().isLoggedIn()) {
                OneClickLoginHelper.getInstance().oneClickLogin(false);
            } else if (!UserSession.getInstance().isPhoneBound()) {
                // The prompt uses the top activity's fragment manager, which must be an
                // AppCompatActivity for the cast.
                BindPhoneNumberTipDialog.Companion.newInstance().showDialog(((AppCompatActivity) ActivityStack.getTopActivity()).getSupportFragmentManager(), "");
            } else {
                showPublishComment(true);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Pull-to-refresh is off; the list grows only through load-more, handled by onLoadMore.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setRefreshHeader(new ClassicGifHeader(getActivity()));
        mBinding.refreshLayout.setHeaderHeight(60);
        mBinding.refreshLayout.setEnableAutoLoadMore(true);
        mBinding.refreshLayout.setRefreshFooter(new ClassicGifFooter(getActivity()));
        mBinding.refreshLayout.setOnLoadMoreListener(this);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new ReadParagraphCommentAdapter(new ArrayList<>(), isSuperManager);
        // Keeps the header visible together with the empty view when there are no comments.
        mAdapter.setHeaderAndEmpty(true);
        View headView = View.inflate(getContext(), R.layout.dialog_story_comment_paragraph_header_view, null);
        TextView tvCommentContent = headView.findViewById(R.id.tv_comment_content);
        tvCommentCount = headView.findViewById(R.id.tv_comment_count);
        // The paragraph line is hidden for a null or empty paragraph, and the count reads zero
        // until the first page arrives in bindData.
        tvCommentContent.setVisibility(TextUtils.isEmpty(mParagraph) ? View.GONE : View.VISIBLE);
        tvCommentContent.setText(mParagraph);
        tvCommentCount.setText(getCommentDetailSubTitle(0));
        mAdapter.setHeaderView(headView);

        View emptyView = View.inflate(getContext(), R.layout.layout_empty_dialog_comment, null);
        emptyView.setVisibility(View.VISIBLE);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A user without a bound phone gets the bind prompt instead of the menu.
            if (!UserSession.getInstance().isPhoneBound()) {
                BindPhoneNumberTipDialog.Companion.newInstance().showDialog(((AppCompatActivity) ActivityStack.getTopActivity()).getSupportFragmentManager(), "");
            } else {
                ParagraphCommentBean bean = (ParagraphCommentBean) adapter.getItem(position);
                showMenuActionSheet(adapter, bean, position);
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        // Requests page 1 as soon as the list is set up.
        refreshData();
    }

    @Override
    public void loadData(boolean reset) {
    }

    public void loadMoreData() {
        // The page is advanced before the request; on failure showError moves it back so the same
        // page is requested again.
        mPage++;
        getPresenter().loadParagraphComments(mBookId, mChapterId, mParaIndex, mPage);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDialogCommentListener == null) {
            return;
        }
        // The host hears about the dismissal after the base class has handled it.
        mOnDialogCommentListener.onDismiss();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMoreData();
    }

    public void refreshData() {
        // Resetting to page 1 and clearing the no-more flag lets load-more work again after an
        // earlier end of list.
        mPage = 1;
        mBinding.refreshLayout.setNoMoreData(false);
        getPresenter().loadParagraphComments(mBookId, mChapterId, mParaIndex, mPage);
    }

    public void setOnDialogCommentListener(CommentDialogListener listener) {
        mOnDialogCommentListener = listener;
    }

    @Override
    public void setUpWindow() {
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.Anim_Slide_Bottom_in_out);
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null) {
            return;
        }
        if (dialog.getDelegate() == null) {
            return;
        }
        // Finds the material bottom sheet container so its height and peek height can both be set
        // to getPeekHeight and the sheet opened fully expanded.
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet == null) {
            return;
        }
        CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        coordinatorLayoutParams.height = getPeekHeight();
        bottomSheet.setLayoutParams(coordinatorLayoutParams);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(getPeekHeight());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Close hides the sheet through its behavior rather than dismissing directly; a
        // BottomSheetDialog dismisses itself when its sheet becomes hidden.
        mBinding.ivClose.setOnClickListener(v -> behavior.setState(BottomSheetBehavior.STATE_HIDDEN));
    }

    @Override
    public void showContent() {
    }

    /**
     * 重写show方法，简单修复IllegalStateException异常
     *
     * @param manager 管理器
     * @param tag     标签
     */
    @Override
    public void showDialog(FragmentManager manager, String tag) {
        // A fragment already under the same tag is removed first, allowing state loss, so the new
        // dialog does not stack on the old one.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showError(Throwable e, boolean forceRefresh) {
        // A failed request for page 3 sets mPage back to 2, so the next load-more asks for page 3
        // again; a failed first page stays at 1.
        if (mPage > 1) {
            mPage--;
        }
        mBinding.refreshLayout.finishRefresh();
        // Both indicators stop, with load-more marked as failed.
        mBinding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // do nothing
    }

    @Override
    @NonNull
    public ParagraphCommentPresenter createPresenter() {
        return new ParagraphCommentPresenter(getActivity());
    }

    @Override
    public void bindData(ParagraphCommentTotalBean bean) {
        // A null list leaves the adapter untouched, but the indicators still stop and load-more is
        // ended below.
        if (bean.getParagraphCommentBeanList() != null) {
            // Page 1 replaces the rows and sets the header count from the total, cast to int;
            // later pages append.
            if (mPage == 1) {
                tvCommentCount.setText(getCommentDetailSubTitle((int) bean.getTotalCount()));
                mAdapter.setNewData(bean.getParagraphCommentBeanList());
            } else {
                mAdapter.addData(bean.getParagraphCommentBeanList());
            }
        }
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // Load-more stops once the loaded row count reaches the total or a page comes back empty.
        // For example, a total of 25 stops after 25 rows.
        if (mAdapter.getData().size() >= bean.getTotalCount() || bean.getParagraphCommentBeanList() == null || bean.getParagraphCommentBeanList().isEmpty()) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }


    /**
     * Host callbacks: onDismiss fires when the dialog is dismissed, and addCommentSuccess after
     * the delayed reload that follows an accepted comment.
     */
    public interface CommentDialogListener {
        void onCommentEvent();

        void onDismiss();

        void addCommentSuccess();
    }
}
