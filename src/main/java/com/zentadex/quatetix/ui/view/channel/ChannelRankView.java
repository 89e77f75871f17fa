/*
 * Renders a Tangram cell as a tabbed ranking list. postBindView parses the cell's "tabs" JSON
 * array into tab titles and matching book lists, gives the ViewPager a page adapter whose pages
 * are vertical RecyclerViews, and attaches the SlidingTabLayout to it. The static selectedPosition
 * is shared by every instance and outlives a bind, so the tab last chosen is selected again when a
 * cell is bound. updateTabBackground repaints the tabs both at bind time and on each page change.
 * mSlidingTabLayout and mViewPager are assigned from the layout by ChannelRankView_ViewBinding.
 */
package com.zentadex.quatetix.ui.view.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.BookBean;
import com.zentadex.quatetix.model.bean.ChannelRankTabBean;
import com.zentadex.quatetix.ui.adapter.ChannelSectionChildRyAdapter204;
import com.zentadex.quatetix.utils.JsonUtils;
import com.zentadex.quatetix.utils.ScreenUtils;
import com.zentadex.quatetix.widget.decoration.ChannelIemSpaceDecoration;
import com.flyco.tablayout.SlidingTabLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.CellRender;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ChannelRankView extends BaseChannelView {

    /**
     * Static, so one value is shared by all ChannelRankView instances. It is written in
     * onPageSelected and read back in postBindView to reselect that tab; it starts at 0, the first
     * tab.
     */
    public static int selectedPosition = 0;
    @BindView(R.id.tab)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public ChannelRankView(@NonNull Context context) {
        super(context);
    }

    public ChannelRankView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelRankView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every tab is first set to the normal background, then only tab i gets the selected one. An
     * index outside 0 to tabCount-1 leaves all tabs with the normal background.
     */
    public void updateTabBackground(SlidingTabLayout tabLayout, int i) {
        for (int j = 0; j < tabLayout.getTabCount(); j++) {
            View tabView = tabLayout.getTitleView(j);
            tabView.setBackgroundResource(R.drawable.shape_tab_normal_bg);
            if (j == i) {
                tabView.setBackgroundResource(R.drawable.shape_tab_selcted_bg);
            }
        }
    }

    @Override
    @CellRender
    public void cellInited(BaseCell cell) {
    }

    @Override
    public void postBindView(BaseCell cell) {
        try {
            // A missing "tabs" key throws JSONException, which the catch at the end swallows. The
            // adapter, listener and tabs from the previous bind then stay as they were.
            ArrayList<ChannelRankTabBean> rankTabList = JsonUtils.parseList(cell.extras.getJSONArray("tabs").toString(), ChannelRankTabBean.class);
            final List<String> titles = new ArrayList<>();
            final List<List<BookBean>> data = new ArrayList<>();
            // Keeps titles and data index-aligned: tab k's title is titles[k] and its books are
            // data[k]. The page adapter and the tab strip both rely on this.
            for (ChannelRankTabBean rankTabBean : rankTabList) {
                titles.add(rankTabBean.getText());
                data.add(rankTabBean.getItems());
            }
            // A new adapter is created on every bind. Pages are built lazily by instantiateItem
            // from the captured titles and data lists.
            mViewPager.setAdapter(new PagerAdapter() {
                @Override
                public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                    // The cast matches instantiateItem, which returns the RecyclerView itself as
                    // the page key.
                    container.removeView((RecyclerView) object);
                }

                @Override
                public int getCount() {
                    // The page count equals the tab count, so an empty "tabs" array yields zero
                    // pages.
                    return titles.size();
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup container, int position) {
                    RecyclerView view = new RecyclerView(container.getContext());
                    view.setNestedScrollingEnabled(true);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    view.setLayoutManager(layoutManager);
                    BaseQuickAdapter<BookBean, BaseViewHolder> adapter = new ChannelSectionChildRyAdapter204();
                    view.addItemDecoration(new ChannelIemSpaceDecoration(ScreenUtils.dpToPx(20)));
                    // Modifies the BookBean objects from data in place. Each one gets the fixed
                    // section label and its index within the tab; for example, the third book gets
                    // pos 2. Rebuilding a page writes the same values again.
                    List<BookBean> mData = data.get(position);
                    for (int i = 0; i < mData.size(); i++) {
                        BookBean bookBean = mData.get(i);
                        bookBean.setSection("排行榜");
                        bookBean.setPos(i);
                    }
                    adapter.setNewData(mData);
                    view.setAdapter(adapter);
                    container.addView(view);
                    return view;
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    // The page key is the view itself, so an identity check is enough.
                    return view == object;
                }
            });
            // Removing the previous listener before adding the new one keeps repeated binds from
            // stacking listeners on the same ViewPager. Otherwise each stacked listener would run
            // updateTabBackground again on every page change.
            if (mPageChangeListener != null) {
                mViewPager.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Records the choice in the static field so the next bind reopens this tab.
                    selectedPosition = position;
                    updateTabBackground(mSlidingTabLayout, position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            mViewPager.addOnPageChangeListener(mPageChangeListener);
            // One tab is created per title, in the same order as the pages.
            mSlidingTabLayout.setViewPager(mViewPager, titles.toArray(new String[titles.size()]));
            Log.d("postBindView", "postBindView: " + selectedPosition);
            // The stored index is restored, and its background is painted explicitly here rather
            // than left to the page listener.
            mSlidingTabLayout.setCurrentTab(selectedPosition);
            updateTabBackground(mSlidingTabLayout, selectedPosition);
            // Every tab, the first included, gets 8dp horizontal and 4dp vertical padding plus 7dp
            // start and end margins. The cast throws ClassCastException unless the title view's
            // layout params are RelativeLayout.LayoutParams.
            for (int i = 0; i < mSlidingTabLayout.getTabCount(); i++) {
                TextView tab = mSlidingTabLayout.getTitleView(i);
                int pXx = ScreenUtils.dpToPx(8);
                int pXy = ScreenUtils.dpToPx(4);
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(pXx, pXy, pXx, pXy);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tab.getLayoutParams();
                if (i == 0) {
                    layoutParams.setMarginStart(ScreenUtils.dpToPx(7));
                    layoutParams.setMarginEnd(ScreenUtils.dpToPx(7));
                } else {
                    layoutParams.setMarginStart(ScreenUtils.dpToPx(7));
                    layoutParams.setMarginEnd(ScreenUtils.dpToPx(7));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    @Override
    int getLayoutId() {
        return R.layout.channel_rank_view;
    }

}
