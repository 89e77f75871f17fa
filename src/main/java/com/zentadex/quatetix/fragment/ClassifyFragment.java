/*
 * Shows the category tab. One ApiClient request fetches the categories, and parseClasses reads its
 * "body" array: the first entry fills the "all" header with its title, count and cover images, and
 * every later entry becomes a grid item. Pull-to-refresh and grid clicks are handed to listener
 * objects that hold this fragment. Tapping the "all" header opens ClassifyActivity titled "全部".
 */
package com.zentadex.quatetix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.ClassifyActivity;
import com.zentadex.quatetix.MainActivity;
import com.zentadex.quatetix.R;
import com.zentadex.quatetix.adapter.ClassAdapter;
import com.zentadex.quatetix.entity.ClassItem;
import com.zentadex.quatetix.util.ApiClient;
import com.zentadex.quatetix.util.UserPrefs;
import com.zentadex.quatetix.util.LoginUtil;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类页
 */
public class ClassifyFragment extends BaseFragment {
	private View rootView;
	MainActivity mainActivity;
	private GridView classGrid;
	private TextView allTitleView;
	private TextView allCountView;
	// 保存所有的分类
	List<ClassItem> classItems = new ArrayList<ClassItem>();
	private ClassAdapter classAdapter = null;
	// 六个图标
	private int[] coverIds = { R.id.iv_cover6, R.id.iv_cover5, R.id.iv_cover4,
			R.id.iv_cover3, R.id.iv_cover2, R.id.iv_cover1, };
	PullToRefreshScrollView scrollView;
	/**
	 * Set true as soon as a categories request has been sent.
	 */
	boolean loaded=false;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mainActivity = (MainActivity) getActivity();
		// As in the other tab fragments, the view is built and the data requested only on the
		// first call.
		if (rootView == null) {
			rootView = inflater
					.inflate(R.layout.classify_fragment, container, false);
			initViews();
			loadClasses();
		}
		ViewGroup viewGroup = (ViewGroup) rootView.getParent();
		if (viewGroup != null) {
			viewGroup.removeView(rootView);
		}
		return rootView;
	}

	private void loadCachedClasses() {
		String cache = UserPrefs.getClassesCache(mainActivity);
		// An empty cache skips parsing, and malformed cached JSON is only logged, so the grid
		// keeps whatever it showed.
		if (!LoginUtil.isEmpty(cache)) {
			try {
				parseClasses(new JSONObject(cache));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void initViews() {
		classGrid = (GridView) rootView.findViewById(R.id.gv_class);
		// 分类全部 标题
		allTitleView = (TextView) rootView.findViewById(R.id.tv_all);
		//count
		allCountView=(TextView) rootView.findViewById(R.id.tv_all_count);
		rootView.findViewById(R.id.rl_all).setOnClickListener(this);

		classGrid.setOnItemClickListener(new ClassItemClick(this));

		scrollView=(PullToRefreshScrollView) rootView.findViewById(R.id.sv);
		scrollView.setOnRefreshListener(new ClassRefreshListener(this));
	}

	/**
	 * 加载 分类数据
	 */
	final void loadClasses() {
		loaded=true;
		ApiClient.requestClasses(mainActivity,new ClassesCallback(this));
	}

	/**
	 * 加载封面图
	 */
	protected void loadCovers(JSONArray imgs) {
		// Each URL i is shown in coverIds[i], so an imgs array longer than six would index past
		// the id array.
		for (int i = 0; i < imgs.length(); i++) {
			try {
				 ImageLoader.getInstance().displayImage(imgs.getString(i), (ImageView) rootView.findViewById(coverIds[i]));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 解析分类
	 */
	protected void parseClasses(JSONObject response) {
		// Clearing first keeps repeated parses, such as after a refresh, from appending duplicate
		// categories.
		classItems.clear();
		if (response != null) {
			JSONArray array = null;
			try {
				// A missing "body" leaves array null, so the loop is skipped but the adapter is
				// still given the empty list.
				array = response.getJSONArray("body");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			for (int i = 0; array != null && i < array.length(); i++) {
				ClassItem item = new ClassItem();
				List<String> covers = new ArrayList<String>();
				try {
					// Entry 0 is the summary for all categories and goes only to the header views,
					// so a body of 5 entries yields 4 grid items.
					if (i == 0) {
						// 第一项，给标题、封面图赋值
						allTitleView.setText(array.getJSONObject(0).getString("class"));
						//count
						allCountView.setText(array.getJSONObject(0).getString("count"));
						JSONArray imgs = array.getJSONObject(0).getJSONArray(
								"imgs");
						loadCovers(imgs);
					} else {
						item.setClassName(array.getJSONObject(i).getString(
								"class"));
						item.setCount(array.getJSONObject(i).getString("count"));
						for (int j = 0; j < array.getJSONObject(i)
								.getJSONArray("imgs").length(); j++) {
							covers.add(array.getJSONObject(i)
									.getJSONArray("imgs").getString(j));
						}
						classItems.add(item);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The adapter is created once and later given the same list and told to redraw.
			if (classAdapter == null) {
				classAdapter = new ClassAdapter(mainActivity, classItems);
				classGrid.setAdapter(classAdapter);
			} else {
				classAdapter.setData(classItems);
				classAdapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.rl_all:
			intent.setClass(mainActivity, ClassifyActivity.class);
			intent.putExtra("title", "全部");
			startActivity(intent);
			break;
		}
	}

	private String pageName = "分类";

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Page timing follows the visibility hint that the hosting pager sets, instead of onResume
		// and onPause.
		if (isVisibleToUser) {
			MobclickAgent.onPageStart(pageName);
		} else {
			MobclickAgent.onPageEnd(pageName);
		}
	}
}
