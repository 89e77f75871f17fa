/*
 * Form for creating a new work. The user types a name and an inviter, picks a category from a
 * popup, toggles the zhengwen flag, and gets the intro and tags from child screens. submit()
 * checks name, tags and intro in that order and then sends everything in one request handled by
 * CreateWorkCallback. The category sent is the current text of categoryText, the view handed to
 * CoverPicker. A category list request starts in onCreate.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.TagSmallAdapter;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.CoverPicker;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.view.ActivityLinearLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateWorkActivity extends BaseActivity {

	View zhengwenView;

	private static final int REQUEST_INTRO = 101;
	private static final int REQUEST_TAGS = 102;

	private String pageName = "关于页面";

	private View categoryView;
	private TextView categoryText;
	private TextView introText, zhengwenText;
	private EditText nameEdit, inviterEdit;
	private ActivityLinearLayout tagLayout;

	private CoverPicker categoryPicker;
	private String intro = "";
	/**
	 * Starts empty; replaced as a whole by the list the tag screen returns.
	 */
	private List<String> tags = new ArrayList<String>();
	private TagSmallAdapter tagAdapter;
	/**
	 * Sent as "0" or "1"; the rl_zhengwen row flips it, with the label showing 否 for "0" and 是 for
	 * "1".
	 */
	private String isZhengwen = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_work_activity);
		initViews();

		// This must follow initViews(), because categoryText is assigned there.
		categoryPicker = new CoverPicker(this, categoryText);
		loadCategories();
	}

	private void loadCategories() {
		RequestManager.getInstance().request(this,
				0,
				ApiUrls.getCategoryUrl(this),
				new CategoryLoadCallback(this), false,
				true);
	}

	private void initViews() {
		setTitleText("新建作品");

		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);

		findViewById(R.id.rl_fenlei).setOnClickListener(this);
		findViewById(R.id.rl_tag).setOnClickListener(this);
		findViewById(R.id.rl_intro).setOnClickListener(this);
		findViewById(R.id.tv_create).setOnClickListener(this);

		categoryView = findViewById(R.id.rl_fenlei);
		categoryText = (TextView) findViewById(R.id.tv_fenlei);
		introText = (TextView) findViewById(R.id.tv_intro);
		tagLayout = (ActivityLinearLayout) findViewById(R.id.ll_tag);
		nameEdit = (EditText) findViewById(R.id.et_name);
		inviterEdit = (EditText) findViewById(R.id.et_inviter);

		zhengwenView = findViewById(R.id.rl_zhengwen);
		zhengwenText = (TextView) findViewById(R.id.tv_zw);
		zhengwenView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_create:
			submit();
			break;
		case R.id.rl_fenlei:
			categoryPicker.show(categoryView);
			break;
		case R.id.rl_intro:
			intent.setClass(this, WorkIntroActivity.class);
			intent.putExtra("intro", intro);
			startActivityForResult(intent, REQUEST_INTRO);
			break;
		case R.id.rl_tag:
			intent.setClass(this, WorkTagActivity.class);
			// tags is declared as a List, so it is cast to pass through putExtra; the tag screen
			// sends its list back under the same key.
			intent.putExtra("tags", (Serializable) tags);
			startActivityForResult(intent, REQUEST_TAGS);
			break;
		case R.id.rl_zhengwen:
			if (isZhengwen.equals("0")) {
				isZhengwen = "1";
				zhengwenText.setText("是");
			} else {
				isZhengwen = "0";
				zhengwenText.setText("否");
			}
			break;
		}

	}

	private void submit() {
		String name = nameEdit.getText().toString();
		// Checks stop at the first failure. Category and inviter are not checked.
		if (StringUtils.isEmpty(name)) {
			showToast("名字可不能少！", this);
			return;
		}
		if (tags.size()==0) {
			showToast("给您的作品至少选一个标签！", this);
			return;
		}
		if (StringUtils.isEmpty(intro)) {
			showToast("作品简介不能为空！", this);
			return;
		}

		String inviter = inviterEdit.getText().toString();

		// Each tag is followed by a comma, the last one included: ["a", "b"] gives "a,b,".
		String tagStr = "";
		for (String tag : tags) {
			tagStr += (tag + ",");
		}

		RequestManager.getInstance().request(
				this,
				0,
				ApiUrls.getCreateWorkUrl(this, name, categoryText.getText().toString(), inviter, tagStr, intro, isZhengwen),
				new CreateWorkCallback(this), false, true);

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
	protected void onActivityResult(int requestCode, int resultCode, Intent i) {
		// resultCode is ignored; any returned intent replaces the stored values.
		if (requestCode == REQUEST_INTRO) {
			if (i != null) {
				intro = i.getStringExtra("intro");
				introText.setText(intro);
			}
		} else if (requestCode == REQUEST_TAGS) {
			if (i != null) {
				tags = (List<String>) i.getSerializableExtra("tags");
				// The adapter is built once and refilled afterwards. The layout is cleared first
				// so old tag views are not left beside the new ones.
				if (tagAdapter == null) {
					tagAdapter = new TagSmallAdapter(this, tags);
				} else {
					tagAdapter.setData(tags);
				}
				tagLayout.removeAllViews();
				tagLayout.setAdapter(tagAdapter, 0, tags.size());
			}
		}

	}

}
