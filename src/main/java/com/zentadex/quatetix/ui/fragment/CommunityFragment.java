/*
 * Shows the community feed as a sectioned list. Page 1 holds a banner section, a topic section and
 * an index section with category tabs, and each later page adds one more index section. mPage and
 * mClass together decide what loadCommunity fetches. refreshData resets mPage to 1 and
 * loadMoreData increments it, while choosing a tab changes mClass and starts a refresh. A login
 * success event reloads the feed for the new user. After a user is blocked through the
 * bottom-sheet menu, notLookUserSuccess removes that user's posts from every index section.
 */
package com.zentadex.quatetix.ui.fragment;

import app.contract.CommunityView;
import app.event.LoginSuccessEvent;
import app.session.UserSession;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.CommunityBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.CommunityPresenter;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.activity.community.CommunityPostActivity;
import com.zentadex.quatetix.ui.adapter.section.CommunityBannerSection;
import com.zentadex.quatetix.ui.adapter.section.CommunityIndexSection;
import com.zentadex.quatetix.ui.adapter.section.CommuntiyTopicSection;
import com.zentadex.quatetix.ui.base.BaseRefreshLceFragment;
import com.zentadex.quatetix.ui.dialog.BindPhoneNumberTipDialog;
import com.zentadex.quatetix.utils.OneClickLoginHelper;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class CommunityFragment extends BaseRefreshLceFragment<CommunityBean, CommunityView, CommunityPresenter> implements CommunityView {

    /**
     * The same object as the base fragment's adapter, cast in initContentView. bindData adds
     * sections to it and clearData removes them.
     */
    private SectionedRecyclerViewAdapter sectionAdapter;
    /**
     * Category code sent with each load; stays empty until a tab with an in-range index is chosen.
     */
    private String mClass = "";
    private int mPage = 1;
    /**
     * Index of the selected tab; passed to each new index section.
     */
    private int mMenuIndex = 0;
    @BindView(R.ViewIds.iv_post)
    ImageView mPostIv;

    private void clearData() {
        // Removing every section lets page 1 rebuild the list from scratch.
        sectionAdapter.removeAllSections();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.tab_community);
    }

    @Override
    public void initContentView(View view) {
        super.initContentView(view);
        sectionAdapter = (SectionedRecyclerViewAdapter) getRecyclerAdapter();

        getRefreshLayout().setFooterTriggerRate(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down hides the post button. Scrolling up, or a zero vertical change,
                // shows it.
                if (dy > 0) {
                    mPostIv.setVisibility(View.GONE);
                } else {
                    mPostIv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.ViewIds.iv_post)
    public void onViewClicked() {
        // Checks run in order, login first and phone binding second. Only a logged-in user with a
        // bound phone reaches the post screen.
        boolean isLogin = UserSession.getInstance().isLoggedIn();
        if (!isLogin) {
            OneClickLoginHelper.getInstance().oneClickLogin(false);
            return;
        }

        boolean isBind = UserSession.getInstance().isPhoneBound();
        if (!isBind) {
            BindPhoneNumberTipDialog.Companion.newInstance().showDialog(getActivity().getSupportFragmentManager(), "");
            return;
        }

        ActivityNavigator.startActivityByClass(CommunityPostActivity.class);
    }

    /**
     * Account id of the current user, empty when nobody is logged in. It is passed to every index
     * section built later.
     */
    String user = "";
    @Override
    public void initData() {
        super.initData();
        getRefreshLayout().autoRefresh();
        UserBean bean =  UserSession.getInstance().getUser();
        if(bean !=null){
            user=bean.getUser();
        }

        // On each login success, handled on the main thread, the stored user id is updated and the
        // feed reloads from page 1, so newly built sections get the new id.
        addDisposable(RxBus.getInstance().toObservable(LoginSuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginSuccessEvent -> {
                    if (UserSession.getInstance().getUser() != null) {
                        user = UserSession.getInstance().getUser().getUser();
                    }
                    refreshData(true);
                }));

    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new SectionedRecyclerViewAdapter();
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {

        // One span, so each item takes a full row. Any exception thrown while laying out children
        // is printed and swallowed, and the layout pass ends there.
        return new GridLayoutManager(getActivity(), 1) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

    }

    @Override
    public void initNavigation(View view) {
        ViewGroup viewGroup = (ViewGroup) view;
        new TitleBar.Builder(getContext(), (ViewGroup) view)
                .setTitle(getString(R.string.tab_community))
                .build();
        StatusBarUtils.addStatusBarToHeightAndPadding(getActivity(), viewGroup.getChildAt(0));

    }

    @Override
    public void loadData(boolean pullToRefresh) {
        super.loadData(pullToRefresh);
        // Every load, pulled or not, goes through refreshData and so restarts at page 1.
        refreshData(pullToRefresh);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        mPage++;
        getPresenter().loadCommunity(mClass, mPage);
    }

    @Override
    public void notLookUserSuccess(String userUuid) {
        // Walks every section, because each loaded page added its own index section. Posts whose
        // user equals userUuid are removed through the iterator, which avoids a
        // ConcurrentModificationException during the loop.
        int count = sectionAdapter.getSectionCount();
        for (int i = 0; i < count; i++) {
            Section section = sectionAdapter.getSection(i);
            if (section instanceof CommunityIndexSection) {
                List<CommunityBean.ListBean> list = ((CommunityIndexSection) section).getData().getList();
                Iterator<CommunityBean.ListBean> iter = list.iterator();
                while (iter.hasNext()) {
                    if (iter.next().getUser().equals(userUuid)) {
                        iter.remove();
                    }
                }

            }
        }
        // One full redraw after all removals.
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(boolean isPullDownToRefresh) {
        super.refreshData(isPullDownToRefresh);
        mPage = 1;
        getPresenter().loadCommunity(mClass, mPage);
    }

    /**
     * 回到顶部
     */
    public void scrollToTop() {
        if (sectionAdapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        sectionAdapter.notifyDataSetChanged();
        // Only a page-1 result stops the refresh indicator here; load-more is finished in
        // bindData.
        if (mPage == 1) {
            finishRefresh();
        }
    }

    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        // Steps the page back so the failed page is requested again next time. For example, a
        // failed page 3 leaves mPage at 2.
        if (mPage > 1) {
            mPage--;
        }
        // With nothing on screen, the error view replaces the list. Otherwise the list stays and
        // both indicators stop.
        if (sectionAdapter.getItemCount() == 0) {
            super.showError(e, pullToRefresh);
        } else {
            finishRefresh();
            finishLoadMore();
        }
    }

    @Override
    public CommunityPresenter createPresenter() {
        return new CommunityPresenter(getActivity());
    }

    /**
     * 绑定数据
     */
    @Override
    public void bindData(CommunityBean data) {
        // Page 1 replaces all sections; later pages append.
        if (mPage == 1) {
            clearData();
        }

        // Banner and topic sections are added only on page 1, and only when the response contains
        // them.
        if (data.getBanners() != null && mPage == 1) {
            sectionAdapter.addSection(new CommunityBannerSection(getActivity(), data.getBanners()));
        }
        if (data.getToplist() != null && mPage == 1) {
            sectionAdapter.addSection(new CommuntiyTopicSection(getActivity(), data.getToplist()));
        }

        // An empty list ends paging on later pages. On page 1 the index section is still added so
        // its tabs stay available.
        if (data.getList().isEmpty() && mPage > 1) {
            finishLoadMore(true);
        } else {
            if (mPage == 1) {
                // The tab listener closes over this response, so tab codes come from the classes
                // of the response that built this section.
                CommunityIndexSection section = new CommunityIndexSection(getActivity(), data, mPage, mMenuIndex, user);
                sectionAdapter.addSection(section);
                section.setTabListener(index -> {
                    // Tapping the selected tab again does nothing. An index past the end of the
                    // classes list changes mMenuIndex but keeps the old mClass before reloading.
                    if (mMenuIndex == index) {
                        return;
                    }
                    mMenuIndex = index;
                    if (index < data.getClasses().size()) {
                        mClass = data.getClasses().get(index).getCode();
                    }
                    // Reloads the feed so it reflects the chosen tab.
                    getRefreshLayout().autoRefresh();

                });
                List<CommunityBean.ListBean> list = data.getList();
                // The value the section passes back is used in showMenu as an index into this
                // page-1 list.
                section.setNotLookListener((page3) -> showMenu(list, page3));

            } else {

                CommunityIndexSection section = new CommunityIndexSection(getActivity(), data, mPage, mMenuIndex, user);
                // Later pages bind the menu to their own response's list, so the index refers to
                // posts of that page.
                section.setNotLookListener((page) -> showMenu(data.getList(), page));
                sectionAdapter.addSection(section);
            }
            // Runs for page 1 and for every non-empty later page.
            finishLoadMore();

        }

    }


    /**
     * 显示屏蔽菜单
     */
    private void showMenu(List<CommunityBean.ListBean> list, int page) {
        new QMUIBottomSheet.BottomListSheetBuilder(getActivity())
                .setGravityCenter(true)
                .addItem("屏蔽此人")
                .addItem("取消")
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    if (position == 0) {
                        // page is an index into list, the posts of the section that opened the
                        // menu. The block request carries that post's user and review text, with
                        // source "community_review".
                        CommunityBean.ListBean bean = list.get(page);
                        Map<String, String> map = new HashMap<>();
                        map.put("source", "community_review");
                        map.put("not_look_user_id", bean.getUser());
                        map.put("review", bean.getReview());
                        getPresenter().blockUser(map);
                    }
                    dialog.dismiss();
                })
                .build().show();
    }

}
