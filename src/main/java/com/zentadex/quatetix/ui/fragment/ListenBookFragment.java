/*
 * Shows a channel page built from sections. A refresh asks the presenter for one channel bean.
 * When the bean arrives in `bindData`, the page's sections are rebuilt as sub-adapters of a single
 * `DelegateAdapter` on the inherited recycler view. Vertical scroll is summed into a distance that
 * is pushed to an optional listener, and `scrollToTop` resets it. The nested adapters and holders
 * supply the banner carousel row and the two-button navigation row.
 */
package com.zentadex.quatetix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ListenBookChannelBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ListenBookChannelPresenter;
import com.zentadex.quatetix.ui.activity.SchemeActivity;
import com.zentadex.quatetix.ui.activity.look.ListenBookFreeActivity;
import com.zentadex.quatetix.ui.activity.look.ListenBookRankingActivity;
import com.zentadex.quatetix.ui.adapter.ChannelBookGridAdapter;
import com.zentadex.quatetix.ui.adapter.ChannelBookHorizontalAdapter;
import com.zentadex.quatetix.ui.adapter.ChannelCommonHeaderAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import app.mvp.DataView;

import java.util.LinkedList;
import java.util.List;

public class ListenBookFragment extends BaseRefreshLceFragment<ListenBookChannelBean, DataView<ListenBookChannelBean>, ListenBookChannelPresenter>
        implements DataView<ListenBookChannelBean> {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    /**
     * Created in `initContentView`, so `scrollToTop` and `fillWithData` must not run before the
     * content view is set up.
     */
    private DelegateAdapter mAdapter;
    /**
     * Running sum of vertical scroll deltas in pixels since the last reset. For example, scrolls
     * of 120 then -40 leave 80. Only `scrollToTop` zeroes it; loading new data does not.
     */
    private int mDistance = 0;
    private ChannelFragment.ScrollDistanceListener mOnScrollListener;

    /**
     * Reused on every data delivery: cleared, refilled in page order, then handed whole to
     * `mAdapter`.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new LinkedList<>();

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return "听书";
    }

    @Override
    public void initContentView(View contentView) {
        super.initContentView(contentView);
        refresh_layout.setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        // With `false`, the `DelegateAdapter` gives each sub-adapter its own item view types, so
        // holders of different sections are not mixed.
        mAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // This pool is private to this list. Only view type 0 gets a cap of 20 recycled holders;
        // other types keep the default of 5.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);

        // Starts the first load through the refresh layout. Load-more is switched off, so only
        // pull-to-refresh reloads the page.
        getRefreshLayout().autoRefresh();
        getRefreshLayout().setEnableLoadMore(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Summed before the listener check, so the distance stays correct while no
                // listener is set and one attached later sees the full total.
                mDistance += dy;
                if (mOnScrollListener == null) {
                    return;
                }
                mOnScrollListener.onScrollDistance(recyclerView, mDistance);
            }
        });
    }

    @Override
    public void initNavigation(View rootView) {

    }

    @Override
    public void refreshData(boolean pullToRefresh) {
        super.refreshData(pullToRefresh);

        // The result comes back asynchronously through `bindData`, which calls `fillWithData`.
        showLoading(pullToRefresh);
        getPresenter().loadListenChannel();
    }

    /**
     * Stops the refresh indicator and replaces every section. The order of the `add` calls is the
     * on-screen order: banner, navigation, then three header-plus-list pairs (daily grid, editor
     * row, hot row). The getters' lists go straight to the adapters.
     */
    private void fillWithData(ListenBookChannelBean bean) {
        finishRefresh();
        mAdapters.clear();
        mAdapters.add(new ListenBookBannerAdapter(getActivity(), bean.getBanners()));
        mAdapters.add(new NavigationAdapter(getActivity()));
        mAdapters.add(new ChannelCommonHeaderAdapter(getActivity(), getString(R.string.string_header_listen_dialay), false));
        mAdapters.add(new ChannelBookGridAdapter(getActivity(), bean.getDaily_recommends()));
        mAdapters.add(new ChannelCommonHeaderAdapter(getActivity(), getString(R.string.string_header_listen_recommend), false));
        mAdapters.add(new ChannelBookHorizontalAdapter(getActivity(), bean.getEditor_recommends()));
        mAdapters.add(new ChannelCommonHeaderAdapter(getActivity(), getString(R.string.string_header_listen_hot), false));
        mAdapters.add(new ChannelBookHorizontalAdapter(getActivity(), bean.getHot_books()));
        mAdapter.setAdapters(mAdapters);
    }

    /**
     * Returns `null` because the layout manager is created and set in `initContentView` instead.
     */
    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return null;
    }

    /**
     * Returns `null` for the same reason: `mAdapter` is installed in `initContentView`.
     */
    @Override
    public RecyclerView.Adapter bindAdapter() {
        return null;
    }

    public int getDistance() {
        return mDistance;
    }

    /**
     * Does nothing while the list is empty. Otherwise it resets the distance and tells the
     * listener 0 before jumping, because `scrollToPosition` does not report the travelled distance
     * through `onScrolled`.
     */
    public void scrollToTop() {
        if (mAdapter.getItemCount() > 0) {
            mDistance = 0;
            if (mOnScrollListener != null) {
                mOnScrollListener.onScrollDistance(recyclerView, 0);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    public void setOnScrollListener(ChannelFragment.ScrollDistanceListener onScrollListener) {
        this.mOnScrollListener = onScrollListener;
    }

    @Override
    public void bindData(ListenBookChannelBean bean) {
        // A `null` bean is ignored, leaving the current sections on screen.
        if (bean == null) {
            return;
        }

        fillWithData(bean);
    }

    @NonNull
    @Override
    public ListenBookChannelPresenter createPresenter() {
        return new ListenBookChannelPresenter(getActivity());
    }

    /**
     * One-row section holding a carousel. All banners go to the `Banner` widget, which pages
     * through them itself.
     */
    static class ListenBookBannerAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter<BannerViewHolder> {
        private Context context;
        private List<ListenBookChannelBean.BannersBean> banners;

        public ListenBookBannerAdapter(Context context, List<ListenBookChannelBean.BannersBean> banners) {
            this.context = context;
            this.banners = banners;
        }

        @Override
        public void onBindViewHolder(@NonNull BannerViewHolder viewHolder, int i) {
            // Every bind installs a fresh indicator, image adapter and click listener, replacing
            // those from the previous bind.
            viewHolder.mBannerView.setIndicator(new CircleIndicator(viewHolder.mBannerView.getContext()));
            viewHolder.mBannerView.setAdapter(new BannerAdapter<ListenBookChannelBean.BannersBean, BannerImageViewHolder>(banners) {
                @Override
                public BannerImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                    ImageView imageView = new ImageView(parent.getContext());
                    // Each page is a full-size `ImageView`. `FIT_XY` stretches the image to fill
                    // it without keeping the aspect ratio.
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    return new BannerImageViewHolder(imageView);
                }

                @Override
                public void onBindView(BannerImageViewHolder holder, ListenBookChannelBean.BannersBean data, int position, int size) {
                    Glide.with(holder.imageView.getContext())
                            .load(data.getImg_url())
                            .into(holder.imageView);
                }
            });

            viewHolder.mBannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // `position` is used as an index into `banners`. A `null` entry at that index
                    // makes the click do nothing.
                    ListenBookChannelBean.BannersBean banner = banners.get(position);
                    if (banner == null) {
                        return;
                    }

                    Intent intent = new Intent(context, SchemeActivity.class);
                    // `SchemeActivity` receives the banner's uri plus a fixed `from=home`
                    // parameter string.
                    intent.putExtra("uri", banner.getUri());
                    intent.putExtra("extra_params", "from=home");
                    ActivityNavigator.startActivity(context, intent);
                }
            });
        }

        @NonNull
        @Override
        public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_banner, viewGroup, false));
        }

        @Override
        public void onViewAttachedToWindow(@NonNull BannerViewHolder holder) {
            super.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull BannerViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
        }

        @Override
        public int getItemCount() {
            // Always one row, whatever the number of banners.
            return 1;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // A plain single-column layout for the one row.
            return new LinearLayoutHelper();
        }
    }

    /**
     * The `ImageView` is itself the item view, so `imageView` and `itemView` are the same object.
     */
    static class BannerImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerImageViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }

    /**
     * Fields are bound in the constructor. The binding is released only in `finalize`, when the
     * holder is garbage-collected.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.banner)
        Banner mBannerView;
        private Unbinder unbinder;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            unbinder.unbind();
        }
    }

    /**
     * One-row section whose two views each open an activity by class when tapped.
     */
    static class NavigationAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter<NavigationViewHolder> {
        private Context context;

        public NavigationAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull NavigationViewHolder viewHolder, int i) {

            // Listeners are set on every bind and replace the previous ones, so a rebound holder
            // never fires twice.
            viewHolder.mRankingView.setOnClickListener(v -> {
                ActivityNavigator.startActivityByClass(ListenBookRankingActivity.class);
            });

            viewHolder.mFreeView.setOnClickListener(v -> {
                ActivityNavigator.startActivityByClass(ListenBookFreeActivity.class);
            });
        }

        @NonNull
        @Override
        public NavigationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new NavigationViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.item_channel_naivation
                            , viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }
    }

    /**
     * Binds and releases its two views the same way `BannerViewHolder` does.
     */
    static class NavigationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_ranking)
        View mRankingView;

        @BindView(R.id.rl_free)
        View mFreeView;

        private Unbinder unbinder;

        public NavigationViewHolder(@NonNull View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            unbinder.unbind();
        }
    }

    /**
     * One-row section that inflates `layout_line_8dp` and binds no data.
     */
    static class SpacerAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

        private Context context;

        public SpacerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // `BaseViewHolder` is used here only as a concrete holder for the inflated line view.
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_line_8dp, viewGroup, false));
        }
    }
}
