/*
 * Shows the official push messages in a list that is laid out from the bottom and fetched once,
 * with refresh and load-more disabled. loadData asks the presenter, whose single result holds both
 * the message list and a newest value. bindData saves that value in the app-wide config before it
 * replaces the adapter's rows. The adapter starts empty and is captured in initContentView for
 * bindData to use.
 */
package com.zentadex.quatetix.ui.activity.mine;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.DataView;
import app.session.AppConfigManager;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.OfficialMessageBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.OfficialMessagePresenter;
import com.zentadex.quatetix.ui.adapter.OfficalMessageAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;

import java.util.ArrayList;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * The data type here is one OfficialMessageBean, not a list, because the list travels inside it
 * together with the newest value.
 */
public class OfficialMessageActivity extends BaseRefreshLceActivity<OfficialMessageBean,
        DataView<OfficialMessageBean>, OfficialMessagePresenter>
        implements DataView<OfficialMessageBean> {
    private OfficalMessageAdapter mAdapter;
    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new OfficalMessageAdapter(this,new ArrayList<>());
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Fills the list from the bottom up, so a short list sits at the bottom and the last
        // message stays in view.
        manager.setStackFromEnd(true);
        return manager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_lce;
    }

    @Override
    protected String getPageName() {
        return "小酷推送";
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // Both gestures are off, so the call in initData is the one fetch.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
        // Captured after super.initContentView, since the adapter is available from the base only
        // after that call.
        mAdapter = (OfficalMessageAdapter)getRecyclerAdapter();
    }

    @Override
    public void initData() {
        super.initData();
        loadData(false);
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black).setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.official_message_title))
                .build();
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The isRefresh flag does not change the request.
        getPresenter().loadOfficialMessage();
    }

    @Override
    public void bindData(OfficialMessageBean data) {
        // The newest value is written on every delivery, even when the message list is empty; a
        // null data object would throw here.
        AppConfigManager.getInstance().setOfficialMessageTime(data.getNewest());
        // Replaces all rows with the list carried in the result.
        mAdapter.refreshItems(data.getOfficlas());
    }

    @Override
    public OfficialMessagePresenter createPresenter() {
        return new OfficialMessagePresenter(this);
    }
}
