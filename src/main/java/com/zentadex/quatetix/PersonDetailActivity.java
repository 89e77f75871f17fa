/*
 * Shows a user's profile screen: the header with name, avatar, VIP badge and pay-level icon, and a
 * tabbed grid of the user's own books, followed books and guilds. onCreate sizes the grid cells
 * and reads the intent extras. initViews fills the header from any User passed in, then
 * loadUserDetail requests full details by id through UserDetailCallback. showUserDetail, which
 * code in the same package can call, fills the views from a UserDetail and builds the three
 * adapters. selectTab reads those lists and adapters later, so until details arrive every tab
 * shows its empty text.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.adapter.HisGuildAdapter;
import com.zentadex.quatetix.adapter.PersonBookAdapter;
import com.zentadex.quatetix.entity.BookDetail;
import com.zentadex.quatetix.entity.Guild;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.entity.UserDetail;
import com.zentadex.quatetix.entity.UserDetailInfo;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.view.CircleImageView;
import com.zentadex.quatetix.view.PullScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PersonDetailActivity extends BaseActivity {
	
	TextView nameView,followView,titleView,joinView,emptyView;
	private PullScrollView scrollView;
	Button actionButton;
	CircleImageView headView;
	private ImageView qtView,payLevelView,vipView;
	private GridView workGrid;
	PersonBookAdapter authorBookAdapter,followBookAdapter;
	HisGuildAdapter guildAdapter;
	/**
	 * Replaced in onCreate by the "user" extra, which can be null; initViews and onCreate both
	 * check for that.
	 */
	private User user = new User();
	private int type = 0;
	private String userId;
	/**
	 * Side length in pixels for each grid cell, shared by all three adapters.
	 */
	int itemSize;
	String umengPageName = "用户详情页面";
	private List<BookDetail> followBooks,authorBooks;
	private List<Guild> guilds = new ArrayList<Guild>();
	/**
	 * Indexed by pay level minus one, so level 1 maps to index 0 and level 25 to index 24.
	 */
	private int[] levelIcons=new int[]{R.drawable.level1,R.drawable.level2,R.drawable.level3,R.drawable.level4,R.drawable.level5,R.drawable.level6,R.drawable.level7,R.drawable.level8,R.drawable.level9,R.drawable.level10,R.drawable.level11,R.drawable.level12,R.drawable.level13,R.drawable.level14,R.drawable.level15,R.drawable.level16,R.drawable.level17,R.drawable.level18,R.drawable.level19,R.drawable.level20,R.drawable.level21,R.drawable.level22,R.drawable.level23,R.drawable.level24,R.drawable.level25};
	/**
	 * The order matters: selectTab treats index 0 as works, 1 as followed books and 2 as guilds.
	 */
	private int[] tabIds = new int[]{R.id.rl_work,R.id.rl_follow,R.id.rl_guild};
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.persondetail_activity);
		// Screen width less a 108 dp margin, split over three columns; for example 1080 px wide
		// with 108 dp converting to 324 px gives (1080-324)/3 = 252 px.
		itemSize = (DisplayUtils.getScreenWidth(this)-DisplayUtils.dip2px(this, 108.0F))/3;
		Intent intent = getIntent();
		type = intent.getIntExtra("type", 0);
		user = (User) intent.getSerializableExtra("user");
		initViews();
		// With type 1 or no User extra, the id comes from the "userId" string extra; otherwise it
		// is taken from the passed User.
		if(type==1||user == null){
			userId = intent.getStringExtra("userId");
			loadUserDetail(userId);
		}else{
			userId = user.getUser();
			loadUserDetail(user.getUser());
		}
		
	}
	
	private void loadUserDetail(String id){
		RequestManager.getInstance().request(this, 0, ApiUrls.userDetail(this, id), 
				new UserDetailCallback(this, UserDetailInfo.class), false, true);
	}
	
	protected void showUserDetail(UserDetail detail){
			((TextView)findViewById(R.id.tv_jointime)).setText(detail.getJoin_date()+"  加入墨舟");
			// member_type "2" picks the vip_f badge, and any other value picks the plain one.
			if(detail.getIs_vip().equals("1")){
				vipView.setVisibility(View.VISIBLE);
				if(detail.getMember_type().equals("2")){
					vipView.setImageDrawable(getResources().getDrawable(R.drawable.vip_f));
				}else{
					vipView.setImageDrawable(getResources().getDrawable(R.drawable.vip));
				}
			}else{
				vipView.setVisibility(View.GONE);
			}
			int level = detail.getPay_level();
			// only levels 1..25 have an icon
			if(level <= 0||level>levelIcons.length){
				payLevelView.setVisibility(View.GONE);
			}else{
				payLevelView.setVisibility(View.VISIBLE);
				// setBackground exists only from API 16, so older devices use
				// setBackgroundDrawable; for level 3 both set levelIcons[2].
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					payLevelView.setBackground(getResources().getDrawable(levelIcons[level-1]));
				}else{
					payLevelView.setBackgroundDrawable(getResources().getDrawable(levelIcons[level-1]));
				} 
			}
			nameView.setText(detail.getPenname());
			ImageLoader.getInstance().displayImage(detail.getFace(), headView, ImageOptions.faceOptions());
			// These lists and adapters are rebuilt on each call and then read by selectTab on
			// every tab tap.
			guilds = detail.getMy_guilds();
			followBooks  = detail.getZhui_book();
			authorBooks = detail.getAuthor_book();
			authorBookAdapter = new PersonBookAdapter(this, authorBooks,itemSize);
			followBookAdapter = new PersonBookAdapter(this, followBooks,itemSize);
			guildAdapter = new HisGuildAdapter(this, guilds,itemSize);
			// Only the works list is shown here, because initViews leaves the works tab selected.
			if(authorBooks == null||authorBooks.size()<=0){
				emptyView.setVisibility(View.VISIBLE);
				emptyView.setText("还没有作品哦");
			}else{
				workGrid.setAdapter(authorBookAdapter);
			}
	}

	private void initViews() {
		setTitleText("用户详情");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.tv_name);
		scrollView = (PullScrollView)findViewById(R.id.sv);
		ImageView iv = (ImageView)findViewById(R.id.iv_bg);
		scrollView.setImageView(iv);
		qtView = (ImageView)findViewById(R.id.iv_qt);
		headView = (CircleImageView) findViewById(R.id.iv_head);
		payLevelView = (ImageView)findViewById(R.id.iv_pay_level);
		vipView = (ImageView)findViewById(R.id.iv_vip);
		if(user != null){
			nameView.setText(user.getV_user());
			// Uses img_url and falls back to the avatar field when img_url is empty.
			String url = StringUtils.isEmpty(user.getImg_url())?user.getAvatar():user.getImg_url();
			ImageLoader.getInstance().displayImage(url, headView, ImageOptions.avatarOptions());
		}
		workGrid = (GridView)findViewById(R.id.gv_work);
		// Starts on the works tab so that it matches the author books that showUserDetail shows
		// first.
		findViewById(R.id.rl_work).setSelected(true);
		for(int id : tabIds){
			findViewById(id).setOnClickListener(this);
		}
		emptyView = (TextView) findViewById(R.id.tv_nodata);
	}
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.rl_work:
		case R.id.rl_follow:
		case R.id.rl_guild:
			selectTab(v.getId());
			break;
		default:
			break;
		}
	}
	
	/**
	 * One GridView serves all three tabs by swapping adapters. The tapped tab is marked selected
	 * and the others are cleared, and a null or empty list hides the grid and shows that tab's
	 * empty text.
	 */
	private void selectTab(int id){
		for(int i=0;i<tabIds.length;i++){
			if(tabIds[i] == id){
				findViewById(tabIds[i]).setSelected(true);
				if(i ==0){
					if(authorBooks!=null&&authorBooks.size()>0){
						workGrid.setAdapter(authorBookAdapter);
						emptyView.setVisibility(View.GONE);
						workGrid.setVisibility(View.VISIBLE);
					}else{
						workGrid.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
						emptyView.setText("还没有作品哦");
					}
					
				}else if(i==1){
					if(followBooks != null&&followBooks.size()>0){
						workGrid.setAdapter(followBookAdapter);
						emptyView.setVisibility(View.GONE);
						workGrid.setVisibility(View.VISIBLE);
					}else{
						workGrid.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
						emptyView.setText("还没有追书");
					}
					
				}else if(i==2){
					if(guilds == null||guilds.size()<=0){
						workGrid.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
						emptyView.setText("还没有加入公会");
					}else{
						workGrid.setVisibility(View.VISIBLE);
						workGrid.setAdapter(guildAdapter);
						emptyView.setVisibility(View.GONE);
					}
				}
			}else{
				findViewById(tabIds[i]).setSelected(false);
			}
		}
	}
	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Page start and end are paired with resume and pause under the same page name, so the
		// time spent on this screen is reported.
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
}
