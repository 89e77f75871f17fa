/*
 * Shows one user's profile: the header with avatar, name, id, VIP and contribution badges, plus a
 * two-page pager of book lists. initData reads the "user" extra and calls loadData, which asks the
 * presenter for the profile. The result arrives in bindData, which fills the header and builds
 * both ProfileBooksFragment pages. So initData must store user before loadData runs, because
 * loadProfileInfo is passed that field. Separately, an app-bar offset listener shows the toolbar
 * title only while the header is fully collapsed.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.mvp.DataView;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.event.AppBarStateChangeEvent;
import com.zentadex.quatetix.model.bean.ProfileInfoBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ProfileInfoPresenter;
import com.zentadex.quatetix.ui.adapter.CommonFragmentPagerAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity;
import com.zentadex.quatetix.ui.fragment.ProfileBooksFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LevelResources;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * An LCE activity whose loaded data is a ProfileInfoBean; it acts as its own DataView so the
 * presenter can call bindData on it.
 */
public class ProfileInfoActivity extends BaseMvpLceActivity<ProfileInfoBean, DataView<ProfileInfoBean>, ProfileInfoPresenter>
        implements DataView<ProfileInfoBean> {
    public static final String TAG = "ProfileInfoActivity";

    @BindView(R.id.iv_user_head)
    SimpleDraweeView mUserHeadIv;

    @BindView(R.id.iv_dress)
    SimpleDraweeView mDressIv;

    @BindView(R.id.tv_name)
    TextView mNameTv;

    @BindView(R.id.iv_paylevel)
    ImageView mPaylevelIv;
    @BindView(R.id.iv_vip)
    ImageView mVipIv;

    @BindView(R.id.tv_jointime)
    TextView mJointimeTv;

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Parallel lists handed to the pager adapter: entry i of titles labels entry i of fragments,
     * so both must be appended in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Profile id taken from the "user" intent extra; it stays null if the caller did not supply
     * it.
     */
    private String user;

    /**
     * Binds the header views from the bean, then creates the pages and only after that builds the
     * adapter, so the adapter is given both fragments.
     */
    private void fillWithData(ProfileInfoBean bean) {
        ImageLoader2.loadHeadImage(mUserHeadIv, bean.getFace());
        ImageLoader2.loadDressImage(mDressIv, bean.getAvatar_dress());
        mNameTv.setText(bean.getPenname());
        // The id text view (bound as the join-time view) shows the user id with an "ID:" prefix,
        // e.g. user "123" shows "ID:123".
        mJointimeTv.setText("ID:" + bean.getUser());
        // is_vip 0 hides the badge; any other value shows it, with member_type 2 selecting the
        // "forever" icon and every other type the plain VIP icon.
        if(bean.getIs_vip()==0) {
            mVipIv.setVisibility(View.GONE);
        }else{
            mVipIv.setVisibility(View.VISIBLE);
            if(bean.getMember_type()==2)
                mVipIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip_frever));
            else
                mVipIv.setImageDrawable(getResources().getDrawable(R.mipmap.icon_vip));
        }
        // Only a level above 0 shows a badge, mapped to a drawable by LevelResources and set as
        // the background; 0 or a negative level hides the view.
        int payLevel = bean.getPay_level();
        if (payLevel > 0) {
            mPaylevelIv.setVisibility(View.VISIBLE);
            mPaylevelIv.setBackground(getResources().getDrawable(LevelResources.getContributionIcon(payLevel)));
        } else {
            mPaylevelIv.setVisibility(View.GONE);
        }

        // The same bean feeds both pages; the flag is true for the first page and false for the
        // second, matching the "作品" then "追书" title order.
        ProfileBooksFragment worksFragment = ProfileBooksFragment.newInstance(bean, true);
        ProfileBooksFragment followFragment = ProfileBooksFragment.newInstance(bean, false);

        fragments.add(worksFragment);
        fragments.add(followFragment);

        setPagerTitle();
    }

    /**
     * Adds the two titles and tabs, attaches the adapter, then links the tabs and pager so that
     * swiping and tapping stay in sync.
     */
    private void setPagerTitle() {
        titles.add("作品");
        titles.add("追书");
        mTabLayout.addTab(mTabLayout.newTab().setText("作品"));
        mTabLayout.addTab(mTabLayout.newTab().setText("追书"));

        CommonFragmentPagerAdapter adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        // A limit of 3 is more than the two pages, so neither fragment is destroyed when the user
        // swipes away from it.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_info;
    }

    @Override
    protected String getPageName() {
        return "个人信息";
    }

    /**
     * Expanded and in-between states hide the title text and use a 15dp start inset; only the
     * fully collapsed state shows it and widens the inset to 150dp.
     */
    @Override
    public void initContentView() {
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeEvent() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, int verticalOffset) {
                if (state == State.EXPANDED) {
                    //展开状态
                    mTitleTv.setVisibility(View.GONE);
                    mToolbar.setContentInsetsRelative(ScreenUtils.dpToPx(15), 0);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    mTitleTv.setVisibility(View.VISIBLE);
                    mToolbar.setContentInsetsRelative(ScreenUtils.dpToPx(150), 0);
                } else {
                    //中间状态
                    mTitleTv.setVisibility(View.GONE);
                    mToolbar.setContentInsetsRelative(ScreenUtils.dpToPx(15), 0);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // super.initData runs first, and user must be set before loadData because the presenter
        // request reads it.
        user = getIntent().getStringExtra("user");
        loadData(false);
    }

    @Override
    public void initNavigation() {
        // An empty title keeps the toolbar from drawing its default title, leaving mTitleTv as the
        // only title shown.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The same white drawable serves as both the content scrim and the status-bar scrim, so
        // the collapsed bar and the status area match.
        collapsingToolbar.setContentScrim(getResources().getDrawable(R.drawable.shape_round_rect_solid_white));
        collapsingToolbar.setStatusBarScrim(getResources().getDrawable(R.drawable.shape_round_rect_solid_white));
        // Toolbar.setTitleMargin takes pixel values, so these are 10px, not dp.
        mToolbar.setTitleMargin(10, 0, 10, 0);
        StatusBarUtils.setDefaultTranslucentStatusBar(this);
        mToolbar.setNavigationOnClickListener(view -> ActivityNavigator.finishCurrentActivity());
    }

    /**
     * isRefresh is not used; every load issues the same request for the stored user.
     */
    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().loadProfileInfo(user);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debug(TAG, "onDestroy");
    }

    /**
     * Presenter callback with the loaded profile; all view work is done in fillWithData.
     */
    @Override
    public void bindData(ProfileInfoBean data) {
        fillWithData(data);
    }

    @Override
    public ProfileInfoPresenter createPresenter() {
        return new ProfileInfoPresenter(this);
    }
}
