/*
 * Shows the user's fan circles in a RecyclerView that initContentView wires itself with a
 * VirtualLayoutManager and DelegateAdapter, with refresh and load-more turned off. initData asks
 * FanCoilPresenter for the data once, and bindData passes any non-null result to fillWithData.
 * fillWithData rebuilds the section list with a header plus a MyFanCoilAdapter for owned circles,
 * and the same again for joined circles, adding each pair only when its list is non-empty. When
 * neither section exists, the error layout is shown as an empty state.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.MyFanCoilBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.FanCoilPresenter;
import com.zentadex.quatetix.ui.adapter.ChannelCommonHeaderAdapter;
import com.zentadex.quatetix.ui.adapter.MyFanCoilAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;

import java.util.LinkedList;
import java.util.List;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class MyFanCoilActivity extends BaseRefreshLceActivity<MyFanCoilBean, DataView<MyFanCoilBean>, FanCoilPresenter> implements DataView<MyFanCoilBean> {

    @BindView(R.id.iv_error)
    ImageView mErrorIv;
    @BindView(R.id.tv_operation)
    TextView mOperationTv;

    private DelegateAdapter mAdapter;
    /**
     * Reused section list; fillWithData clears and refills it on every bind.
     */
    private List<DelegateAdapter.Adapter> mAdapters = new LinkedList<>();

    @Override
    public RecyclerView.Adapter bindAdapter() {
        // The real adapter and layout manager are installed directly in initContentView.
        return null;
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return "我的圈子";
    }

    @Override
    public void initContentView() {
        super.initContentView();

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        // Passing false means sub-adapters do not share item view types.
        mAdapter = new DelegateAdapter(virtualLayoutManager, false);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // The pool allows up to 20 recycled views of type 0; other types keep RecycledViewPool's
        // default limit.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        super.initData();
        loadData(false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> {
                    ActivityNavigator.finishCurrentActivity();
                })
                .setTitle("我的圈子")
                .build();
    }

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().loadFanCoil();
    }

    @Override
    public void bindData(MyFanCoilBean fanCoil) {
        // A null result leaves the current list unchanged and shows no empty state.
        if (fanCoil == null) {
            return;
        }

        fillWithData(fanCoil);
    }

    private void fillWithData(MyFanCoilBean fanCoil) {
        // Clearing first stops repeated binds from stacking duplicate sections.
        mAdapters.clear();
        if (fanCoil.getMyFanCoilBeans() != null && fanCoil.getMyFanCoilBeans().size() > 0){
            ChannelCommonHeaderAdapter channelCommonHeaderAdapter = new ChannelCommonHeaderAdapter(this, "我是圈主",false);
            mAdapters.add(channelCommonHeaderAdapter);
            // The owned list is passed with true and the joined list with false.
            MyFanCoilAdapter adapter1 = new MyFanCoilAdapter(this, fanCoil.getMyFanCoilBeans(), true);
            mAdapters.add(adapter1);
        }
        if (fanCoil.getMyJoinFanCoilBeans() != null && fanCoil.getMyJoinFanCoilBeans().size() > 0){
            ChannelCommonHeaderAdapter channelCommonHeaderAdapter = new ChannelCommonHeaderAdapter(this, "我加入的粉丝圈",false);
            mAdapters.add(channelCommonHeaderAdapter);
            MyFanCoilAdapter adapter2 = new MyFanCoilAdapter(this, fanCoil.getMyJoinFanCoilBeans(), false);
            mAdapters.add(adapter2);
        }
        // Runs even when the list is empty, so sections from an earlier bind are removed.
        mAdapter.setAdapters(mAdapters);

        // empty view
        if (mAdapters.size() == 0) {
            // Reuses the error layout as an empty state by swapping in the empty-circle image and
            // blanking the operation text.
            showError(new RuntimeException(""), false);
            mErrorIv.setImageResource(R.mipmap.img_fan_coil_empty_mine);
            mOperationTv.setText("");
        }
    }

    @NonNull
    @Override
    public FanCoilPresenter createPresenter() {
        return new FanCoilPresenter(this);
    }
}
