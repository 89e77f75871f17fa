/*
 * Shows a book's contribution ranking, with the first three users in a podium header and the rest
 * in a list inside a header pager. initData asks RankPresenter for the ranking once, and the
 * result arrives in bindData, which passes it to fillWithData. Pull-to-refresh and load-more are
 * turned off, so the ranking is requested only from initData. The title bar's help icon opens a
 * help web page.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.UserRankBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.RankPresenter;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.adapter.BookContributionsAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.utils.LevelResources;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.widget.HeaderViewPager;
import com.lzy.widget.HeaderScrollHelper;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class BookAllContriActivity extends BaseRefreshLceActivity<List<UserRankBean>, DataView<List<UserRankBean>>, RankPresenter>
        implements DataView<List<UserRankBean>>, HeaderScrollHelper.ScrollableContainer {
    @BindView(R.ViewIds.iv_avatar_first)
    SimpleDraweeView mAvatarFirstIv;
    @BindView(R.ViewIds.tv_level_first)
    TextView mLevelFirstTv;
    @BindView(R.ViewIds.tv_name_first)
    TextView mNameFirstTv;
    @BindView(R.ViewIds.tv_up_first)
    TextView mUpFirstTv;
    @BindView(R.ViewIds.iv_avatar_second)
    SimpleDraweeView mAvatarSecondIv;
    @BindView(R.ViewIds.tv_level_second)
    TextView mLevelSecondTv;
    @BindView(R.ViewIds.tv_name_second)
    TextView mNameSecondTv;
    @BindView(R.ViewIds.tv_up_second)
    TextView mUpSecondTv;
    @BindView(R.ViewIds.iv_avatar_third)
    SimpleDraweeView mAvatarThirdIv;
    @BindView(R.ViewIds.tv_level_third)
    TextView mLevelThirdTv;
    @BindView(R.ViewIds.tv_name_third)
    TextView mNameThirdTv;
    @BindView(R.ViewIds.tv_up_third)
    TextView mUpThirdTv;
    @BindView(R.ViewIds.ll_user_first)
    LinearLayout mUserFirstView;
    @BindView(R.ViewIds.ll_user_second)
    LinearLayout mUserSecondView;
    @BindView(R.ViewIds.ll_user_third)
    LinearLayout mUserThirdView;
    @BindView(R.ViewIds.scrollable_layout)
    HeaderViewPager mScrollableLayout;

    /**
     * Fetched from the base class and cast in initContentView; fillWithData replaces its rows.
     */
    private BookContributionsAdapter mAdapter;

    /**
     * The first three entries are removed from data in place, so the list must be mutable (remove
     * throws UnsupportedOperationException otherwise) and the caller's list is changed; null input
     * changes nothing.
     */
    private void fillWithData(List<UserRankBean> data) {
        if (data == null) {
            return;
        }

        // Slots are filled in rank order and only when that rank exists: a two-entry list fills
        // the first and second slots and leaves the third untouched.
        if (data.size() > 0) {
            mUserFirstView.setVisibility(View.VISIBLE);
            UserRankBean rankBean = data.get(0);
            // The avatar is set straight from the URI string, the badge from the entry's level and
            // the caption from its score.
            mAvatarFirstIv.setImageURI(rankBean.getUser_avatar());
            mLevelFirstTv.setBackgroundResource(LevelResources.getContributionIcon(rankBean.getLevel()));
            mNameFirstTv.setText(rankBean.getV_user());
            mUpFirstTv.setText(rankBean.getUser_score());
        }

        if (data.size() > 1) {
            mUserSecondView.setVisibility(View.VISIBLE);
            UserRankBean rankBean = data.get(1);
            mAvatarSecondIv.setImageURI(rankBean.getUser_avatar());
            mLevelSecondTv.setBackgroundResource(LevelResources.getContributionIcon(rankBean.getLevel()));
            mNameSecondTv.setText(rankBean.getV_user());
            mUpSecondTv.setText(rankBean.getUser_score());
        }

        if (data.size() > 2) {
            mUserThirdView.setVisibility(View.VISIBLE);
            UserRankBean rankBean = data.get(2);
            mAvatarThirdIv.setImageURI(rankBean.getUser_avatar());
            mLevelThirdTv.setBackgroundResource(LevelResources.getContributionIcon(rankBean.getLevel()));
            mNameThirdTv.setText(rankBean.getV_user());
            mUpThirdTv.setText(rankBean.getUser_score());
        }

        // The top three are shown in the header; the list shows the rest
        for (int i = 0; i < 3; i++) {
            if (data.size() > 0) {
                data.remove(0);
            }
        }

        mAdapter.replaceData(data);
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // Starts empty; rows arrive only through replaceData in fillWithData.
        return new BookContributionsAdapter(new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(BookAllContriActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_contributions;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.look_local_tyrant_list);
    }

    @Override
    public View getScrollableView() {
        // Hands the base class's recycler view to the header pager so it can coordinate header
        // scrolling with the list.
        return recyclerView;
    }

    @Override
    public void initContentView() {
        // super runs first so the refresh layout and recycler adapter exist before they are
        // configured and fetched below.
        super.initContentView();

        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
        // Registers this activity as the scroll container; the header pager gets the list through
        // getScrollableView.
        mScrollableLayout.setCurrentScrollableContainer(this);

        // The cast depends on the adapter being the BookContributionsAdapter made by bindAdapter.
        mAdapter = (BookContributionsAdapter) getRecyclerAdapter();
    }

    @Override
    public void initData() {
        super.initData();

        loadData(false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(BookAllContriActivity.this, findViewById(R.ViewIds.root_view))
                .setLeftIcon(R.drawable.ic_back_white)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightIcon(R.mipmap.ic_tip)
                .setRightClickListener(v -> {
                    // Opens the help page through the navigator's overload that takes a class and
                    // an intent.
                    Intent intent = new Intent(BookAllContriActivity.this, EasyWebActivity.class);
                    intent.putExtra("url", "https://m.novel.example/app/land?target=member_paylevel");
                    ActivityNavigator.startActivityWithIntent(EasyWebActivity.class, intent);
                })
                .setBackgroundColor(R.color.transparent)
                .setTitle(getString(R.string.look_local_tyrant_list))
                .setTitleColor(R.color.white)
                .setShowDivider(false)
                .build();
    }

    @Override
    public void loadData(boolean isVerify) {
        // isVerify is ignored; each call requests the whole ranking again.
        getPresenter().loadRank();
    }

    @Override
    public void bindData(List<UserRankBean> data) {
        fillWithData(data);
    }

    @Override
    public RankPresenter createPresenter() {
        return new RankPresenter(this);
    }
}
