/*
 * Download management screen with two tabs, backed by DownloadNovelFragment and
 * DownloadAudioFragment, and a line showing the cache size used and the storage still available.
 * initContentView gives the mTitles and mFragments lists to a CommonFragmentPagerAdapter and links
 * the tab strip to the pager. initData adds titles and fragments to those same lists in matching
 * order, so tab i shows fragment i. The storage line is rebuilt from BookCacheManager and
 * FileUtils on every resume, and the back icon finishes the activity.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.adapter.CommonFragmentPagerAdapter;
import com.zentadex.quatetix.ui.base.BaseActivity;
import com.zentadex.quatetix.ui.fragment.DownloadAudioFragment;
import com.zentadex.quatetix.ui.fragment.DownloadNovelFragment;
import com.zentadex.quatetix.utils.FileUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import app.session.BookCacheManager;

public class MyDownloadActivity extends BaseActivity {
    @BindView(R.id.rl_navigation)
    View mNavigationView;
    @BindView(R.id.tv_available_storage)
    TextView mAvailableStorageTv;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabStrip;
    /**
     * Titles and fragments are paired by index, so adding to one list without the other misaligns
     * the tabs.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_download;
    }

    @Override
    protected String getPageName() {
        return "\u6211\u7684\u4e0b\u8f7d";
    }

    @Override
    public void initContentView() {
        CommonFragmentPagerAdapter mAdapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mTabStrip.setViewPager(mViewPager);
    }

    @Override
    public void initData() {
        super.initData();
        mTitles.add("\u5c0f\u8bf4");
        mTitles.add("\u542c\u4e66");
        mFragments.add(new DownloadNovelFragment());
        mFragments.add(new DownloadAudioFragment());

    }

    @Override
    public void initNavigation() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The figures are recomputed every time the screen resumes, not only on creation.
        refreshAvailableMemorySize();
    }

    private void refreshAvailableMemorySize(){
        mAvailableStorageTv.setText("\u5df2\u5360\u7528"+ BookCacheManager.getInstance().getFormattedCacheSize()+"/\u53ef\u7528\u7a7a\u95f4"+FileUtils.getAvailableSpaceText());
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        ActivityNavigator.finishCurrentActivity();
    }
}
