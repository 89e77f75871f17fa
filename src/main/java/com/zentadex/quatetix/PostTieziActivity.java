/*
 * Compose screen for three kinds of post, chosen by the "type" extra: 1 is a new post with a title
 * and category, 2 is a reply to the "review" id, and any other value is a post tied to the "book"
 * id. Picked image paths sit in the MainApplication path list. On submit they are compressed into
 * temp files, and then either sent all at once with moePost or passed one at a time to uploadPic
 * with uploadCallback. picIndex, picFiles, selectedIds and submitting are package-private state
 * shared with the callbacks. finish clears the shared path list and the temp folder.
 */
package com.zentadex.quatetix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.JsonCallback;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.adapter.EmotionGvAdapter;
import com.zentadex.quatetix.adapter.EmotionPagerAdapter;
import com.zentadex.quatetix.adapter.PostTieziPicAdapter;
import com.zentadex.quatetix.application.MainApplication;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.EmotionUtils;
import com.zentadex.quatetix.util.FileUtils;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PostTieziActivity extends BaseActivity{

	private GridView picGrid;
	private EditText titleEdit;
	EditText contentEdit;
	private int picItemSize ;
	/**
	 * Entries for the category spinner, which is shown only for type 1.
	 */
	private static final String[] categories = new String[]{"福利","爆笑"};
	private String umengPageName = "发布帖子";
	private static final int REQUEST_PIC = 101;
	PostTieziPicAdapter picAdapter;
	int postType = 1;
	private EmotionPagerAdapter emotionPagerAdapter;
	private LinearLayout emotionDashboard;
	private ViewPager emotionPager;
	private int bookId;
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.posttiezi_activity);
		// Picture cell size is screen width less 44 dp, divided by three columns.
		picItemSize = (DisplayUtils.getScreenWidth(this)-DisplayUtils.dip2px(this, 44.0F))/3;
		postType = getIntent().getIntExtra("type", 1);
		review = getIntent().getStringExtra("review");
		bookId = getIntent().getIntExtra("book", 0);
		initViews();
		initEmotions();
	}

	private void initViews() {
		// Any type other than 1 or 2 gets the third title, and it is treated the same way later in
		// the code.
		if(postType == 1){
			setTitleText("发布帖子");
		}else if(postType==2){
			setTitleText("帖子回复");
		}else{
			setTitleText("我要卖萌");
		}
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_pic).setOnClickListener(this);
		findViewById(R.id.iv_emotion).setOnClickListener(this);
		picGrid = (GridView)findViewById(R.id.gv_pic);
		Spinner spinner = (Spinner) findViewById(R.id.sp_class);
		ArrayAdapter<String> adapter  = new ArrayAdapter<String>(this, 
				android.R.layout.simple_spinner_item, categories);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		titleEdit = (EditText)findViewById(R.id.et_title);
		contentEdit = (EditText)findViewById(R.id.et_content);
		findViewById(R.id.tv_post).setOnClickListener(this);
		View v = findViewById(R.id.rl_class);
		View v1 = findViewById(R.id.v_divide1);
		View v2 = findViewById(R.id.v_divide2);
		// Title, category row and dividers appear only for a new post, while replies and book
		// posts carry content only.
		if(postType == 1){
			titleEdit.setVisibility(View.VISIBLE);
			v.setVisibility(View.VISIBLE);
			v1.setVisibility(View.VISIBLE);
			v2.setVisibility(View.VISIBLE);
			
		}else{
			titleEdit.setVisibility(View.GONE);
			v.setVisibility(View.GONE);
			v1.setVisibility(View.GONE);
			v2.setVisibility(View.GONE);
			if(postType == 3){
				contentEdit.setHint("禁止宣传QQ号、QQ群、微信、微博、贴吧、淘宝店铺等广告；禁止发布外站宣传信息；一经发现，立即永久封号！");
			}
		}
		emotionDashboard = (LinearLayout) findViewById(R.id.ll_emotion_dashboard);
		emotionPager = (ViewPager)findViewById(R.id.vp_emotion_dashboard);
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_post:
			// Each failed check shows a toast and breaks out of the switch, so nothing is sent.
			// Type 1 needs a title of at least 4 characters and content of at most 5000, so a
			// title such as "abc" is rejected. Every type needs content of at least 3 characters.
			String title = titleEdit.getText().toString();
			String content = contentEdit.getText().toString();
			if(postType == 1){
				if(StringUtils.isEmpty(title)){
					showToast("标题不能为空", this);
					break;
				}
				if(title.length()<4){
					showToast("标题不能少于四个字", this);
					break;
				}
				if(content.length()>5000){
					showToast("贴子内容不能超过5000字", this);
					break;
				}
			}
			if(StringUtils.isEmpty(content)){
				showToast("内容不能为空", this);
				break;
			}
			if(content.length()<3){
				showToast("内容不能少于3个字", this);
				break;
			}
			
			// submitting blocks repeat taps while a submit is running; in this method it is
			// cleared only when no picture could be compressed.
			if(!submitting){
				
				showProgress();
				submitting = true;
				// Picked paths live in the application-wide list. Each is compressed into temp,
				// and files that fail to decode are dropped. The files and the upload index start
				// over on each tap, so a post sent again after a failure carries each picture once.
				if(MainApplication.getInstance().getPaths().size()>0){
					picFiles.clear();
					picIndex = 0;
					for(String path : MainApplication.getInstance().getPaths()){
						compressPic(path);
					}
					// Book posts send every compressed file in one request, while the other types
					// begin uploading at picIndex 0.
					if(picFiles.size()>0){
						if(postType==3){
							submitMoePost();
						}else{
							uploadPic();
						}
					}else{
						showToast("图片数据有误，请重新选择！", this);
						hideProgress();
						submitting = false;
					}
				}else{
					// Without pictures, the type picks the request: new post, reply, or book post.
					if(postType == 1){
						submitPost();
					}else if(postType==2){
						submitReview();
					}else{
						submitMoePost();
					}
					
				}
			}
			
			break;
		case R.id.iv_pic:
			// The picker result comes back to onActivityResult under REQUEST_PIC.
			intent.setClass(this, SelectImg2Activity.class); 
			startActivityForResult(intent, REQUEST_PIC);
			break;
		case R.id.iv_emotion:
			// Toggles the emotion panel between shown and hidden.
			emotionDashboard.setVisibility(emotionDashboard.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
			break;
		default:
			break;
		}
	}
	private void submitMoePost() {
		RequestManager.getInstance().request(this, 0, 
				ApiUrls.moePost(this, bookId+"", contentEdit.getText().toString(), picFiles), 
				new SubmitTopicCallback(this), false, true);
	}
	/**
	 * Sends only the file at picIndex, so picFiles must be non-empty and picIndex in range. It is
	 * package-private so that the upload callback can call it again.
	 */
	final void uploadPic(){
		File f = picFiles.get(picIndex);
		RequestManager.getInstance().request(this, 0, ApiUrls.uploadImage(this, f), uploadCallback, false, true);
	}
	
	
	/**
	 * Writes the image as a quality-40 JPEG named small_ plus the source name into the app's temp
	 * folder. mkdir creates only that last folder. A file joins picFiles only once it is fully
	 * written; a decode returning null or an IO exception leaves it out.
	 */
	private void compressPic(String path){
		File source = new File(path);
		File dir = new File(FileUtils.getAppDir(this)+"temp/");
		if(!dir.exists()){
			dir.mkdir();
		}
		File des = new File(dir,"small_"+source.getName());
		Bitmap bt = FileUtils.decodeBitmap(path);
		if(bt!=null){
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(des);
				bt.compress(Bitmap.CompressFormat.JPEG, 40, fos);
				fos.close();
				picFiles.add(des);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	int picIndex = 0;
	List<File> picFiles = new ArrayList<File>();
	/**
	 * Comma-separated ids, split into the at-user array by submitReview and submitPost.
	 */
	String selectedIds = "";
	boolean submitting = false;
	/**
	 * One callback instance, built with this activity, is reused for every image upload.
	 */
	private JsonCallback<JSONObject> uploadCallback = new UploadCallback2(this);
	
	private String review;
	final void submitReview(){
		String[] atusers = selectedIds.split(",");
		RequestManager.getInstance().request(this, 0, 
				ApiUrls.replyPost(this, review, contentEdit.getText().toString(), atusers), 
				new SubmitReviewCallback(this), false, true);
	}
	final void submitPost(){
		String[] atusers = selectedIds.split(",");
		RequestManager.getInstance().request(this, 0, 
				ApiUrls.newPost(this, titleEdit.getText().toString(), contentEdit.getText().toString(),atusers), 
				new SubmitPostCallback(this), false, true);
	}
	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(umengPageName);
		MobclickAgent.onResume(this);
	}
	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(umengPageName);
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On success the grid shows the application-wide path list. The adapter is created and
		// attached the first time, and afterwards it is given the list again and refreshed.
		switch (requestCode) {
		case REQUEST_PIC:
			if(resultCode == Activity.RESULT_OK){
				if(picAdapter == null){
					picAdapter = new PostTieziPicAdapter(this, 
							MainApplication.getInstance().getPaths(), picItemSize);
					picGrid.setAdapter(picAdapter);
				}else{
					picAdapter.setData(MainApplication.getInstance().getPaths());
					picAdapter.notifyDataSetChanged();
				}
			}
			
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void finish() {
		// Runs before super.finish, so the next compose screen starts with no picked paths and no
		// leftover compressed files.
		MainApplication.getInstance().getPaths().clear();
		FileUtils.clearTemp(this);
		super.finish();
	}

	/**
	 * Grids have 7 columns, with padding and spacing both equal to margin, so a row spends 8
	 * margins: itemLength = (width - 8 × margin) / 7. The height fits 3 rows plus 4 margins. With
	 * a width of 1080 and a margin of 24, that gives 126 per cell and a height of 474. Each page
	 * holds 20 entries, so the last page takes whatever is left over.
	 */
	private void initEmotions(){
		User uu = JSON.parseObject(UserPrefs.getUserJson(this), User.class);
		int length = DisplayUtils.getScreenWidth(this);
		int margin = DisplayUtils.dip2px(this, 8.0F);
		int itemLength = (length-margin*8)/7;
		int height = itemLength*3+margin*4;
		List<GridView> gridViews = new ArrayList<GridView>();
		List<String> emotions = new ArrayList<String>();
		for(String s : EmotionUtils.emojiMap.keySet()){
			// VIP emotions are hidden from non-members
			if(uu.getIs_member().equals("0")&&s.contains("VIP")){
				continue;
			}
			emotions.add(s);
			if(emotions.size() == 20){
				gridViews.add(addEmotionGv(emotions, length, margin, itemLength, height));
				emotions = new ArrayList<String>();
			}
		}
		if(emotions.size()>0){
			gridViews.add(addEmotionGv(emotions, length, margin, itemLength, height));
		}
		emotionPagerAdapter = new EmotionPagerAdapter(gridViews);
		emotionPager.setAdapter(emotionPagerAdapter);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(length, height);
		emotionPager.setLayoutParams(layoutParams);
	}
	
	/**
	 * Padding, spacing and the 7 columns here must match the sizes computed in initEmotions, or
	 * cells will not fit the page.
	 */
	private GridView addEmotionGv(List<String> emotions,int length,int margin,int itemLength,int height){
		GridView gv = new GridView(this);
		gv.setBackgroundColor(Color.rgb(233, 233, 233));
		gv.setSelector(android.R.color.transparent);
		gv.setNumColumns(7);
		gv.setPadding(margin, margin, margin, margin);
		gv.setHorizontalSpacing(margin);
		gv.setVerticalSpacing(margin);
		gv.setLayoutParams(new ViewGroup.LayoutParams(length, height));
		gv.setAdapter(new EmotionGvAdapter(this,emotions,itemLength));
		gv.setOnItemClickListener(new EmotionItemClickListener(this));
		return gv;
	}
}
