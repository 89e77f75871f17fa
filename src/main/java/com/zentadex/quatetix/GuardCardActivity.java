/*
 * Shows a pull-to-refresh list of card items fetched from the server. onCreate sets up the views
 * and starts the first load. loadCards marks the screen busy, shows the spinner and sends the
 * request with a callback built on this activity. showCards puts a list of cards into the
 * ListView. The loading flag links loadCards and onRefresh, so a pull does not send a second
 * request while one is marked as running.
 */
package com.zentadex.quatetix;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.zentadex.quatetix.adapter.GuardListAdapter;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.entity.GuardCardInfo;
import com.zentadex.quatetix.entity.GuardCardList;
import com.zentadex.quatetix.util.DisplayUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class GuardCardActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private GuardListAdapter adapter;

    private ListView listView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Set to true by loadCards; onRefresh starts a new load only while it is false. It is
     * package-private, so classes in this package can reach it.
     */
    boolean loading;

    private String pageName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guard_card_activity);
        // Views are looked up here, before the first request, because loadCards uses
        // swipeRefresh at once.
        initViews();
        loadCards();
    }

    private void loadCards() {
        // The flag and the spinner are set before the request goes out, so a pull that arrives
        // during the request is skipped.
        loading = true;
        swipeRefresh.setRefreshing(true);
        RequestManager.getInstance().request(this, 0,
                ApiUrls.getGuardCardList(this), new GuardCardCallback(this,
                        GuardCardInfo.class), false, true);
    }

    /**
     * Builds a fresh adapter on every call instead of updating the old one, so each result
     * replaces the whole list.
     */
    protected void showCards(List<GuardCardList> cards) {
        adapter = new GuardListAdapter(this, cards);
        listView.setAdapter(adapter);
    }

    private void initViews() {
        setTitleText("作品卡片装扮");

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.blue);
        swipeRefresh.setProgressViewOffset(false, 0, DisplayUtils.dpToPx(this, 24.0F));
        swipeRefresh.setOnRefreshListener(this);

        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);

        listView = (ListView) findViewById(R.id.lv);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh() {
        // Ignore pull-to-refresh while a request is already running
        if (!loading) {
            loadCards();
        }
    }

}
