/*
 * Login screen with two paths: account and password, or third-party login through the Umeng share
 * API and Baidu Frontia. Two layouts take turns: the social layout by default and the account form
 * after switching, and back from the form returns to the social layout instead of closing. Each
 * third-party tap sets loginType before the request starts. collectUserInfo later uses it to
 * choose which platform fields to send, and loginWithPlatform passes it to the server. The replies
 * go to separate callback classes that receive this activity. The protected methods here start the
 * follow-up requests.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.FrontiaUser;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.Userinfo;
import com.zentadex.quatetix.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
	private String pageName = "登录页面";// 统计页面名称
	private UMShareAPI shareApi = null;
	/**
	 * Built when the field is initialised and shared by the QQ, WeChat and Weibo requests;
	 * loginType tells their results apart.
	 */
	private UMAuthListener authListener = new AuthCallback(this);
	private EditText accountInput;
	private EditText passwordInput;
	/**
	 * Must be set before a platform request starts, because collectUserInfo and
	 * ApiUrls.thirdPartyLogin read it after the reply.
	 */
	private int loginType;//1,QQ;2,微博;3,微信;4,百度
	private FrontiaAuthorization authorization;
	private View socialLayout;
	private View originalLayout;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		// The share config is built and applied to the shared API instance here, before any login
		// button can be tapped.
		shareApi = UMShareAPI.get(this);
		UMShareConfig config = new UMShareConfig();
		config.setSinaAuthType(2); 
		config.isNeedAuthOnGetUserInfo(true);
		UMShareAPI.get(this).setShareConfig(config);
		Frontia.init(this.getApplicationContext(), "BAIDU_API_KEY_PLACEHOLDER");
		// The authorization object is taken right after Frontia.init. loginWithBaidu and
		// fetchBaiduUserInfo both use this same instance.
		authorization = Frontia.getAuthorization();
		initViews();
	}

	private void initViews() {
		setTitleText("登录");
		findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_qq).setOnClickListener(this);
		findViewById(R.id.iv_sina).setOnClickListener(this);
		findViewById(R.id.iv_wechat).setOnClickListener(this);
		findViewById(R.id.iv_baidu).setOnClickListener(this);
		findViewById(R.id.tv_login).setOnClickListener(this);
		findViewById(R.id.tv_switch).setOnClickListener(this);
		accountInput = (EditText) findViewById(R.id.et_account);
		passwordInput = (EditText) findViewById(R.id.et_password);
		socialLayout = findViewById(R.id.ll_social);
		originalLayout = findViewById(R.id.ll_original);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// When the social layout is hidden, the account form is open, so back switches to the
			// social layout rather than closing.
			if(!socialLayout.isShown()){
				socialLayout.setVisibility(View.VISIBLE);
				originalLayout.setVisibility(View.GONE);
				setTitleText("登录");
			}else
				finish();
			break;
		case R.id.tv_login:
			login();
			break;
		case R.id.iv_qq:// 登录
			MobclickAgent.onEvent(this, "qq_login");
			loginType = 1;
			shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
			break;
		case R.id.iv_wechat:
			MobclickAgent.onEvent(this, "weixin_login");
			loginType = 3;
			shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
			break;
		case R.id.iv_sina:// 登录
			MobclickAgent.onEvent(this, "weibo_login");
			loginType = 2;
			shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, authListener);
			break;
		case R.id.iv_baidu://百度登录
			MobclickAgent.onEvent(this, "baidu_login");
			loginType = 4;
			loginWithBaidu();
			break;
		case R.id.tv_switch://切换登录方式
			if(socialLayout.isShown()){
				socialLayout.setVisibility(View.GONE);
				originalLayout.setVisibility(View.VISIBLE);
				setTitleText("酷匠账号登录");
			}else{
				socialLayout.setVisibility(View.VISIBLE);
				originalLayout.setVisibility(View.GONE);
				setTitleText("登录");
			}
			break;
		default:
			break;
		}
	}

	private void login() {
		String account = accountInput.getText().toString();
		String password = passwordInput.getText().toString();
		// Both fields must be non-empty, or a toast is shown and no request is sent.
		if(StringUtils.isEmpty(account) || StringUtils.isEmpty(password))
			showToast("账号密码不可为空", this);
		else{
			// Progress is shown before the request; nothing in this method hides it again.
			showProgress();
			RequestManager.getInstance().execute(LoginActivity.this, 0, ApiUrls.login(this, account, password), new LoginCallback(this), false, true);
		}
	}

	/**
	 * Maps a platform's user-info map to the server's field names, which differ per platform. For
	 * QQ and Weibo several values are read with toString(), so a missing key throws and the
	 * exception goes to the caller. For loginType 4 or any other value, no case matches and an
	 * empty map is sent.
	 */
	protected void collectUserInfo(Map<String, String> map, Bundle bundle) throws Exception {
		Map<String, String> params = new HashMap<>();
		switch (loginType) {
		case 1://qq
			params.put("access_token", map.get("access_token"));
			params.put("openid", map.get("openid"));
			params.put("nickname", map.get("screen_name").toString());
			params.put("figureurl_qq_2", map.get("profile_image_url").toString());
			params.put("gender", map.get("gender").toString());
			Log.i("wenzi", "id-------" + map.get("openid"));
			break;
		case 2://weibo
			params.put("access_token", map.get("access_token"));
			params.put("weibo_uid", map.get("uid").toString());
			params.put("screen_name", map.get("screen_name").toString());
			params.put("location", map.get("location").toString());
			params.put("description", map.get("description").toString());
			params.put("profile_image_url", map.get("profile_image_url").toString());
			// Weibo gender "1" becomes "m"; every other value, including "0", becomes "f".
			params.put("gender", map.get("gender").toString().equals("1") ? "m" : "f");
			break;
		case 3:
			params.put("access_token", map.get("access_token"));
			// WeChat sends only the token and the two ids, renamed to union_id and open_id.
			params.put("union_id", map.get("unionid"));
			params.put("open_id", map.get("openid"));
			Log.i("wenzi", "weixin login");
			break;
		default:
			break;
		}
		// Runs for every loginType, including the default case with an empty map.
		loginWithPlatform(params);
	}

	private void loginWithPlatform(Map<String, String> params) {
		showProgress();
		RequestManager.getInstance().execute(this, 0, ApiUrls.thirdPartyLogin(this, params, loginType), 
				new PlatformLoginCallback(this), false, true);
	}

	protected void loadUserInfo() {
		RequestManager.getInstance().execute(LoginActivity.this, 0, ApiUrls.getUserInfo(this), 
				new UserInfoCallback(this, Userinfo.class), false, true);
	}

	protected void loadRewards() {
		RequestManager.getInstance().execute(LoginActivity.this, 0, ApiUrls.getRewardList(this), 
				new RewardCallback(this), false, true);
	}

	/**
	 * Asks for the basic and netdisk scopes; the outcome goes to BaiduAuthCallback.
	 */
	protected void loginWithBaidu() {	
		showProgress();
		final ArrayList<String> scope = new ArrayList<String>();
		scope.add(scopeBasic); // 获取用户信息所需权限
		scope.add(scopeNetdisk); // 获取网盘信息权限
		authorization.authorize(LoginActivity.this, FrontiaAuthorization.MediaType.BAIDU.toString(), scope, new BaiduAuthCallback(this));
	}

	/**
	 * Uses the same Frontia authorization; the given token is handed to the callback together with
	 * the user-info reply.
	 */
	protected void fetchBaiduUserInfo(FrontiaUser accessToken) {
		authorization.getUserInfo(FrontiaAuthorization.MediaType.BAIDU.toString(), new BaiduUserInfoCallback(this, accessToken));
	}

	/**
	 * Scope strings passed to Frontia in loginWithBaidu.
	 */
	private static final String scopeBasic = "basic";
	private static final String scopeNetdisk = "netdisk";

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(pageName);
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding the result to UMShareAPI lets the authorization flows started by
		// getPlatformInfo report back to authListener.
		shareApi.onActivityResult(requestCode, resultCode, data);
	}
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{ 
	    // The back key follows the same rule as the iv_back button: it leaves the account form
	    // first and closes only from the social layout.
	    if (keyCode == KeyEvent.KEYCODE_BACK ) { 
	         if(!socialLayout.isShown()){
					socialLayout.setVisibility(View.VISIBLE);
					originalLayout.setVisibility(View.GONE);
					setTitleText("登录");
				}else
					finish();
	    }
	    // Returns false for every key, including back, so the event is reported as not handled.
	    return false; 
	} 
}
