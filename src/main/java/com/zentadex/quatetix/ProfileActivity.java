/*
 * Lets the user edit name, phone and QQ, and pick a new avatar or home background. The user is
 * parsed from the JSON stored by UserPrefs. That object seeds the edit fields and the avatar
 * image, and its name and avatar status decide whether editing is allowed. Saving sends all three
 * fields in one profile update request. A chosen avatar is shown at once from its local file and
 * uploaded, while a chosen background is only displayed. A warning dialog about the change rules,
 * built once in initViews, is shown on entry when UserPrefs asks for it, and page views are
 * reported to MobclickAgent.
 */
package com.zentadex.quatetix;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class ProfileActivity extends BaseActivity {
	/**
	 * Page name reported by the analytics calls in onResume and onPause; it differs from the
	 * on-screen title set in initViews.
	 */
	private String title = "编辑个人资料";
	private ImageView homeBgView;
	private EditText qqEdit;
	private EditText phoneEdit;
	private EditText usernameEdit;
	private ImageView headView;
	/**
	 * The picker is always started with REQUEST_SELECT_IMAGE, and the result code tells which kind
	 * of image came back.
	 */
	public static final int REQUEST_SELECT_IMAGE = 100;
	public static final int RESULT_HEAD_SELECTED = 101;
	/**
	 * Sent as the "type" extra to ask the picker for a background image.
	 */
	public static final int TYPE_HOMEBG = 200;
	public static final int RESULT_HOMEBG_SELECTED = 201;
	private String initialText;
	private Dialog dialog;
	LinearLayout dialogView;
	User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_activity);
		// Created empty here; showWarnDialog gives it dialogView as its content.
		dialog = new AlertDialog.Builder(this).create();
		// This must run first: it finds the edit fields and inflates dialogView, which
		// showWarnDialog and showProfile both use.
		initViews();
		if (UserPrefs.shouldShowWarn(this)) {
			showWarnDialog();
		}
		showProfile();
	}

	@SuppressWarnings("deprecation")
	private void showProfile() {
		// The user field set here is read later by onClick, so the status checks there depend on
		// this parse having run in onCreate.
		user = JSON.parseObject(UserPrefs.getUserInfo(this), User.class);
		usernameEdit.setText(user.getV_user());
		phoneEdit.setText(user.getMobile());
		qqEdit.setText(user.getIm());
		// Moves each cursor to the end of its text. Any exception here is swallowed, so the avatar
		// still loads.
		try {
			usernameEdit.setSelection(usernameEdit.getText().length());
			phoneEdit.setSelection(phoneEdit.getText().length());
			qqEdit.setSelection(qqEdit.getText().length());
		} catch (Exception e) {
		}

		ImageLoader.getInstance().displayImage(user.getAvatar(), headView, ImageOptions.getOptions());

	}

	@SuppressWarnings("deprecation")
	private void initViews() {
		setTitleText("资料更新");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.rl_changehead).setOnClickListener(this);
		findViewById(R.id.rl_changehomebg).setOnClickListener(this);
		findViewById(R.id.tv_option).setVisibility(View.VISIBLE);
		findViewById(R.id.tv_option).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_option)).setText("完成");
		usernameEdit = (EditText) findViewById(R.id.et_username);
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		qqEdit = (EditText) findViewById(R.id.et_qq);
		headView = (ImageView) findViewById(R.id.iv_head);
		homeBgView = (ImageView) findViewById(R.id.iv_homebg);
		usernameEdit.setText(initialText);

		// Inflated without a parent so it can become the dialog's content; its cancel and done
		// buttons route to this activity's onClick.
		dialogView = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.create_chapter_warn, null);
		dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this);
		dialogView.findViewById(R.id.tv_done).setOnClickListener(this);
		TextView message = (TextView) dialogView
				.findViewById(R.id.tv_updatemessage);
		message.setTextColor(getResources().getColor(R.color.black_text));
		message.setText(Html
				.fromHtml("1、用户名/头像<font color='red'>30天</font>内只能修改一次；<br>2、<font color='red'>会员</font>可以<font color='red'>免费</font>修改，<font color='red'>非会员</font>每次修改需要支付<font color='red'>1000酷币</font>；<br>3、用户名修改提交后需要网站审核，审核通过才算修改成功，才会扣除酷币，审核的时候酷币余额不足，会自动拒绝；<br>4、修改用户名不能含有违法、色情、宣传等内容，如有发现，不予通过，恶意修改提交，酷匠有权封号处理。"));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_cancel:
			// Cancel records false through setWarnShown before closing, while done only closes and
			// leaves the stored setting unchanged.
			UserPrefs.setWarnShown(this, false);
			dialog.dismiss();
			break;
		case R.id.tv_done:
			dialog.dismiss();
			break;
		case R.id.tv_option:
			// The empty check comes first so a missing status never reaches equals. A status of
			// "new" blocks saving with a toast.
			if (!StringUtils.isEmpty(user.getName_status())
					&& user.getName_status().equals("new")) {
				showToast("信息审核中", this);
			} else {
				saveProfile();
			}
			break;
		case R.id.rl_changehead:
			if (!StringUtils.isEmpty(user.getAvatar_status())
					&& user.getAvatar_status().equals("new")) {
				showToast("头像审核中", this);
			} else {
				intent.setClass(this, SelectImgActivity.class);
				this.startActivityForResult(intent, REQUEST_SELECT_IMAGE);
			}
			break;
		case R.id.rl_changehomebg:
			// The background has no review check, unlike the avatar, and the picker learns it is a
			// background through the "type" extra.
			intent.setClass(this, SelectImgActivity.class);
			intent.putExtra("type", TYPE_HOMEBG);
			this.startActivityForResult(intent, REQUEST_SELECT_IMAGE);
			break;
		default:
			break;
		}
	}

	private void saveProfile() {
		String username = usernameEdit.getText().toString();
		String phone = phoneEdit.getText().toString();
		String qq = qqEdit.getText().toString();
		// All three fields are required; any empty one stops the save with a toast and sends
		// nothing.
		if (StringUtils.isEmpty(username) || StringUtils.isEmpty(phone)
				|| StringUtils.isEmpty(qq)) {
			showToast("请正确填写信息", this);
			return;
		}
		RequestManager.getInstance().request(
				this,
				0,
				ApiUrls.updateProfile(this, phone, username, qq),
				new ProfileUpdateCallback(this), false, true);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(title);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(title);
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (REQUEST_SELECT_IMAGE == requestCode
				&& resultCode == RESULT_HEAD_SELECTED && data != null) {
			ImageLoader.getInstance().displayImage("file://" + data.getStringExtra("head"), headView);
			File avatar = new File(data.getStringExtra("head"));
			showProgress();
			RequestManager.getInstance().request(this, 0,
					ApiUrls.uploadAvatar(this, avatar),
					new AvatarUploadCallback(this), false, true);
		}
		if (REQUEST_SELECT_IMAGE == requestCode
				&& resultCode == RESULT_HOMEBG_SELECTED && data != null) {
			ImageLoader.getInstance().displayImage("file://" + data.getStringExtra("head"), homeBgView);
		}
	}

	private void showWarnDialog() {
		// show comes before setContentView because an AlertDialog from create() installs its own
		// layout when first shown, which would replace a view set earlier.
		dialog.show();
		dialog.setContentView(dialogView);
	}

}
