/*
 * Shows a list of MyGuildBean items on a refresh-style page, with pull-to-refresh and load-more
 * both switched off. Setup order matters: initContentView casts and stores the adapter that
 * bindAdapter created, initData then calls loadData, which asks the presenter for the guilds, and
 * bindData hands any delivered list to that stored adapter. The screen is closed by the back icon
 * in the title bar.
 */
package com.zentadex.quatetix.ui.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.MyGuildBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.MyGuildPresenter;
import com.zentadex.quatetix.ui.adapter.MyGuildAdapter;
import com.zentadex.quatetix.ui.base.BaseRefreshLceActivity;
import com.zentadex.quatetix.widget.titlebar.TitleBar;
import com.quatetix.mvp.lce.MvpLceView;
import com.quatetix.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyGuildActivity extends BaseRefreshLceActivity<List<MyGuildBean>, MvpLceView<List<MyGuildBean>>, MyGuildPresenter> implements MvpLceView<List<MyGuildBean>>{
	private MyGuildAdapter adapter;

	@Override
	protected String getPageName() {
		return "我的公会";
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_refresh_lce;
	}

	@Override
	public void initNavigation() {
		new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
				.setLeftIcon(R.drawable.ic_back_black)
				.setLeftClickListener(view ->ActivityNavigator.finishCurrentActivity())
				.setTitle(getString(R.string.my_guild_title))
				.build();
	}

	@Override
	public MyGuildPresenter createPresenter() {
		// Delegates to the public newPresenter, so a subclass can override that one method to
		// supply a different presenter.
		return newPresenter();
	}

	@Override
	public RecyclerView.LayoutManager bindLayoutManager() {
		return new LinearLayoutManager(this);
	}

	@Override
	public RecyclerView.Adapter bindAdapter() {
		// Starts empty; its items arrive only through bindData.
		return new MyGuildAdapter(this, new ArrayList<>());
	}

	@Override
	public void initContentView() {
		super.initContentView();
		// The cast holds only while bindAdapter returns a MyGuildAdapter; the field set here is
		// what setData later uses.
		adapter= (MyGuildAdapter) getRecyclerAdapter();
		// With both gestures off, nothing on this screen can start a pull-to-refresh or load-more
		// request.
		getRefreshLayout().setEnableRefresh(false);
		getRefreshLayout().setEnableLoadMore(false);
	}

	@Override
	public void initData() {
		super.initData();
		// false marks a first load rather than a user pull, though loadData ignores the flag.
		loadData(false);
	}

	public MyGuildPresenter newPresenter(){
		return new MyGuildPresenter(this);
	}

	@Override
	public void loadData(boolean pullToRefresh) {
		// pullToRefresh has no effect here, so every call makes the same request.
		getPresenter().getMyGuilds();
	}

	@Override
	public void bindData(List<MyGuildBean> data) {
		// Relies on initContentView having stored adapter; a call before that throws
		// NullPointerException.
		adapter.refreshItems(data);
	}
}
