/*
 * Shows a grid of book categories, first from the cached classify JSON in UserPrefs and then from
 * a fresh request sent through RequestManager with a ClassResponseListener bound to this activity.
 * showClasses turns the response's "body" array into ClassItem objects in the shared classItems
 * list and either builds the ClassAdapter or pushes the list into the existing one. The back icon
 * finishes the page, and the "all" row opens ClassifyActivity with the title extra "全部".
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.ClassAdapter;
import com.zentadex.quatetix.entity.ClassItem;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyMenuActivity extends BaseActivity {

	private GridView classGrid;
	private TextView allTextView;
	private TextView allCountView;
	
	/**
	 * Cleared and refilled in place by showClasses; the first call also hands this same list to
	 * the adapter.
	 */
	List<ClassItem> classItems = new ArrayList<ClassItem>();
	private ClassAdapter classAdapter = null;
	
	PullToRefreshScrollView refreshScrollView;
	private int[] coverIds = {R.id.iv_cover6,R.id.iv_cover5,
			R.id.iv_cover4,R.id.iv_cover3,R.id.iv_cover2,R.id.iv_cover1};
	
	/**
	 * Set to true when a class request is sent.
	 */
	boolean loading = false;
	private String title = "分类";
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.classify_fragment);
		initViews();
		// The cache is drawn before the request goes out, so the grid has content while the
		// network call runs.
		showCachedClasses();
		requestClasses();
	}

	// Shows the cached class list, if any
	private void showCachedClasses() {
		// An unparsable cache is only logged, and the grid stays empty until the request answers.
		if (!com.zentadex.quatetix.util.StringUtils.isEmpty(com.zentadex.quatetix.util.UserPrefs.getClassifyCache(this))) {
			try {
				showClasses(new JSONObject(com.zentadex.quatetix.util.UserPrefs.getClassifyCache(this)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void initViews() {
		setTitleText("书库");
		findViewById(com.zentadex.quatetix.R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(com.zentadex.quatetix.R.id.iv_back).setOnClickListener(this);
		classGrid = (GridView) findViewById(R.id.gv_class);
		allTextView = (TextView) findViewById(com.zentadex.quatetix.R.id.tv_all);
		allCountView = (TextView) findViewById(R.id.tv_all_count);
		findViewById(com.zentadex.quatetix.R.id.rl_all).setOnClickListener(this);
		classGrid.setOnItemClickListener(new ClassItemClickListener(this));
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.sv);
		refreshScrollView.setOnRefreshListener(new ClassRefreshListener(this));
	}
	
	final void requestClasses() {
		loading = true;
    	
		RequestManager.getInstance().sendRequest(this, 0, ApiUrls.getClassUrl(this),
			new ClassResponseListener(this), false,true);
	}
	
	/**
	 * show classes
	 * @param jsonResult
	 */
	protected void showClasses(JSONObject jsonResult) {
		// Cleared first so that a new response replaces the old entries instead of appending to
		// them.
		classItems.clear();
		if(jsonResult != null) {
			// Starts as an empty array, so a response without "body" runs the loop zero times.
			JSONArray bodyArray = new JSONArray();
			try {
				bodyArray = jsonResult.getJSONArray("body");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			for (int i = 0; i < bodyArray.length(); i++) {
				ClassItem classItem = new ClassItem();
				// Each entry needs "class", "imgs" and "code" strings; an entry missing any of
				// them is logged and skipped. For example, three entries where the second lacks
				// "code" give two items.
				try {
					classItem.setClassName(bodyArray.getJSONObject(i).getString(
							"class"));
					classItem.setImgs(bodyArray.getJSONObject(i).getString(
							"imgs"));
					classItem.setCode(bodyArray.getJSONObject(i).getString(
							"code"));
					classItems.add(classItem);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			// The first call creates and attaches the adapter; later calls pass the list through
			// setData and notify the grid to redraw.
			if (classAdapter == null) {
				classAdapter = new ClassAdapter(this, classItems);
				classGrid.setAdapter(classAdapter);
			} else {
				classAdapter.setData(classItems);
				classAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the rl_all case uses this intent.
		Intent intent = new Intent();
		switch (v.getId()) {
		case com.zentadex.quatetix.R.id.iv_back:
			this.finish();
			break;
		case com.zentadex.quatetix.R.id.rl_all:
			intent.setClass(this, ClassifyActivity.class);
			intent.putExtra("title", "全部");
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
}
