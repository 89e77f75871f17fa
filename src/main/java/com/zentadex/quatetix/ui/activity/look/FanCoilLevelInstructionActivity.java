/*
 * Shows the current member's growth level in a fan circle, using the FanCoilDetailBean passed as
 * the "detail" parcelable extra. initData stores that bean, and initContentView reads its member
 * info. From it, initContentView picks a large badge, shows an extra overdue badge when the
 * membership has expired, and writes the growth text. The click handler closes the page and posts
 * RxBus event 15, to which FanCoilDetailActivity responds by selecting its tab 1.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilUserInfoBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.rx.RxEvent;
import com.zentadex.quatetix.ui.base.BaseActivity;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class FanCoilLevelInstructionActivity extends BaseActivity {
    @BindView(R.id.tv_my_growth_value)
    TextView mMyGrowthValueTv;
    @BindView(R.id.iv_level)
    ImageView mLevelIv;
    @BindView(R.id.iv_overdue_level)
    ImageView mOverdueLevelIv;
    /**
     * Null when the extra is absent; initContentView then leaves the layout as inflated.
     */
    private FanCoilDetailBean mFanCoilDetailBean;
    /**
     * Large badges indexed by user_level - 1, so the level must lie in 1..8.
     */
    private int[] mLevelImages = new int[]{R.mipmap.img_fan_coil_level1, R.mipmap.img_fan_coil_level2,
            R.mipmap.img_fan_coil_level3, R.mipmap.img_fan_coil_level4, R.mipmap.img_fan_coil_level5,
            R.mipmap.img_fan_coil_level6, R.mipmap.img_fan_coil_level7, R.mipmap.img_fan_coil_level8};
    /**
     * Overdue badges, indexed like mLevelImages.
     */
    private int[] mLevelOverDueImages = new int[]{R.mipmap.ic_fan_coil_level_big_overdue1, R.mipmap.ic_fan_coil_level_big_overdue2,
            R.mipmap.ic_fan_coil_level_big_overdue3, R.mipmap.ic_fan_coil_level_big_overdue4,
            R.mipmap.ic_fan_coil_level_big_overdue5, R.mipmap.ic_fan_coil_level_big_overdue6,
            R.mipmap.ic_fan_coil_level_big_overdue7, R.mipmap.ic_fan_coil_level_big_overdue8};

    @Override
    public int getLayoutId() {
        return R.layout.activity_fan_coil_level_instroction;
    }

    @Override
    protected String getPageName() {
        return "粉丝成长等级";
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle("粉丝成长等级")
                .build();
    }

    @Override
    public void initData() {
        super.initData();
        mFanCoilDetailBean = getIntent().getParcelableExtra("detail");
    }

    @Override
    public void initContentView() {
        // Depends on initData having stored the bean; nothing is drawn for a missing detail or for
        // a user without member info.
        if (mFanCoilDetailBean == null) {
            return;
        }
        FanCoilUserInfoBean myData = mFanCoilDetailBean.getMemberInfoBean();
        if (myData == null) {
            return;
        }
        // When expired, the main image becomes the generic overdue picture and the level-specific
        // overdue badge is shown; otherwise that badge is hidden and the normal level badge is
        // used.
        if (myData.isIs_expired()) {
            mOverdueLevelIv.setVisibility(View.VISIBLE);
            mLevelIv.setImageResource(R.mipmap.img_fan_coil_level_overdue);
            mOverdueLevelIv.setImageResource(mLevelOverDueImages[myData.getUser_level() - 1]);
        } else {
            mOverdueLevelIv.setVisibility(View.GONE);
            mLevelIv.setImageResource(mLevelImages[myData.getUser_level() - 1]);
        }
        // Equal current and next levels mean there is no higher level, so only the value is shown;
        // otherwise up_value 120, need_up_value 80 and next level 3 produce the value, the 80
        // still needed and LV3.
        if (myData.getUser_level() == myData.getUser_next_level()) {
            mMyGrowthValueTv.setText("我的成长值为" + myData.getUp_value());
        } else {
            mMyGrowthValueTv.setText("我的成长值为" + myData.getUp_value() + "还差"
                    + myData.getNeed_up_value() + "升级为LV" + myData.getUser_next_level());
        }

    }

    @OnClick(2131298730)
    public void onViewClicked() {
        ActivityNavigator.finishCurrentActivity();
        // The posted event 15 makes FanCoilDetailActivity select tab 1, its crowdfunding page,
        // when the user comes back to it.
        RxBus.getDefault().post(new RxEvent(15));
    }
}
