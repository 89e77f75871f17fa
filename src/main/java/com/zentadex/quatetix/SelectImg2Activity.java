/*
 * Lets the user pick up to nine images from the device gallery. onCreate scans MediaStore once,
 * newest first, to build the grid's path list and an album list grouped by parent folder. A
 * whole-gallery album is put first in that list. Checked images go into the shared path list held
 * by MainApplication, which also drives the count on the done button. A separate camera-then-crop
 * flow in onActivityResult returns a compressed image path, with the result code and file name
 * chosen by type.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentadex.quatetix.adapter.AlbumAdapter;
import com.zentadex.quatetix.adapter.SelectImg2Adapter;
import com.zentadex.quatetix.application.MainApplication;
import com.zentadex.quatetix.entity.ImageFloder;
import com.zentadex.quatetix.util.AppUtil;
import com.zentadex.quatetix.util.FileUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class SelectImg2Activity extends BaseActivity implements SelectImg2Adapter.SelectImg2OptionListener {

	private static final int REQUEST_CAMERA = 100;
	private static final int REQUEST_CROP = 200;
	private String pageTitle = "选择图片";
	private GridView imageGrid;
	SelectImg2Adapter imageAdapter;
	Cursor imageCursor;
	private int itemWidth;
	List<String> imagePaths = new ArrayList<String>();
	List<String> selectedPaths = new ArrayList<String>();
	Uri imageUri;
	public static final int RESULT_CROP_OK = 300;
	/**
	 * Read from the launch intent with 100 as default; 100 yields compress.jpg and result 101
	 * after cropping, any other value compressbg.jpg and result 201.
	 */
	int type;
	/**
	 * Prepended to each name added to or removed from the shared list; empty here, so names are
	 * stored as given.
	 */
	String prefix = "";
	private TextView optionView;
	List<ImageFloder> albums = new ArrayList<ImageFloder>();
	/**
	 * Folders already turned into an album, so each folder is added only once.
	 */
	private HashSet<String> albumDirs = new HashSet<String>();
	ListView albumList;
	View albumBackground;
	TextView albumChooser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectimg_activity);
		type = getIntent().getIntExtra("type", 100);
		if (savedInstanceState != null) {
			imageUri = savedInstanceState.getParcelable("imageUri");
		}
		imageCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				null,
				null,
				null,
				" date_added desc");
		// Three columns share the width left after 6dp of spacing; a 1080px screen at density 3
		// loses 18px, giving (1080 - 18) / 3 = 354px per cell.
		itemWidth = (AppUtil.getScreenWidth(this) - AppUtil.dip2px(this, 6.0F)) / 3;
		String firstImg = null;
		while (imageCursor.moveToNext()) {
			// Columns 1 and 2 are read by position from the all-columns query, so the grid list
			// depends on that column order, while the album grouping below reads the DATA column
			// by name.
			if (imageCursor.getFloat(2) > 0) {
				imagePaths.add(imageCursor.getString(1));
			}
			String imgPath = imageCursor.getString(imageCursor.getColumnIndex(MediaStore.Images.Media.DATA));
			// Only files still on disk count toward albums; the first one met in a folder, the
			// newest given the sort order, becomes its cover.
			if (new File(imgPath).exists()) {
				if (firstImg == null) {
					firstImg = imgPath;
				}
				File parentFile = new File(imgPath).getParentFile();
				if (parentFile != null) {
					String dir = parentFile.getAbsolutePath();
					if (!albumDirs.contains(dir)) {
						albumDirs.add(dir);
						ImageFloder imgfolder = new ImageFloder();
						imgfolder.setDir(dir);
						imgfolder.setFirstImagePath(imgPath);
						// Folders that cannot be listed are skipped; the count comes from
						// ImageFileFilter over the folder's files, not from the gallery rows.
						if (parentFile.list() != null) {
							int imgCount = parentFile.list(new ImageFileFilter(SelectImg2Activity.this)).length;
							imgfolder.setCount(imgCount);
							albums.add(imgfolder);
						}
					}
				}
			}
		}
		// Both fields now refer to the same list object.
		selectedPaths = imagePaths;
		ImageFloder folder = new ImageFloder();
		// The whole-gallery album uses the first grid entry as cover and all grid entries as
		// count, and sits at index 0 of the album list.
		folder.setFirstImagePath(selectedPaths.isEmpty() ? null : selectedPaths.get(0));
		folder.setCount(selectedPaths.size());
		folder.setDir("/相机胶卷");
		albums.add(0, folder);
		imageCursor.close();
		initViews();
	}

	private void initViews() {
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		optionView = (TextView) findViewById(R.id.tv_option);
		optionView.setVisibility(View.VISIBLE);
		optionView.setOnClickListener(this);
		optionView.setText("完成");
		if (MainApplication.getInstance().getPaths().size() > 0) {
			optionView.setText("完成(" + MainApplication.getInstance().getPaths().size() + "/9)");
		} else {
			optionView.setText("完成");
		}
		imageGrid = (GridView) findViewById(R.id.gv_img);
		imageAdapter = new SelectImg2Adapter(SelectImg2Activity.this, imagePaths, itemWidth, "");
		imageAdapter.setOption(this);
		imageGrid.setAdapter(imageAdapter);
		imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
		albumList = (ListView) findViewById(R.id.lv_album);
		AlbumAdapter albumAdapter = new AlbumAdapter(this, albums);
		albumList.setAdapter(albumAdapter);
		albumChooser = (TextView) findViewById(R.id.tv_choose_album);
		albumChooser.setVisibility(View.VISIBLE);
		albumBackground = findViewById(R.id.rl_album_bg);
		albumBackground.setOnClickListener(this);
		albumChooser.setOnClickListener(this);
		albumList.setOnItemClickListener(new AlbumItemClickListener(SelectImg2Activity.this));
	}

	/**
	 * Returns a file URI for a new JPEG in the public DCIM/Camera folder, named IMG_ plus a
	 * yyyyMMdd_HHmmss stamp, or null when the folder cannot be made; two calls in the same second
	 * yield the same name.
	 */
	static Uri getCameraImageUri() {
		File file = createCameraFile();
		return file == null ? null : Uri.fromFile(file);
	}

	private static File createCameraFile() {
		File dcimDir = null;
		try {
			dcimDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (dcimDir.exists() || dcimDir.mkdirs()) {
			String timeString = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			return new File(dcimDir.getPath() + File.separator + "IMG_" + timeString + ".jpg");
		}
		return null;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("imageUri", imageUri);
	}

	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A camera result with no data intent, as when the capture was written to imageUri, goes
		// to the crop screen with that file path and type.
		if (REQUEST_CAMERA == requestCode && RESULT_OK == resultCode
				&& data == null) { // 拍照成功but no data
			Intent intent2 = new Intent(SelectImg2Activity.this, CopperImgActivity.class);
			intent2.putExtra("uri", imageUri.getPath() + "");
			intent2.putExtra("type", type);
			startActivityForResult(intent2, REQUEST_CROP);
		}
		if (REQUEST_CROP == requestCode && RESULT_CROP_OK == resultCode) { // 剪切成功
			if (type == 100) {
				Intent intent = new Intent();
				intent.putExtra("head", new StringBuilder().append(FileUtil.getImageDir(SelectImg2Activity.this))
						.append("compress.jpg")
						.toString());
				setResult(101, intent);
				finish();
			} else {
				Intent intent = new Intent();
				intent.putExtra("head", new StringBuilder().append(FileUtil.getImageDir(SelectImg2Activity.this))
						.append("compressbg.jpg")
						.toString());
				setResult(201, intent);
				finish();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_option:
			// No data is attached; the choice remains in MainApplication's shared path list.
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.tv_choose_album:
		case R.id.rl_album_bg:
			// The folder button and the dimmed background both toggle the album panel, using the
			// background's visibility as the current state.
			if (albumBackground.isShown()) {
				albumBackground.setVisibility(View.GONE);
				albumChooser.setSelected(false);
				albumList.setVisibility(View.GONE);
			} else {
				albumBackground.setVisibility(View.VISIBLE);
				albumChooser.setSelected(true);
				albumList.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageTitle);
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageTitle);
		MobclickAgent.onPause(this);
	}

	@Override
	public void onItemChecked(String name, boolean isChecked) {
		if (isChecked) {
			// A check beyond nine paths is ignored; unchecking removes the prefixed path, and the
			// button text is refreshed either way.
			if (MainApplication.getInstance().getPaths().size() < 9) {
				MainApplication.getInstance().getPaths().add(prefix + name);
			}
		} else {
			MainApplication.getInstance().getPaths().remove(prefix + name);
		}
		if (MainApplication.getInstance().getPaths().size() > 0) {
			optionView.setText("完成(" + MainApplication.getInstance().getPaths().size() + "/9)");
		} else {
			optionView.setText("完成");
		}
	}

}
