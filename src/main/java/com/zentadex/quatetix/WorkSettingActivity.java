/*
 * Shows and edits the settings of one work, identified by the "book" extra: its name, category,
 * tags, intro, cover, public state and serial status. onCreate fills the name and cover from
 * intent extras, then requests the work info. bindWork copies the returned Work into the views and
 * into the tags, intro, isPublic and finished fields. Each row opens a child screen, and
 * onActivityResult writes that screen's result back into the same fields. saveWork later validates
 * those fields and sends them in one update request, while cover upload and delete each go out as
 * a separate request with its own callback.
 */
package com.zentadex.quatetix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.adapter.TagSmallAdapter;
import com.zentadex.quatetix.entity.Work;
import com.zentadex.quatetix.entity.WorkInfo;
import com.zentadex.quatetix.util.CoverPicker;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.view.ActivityLinearLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkSettingActivity extends BaseActivity {
	
	private String pageName = "";
	
	private TextView stautsView;
	private EditText nameEdit;// 作品名
	private TextView categoryView;// 作品分类
	private TextView property;// 作品属性
	private TextView introView;// 作品简介
	private ActivityLinearLayout tagContainer;
	private ImageView coverView;
	private String coverPath;
	
	/**
	 * Stays false until bindWork runs, so the cover upload button is refused until the work info
	 * has loaded.
	 */
	boolean isPublic;
	boolean finished;
	private String bookId;
	private String bookTitle;
	private String coverUrl;
	
	private Work work;
	
	/**
	 * Only ever replaced as a whole, by bindWork or by the tag screen's result; this class never
	 * edits the list in place.
	 */
	private List<String> tags = new ArrayList<String>();
	private String intro = "";
	
	/**
	 * Each code matches one branch of onActivityResult; REQUEST_COVER is also sent to the image
	 * picker as its "type" extra.
	 */
	private static final int REQUEST_INTRO = 101;
	private static final int REQUEST_TAGS = 102;
	private static final int REQUEST_COVER = 103;
	private static final int REQUEST_STATUS = 104;
	
	private CoverPicker coverPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.work_setting_activity);
		// These extras must be read before initViews(), which puts the title into the name field
		// and loads the cover from coverUrl.
		bookId = getIntent().getStringExtra("book");
		bookTitle = getIntent().getStringExtra("vbook");
		coverUrl = getIntent().getStringExtra("cbook");
		initViews();
		// CoverPicker is built after initViews(), so that categoryView already refers to the
		// inflated view.
		coverPicker = new CoverPicker(this, categoryView);
		loadWorkInfo();
	}
	
	private void loadWorkInfo() {
		RequestManager.getInstance().request(this,
				0,
				ApiUrls.getWorkInfo(this, bookId),
				new WorkInfoCallback(this, WorkInfo.class), false, true);
	}
	
	/**
	 * Public state picks one of three labels, and public wins over approving, so a work flagged as
	 * both reads as public. The work is stored near the end, so the property row does nothing
	 * until this has run.
	 */
	protected void bindWork(Work work) {
		
		introView.setText(work.getIntro());
		categoryView.setText(work.getClass_a());
		isPublic = work.isIs_public();
		if (work.isIs_public()) {
			property.setText("公开");
		} else if (work.isIs_public_approving()) {
			property.setText("公开审核中");
		} else {
			property.setText("未公开");
		}
		if (work.isIs_finish()) {
			stautsView.setText("完本");
		} else {
			stautsView.setText("连载中");
		}
		// Tags arrive comma-separated: "a,b" gives [a, b]. A blank string gives an empty list
		// rather than [""], which saveWork would otherwise count as one tag.
		String tagText = work.getTags().trim();
		tags = tagText.length() == 0 ? new ArrayList<String>() : Arrays.asList(tagText.split(","));
		intro = work.getIntro();
		showTags();
		this.work = work;
		this.finished = work.isIs_finish();
	}
	
	private TagSmallAdapter tagAdapter;
	
	/**
	 * Builds and attaches the adapter only on the first call; later tag changes go through
	 * onActivityResult, which resets the container itself.
	 */
	private void showTags() {
		if (tagAdapter == null) {
			tagAdapter = new TagSmallAdapter(this, tags);
			tagContainer.setAdapter(tagAdapter,
					0,
					tags.size());
		}
	}
	
	private void initViews() {
		setTitleText("作品设置");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.tv_option).setVisibility(View.VISIBLE);
		findViewById(R.id.tv_option).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_option)).setText("完成");
		findViewById(R.id.rl_intro).setOnClickListener(this);
		findViewById(R.id.rl_property).setOnClickListener(this);
		findViewById(R.id.rl_status).setOnClickListener(this);
		findViewById(R.id.rl_tag).setOnClickListener(this);
		findViewById(R.id.rl_fenlei).setOnClickListener(this);
		findViewById(R.id.tv_delete).setOnClickListener(this);
		findViewById(R.id.iv_tips).setOnClickListener(this);
		findViewById(R.id.tv_upload_cover).setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.et_name);
		coverView = (ImageView) findViewById(R.id.iv_bookcover);
		nameEdit.setText(bookTitle);
		// Puts the cursor after the title; any exception is ignored, which leaves the default
		// cursor.
		try {
			nameEdit.setSelection(
					nameEdit.getText().length());
		} catch (Exception e) {
		}
		ImageLoader.getInstance().displayImage(coverUrl, coverView, ImageOptions.getDisplayOptions());
		property = (TextView) findViewById(R.id.tv_property);
		stautsView = (TextView) findViewById(R.id.tv_status);
		introView = (TextView) findViewById(R.id.tv_intro);
		categoryView = (TextView) findViewById(R.id.tv_fenlei);
		tagContainer = (ActivityLinearLayout) findViewById(R.id.ll_tag);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch(v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_delete:
			showDeleteDialog();
			break;
		case R.id.tv_option:
			saveWork();
			break;
		case R.id.rl_fenlei:
			// The category row opens the CoverPicker, handing it the cover image view.
			coverPicker.show(coverView);
			break;
		case R.id.rl_tag:
			intent.setClass(this, WorkTagActivity.class);
			intent.putExtra("tags", (Serializable) tags);
			startActivityForResult(intent, REQUEST_TAGS);
			break;
		case R.id.rl_intro:
			intent.setClass(this, WorkIntroActivity.class);
			intent.putExtra("intro", intro);
			startActivityForResult(intent, REQUEST_INTRO);
			break;
		case R.id.tv_upload_cover:
			// Uploading a cover needs isPublic, which bindWork sets from the loaded work.
			if (isPublic) {
				intent.setClass(this, SelectImgActivity.class);
				intent.putExtra("type", REQUEST_COVER);
				startActivityForResult(intent, REQUEST_COVER);
			} else {
				showToast("未公开作品不能上传封面", this);
			}
			break;
		case R.id.iv_tips:
			intent.setClass(this, CoverTipsActivity.class);
			startActivity(intent);
			break;
		case R.id.rl_property:
			// work is null until bindWork has run, so a tap before the info arrives is ignored.
			if (work == null) {
				break;
			}
			intent.setClass(this, WorkPropertyActivity.class);
			intent.putExtra("ispublic", work.isIs_public());
			intent.putExtra("ispublicA", work.isIs_public_approving());
			intent.putExtra("isSign", work.isIs_sign());
			intent.putExtra("classa", work.getClass_a());
			intent.putExtra("book", bookId);
			// Started without a request code, so nothing from the property screen is read back
			// here.
			startActivity(intent);
			break;
		case R.id.rl_status:
			intent.setClass(this, WorkStatusActivity.class);
			intent.putExtra("isfinish", finished);
			intent.putExtra("book", bookId);
			startActivityForResult(intent, REQUEST_STATUS);
			break;
		}
	}
	
	/**
	 * Checks the name, then the tags, then the intro; the first failure shows a toast and stops
	 * before any request is sent.
	 */
	private void saveWork() {
		String name = nameEdit.getText().toString();
		if (StringUtils.isEmpty(name)) {
			showToast("名字可不能少！", this);
			return;
		}
		if (tags.size() == 0) {
			showToast("给您的作品至少选一个标签！", this);
			return;
		}
		if (StringUtils.isEmpty(intro)) {
			showToast("作品简介不能为空！", this);
			return;
		}
		// Tags are joined with spaces, each followed by one: [a, b] becomes "a b ". The category
		// is read from the current text of categoryView.
		String tagStr = "";
		for (String tag : tags) {
			tagStr = tagStr + tag + " ";
		}
		RequestManager.getInstance().request(this,
				0,
				ApiUrls.updateWork(this, bookId, name, categoryView.getText().toString(), tagStr, intro),
				new SaveWorkCallback(this), false, true);
	}
	
	private void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("删除作品无法恢复，确定删除吗？");
		builder.setPositiveButton("确认", deleteBtnListener);
		builder.setNegativeButton("取消", deleteBtnListener);
		builder.create().show();
	}
	
	private DialogInterface.OnClickListener deleteBtnListener = new DialogInterface.OnClickListener() {
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Both buttons share this listener; only the positive one sends the delete, and the
			// negative one just closes the dialog.
			if (which==DialogInterface.BUTTON_POSITIVE) {
				deleteWork();
            }
		}
	};
	
	protected void deleteWork() {
		RequestManager.getInstance().request(this,
				0,
				ApiUrls.deleteWork(this, bookId),
				new DeleteWorkCallback(this), false, true);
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every branch ignores null data, so a child screen that closes without a result leaves
		// the fields unchanged.
		if (requestCode == REQUEST_INTRO) {
			if (data != null) {
				intro = data.getStringExtra("intro");
				introView.setText(intro);
			}
		} else if (requestCode == REQUEST_TAGS) {
			if (data != null) {
				tags = (List<String>) data.getSerializableExtra("tags");
				if (tagAdapter == null) {
					tagAdapter = new TagSmallAdapter(this, tags);
				} else {
					tagAdapter.setData(tags);
				}
				// Old tag views are removed first, so re-attaching the adapter does not add the
				// new tags after the old ones.
				tagContainer.removeAllViews();
				tagContainer.setAdapter(tagAdapter,
						0,
						tags.size());
			}
		}  else if (requestCode == REQUEST_COVER) {
			if (data != null) {
				coverPath = data.getStringExtra("uri");
				// decodeFile returns null for an unreadable file. The preview is set before the
				// check, so a wrong image still shows but is not uploaded; only exactly 600 by 800
				// passes, and 600 by 801 is rejected.
				Bitmap bitmap = BitmapFactory.decodeFile(coverPath);
				coverView.setImageBitmap(bitmap);
				if (bitmap == null || bitmap.getWidth()!=600 || bitmap.getHeight()!=800) {
					showToast("请选择600x800的图片", this);
					return;
				}
				File f = new File(coverPath);
				RequestManager.getInstance().request(this,
						0,
						ApiUrls.uploadCover(this, f, bookId),
						new CoverUploadCallback(this), false, true);
			}
		}  else if (requestCode == REQUEST_STATUS) {
			if (data != null) {
				// Falls back to false (serializing) when the extra is missing.
				finished = data.getBooleanExtra("isFinish", false);
				if (finished) {
					stautsView.setText("完本");
				} else {
					stautsView.setText("连载中");
				}
			}
		}
	}
	
}
