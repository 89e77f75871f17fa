/*
 * Shows the tag catalogue as a grid and returns the chosen tag names to the caller. onCreate takes
 * the current selection from the "tags" extra, draws any cached catalogue from UserPrefs at once,
 * then requests fresh tags. bindClassItems rebuilds the grid from either JSON source and marks the
 * items whose names appear in selectedTags. Every finish, including back, returns selectedTags
 * under "tags" with result code 1.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.adapter.TagAdapter;
import com.zentadex.quatetix.entity.ClassItem;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkTagActivity extends BaseActivity {
	
	private String pageName = "关于页面";
	
	private GridView tagGrid;
	TagAdapter tagAdapter;
	List<ClassItem> classItems = new ArrayList<ClassItem>();
	List<String> selectedTags = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_tag_activity);
		selectedTags = (List<String>) getIntent().getSerializableExtra("tags");
		setupViews();
		// The cached catalogue is drawn before the network request, so the grid has content while
		// loading.
		showCachedTags();
		loadTags();
	}

	private void showCachedTags() {
		String tags = UserPrefs.getCachedTags(this);
		if (!StringUtils.isEmpty(tags)) {
			try {
				bindClassItems(new JSONObject(tags));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void loadTags() {
		RequestManager.getInstance().request(this,
				0,
				ApiUrls.getTags(this),
				new TagsCallback(this), false, true);
	}

	/**
	 * Expects {"body": [{"class": ..., "imgs": ...}, ...]}. A missing body yields an empty list,
	 * and an entry lacking either field is skipped. A null result only clears classItems and
	 * leaves the adapter as it was.
	 */
	void bindClassItems(JSONObject result) {
		classItems.clear();
		if (result != null) {
			JSONArray cArray = null;
			try {
				cArray = result.getJSONArray("body");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			for (int i = 0; cArray != null && i < cArray.length(); i++) {
				ClassItem classItem = new ClassItem();
				try {
					classItem.setClassName(cArray.getJSONObject(i).getString("class"));
					classItem.setImgs(cArray.getJSONObject(i).getString("imgs"));
					// Matches by exact class name against the incoming selection.
					if (selectedTags.contains(classItem.getClassName())) {
						classItem.setSelected(true);
					}
					classItems.add(classItem);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The first bind creates and attaches the adapter; later binds, such as the fresh load
			// after the cached one, reuse it.
			if (tagAdapter == null) {
				tagAdapter = new TagAdapter(this,
						classItems);
				tagGrid.setAdapter(tagAdapter);
			} else {
				tagAdapter.setData(classItems);
				tagAdapter.notifyDataSetChanged();
			}
		}
	}

	private void setupViews() {
		setTitleText("作品标签");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		tagGrid = (GridView) findViewById(R.id.gv_tag);
		tagGrid.setOnItemClickListener(new TagItemClickListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.iv_back:
			finish();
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
	public void finish() {
		Intent intent = new Intent();
		intent.putExtra("tags",	(Serializable) selectedTags);
		setResult(1, intent);
		super.finish();
	}
}
