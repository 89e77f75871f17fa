/*
 * Shows the detail page of a book's fan circle. The page has a header with the circle's avatar,
 * name, fan count and intro, and a three-tab pager of info, crowdfunding and author-says
 * fragments. A bottom panel shows the current member's own badge and expiry. initData reads the
 * book id and asks the presenter for the detail, and bindData fills the header and builds the
 * pager. refresh reloads with the flag set, and bindRefreshData updates the header and the first
 * two existing fragments in place. mFanCoilDetailBean and mMyInfoBean hold the latest data that
 * the tab listener and click handlers read.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.FanCoilDetailView;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilUserInfoBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.FanCoilDetailPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.adapter.CommonFragmentPagerAdapter;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity;
import com.zentadex.quatetix.ui.dialog.BookSupportingDialogFragment;
import com.zentadex.quatetix.ui.fragment.FanCoilAuthorSaysFragment;
import com.zentadex.quatetix.ui.fragment.FanCoilInfoFragment;
import com.zentadex.quatetix.ui.fragment.FanCoilRaiseFragment;
import com.zentadex.quatetix.utils.ClickUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.widget.NestedScrollTopView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.widget.HeaderScrollHelper;
import com.lzy.widget.HeaderViewPager;

import java.util.ArrayList;
import java.util.List;

import app.session.UserSession;
import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class FanCoilDetailActivity extends BaseMvpLceActivity<FanCoilDetailBean, FanCoilDetailView, FanCoilDetailPresenter>
        implements FanCoilDetailView {
    @BindView(R.id.tab_layout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.scrollableLayout)
    HeaderViewPager mScrollableLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.iv_fan_coil_avatar)
    SimpleDraweeView mAvatarIv;
    @BindView(R.id.tv_fan_coil_name)
    TextView mNameTv;
    @BindView(R.id.tv_fan_coil_count)
    TextView mCountTv;
    @BindView(R.id.tv_fan_coil_intro)
    TextView mIntroTv;
    @BindView(R.id.tv_join)
    TextView mJoinTv;
    @BindView(R.id.rl_head)
    NestedScrollTopView mHeadView;
    //我的信息
    @BindView(R.id.cl_my_info)
    View mMyInfoView;
    @BindView(R.id.iv_my_avatar)
    SimpleDraweeView mMyAvatarIv;
    @BindView(R.id.iv_my_level)
    ImageView mMyLevelIv;
    @BindView(R.id.tv_my_name)
    TextView mMyNameTv;
    @BindView(R.id.tv_my_time)
    TextView mMyTimeTv;
    @BindView(R.id.tv_join_condition)
    TextView mJionConditionTv;
    @BindView(R.id.btn_renewal)
    Button mRenewalBtn;
    @BindView(R.id.rl_question)
    View mQuestionView;

    /**
     * Created on the first renewal tap and reused afterwards, so later taps show the same dialog
     * instance.
     */
    private BookSupportingDialogFragment mBookRewardDialogFragment;
    private String mBookId;
    /**
     * Latest detail stored by fillWithData; configureViewPager, the tab listener and the click
     * handlers all read it, so they assume a non-null detail has been bound first.
     */
    private FanCoilDetailBean mFanCoilDetailBean;
    /**
     * Current user's membership in this circle, or null when the detail carries none; the page
     * listener uses null to keep the my-info panel hidden.
     */
    private FanCoilUserInfoBean mMyInfoBean;
    /**
     * Normal level badges indexed by user_level - 1, so a level must lie in 1..8; level 3 picks
     * the third entry.
     */
    private int[] mLevelImages = new int[]{R.mipmap.ic_fan_coil_level1, R.mipmap.ic_fan_coil_level2,
            R.mipmap.ic_fan_coil_level3, R.mipmap.ic_fan_coil_level4, R.mipmap.ic_fan_coil_level5,
            R.mipmap.ic_fan_coil_level6, R.mipmap.ic_fan_coil_level7, R.mipmap.ic_fan_coil_level8};
    /**
     * Expired-membership badges, indexed the same way as mLevelImages.
     */
    private int[] mLevelOverDueImages = new int[]{R.mipmap.ic_fan_coil_level_overdue1, R.mipmap.ic_fan_coil_level_overdue2,
            R.mipmap.ic_fan_coil_level_overdue3, R.mipmap.ic_fan_coil_level_overdue4,
            R.mipmap.ic_fan_coil_level_overdue5, R.mipmap.ic_fan_coil_level_overdue6,
            R.mipmap.ic_fan_coil_level_overdue7, R.mipmap.ic_fan_coil_level_overdue8};

    /**
     * Titles and fragments are kept in matching order (info, crowdfunding, author says), which
     * onPageSelected and bindRefreshData rely on by index.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_fan_coil_detail;
    }

    @Override
    protected String getPageName() {
        return "粉丝圈详情";
    }

    @Override
    public void initContentView() {
        // Both the question entry and the my-info panel get a bottom margin equal to the
        // navigation bar height so the bar does not cover them; the casts require both views to
        // have margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mQuestionView.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
        mQuestionView.setLayoutParams(layoutParams);
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) mMyInfoView.getLayoutParams();
        layoutParams2.bottomMargin = ScreenUtils.getNavigationBarHeight();
        mMyInfoView.setLayoutParams(layoutParams2);

        // Subscribed once, when the content view is set up.
        setUpListener();
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(view -> ActivityNavigator.finishCurrentActivity())
                .setTitle("")
                .setDividerVisible(false)
                .build();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // The book id from the launching intent is the key for every later load and refresh.
        mBookId = intent.getStringExtra("book");
        loadData(false);
    }

    private void configureViewPager() {
        // Clearing both lists lets the pager be rebuilt without duplicated tabs if bindData runs
        // again.
        titles.clear();
        fragments.clear();
        titles.add("基本信息");
        titles.add("众筹");
        titles.add("作者说");
        FanCoilInfoFragment fanCoilInfoFragment = FanCoilInfoFragment.newInstance(mFanCoilDetailBean);
        FanCoilRaiseFragment fanCoilRaiseFragment = FanCoilRaiseFragment.newInstance(mFanCoilDetailBean);
        // A donation on the crowdfunding tab reloads the detail so the header and member panel
        // reflect it.
        fanCoilRaiseFragment.setOnDonateListener(() -> refresh());

        fragments.add(fanCoilInfoFragment);
        fragments.add(fanCoilRaiseFragment);
        fragments.add(FanCoilAuthorSaysFragment.newInstance(mFanCoilDetailBean));

        CommonFragmentPagerAdapter titlePagerAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(titlePagerAdapter);
        // A limit of 3 with only three pages keeps all of them retained rather than destroyed when
        // off screen.
        mViewPager.setOffscreenPageLimit(3);
        slidingTabLayout.setViewPager(mViewPager);
        // The header layout starts by following the first fragment, matching the initially
        // selected tab; every fragment must implement HeaderScrollHelper.ScrollableContainer for
        // the cast on tab change.
        mScrollableLayout.setCurrentScrollableContainer(((FanCoilInfoFragment) fragments.get(0)));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The my-info panel shows only on the first tab and only when member info exists.
                if (mMyInfoBean != null && position == 0) {
                    mMyInfoView.setVisibility(View.VISIBLE);
                } else {
                    mMyInfoView.setVisibility(View.GONE);
                }
                // On the author-says tab, readers see the question entry, but when the logged-in
                // user id equals the book's author id it stays hidden, together with the join
                // button.
                if (position == 2) {
                    UserBean userBean = UserSession.getInstance().getUser();
                    if (userBean != null && mFanCoilDetailBean.getBookInfoBean() != null && userBean.getUser().equals(mFanCoilDetailBean.getBookInfoBean().getAuthor_id())) {
                        mJoinTv.setVisibility(View.GONE);
                        mQuestionView.setVisibility(View.GONE);
                    } else {
                        mQuestionView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mQuestionView.setVisibility(View.GONE);
                }
                // Hands the header the selected fragment's scroll container so scrolling its
                // content collapses the header in step.
                mScrollableLayout.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) fragments.get(position));
            }
        });
        mScrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Half of the scroll offset, in integer division, moves the header at half speed;
                // currentY 301 gives a translation of 150.
                mHeadView.setTranslationY(currentY / 2);
            }
        });
    }

    private void fillWithData(FanCoilDetailBean fanCoilDetailBean) {
        // A null detail leaves the views and the stored bean unchanged.
        if (fanCoilDetailBean == null) {
            return;
        }
        this.mFanCoilDetailBean = fanCoilDetailBean;
        mAvatarIv.setImageURI(fanCoilDetailBean.getFanCoilInfoBean().getGroup_avatar());
        mNameTv.setText(fanCoilDetailBean.getFanCoilInfoBean().getGroup_name());
        mCountTv.setText(fanCoilDetailBean.getFanCoilInfoBean().getFans_count() + "粉丝");
        mIntroTv.setText(fanCoilDetailBean.getFanCoilInfoBean().getIntro());
        //不是粉丝
        if (fanCoilDetailBean.getMemberInfoBean() == null) {
            // The join button is offered only when the detail carries no member info for the
            // current user.
            mJoinTv.setVisibility(View.VISIBLE);
        } else {
            mJoinTv.setVisibility(View.GONE);
        }
        //如果是作者本人，不显示加入圈子
        UserBean userBean = UserSession.getInstance().getUser();
        // The author check runs after the member check and overrides it; a missing session user or
        // missing book info skips it.
        if (userBean != null && fanCoilDetailBean.getBookInfoBean() != null && userBean.getUser().equals(fanCoilDetailBean.getBookInfoBean().getAuthor_id())) {
            mJoinTv.setVisibility(View.GONE);
            mQuestionView.setVisibility(View.GONE);
        }
        // Called even with null member info so mMyInfoBean is reset on every bind.
        fillWithMyData(fanCoilDetailBean.getMemberInfoBean());
    }

    private void fillWithMyData(FanCoilUserInfoBean myData) {
        // Stored before the null check so a user who is no longer a member clears the previous
        // value.
        this.mMyInfoBean = myData;
        if (myData == null) {
            return;
        }
        mJoinTv.setVisibility(View.GONE);
        //如果是众筹tab不显示自己的信息
        mMyInfoView.setVisibility(slidingTabLayout.getCurrentTab() == 1 ? View.GONE : View.VISIBLE);
        mMyAvatarIv.setImageURI(myData.getUser_avatar());
        mMyNameTv.setText(myData.getUser_name());
        // Expired members get the overdue badge, an expired label and the renewal button; active
        // members get their end date, the normal badge and no renewal button.
        if (myData.isIs_expired()) {
            mMyTimeTv.setText("已过期");
            // user_level must be 1..8 here; level 1 reads index 0.
            mMyLevelIv.setImageResource(mLevelOverDueImages[myData.getUser_level() - 1]);
            mRenewalBtn.setVisibility(View.VISIBLE);
        } else {
            mMyTimeTv.setText(myData.getEnd_date() + "到期");
            mMyLevelIv.setImageResource(mLevelImages[myData.getUser_level() - 1]);
            mRenewalBtn.setVisibility(View.GONE);
            // end_date is compared as a plain string, which orders correctly only for zero-padded
            // year-month-day text; an end date after the fixed cutoff is shown as a permanent
            // membership and the renewal condition is made invisible.
            if (myData.getEnd_date().compareTo("2039-01-01") > 0) {
                mMyTimeTv.setText("永久粉丝");
                mJionConditionTv.setVisibility(View.INVISIBLE);
            }
        }
        // The renewal condition combines the circle's join_fans_value and join_days from the
        // stored detail, so fillWithData must set mFanCoilDetailBean first; the text is set for
        // every member, including permanent ones whose condition view is invisible.
        mJionConditionTv.setText("贡献" + mFanCoilDetailBean.getFanCoilInfoBean().getJoin_fans_value() + "酷币即可续期"
                + mFanCoilDetailBean.getFanCoilInfoBean().getJoin_days() + "天");
    }

    private void measureTabLayoutTextWidth(int position) {
        // The indicator width becomes half the rendered width of the tab title at that position; a
        // title measuring 80 gives an indicator of 40.
        String text = titles.get(position);
        float textWidth = slidingTabLayout.getTitleView(position).getPaint().measureText(text);
        slidingTabLayout.setIndicatorWidth(textWidth / 2);
    }

    @OnClick({R.id.tv_join, R.id.btn_renewal, R.id.rl_question})
    public void onViewClicked(View view) {
        // All three clickable views route here, and the view id decides the action.
        switch (view.getId()) {
            case R.id.tv_join:
                // Joining uses the circle's group id; joinSuccess, when called, reloads the page.
                getPresenter().joinFanCoil(mFanCoilDetailBean.getFanCoilInfoBean().getGroup_id());
                break;
            case R.id.btn_renewal:
                showRewardDialog();
                break;
            case R.id.rl_question:
                // The question page receives the whole detail as the "detail" extra.
                Intent intent = new Intent(this, FanCoilCreateQuestionActivity.class);
                intent.putExtra("detail", mFanCoilDetailBean);
                ActivityNavigator.startActivity(this, intent);
                break;
        }
    }

    private void refresh() {
        // Unlike loadData this passes true; bindRefreshData updates the existing fragments instead
        // of rebuilding the pager.
        getPresenter().loadDetail(mBookId, true);
    }

    private void setUpListener() {
        // Event code 15 is the one FanCoilLevelInstructionActivity posts when it closes; receiving
        // it selects tab 1 in both the tab strip and the pager. addDisposable keeps the
        // subscription with the activity's other disposables.
        addDisposable(RxBus.getDefault()
                .toObservable(15)
                .subscribe(rxEvent -> {
                    slidingTabLayout.setCurrentTab(1);
                    mViewPager.setCurrentItem(1);
                }));
    }

    private void showRewardDialog() {
        if (mBookRewardDialogFragment == null) {
            // The query string tags the reward as coming from this circle page for this book.
            mBookRewardDialogFragment = BookSupportingDialogFragment.newInstance(mBookId, 1, "from=fancoil&from_book=" + mBookId);
        }
        // Checked after creation, so a rapid second tap cannot show the dialog twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        mBookRewardDialogFragment.show(getSupportFragmentManager(), "reward");
    }

    @NonNull
    @Override
    public FanCoilDetailPresenter createPresenter() {
        return new FanCoilDetailPresenter(this);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The initial load always passes false, whatever pullToRefresh is.
        getPresenter().loadDetail(mBookId, false);
    }

    @Override
    public void bindData(FanCoilDetailBean bean) {
        // The header is filled before the pager is built because configureViewPager hands
        // mFanCoilDetailBean to the new fragments.
        fillWithData(bean);
        configureViewPager();
    }

    @Override
    public void bindRefreshData(FanCoilDetailBean bean) {
        // Requires configureViewPager to have run: fragments 0 and 1 are cast to the info and
        // crowdfunding types and refreshed, while the author-says fragment keeps the data it was
        // created with.
        fillWithData(bean);
        ((FanCoilInfoFragment) fragments.get(0)).refreshData(bean);
        ((FanCoilRaiseFragment) fragments.get(1)).refreshData(bean);
    }

    @Override
    public void joinSuccess(FanCoilUserInfoBean fanCoilUserInfoBean) {
        // The returned member info is ignored; a full reload brings the member panel up to date.
        refresh();
    }
}
