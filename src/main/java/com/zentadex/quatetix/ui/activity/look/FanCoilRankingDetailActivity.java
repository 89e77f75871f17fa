/*
 * Shows a group's fan ranking. initData reads the group id from the intent and asks the presenter
 * for the ranking detail, and bindData hands the result to fillWithData. That method fills the
 * current user's footer, puts the first three users into fixed header slots, removes them from the
 * list and gives the remainder to the recycler adapter, whose rows are numbered from 4. Every
 * level icon is picked from mLevelImages by level minus one, and pull-to-refresh and load-more are
 * both switched off.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentadex.adapter.recyclerview.CommonAdapter;
import com.zentadex.adapter.recyclerview.ViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilRankDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilUserInfoBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.FanCoilRankDetailPresenter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.utils.FontUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import app.mvp.DataView;
import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class FanCoilRankingDetailActivity extends BaseRefreshLceActivity<FanCoilRankDetailBean, DataView<FanCoilRankDetailBean>, FanCoilRankDetailPresenter> implements DataView<FanCoilRankDetailBean> {
    /**
     * Set in initContentView from the recycler's adapter; fillWithData needs it to show the users
     * ranked below third.
     */
    private CommonAdapter mAdapter;
 
    @BindView(R.ViewIds.iv_avatar_first)
    SimpleDraweeView mAvatarFirstIv;
 
    @BindView(R.ViewIds.iv_avatar_second)
    SimpleDraweeView mAvatarSecondIv;
 
    @BindView(R.ViewIds.iv_avatar_third)
    SimpleDraweeView mAvatarThirdIv;
 
    /**
     * Group whose ranking is shown; it is read from the intent extra group_id in initData and
     * passed on each loadData.
     */
    private String mGroupId;
 
    @BindView(R.ViewIds.iv_level_first)
    ImageView mLevelFirstIv;
 
    @BindView(R.ViewIds.iv_level_second)
    ImageView mLevelSecondIv;
 
    @BindView(R.ViewIds.iv_level_third)
    ImageView mLevelThirdIv;
 
    @BindView(R.ViewIds.iv_my_avatar)
    SimpleDraweeView mMyAvatarIv;
 
    @BindView(R.ViewIds.tv_my_growth_value)
    TextView mMyGrowthValueTv;
 
    @BindView(R.ViewIds.ll_my_info)
    LinearLayout mMyInfoView;
 
    @BindView(R.ViewIds.iv_my_level)
    ImageView mMyLevelIv;
 
    @BindView(R.ViewIds.tv_my_name)
    TextView mMyNameTv;
 
    @BindView(R.ViewIds.tv_my_rank)
    TextView mMyRankTv;
 
    @BindView(R.ViewIds.tv_name_first)
    TextView mNameFirstTv;
 
    @BindView(R.ViewIds.tv_name_second)
    TextView mNameSecondTv;
 
    @BindView(R.ViewIds.tv_name_third)
    TextView mNameThirdTv;
 
    @BindView(R.ViewIds.tv_up_first)
    TextView mUpFirstTv;
 
    @BindView(R.ViewIds.tv_up_second)
    TextView mUpSecondTv;
 
    @BindView(R.ViewIds.tv_up_third)
    TextView mUpThirdTv;
 
    @BindView(R.ViewIds.ll_user_first)
    LinearLayout mUserFirstView;
 
    @BindView(R.ViewIds.ll_user_second)
    LinearLayout mUserSecondView;
 
    @BindView(R.ViewIds.ll_user_third)
    LinearLayout mUserThirdView;
    /**
     * Eight icons indexed by level minus one, so levels 1 to 8 map to entries 0 to 7; level 3, for
     * example, shows ic_fan_coil_level3.
     */
    private int[] mLevelImages = {
        R.mipmap.ic_fan_coil_level1, R.mipmap.ic_fan_coil_level2, R.mipmap.ic_fan_coil_level3, R.mipmap.ic_fan_coil_level4, R.mipmap.ic_fan_coil_level5, R.mipmap.ic_fan_coil_level6, R.mipmap.ic_fan_coil_level7, R.mipmap.ic_fan_coil_level8
    };
 
    /**
     * A null detail leaves every view as it is, but a null user list still lets the footer be
     * filled, since fillWithMyData runs before that check.
     */
    private void fillWithData(FanCoilRankDetailBean detail) {
        if (detail == null) {
            return;
        }
        this.fillWithMyData(detail.getMyInfoBean());
        if (detail.getUserInfoBeans() == null) {
            return;
        }
        if (detail.getUserInfoBeans().size() > 0) {
            // When there are fewer than three users, the unused slots keep
            // whatever visibility the layout gave them.
            this.mUserFirstView.setVisibility(View.VISIBLE);
            FanCoilUserInfoBean first = detail.getUserInfoBeans().get(0);
            this.mAvatarFirstIv.setImageURI(first.getUser_avatar());
            this.mLevelFirstIv.setImageResource(this.mLevelImages[first.getUser_level() - 1]);
            this.mNameFirstTv.setText(first.getUser_name());
            this.mUpFirstTv.setText(first.getUp_value());
        }
        if (detail.getUserInfoBeans().size() > 1) {
            this.mUserSecondView.setVisibility(View.VISIBLE);
            FanCoilUserInfoBean second = detail.getUserInfoBeans().get(1);
            this.mAvatarSecondIv.setImageURI(second.getUser_avatar());
            this.mLevelSecondIv.setImageResource(this.mLevelImages[second.getUser_level() - 1]);
            this.mNameSecondTv.setText(second.getUser_name());
            this.mUpSecondTv.setText(second.getUp_value());
        }
        if (detail.getUserInfoBeans().size() > 2) {
            this.mUserThirdView.setVisibility(View.VISIBLE);
            FanCoilUserInfoBean third = detail.getUserInfoBeans().get(2);
            this.mAvatarThirdIv.setImageURI(third.getUser_avatar());
            this.mLevelThirdIv.setImageResource(this.mLevelImages[third.getUser_level() - 1]);
            this.mNameThirdTv.setText(third.getUser_name());
            this.mUpThirdTv.setText(third.getUp_value());
        }
        // The top three are shown in the header, the list gets the rest
        for (int i = 0; i < 3; i++) {
            // The size check stops the removals early when fewer than three users came back, for
            // example after a single removal if only one user was sent.
            if (detail.getUserInfoBeans().size() > 0) {
                detail.getUserInfoBeans().remove(0);
            }
        }
        // With three or fewer users the adapter receives an empty list.
        this.mAdapter.refreshItems(detail.getUserInfoBeans());
    }
 
    private void fillWithMyData(FanCoilUserInfoBean myInfo) {
        if (myInfo == null) {
            // View.INVISIBLE keeps the footer's space in the layout.
            this.mMyInfoView.setVisibility(View.INVISIBLE);
            return;
        }
        this.mMyAvatarIv.setImageURI(myInfo.getUser_avatar());
        this.mMyNameTv.setText(myInfo.getUser_name());
        this.mMyLevelIv.setImageResource(this.mLevelImages[myInfo.getUser_level() - 1]);
        this.mMyGrowthValueTv.setText(myInfo.getUp_value());
        StringBuilder rankText = new StringBuilder("我的排名：");
        // Object lets one variable hold either the Integer or the String, and StringBuilder.append
        // formats both.
        Object rank;
        // Ranks below 100 are shown as the number, and anything from 100 up as the text 100+; rank
        // 37 gives the label followed by 37, and rank 250 gives the label followed by 100+.
        if (myInfo.getRank() < 100) {
            rank = Integer.valueOf(myInfo.getRank());
        } else {
            rank = "100+";
        }
        rankText.append(rank);
        this.mMyRankTv.setText(rankText.toString());
    }
 
    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new CommonAdapter(this, R.layout.item_fan_coil_info_ranking, new ArrayList()) {
            @Override
            protected void convert(ViewHolder holder, Object item, int position) {
                // The index and growth value views are given the DIN-Bold font on every bind.
                FontUtils.setTypeface((TextView)holder.getView(R.ViewIds.tv_index), "fonts/DIN-Bold.otf");
                FontUtils.setTypeface((TextView)holder.getView(R.ViewIds.tv_growth_value), "fonts/DIN-Bold.otf");
                // Rows start after the three header users, so adapter position 0 is shown as rank
                // 4 and position 5 as rank 9.
                holder.setText(R.ViewIds.tv_index, position + 4 + "");
                FanCoilUserInfoBean user = (FanCoilUserInfoBean)item;
                ((SimpleDraweeView)holder.getView(R.ViewIds.iv_avatar)).setImageURI(user.getUser_avatar());
                ((ImageView)holder.getView(R.ViewIds.iv_level)).setImageResource(FanCoilRankingDetailActivity.this.mLevelImages[user.getUser_level() - 1]);
                holder.setText(R.ViewIds.tv_name, user.getUser_name());
                holder.setText(R.ViewIds.tv_growth_value, user.getUp_value());
            }
 
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Binding goes straight to convert with the item at the same position in the
                // adapter's data list.
                this.convert((ViewHolder)holder, this.getDatas().get(position), position);
            }
        };
    }
 
    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }
 
    @Override
    public int getLayoutId() {
        return R.layout.activity_fan_coil_ranking;
    }
 
    @Override
    protected String getPageName() {
        return "全部粉丝";
    }
 
    @Override
    public void initContentView() {
        super.initContentView();
        // Both gestures are off, so pulling the list does not reload it.
        this.getRefreshLayout().setEnableRefresh(false);
        this.getRefreshLayout().setEnableLoadMore(false);
        // VERTICAL matches the vertical LinearLayoutManager.
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Cast to CommonAdapter so fillWithData can call refreshItems on it.
        this.mAdapter = (CommonAdapter)this.getRecyclerAdapter();
    }
 
    @Override
    public void initData() {
        super.initData();
        // A missing extra leaves mGroupId null, and that null is passed to the presenter.
        this.mGroupId = this.getIntent().getStringExtra("group_id");
        // The argument makes no difference, since loadData ignores it.
        this.loadData(false);
    }
 
    @Override
    public void initNavigation() {
        (new TitleBar.Builder(this, (ViewGroup)this.findViewById(R.ViewIds.root_view)))
            .setLeftIcon(R.drawable.ic_back_white)
            .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
            .setBackgroundColorRes(R.color.transparent)
            .setTitle("全部粉丝")
            .setTitleColor(R.color.white)
            .setDividerVisible(false)
            .build();
    }
 
    @Override
    public void loadData(boolean refresh) {
        // The refresh flag is not used; each call requests the whole ranking for mGroupId.
        this.getPresenter().loadFanCoilRankDetail(this.mGroupId);
    }
 
    @Override
    public void bindData(FanCoilRankDetailBean detail) {
        this.fillWithData(detail);
    }
 
    @Override
    @NonNull
    public FanCoilRankDetailPresenter createPresenter() {
        // The presenter receives this activity as its DataView.
        return new FanCoilRankDetailPresenter(this);
    }
}
