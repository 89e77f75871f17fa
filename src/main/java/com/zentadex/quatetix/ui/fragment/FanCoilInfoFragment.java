/*
 * Shows a fan circle's book card and fan ranking inside a page whose header scrolls through
 * HeaderScrollHelper. newInstance stores a FanCoilDetailBean under "detail", and onCreate reads it
 * back. initContentView sets up a horizontal ranking list and fills the views from that bean.
 * refreshData swaps in a new bean and fills the views again. onViewClicked reads the same bean to
 * open the book detail, ranking detail or level instruction screen.
 */
package com.zentadex.quatetix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.adapter.recyclerview.MultiItemTypeAdapter;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilUserInfoBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.look.BookDetailNewActivity;
import com.zentadex.quatetix.ui.activity.look.FanCoilLevelInstructionActivity;
import com.zentadex.quatetix.ui.activity.look.FanCoilRankingDetailActivity;
import com.zentadex.quatetix.ui.adapter.FanCoilInfoRankAdapter;
import com.zentadex.quatetix.ui.base.BaseFragment;
import com.zentadex.quatetix.ui.base.decoration.UniversalItemDecoration;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.widget.HeaderScrollHelper;

import java.util.ArrayList;

public class FanCoilInfoFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {

    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.iv_bookcover)
    SimpleDraweeView mBookcoverIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_intro)
    TextView mIntroTv;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mAvatarIv;
    @BindView(R.id.tv_author)
    TextView mAuthorTv;
    @BindView(R.id.tv_rank)
    TextView mRankTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private FanCoilDetailBean mFanCoilDetailBean;

    /**
     * Builds the fragment with the bean in its arguments under "detail"; onCreate reads that same
     * key, so the two keys must stay equal.
     */
    public static final FanCoilInfoFragment newInstance(FanCoilDetailBean bean) {
        FanCoilInfoFragment fragment = new FanCoilInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取当前 Fragment 对应的实时布局
     *
     * @return 布局 ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_fan_coil_info;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gets back whatever bean newInstance stored; if that was null, fillWithData and the
        // clicks find no data and stop early.
        mFanCoilDetailBean = getArguments().getParcelable("detail");
    }

    @Override
    protected String getPageName() {
        return "粉丝圈信息";
    }

    /**
     * 初始化 Views
     */
    @Override
    public void initContentView(View view) {
        // The list size does not depend on its content, so adding items need not re-measure the
        // RecyclerView.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Gives each ranking item 15 dp, converted to pixels, on both left and right over a white
        // background, with no top or bottom offset.
        mRecyclerView.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public ItemOffsets getItemOffsets(int position) {
                ItemOffsets offsets = new ItemOffsets();
                offsets.top = 0;
                offsets.left = ScreenUtils.dpToPx(15);
                offsets.right = ScreenUtils.dpToPx(15);
                offsets.bottom = 0;
                offsets.backgroundColor = ContextCompat.getColor(getActivity(), R.color.white);
                return offsets;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        // Filled right after the layout manager is set, so the adapter created in fillWithData
        // attaches to a fully configured list.
        fillWithData();
    }

    /**
     * Gives the header-scroll container the ScrollView whose scroll position it should check.
     */
    @Override
    public View getScrollableView() {
        return mScrollView;
    }

    private void fillWithData() {
        // Returns when there is no bean yet; refreshData can supply one later.
        if (mFanCoilDetailBean == null) {
            return;
        }
        // The cover view stands for all bound views: refreshData may run before the views are
        // bound or after unbind has set them to null, and then only the new bean is stored.
        if (mBookcoverIv == null) {
            return;
        }
        // Without book info, nothing here is filled, not even the ranking list.
        if (mFanCoilDetailBean.getBookInfoBean() == null) {
            return;
        }
        mBookcoverIv.setImageURI(mFanCoilDetailBean.getBookInfoBean().getCover());
        mAvatarIv.setImageURI(mFanCoilDetailBean.getBookInfoBean().getAuthor_avatar());
        mNameTv.setText(mFanCoilDetailBean.getBookInfoBean().getBook_name());
        mIntroTv.setText(mFanCoilDetailBean.getBookInfoBean().getIntro());
        mAuthorTv.setText(mFanCoilDetailBean.getBookInfoBean().getPenname());
        // A new adapter is made on every fill and starts with an empty list, so each refresh
        // replaces the old rows instead of adding to them.
        MultiItemTypeAdapter<FanCoilUserInfoBean> mAdapter = new FanCoilInfoRankAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // A null ranking list leaves the adapter empty and tv_rank unchanged.
        if (mFanCoilDetailBean.getFanRankBeans() != null) {
            mAdapter.refreshItems(mFanCoilDetailBean.getFanRankBeans());
            // The rank entry is made visible only when there are more than three fans, for example
            // 4 entries shows it and 3 does not.
            if (mFanCoilDetailBean.getFanRankBeans().size() > 3) {
                mRankTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.tv_level, R.id.tv_rank, R.id.rl_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_book:
                // Opening the book needs its id, so book info must be present as well as the bean.
                if (mFanCoilDetailBean == null || mFanCoilDetailBean.getBookInfoBean() == null) {
                    ToastUtils.showToast("暂未获取到粉丝圈信息");
                    return;
                }
                Intent intent = new Intent(getActivity(), BookDetailNewActivity.class);
                // The book id is joined to an empty string so it is sent as a String extra.
                intent.putExtra("book", "" + mFanCoilDetailBean.getBookInfoBean().getBook_id());
                // Marks the fan circle as the source of the book detail screen.
                intent.putExtra("extra_params", "from=fancoil");
                ActivityNavigator.startActivity(getActivity(), intent);
                break;
            case R.id.tv_rank:
                if (mFanCoilDetailBean == null) {
                    ToastUtils.showToast("暂未获取到粉丝圈信息");
                    return;
                }
                intent = new Intent(getActivity(), FanCoilRankingDetailActivity.class);
                // The ranking screen gets only the circle's group id, not the whole bean.
                intent.putExtra("group_id", mFanCoilDetailBean.getFanCoilInfoBean().getGroup_id());
                ActivityNavigator.startActivity(getActivity(), intent);
                break;
            case R.id.tv_level:
                if (mFanCoilDetailBean == null) {
                    ToastUtils.showToast("暂未获取到粉丝圈信息");
                    return;
                }
                intent = new Intent(getActivity(), FanCoilLevelInstructionActivity.class);
                // Sends the whole bean as a Parcelable extra, the same type newInstance puts into
                // the arguments.
                intent.putExtra("detail", mFanCoilDetailBean);
                ActivityNavigator.startActivity(getActivity(), intent);
                break;
        }
    }

    /**
     * Stores the bean first, so a later initContentView fills the views from it even when
     * fillWithData returns early now.
     */
    public void refreshData(FanCoilDetailBean bean) {
        this.mFanCoilDetailBean = bean;
        fillWithData();
    }
}
