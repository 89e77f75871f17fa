/*
 * Lists the guilds for the book given in the "book" extra, sorted by the key chosen with three tab
 * views. initContentView turns off pull-to-refresh and load-more and keeps the adapter made by
 * bindAdapter. initData reads the book and loads the list. loadData sends the book and sortBy to
 * the presenter, and bindData replaces the adapter's items with the result. The title bar's right
 * button opens GuildCreateNameActivity for the same book.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.GuildBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.GuildIndexPresenter;
import com.zentadex.quatetix.ui.adapter.GuildIndexAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.widget.titlebar.TitleBar;
import com.quatetix.mvp.lce.MvpLceView;
import com.quatetix.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class GuildIndexActivity extends BaseRefreshLceActivity<List<GuildBean>, MvpLceView<List<GuildBean>>, GuildIndexPresenter> implements MvpLceView<List<GuildBean>> {
    @BindView(R.id.tv_guild_level)
    TextView mGuildLevelView;
    @BindView(R.id.tv_guild_number)
    TextView mGuildNumberView;
    @BindView(R.id.tv_guild_time)
    TextView mGuildTimeView;

    /**
     * Starts as "level", which matches the level tab selected in initContentView. Tab clicks set
     * it to "level", "count" or "time".
     */
    private String sortBy = "level";
    private GuildIndexAdapter adapter;
    private String bookName;

    @Override
    public GuildIndexPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void bindData(List<GuildBean> guilds) {
        adapter.refreshItems(guilds);
    }

    public GuildIndexPresenter newPresenter() {
        return new GuildIndexPresenter(this);
    }
    @Override
    public void initNavigation() {
        new TitleBar.TitleBarBuilder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black).setLeftClickListener(v->ActivityNavigator.finishCurrentActivity())
                .setRightText("创建").setRightClickListener(v->{
            Intent intent = new Intent(this,GuildCreateNameActivity.class);
            intent.putExtra("book",bookName);
            ActivityNavigator.startActivityWithIntent(GuildCreateNameActivity.class,intent);
        }).setTitle("公会大厅").build();
    }

    @Override
    public RecyclerView.LayoutManager bindLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public RecyclerView.Adapter bindAdapter() {
        return new GuildIndexAdapter(this,new ArrayList<>());
    }

    @Override
    public void initContentView() {
        super.initContentView();
        // With both gestures off, the list reloads only from initData and tab clicks, and loadData
        // ignores pullToRefresh.
        getRefreshLayout().setEnableRefresh(false);
        getRefreshLayout().setEnableLoadMore(false);
        // This cast holds because bindAdapter always returns a GuildIndexAdapter.
        adapter = (GuildIndexAdapter) getRecyclerAdapter();
        mGuildLevelView.setSelected(true);
    }



    @Override
    public void initData() {
        super.initData();
        bookName = getIntent().getStringExtra("book");
        loadData(false);

    }



    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getGuildList(bookName,sortBy);
    }

    @OnClick({R.id.tv_guild_level, R.id.tv_guild_number, R.id.tv_guild_time})
    public void onViewClicked(View view) {
        // Clicking the tab that is already active does nothing and sends no repeat request.
        if (view.isSelected())
            return;
        // All three tabs are cleared before the clicked one is selected, so only one tab is
        // selected at a time.
        mGuildLevelView.setSelected(false);
        mGuildNumberView.setSelected(false);
        mGuildTimeView.setSelected(false);

        view.setSelected(true);

        // For example, clicking the number tab sets sortBy to "count" and reloads the list in that
        // order.
        switch (view.getId()) {
            case R.id.tv_guild_level:
                sortBy = "level";
                break;
            case R.id.tv_guild_number:
                sortBy = "count";
                break;
            case R.id.tv_guild_time:
                sortBy = "time";
                break;
        }
        loadData(false);
    }

    @Override
    protected String getPageName() {
        return "公会大厅";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guild_index;
    }
}
