/*
 * Shows a book's contribution leaderboard: a header with the total contribution, the current
 * user's rank, score and avatar, then a ranked list. initData reads the book id from the launching
 * intent and asks the presenter for data. The result arrives in bindData, which fills the header
 * and passes the rank list to the adapter. Pull-to-refresh and load-more are switched off, a right
 * title-bar icon toggles a tip view, and tapping the contribution row opens the ranking detail
 * screen set up with month and total labels.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookContriBean;
import com.zentadex.quatetix.model.bean.BookSectionBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.BookContriPresenter;
import com.zentadex.quatetix.ui.adapter.BookContrisAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.widget.CircleImageView;
import com.zentadex.quatetix.widget.titlebar.TitleBar;
import com.quatetix.mvp.lce.MvpLceView;
import app.mvp.DataView;

import java.util.ArrayList;

/**
 * @desc 作品贡献榜
 */

public class BookContriActivity extends BaseRefreshLceActivity<BookContriBean, DataView<BookContriBean>, BookContriPresenter> implements MvpLceView<BookContriBean> {
    @BindView(R.id.tv_total_contri)
    TextView mTotalContriTv;
    @BindView(R.id.tv_rank)
    TextView mRankTv;
    @BindView(R.id.iv_my_header)
    CircleImageView mMyHeadIv;
    @BindView(R.id.tv_my_contri)
    TextView mMyContriTv;
    @BindView(R.id.rl_contri_tip)
    View mTipView;

    /**
     * Read from the "book" intent extra in initData. It stays null if that extra is absent and is
     * passed to the presenter as it is.
     */
    private String bookId;
    /**
     * The adapter built in bindAdapter, cast back in initContentView so that bindData can refresh
     * it. It is null until initContentView has run.
     */
    private BookContrisAdapter rankAdapter;

    @Override
    public BookContriPresenter createPresenter() {
        return createContriPresenter();
    }

    public BookContriPresenter createContriPresenter() {
        return new BookContriPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_contris;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.book_contribution);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightIcon(R.mipmap.ic_tip)
                .setRightClickListener(v -> {
                    // Each tap flips the tip between visible and gone. A view that is INVISIBLE
                    // counts as hidden and becomes visible.
                    if (mTipView.getVisibility() == View.VISIBLE) {
                        mTipView.setVisibility(View.GONE);
                    } else {
                        mTipView.setVisibility(View.VISIBLE);
                    }

                })
                .setTitle(getString(R.string.book_contribution_list))
                .build();
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Starts empty; rows only appear once bindData calls refreshItems.
        return new BookContrisAdapter(this, new ArrayList<>());
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // Both gestures are disabled, so the list is filled from the request made in initData and
        // not by user refresh.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
        // Runs after super.initContentView() so that getRecyclerAdapter can return the adapter
        // supplied by bindAdapter.
        rankAdapter = (BookContrisAdapter) getRecyclerAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        // bookId must be set before loadData, because loadData passes it straight to the
        // presenter.
        bookId = getIntent().getStringExtra("book");
        loadData(false);
    }

    @Override
    public void bindData(BookContriBean bean) {
        bindHeader(bean);
        rankAdapter.refreshItems(bean.getRank());
    }

    @Override
    public void loadData(boolean isPullToRefresh) {
        // The isPullToRefresh flag is ignored; every call requests contributions for the same
        // bookId.
        getPresenter().getContrisOfCurrentBook(bookId);
    }

    @OnClick(R.id.rl_book_contri)
    void onViewClicked(View view) {
        // Describes the ranking detail screen to open: a title, an action URL path, and two
        // labelled parameters whose keys are "month" and "total".
        BookSectionBean book_section = new BookSectionBean();
        book_section.setTitle(getString(R.string.contribution_list));
        book_section.setAction_url("rank/get_gxbang");
        ArrayList mulitLabels = new ArrayList();
        BookSectionBean.MultiParamsBean multiParamsBean = new BookSectionBean.MultiParamsBean(getString(R.string.month_list), "month");
        BookSectionBean.MultiParamsBean multiParamsBean1 = new BookSectionBean.MultiParamsBean(getString(R.string.total_list), "total");
        mulitLabels.add(multiParamsBean);
        mulitLabels.add(multiParamsBean1);
        book_section.setMulti_labels(mulitLabels);
        Intent intent = new Intent(this, BookRankingDetailActivity.class);
        // The section travels under the "book_section" extra. For putExtra to accept it,
        // BookSectionBean has to be Serializable or Parcelable.
        intent.putExtra("book_section",book_section);
        ActivityNavigator.startActivityWithIntent(BookRankingDetailActivity.class,intent);
    }

    private void bindHeader(BookContriBean bean) {
        // Total score and rank are shown through formatted string resources, while the user's own
        // score is set without a format string.
        mTotalContriTv.setText(getString(R.string.contribution_value, bean.getTotal_socre()));
        mRankTv.setText(getString(R.string.rank_value, bean.getSort()));
        mMyContriTv.setText(bean.getUser_socre());
        // Glide loads the avatar asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this)
                .load(bean.getUser_img())
                .into(mMyHeadIv);
    }
}
