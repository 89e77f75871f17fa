/*
 * Shows three ranking tabs for one book in a pager, with a header above them showing the current
 * user's own entry for the selected tab. initData reads the book id, book name and starting tab
 * from the launching intent. configureViewPager builds the three fragments and the pager from
 * those values, and initNavigation puts the book name in the title bar. The header is redrawn from
 * the selected fragment's data whenever the page changes and whenever any fragment reports that it
 * has initialised. The title bar's help icon opens a web page chosen by the current tab.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.UserRankBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.adapter.CommonFragmentPagerAdapter;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.ui.fragment.BookActivenessFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.LevelResources;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class BookActivenessActivity extends BaseActivity {
    @BindView(R.ViewIds.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.ViewIds.view_pager)
    ViewPager mViewPager;

    @BindView(R.ViewIds.cl_my_info)
    View mMyInfoView;
    @BindView(R.ViewIds.iv_my_avatar)
    SimpleDraweeView mMyAvatarIv;
    @BindView(R.ViewIds.tv_my_level)
    TextView mMyLevelTv;
    @BindView(R.ViewIds.tv_my_name)
    TextView mMyNameTv;
    @BindView(R.ViewIds.tv_my_level_value)
    TextView mMyLevelValueTv;

    /**
     * Starting tab index taken from the intent extra "position", default 0; it is passed to both
     * the pager and the tab strip.
     */
    private int mPosition;
    private String mBookId, mBookName;

    private List<String> mTitles=new ArrayList<>();
    private List<Fragment> mFragments=new ArrayList<>();

    private void configureViewPager(){
        // Clearing first keeps titles and fragments at exactly three each if the pager is
        // configured again.
        mTitles.clear();
        mFragments.clear();

        mTitles.add("活跃榜");
        mTitles.add("贡献榜");
        mTitles.add("连签榜");

        // The second argument picks each fragment's ranking and equals its tab index, which is the
        // same 0, 1, 2 order that refreshMyInfo branches on.
        BookActivenessFragment fragment1=BookActivenessFragment.newInstance(mBookId,0);
        BookActivenessFragment fragment2=BookActivenessFragment.newInstance(mBookId,1);
        BookActivenessFragment fragment3=BookActivenessFragment.newInstance(mBookId,2);
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);

        // The listener redraws using the tab strip's current tab, not the fragment's own index, so
        // whichever fragment finishes initialising, the header matches the tab on screen.
        fragment1.setOnInitListener(() -> refreshMyInfo(mTabLayout.getCurrentTab()));
        fragment2.setOnInitListener(() -> refreshMyInfo(mTabLayout.getCurrentTab()));
        fragment3.setOnInitListener(() -> refreshMyInfo(mTabLayout.getCurrentTab()));

        CommonFragmentPagerAdapter pagerAdapter=new CommonFragmentPagerAdapter(getSupportFragmentManager(),mFragments,mTitles);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 3 exceeds the two other pages, so all three fragments stay attached and
        // switching tabs reads data a fragment already holds.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshMyInfo(position);
            }
        });

        mViewPager.setCurrentItem(mPosition);
        mTabLayout.setCurrentTab(mPosition);
    }

    /**
     * Position must be 0, 1 or 2: mFragments.get throws IndexOutOfBoundsException outside the
     * three pages, and any position above 1 takes the consecutive sign-in branch.
     */
    private void refreshMyInfo(int position){
        BookActivenessFragment fragment=(BookActivenessFragment)(mFragments.get(position));
        // Activity tab: the badge comes from the numeric activity level, and the value shows the
        // activity figure; activity_level must be a decimal integer string, since parseInt throws
        // NumberFormatException otherwise.
        if (position == 0) {
            UserRankBean data = (UserRankBean) fragment.getMyData();

            // When the selected fragment has no entry for the user, the whole header is hidden.
            if (data == null) {
                mMyInfoView.setVisibility(View.GONE);
            } else {
                mMyInfoView.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mMyAvatarIv, data.getUser_avatar());
                mMyLevelTv.setBackgroundResource(LevelResources.getActivityLevelIcon(Integer.parseInt(data.getActivity_level())));
                mMyLevelTv.setText(data.getActivity_level());
                mMyNameTv.setText(data.getV_user());
                mMyLevelValueTv.setText(data.getActivity());
            }

        } else if (position == 1) {
            UserRankBean data = (UserRankBean) fragment.getMyData();

            if (data == null) {
                mMyInfoView.setVisibility(View.GONE);
            } else {
                mMyInfoView.setVisibility(View.VISIBLE);
                // The contribution tab shows no badge or value, so both are cleared; otherwise the
                // previous tab's badge and text would stay in these shared views.
                mMyLevelTv.setBackgroundResource(0);
                mMyLevelTv.setText("");
                ImageLoader2.loadImage(mMyAvatarIv, data.getUser_avatar());
                mMyNameTv.setText(data.getV_user());
                mMyLevelValueTv.setText("");
            }

        } else {
            UserRankBean data = (UserRankBean) fragment.getMyData();

            if (data == null) {
                mMyInfoView.setVisibility(View.GONE);
            } else {
                mMyInfoView.setVisibility(View.VISIBLE);
                ImageLoader2.loadImage(mMyAvatarIv, data.getUser_avatar());
                // Example: continue_sign_days "7" gives getSignIcon(7) as the badge background, an
                // empty level text and "7" as the value; a non-numeric string makes parseInt
                // throw.
                mMyLevelTv.setBackgroundResource(LevelResources.getSignIcon(Integer.parseInt(data.getContinue_sign_days())));
                mMyLevelTv.setText("");
                mMyNameTv.setText(data.getV_user());
                mMyLevelValueTv.setText(data.getContinue_sign_days());
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_book_activeness;
    }

    @Override
    protected String getPageName() {
        return "活跃";
    }

    @Override
    public void initContentView() {
        configureViewPager();
    }

    @Override
    public void initData() {
        super.initData();

        // configureViewPager and the title bar depend on these values, so they must be read before
        // initContentView and initNavigation run; a missing extra leaves the id or name null.
        mBookId = getIntent().getStringExtra("book");
        mBookName = getIntent().getStringExtra("v_book");
        mPosition = getIntent().getIntExtra("position", 0);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, findViewById(R.ViewIds.root_view))
                .setBackgroundColor(R.color.transparent)
                .setShowDivider(false)
                .setTitle(mBookName)
                .setTitleColor(R.color.white)
                .setLeftIcon(R.drawable.ic_back_white)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightIcon(R.mipmap.ic_tip)
                .setRightClickListener(v -> {
                    // The help page depends on the tab showing when the icon is tapped: tab 0, tab
                    // 1 and any other tab each open a different page.
                    Intent intent = new Intent(BookActivenessActivity.this, EasyWebActivity.class);
                    if (mTabLayout.getCurrentTab() == 0) {
                        intent.putExtra("url", "https://m.novel.example/book/taskhelp");
                    } else if (mTabLayout.getCurrentTab() == 1) {
                        intent.putExtra("url", "https://m.novel.example/app/land?target=member_paylevel");
                    } else {
                        intent.putExtra("url", "https://m.novel.example/member/continue_sign_help");
                    }

                    ActivityNavigator.startActivity(BookActivenessActivity.this, intent);
                })
                .build();
    }
}
