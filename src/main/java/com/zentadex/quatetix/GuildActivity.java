/*
 * Lists the guilds of one book, sorted by the key of the selected tab, with pull-to-refresh.
 * loadGuilds sends the book id and sortKey, and showGuilds shows the result or an empty-state
 * image. Each of the three tabs (level, count, time) sets its own selected state, stores a
 * matching sortKey and calls onRefresh, so sorting and refreshing share one path through the
 * loading flag. The tv_option button opens GuildNameActivity with the same book id.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.GuildAdapter;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.entity.Guild;
import com.zentadex.quatetix.entity.GuildInfo;
import com.zentadex.quatetix.util.DisplayUtils;

import java.util.List;

public class GuildActivity extends BaseActivity  implements SwipeRefreshLayout.OnRefreshListener {

    GuildAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Set in loadGuilds; while it is true, onRefresh does nothing.
     */
    boolean loading;

    private ImageView emptyView;

    private int bookId;
    private ListView listView;
    private TextView levelTab;
    private TextView countTab;
    private TextView timeTab;

    /**
     * Starts as "level", matching the tab selected in initViews; the tab handlers switch it to
     * "count" or "time".
     */
    private String sortKey = "level";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guild_activity);
        bookId = getIntent().getIntExtra("book", 0);
        initViews();
        loadGuilds();
    }

    private void loadGuilds() {
        swipeRefresh.setRefreshing(true);
        loading = true;
        RequestManager.getInstance().request(this, 0,
                ApiUrls.getGuildList(this, bookId, sortKey),
                new GuildListCallback(this, GuildInfo.class), false, true);
    }

    protected void showGuilds(List<Guild> guilds) {
        // A null or empty list only reveals the empty image; the adapter and any rows it already
        // holds are left as they were.
        if (null == guilds || guilds.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            // The first non-empty result creates the adapter. Later results reuse it through
            // setData and notifyDataSetChanged, so the ListView keeps the same adapter.
            if (adapter == null) {
                adapter = new GuildAdapter(this, guilds);
                listView.setAdapter(adapter);
            } else {
                adapter.setData(guilds);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void initViews() {
        setTitleText("公会大厅");

        findViewById(R.id.iv_back).setOnClickListener(this);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.blue);
        swipeRefresh.setProgressViewOffset(false, 0, DisplayUtils.dpToPx(this, 24.0F));
        swipeRefresh.setOnRefreshListener(this);

        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_option).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_option).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_option)).setText("创建");

        emptyView = (ImageView) findViewById(R.id.iv_no_guild);
        levelTab = (TextView) findViewById(R.id.tv_l);
        countTab = (TextView) findViewById(R.id.tv_p);
        timeTab = (TextView) findViewById(R.id.tv_t);
        // Level is highlighted at start so that the tabs agree with the default sortKey.
        levelTab.setSelected(true);
        levelTab.setOnClickListener(this);
        countTab.setOnClickListener(this);
        timeTab.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lv);
        listView.setOnItemClickListener(new GuildItemClickListener(this));
    }

    @Override
    public void onRefresh() {
        // Ignore refresh requests while a request is already running
        if (!loading) {
            loadGuilds();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_option:
                // Forwards the book id so the create flow that starts here stays tied to the same
                // book.
                Intent it = new Intent(this, GuildNameActivity.class);
                it.putExtra("book", bookId);
                startActivity(it);
                break;
            case R.id.tv_l:
                levelTab.setSelected(true);
                countTab.setSelected(false);
                timeTab.setSelected(false);
                sortKey = "level";
                // Because onRefresh skips while loading, a tab tap during a load changes sortKey
                // and the highlight but sends no request. For example, tapping count mid-load
                // leaves the list in the old order until the next refresh.
                onRefresh();
                break;
            case R.id.tv_p:
                levelTab.setSelected(false);
                countTab.setSelected(true);
                timeTab.setSelected(false);
                sortKey = "count";
                onRefresh();
                break;
            case R.id.tv_t:
                levelTab.setSelected(false);
                countTab.setSelected(false);
                timeTab.setSelected(true);
                sortKey = "time";
                onRefresh();
                break;
            default:
                break;
        }
    }

}
