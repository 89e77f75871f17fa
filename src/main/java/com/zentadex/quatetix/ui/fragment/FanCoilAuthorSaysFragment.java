/*
 * Shows a fan group's author answers as a paged list, with a horizontal strip of unanswered
 * questions as the list header. onCreate reads the detail bean from the arguments, and
 * initContentView and every load need it for book info and the group id. loadData restarts at page
 * 1 and loadMoreData moves to the next page; both ask the presenter, which delivers results to
 * bindData. bindData replaces or appends answers according to mPage. RxBus event 16 reloads from
 * page 1, and event 17 marks one answer as viewable.
 */
package com.zentadex.quatetix.ui.fragment;

import app.contract.FanCoilAuthorSayView;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilAuthorSayBean;
import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilQuestionBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.FanCoilAuthorSayPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.look.FanCoilAnswerDetailActivity;
import com.zentadex.quatetix.ui.activity.look.FanCoilAuthorAnswerActivity;
import com.zentadex.quatetix.ui.adapter.FanCoilAuthorSayAnswerAdapter;
import com.zentadex.quatetix.ui.adapter.FanCoilAuthorSayQuestionAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceFragment;
import com.zentadex.quatetix.ui.base.decoration.UniversalItemDecoration;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.lzy.widget.HeaderScrollHelper;

public class FanCoilAuthorSaysFragment extends BaseRefreshLceFragment<FanCoilAuthorSayBean, FanCoilAuthorSayView, FanCoilAuthorSayPresenter>
        implements FanCoilAuthorSayView, HeaderScrollHelper.ScrollableContainer {

    @BindView(R.ViewIds.tv_operation)
    TextView mOperationTv;

    private FanCoilAuthorSayAnswerAdapter mAdapter;
    private FanCoilAuthorSayQuestionAdapter mQuestionAdapter;
    private FanCoilDetailBean mFanCoilDetailBean;
    /**
     * The 1-based page of the latest request; bindData uses it to choose between replacing and
     * appending.
     */
    private int mPage;

    /**
     * This stays null until getHeaderView inflates the header, so getHeaderView must run before an
     * adapter is set on it.
     */
    private RecyclerView mQuestionRecyclerView;

    @Override
    public void initContentView(View view) {
        super.initContentView(view);
        // Pull-to-refresh is turned off, so new data comes only from load-more, the initial load
        // and bus event 16.
        getRefreshLayout().setEnableRefresh(false);
        // Bottom padding equal to the navigation bar height keeps the last answer clear of the
        // bar.
        recyclerView.setPadding(0, 0, 0, ScreenUtils.getNavigationBarHeight());
        recyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public ItemOffsets getItemOffsets(int position) {
                ItemOffsets itemOffsets = new ItemOffsets();
                itemOffsets.top = 0;
                // Each answer gets a 12dp white gap below it and none above.
                itemOffsets.bottom = ScreenUtils.dpToPx(12);
                itemOffsets.backgroundColor = ContextCompat.getColor(getActivity(), R.color.white);
                return itemOffsets;
            }
        });

        // This cast relies on bindAdapter returning a FanCoilAuthorSayAnswerAdapter.
        mAdapter = (FanCoilAuthorSayAnswerAdapter) getRecyclerAdapter();
        mAdapter.setBookInfoBean(mFanCoilDetailBean.getBookInfoBean());
        // getHeaderView runs here, before mQuestionRecyclerView is given its adapter two lines
        // later; swapping the order would hit a null field.
        mAdapter.addHeaderView(getHeaderView());
        mQuestionAdapter = new FanCoilAuthorSayQuestionAdapter();
        mQuestionRecyclerView.setAdapter(mQuestionAdapter);

        setUpListener();
    }

    private View getHeaderView() {
        // The header is inflated against the list's parent for layout params but not attached,
        // because the adapter adds it as a header.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_recyclerview,
                (ViewGroup) recyclerView.getParent(), false);
        mQuestionRecyclerView = headerView.findViewById(R.ViewIds.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mQuestionRecyclerView.setLayoutManager(linearLayoutManager);
        mQuestionRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public ItemOffsets getItemOffsets(int position) {
                ItemOffsets itemOffsets = new ItemOffsets();
                itemOffsets.left = ScreenUtils.dpToPx(15);
                itemOffsets.backgroundColor = ContextCompat.getColor(getActivity(), R.color.white);
                // Worked example with three questions: position 0 gets 30dp left and 0 right,
                // position 1 gets 15dp left and 0 right, and position 2 gets 15dp left and 30dp
                // right. A single question gets 30dp on both sides.
                if (position == mQuestionAdapter.getItemCount() - 1) {
                    itemOffsets.right = ScreenUtils.dpToPx(30);
                } else {
                    itemOffsets.right = 0;
                }

                if(position == 0){
                    itemOffsets.left = ScreenUtils.dpToPx(30);
                }

                return itemOffsets;
            }
        });
        return headerView;
    }

    @Override
    public void initNavigation(View view) {

    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new FanCoilAuthorSayAnswerAdapter();
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    /**
     * The bean is stored under "detail", the key onCreate reads back.
     */
    public static final FanCoilAuthorSaysFragment newInstance(FanCoilDetailBean detailBean) {
        FanCoilAuthorSaysFragment fragment = new FanCoilAuthorSaysFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail", detailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setUpListener() {
        // A row tap opens the answer detail with the group detail, the question and the row
        // position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), FanCoilAnswerDetailActivity.class);
            intent.putExtra("detail", mFanCoilDetailBean);
            intent.putExtra("question", (FanCoilQuestionBean) adapter.getItem(position));
            intent.putExtra("position", position);
            ActivityNavigator.startActivity(getActivity(), intent);
        });

        // A child-view tap opens the same page with the same extras, plus is_play set to true.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), FanCoilAnswerDetailActivity.class);
            intent.putExtra("detail", mFanCoilDetailBean);
            intent.putExtra("question", (FanCoilQuestionBean) adapter.getItem(position));
            intent.putExtra("position", position);
            intent.putExtra("is_play", true);
            ActivityNavigator.startActivity(getActivity(), intent);
        });

        // The extras here carry no position, only the group detail and the chosen question.
        mQuestionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 跳转到作者回答页面
            Intent intent = new Intent(getActivity(), FanCoilAuthorAnswerActivity.class);
            intent.putExtra("detail", mFanCoilDetailBean);
            intent.putExtra("question", ((FanCoilQuestionBean) adapter.getItem(position)));
            ActivityNavigator.startActivity(getActivity(), intent);
        });

        addDisposable(RxBus.getDefault().observe(16).subscribe(rxEvent -> {
            loadData(false);
        }));

        addDisposable(RxBus.getDefault().observe(17)
                .subscribe(rxEvent -> {
                    // The event data must be an Integer position, otherwise the cast throws.
                    // Positions at or beyond getItemCount are ignored.
                    int position = (Integer) rxEvent.getData();
                    if (position < mAdapter.getItemCount()) {
                        // The whole list is redrawn after setCanView changes a single item.
                        mAdapter.getItem(position).setCanView(true);
                        mAdapter.notifyDataSetChanged();
                    }
                }));
    }

    @Override
    protected String getPageName() {
        return "作者说";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fan_coil_author_say;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        super.loadData(pullToRefresh);
        // Every reload restarts paging at page 1, so the answers that arrive replace the current
        // list.
        mPage = 1;
        getPresenter().loadAuthorSay(mFanCoilDetailBean.getFanCoilInfoBean().getGroup_id(), mPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFanCoilDetailBean = getArguments().getParcelable("detail");
    }

    @Override
    public void initData() {
        super.initData();
        loadData(false);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // The page is advanced before the request, so bindData sees the new number and appends.
        // For example, page 2 results are added after page 1.
        mPage += 1;
        getPresenter().loadAuthorSay(mFanCoilDetailBean.getFanCoilInfoBean().getGroup_id(), mPage);
    }

    @Override
    public void bindData(FanCoilAuthorSayBean data) {
        if (data == null)
            return;

        // The question strip is emptied on every result, later pages included, and is refilled
        // only when that result has questions.
        mQuestionAdapter.getData().clear();
        mQuestionAdapter.notifyDataSetChanged();
        if (data.getNoAnswers() != null) {
            mQuestionAdapter.replaceData(data.getNoAnswers());
        }

        // With no answers, paging is ended via finishLoadMore(true). If the questions are null as
        // well, for example a first load with neither, the error view shows the prompt-to-ask
        // message and the operation text is blanked.
        if (data.getAnswers() == null) {
            finishLoadMore(true);
            if (data.getNoAnswers() == null) {
                showError(new RuntimeException("空空如也，赶紧去提问吧~"), false);
                mOperationTv.setText("");
            }
            return;
        }

        if (mPage == 1) {
            mAdapter.replaceData(data.getAnswers());
        } else {
            mAdapter.addData(data.getAnswers());
        }

        finishLoadMore();
    }

    @NonNull
    @Override
    public FanCoilAuthorSayPresenter createPresenter() {
        return new FanCoilAuthorSayPresenter(getActivity());
    }

    @Override
    public View getScrollableView() {
        // The answer list is what HeaderScrollHelper is given as the scrollable view of this
        // container.
        return recyclerView;
    }
}
