/*
 * Shows the comments on one paragraph of a chapter in a paged, pull-to-refresh list, and lets a
 * logged-in user post a new one. The book id, chapter id, paragraph index and triangle side arrive
 * through the arguments set in newInstance and are read in onCreate. initContentView then places
 * the triangle and calls autoRefresh on the refresh layout. refreshData resets mPage to 1 and
 * loadMoreData raises it before each presenter request, and bindData uses that page number to
 * decide whether to replace or append the results. Closing, opening the keyboard and a successful
 * post are each handed to the OnDialogCommentListener when one is set.
 */
package com.zentadex.quatetix.ui.dialog;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import app.contract.ParagraphCommentView;
import com.zentadex.quatetix.model.bean.ParagraphCommentTotalBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ParagraphCommentPresenter;
import com.zentadex.quatetix.ui.activity.login.LoginActivity;
import com.zentadex.quatetix.ui.adapter.ReadParagraphCommentAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceFragment;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 段落评论
 */
public class StoryDialogCommentFragment
        extends BaseRefreshLceFragment<ParagraphCommentTotalBean, ParagraphCommentView, ParagraphCommentPresenter>
        implements ParagraphCommentView {

    @BindView(R.id.triangle_view)
    View mTriangleView;
    @BindView(R.id.image_view)
    ImageView imageView;
    @BindView(R.id.contentView)
    View mContentView;
    @BindView(R.id.empty_view)
    View mEmptyView;
    // 点击的段落
    private int mParaIndex;
    private Long mChapterId;
    private String mBookId;
    private ReadParagraphCommentAdapter mAdapter;
    /**
     * Page number of the latest request: 1 after a refresh, raised by one on each load-more;
     * bindData reads it to tell a first page from a later one.
     */
    private int mPage;

    private boolean isRight;

    private OnDialogCommentListener mOnDialogCommentListener;

    public void setOnDialogCommentListener(OnDialogCommentListener onDialogCommentListener){
        this.mOnDialogCommentListener = onDialogCommentListener;
    }

    /**
     * Use this factory to create the fragment, because onCreate reads every field back from this
     * arguments bundle.
     */
    public static StoryDialogCommentFragment newInstance(String book, Long chapterId, int paraIndex, boolean isRight) {
        StoryDialogCommentFragment comicCommentFragment = new StoryDialogCommentFragment();
        Bundle args = new Bundle();
        args.putString("book", book);
        args.putLong("chapter", chapterId);
        args.putInt("paraIndex", paraIndex);
        args.putBoolean("isRight", isRight);
        comicCommentFragment.setArguments(args);
        return comicCommentFragment;
    }

    @Override
    public ParagraphCommentPresenter createPresenter() {
        return new ParagraphCommentPresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBookId = getArguments().getString("book");
        // getLong returns a primitive that is boxed here, so mChapterId is never null; a missing
        // key gives 0.
        mChapterId = getArguments().getLong("chapter", 0);
        mParaIndex = getArguments().getInt("paraIndex", 0);
        isRight = getArguments().getBoolean("isRight", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_story_comment;
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new ReadParagraphCommentAdapter(new ArrayList<>(), false);
    }

    @Override
    public void initNavigation(View layView) {
    }

    @Override
    public void initContentView(View contentView) {
        super.initContentView(contentView);
        // Pins the triangle to the right or left edge of its RelativeLayout parent depending on
        // isRight; the changed params are set back on the view.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTriangleView.getLayoutParams();
        params.addRule(isRight ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        mTriangleView.setLayoutParams(params);
        // This cast holds because bindAdapter supplies a ReadParagraphCommentAdapter.
        mAdapter = (ReadParagraphCommentAdapter) getRecyclerAdapter();
        getRefreshLayout().autoRefresh();
    }

    @Override
    protected String getPageName() {
        return "吐槽";
    }

    @Override
    public void bindData(ParagraphCommentTotalBean paragraphCommentTotalBean) {
        // Page 1 replaces the list, or shows the empty view when the total is 0; later pages
        // append. For example, with a total of 25 and 10 per page, pages 1 to 3 leave 25 items in
        // the adapter, matching the total, so load-more is marked finished.
        if (mPage == 1) {
            if (paragraphCommentTotalBean.getTotalCount() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
                mContentView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                // The instanceof check is false for a null list, so a page without a list leaves
                // the adapter unchanged but still ends the refresh.
                if (paragraphCommentTotalBean.getParagraphCommentBeanList() instanceof List) {
                    mAdapter.setNewData(paragraphCommentTotalBean.getParagraphCommentBeanList());
                }
            }
            finishRefresh();
        } else {
            if (paragraphCommentTotalBean.getParagraphCommentBeanList() instanceof List) {
                mAdapter.addData(paragraphCommentTotalBean.getParagraphCommentBeanList());
            }
            finishLoadMore();
            // Completion is detected only by exact equality between the adapter's item count and
            // the total count.
            if (mAdapter.getItemCount() == paragraphCommentTotalBean.getTotalCount()) {
                finishLoadMore(true);// 数据已加载完毕
            }
        }
    }

    @Override
    public void refreshData(boolean isForce) {
        super.refreshData(isForce);
        // Resetting to 1 makes bindData treat the answer as a fresh first page.
        mPage = 1;
        getPresenter().loadParagraphComments(mBookId, mChapterId, mParaIndex, mPage);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Incremented before the request so the presenter asks for the next page.
        mPage++;
        getPresenter().loadParagraphComments(mBookId, mChapterId, mParaIndex, mPage);
    }

    @OnClick({R.id.tv_close, R.id.v_close, R.id.add_comment_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
            case R.id.v_close:
                dismiss();
                break;
            case R.id.add_comment_layout:
                // Logged-out users are sent to the login screen instead of the keyboard; nothing
                // is posted from here.
                if (!LoginManager.sharedInstance().isLogin()) {
                    ActivityNavigator.startActivityByClass(LoginActivity.class);
                } else if (mOnDialogCommentListener != null){
                    mOnDialogCommentListener.openKeyboard();
                }
                break;
        }
    }

    @Override
    public void addCommentSuccess() {
        ToastUtils.showToast("发布成功");
        // Reloads from page 1 so the list reflects the new comment, then tells the listener.
        getRefreshLayout().autoRefresh();
        if (mOnDialogCommentListener != null){
            mOnDialogCommentListener.addCommentSuccess();
        }
    }

    @Override
    public void blockUserSuccess() {
    }

    /**
     * Does not close anything itself; closing is left to the listener's onDismiss, so with no
     * listener set the close buttons have no effect.
     */
    public void dismiss() {
        if (mOnDialogCommentListener != null){
            mOnDialogCommentListener.onDismiss();
        }
    }

    /**
     * Posts for the same book, chapter and paragraph the list shows; the presenter reports success
     * through addCommentSuccess.
     */
    public void addComment(String content) {
        getPresenter().addComment(mBookId, mChapterId, mParaIndex, content);
    }

    /**
     * Callbacks to the host; each is invoked only when a listener has been set.
     */
    public interface OnDialogCommentListener {
        void openKeyboard();//点击发布评论

        void onDismiss();//关闭弹出框

        void addCommentSuccess();//评论成功
    }
}
