/*
 * Runs the splash screen. onCreate hides the navigation bar, requests startup data, update info,
 * theme and config, and starts CountdownThread alongside them. The ad shows through displayAdImage
 * or, as an animated GIF, through showAdImage. Tapping the countdown skips ahead and tapping the
 * ad opens the target encoded in adUrl; both taps set adClicked and finish this activity.
 * MainActivity is only started when this activity is the task root, so a splash opened over an
 * existing task just closes.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zentadex.quatetix.api.ApiUrls;
import com.zentadex.quatetix.api.RequestManager;
import com.zentadex.quatetix.entity.ConfigInfo;
import com.zentadex.quatetix.entity.ThemeInfo;
import com.zentadex.quatetix.entity.UpdateInfo;
import com.zentadex.quatetix.util.ImageOptions;
import com.zentadex.quatetix.util.StringUtils;
import com.zentadex.quatetix.util.UserPrefs;
import com.zentadex.quatetix.view.RoundProgressBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;

public class WelcomeActivity extends BaseActivity {
    private ImageView adImage;
    private String pageName = "WelcomeActivity";
    int countdown = 1;
    RoundProgressBar countdownBar;
    View adLayout;
    boolean adClicked = false;
    boolean launched = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION exists only from API 14, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        setContentView(R.layout.welcome_activity);
        MobclickAgent.d(this);
        MobclickAgent.d(false);
        initViews();
        loadStartupData();
        new CountdownThread(this).start();
        loadUpdateInfo();
        loadTheme();
        loadConfig();
    }

    private void loadConfig() {
        String url = ApiUrls.getConfigUrl(this);
        RequestManager.getInstance().request(this, 0, url,
                new ConfigCallback(this, ConfigInfo.class), false, true);
    }

    private void loadTheme() {
        String url = ApiUrls.getThemeUrl(this);
        RequestManager.getInstance().request(this, 0, url,
                new ThemeCallback(this, ThemeInfo.class), false, true);
    }

    private void loadStartupData() {
        String url = ApiUrls.getStartupUrl(this);
        RequestManager.getInstance().request(this, 0, url,
                new StartupCallback(this), false, true);
    }

    /**
     * Loads the image through Universal Image Loader with the default options, and AdLoadListener
     * receives the load events.
     */
    protected void displayAdImage(String adimage) {
        ImageLoader.getInstance().displayImage(adimage, adImage,
                ImageOptions.getDefault(),
                new AdLoadListener(this));
    }

    /**
     * Skipped once the user has tapped to leave, so a slow load cannot reveal the ad afterwards.
     * DiskCacheStrategy.DATA caches the downloaded GIF bytes rather than decoded frames.
     */
    protected void showAdImage(String adimage) {
        if (!adClicked) {
            adLayout.setVisibility(View.VISIBLE);
            Glide.with(WelcomeActivity.this)
                    .asGif().load(adimage).diskCacheStrategy(DiskCacheStrategy.DATA).listener(new GlideAdListener(this))
                    .into(adImage);
        }
    }

    private void initViews() {
        countdownBar = (RoundProgressBar) findViewById(R.id.rp_ad);
        // With a maximum of 100, the progress set on the bar runs from 0 to 100.
        countdownBar.setMax(100);
        countdownBar.setOnClickListener(this);
        adImage = (ImageView) findViewById(R.id.iv_ad);
        adLayout = findViewById(R.id.rl_launch_ad);
        adImage.setOnClickListener(this);
        findViewById(R.id.rl_bg).setOnClickListener(this);
    }

    private void loadUpdateInfo() {
        String url = ApiUrls.getUpdateUrl(this);
        RequestManager.getInstance().request(this, 0, url,
                new UpdateCallback(WelcomeActivity.this, UpdateInfo.class), false, true);

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rp_ad:
                // Over an existing task, finishing alone returns the user there, so MainActivity
                // is started only on a fresh launch.
                if (isTaskRoot()) {
                    intent.setClass(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                adClicked = true;
                break;
            case R.id.iv_ad:
                // An empty adUrl makes the ad tap behave like the skip button.
                if (!StringUtils.isEmpty(adUrl)) {
                    openAdTarget();
                } else {
                    if (isTaskRoot()) {
                        intent.setClass(this, MainActivity.class);
                        startActivity(intent);
                    }
                }
                finish();
                adClicked = true;
                break;
        }

    }

    // adUrl has the form "<type>/<args...>", e.g. "book/<id>" or "url/<encoded url>"
    private void openAdTarget() {
        // For "read/12/34" the split gives ["read","12","34"], which opens NewBookInfoActivity
        // with book 12, chapter 34 and isScheme set. A type with too few parts sets no class.
        String[] targets = adUrl.split("/");
        Intent intent = new Intent();
        if (targets[0].equals("book") && targets.length > 1) {
            intent.setClass(this, NewBookInfoActivity.class);
            intent.putExtra("book", targets[1]);
        }
        if (targets[0].equals("read") && targets.length > 2) {
            intent.setClass(this, NewBookInfoActivity.class);
            intent.putExtra("book", targets[1]);
            intent.putExtra("chapter", targets[2]);
            intent.putExtra("isScheme", true);
        }
        if (targets[0].equals("community") && targets.length > 1) {
            intent.setClass(this, TieziActivity.class);
            intent.putExtra("review", targets[1]);
        }
        // The url branch ignores the split pieces: it removes the first "url/" from adUrl and
        // percent-decodes the rest, so "url/a%2Fb" becomes "a/b".
        if (targets[0].equals("url")) {
            intent.setClass(this, EasyWebActivity.class);
            String url = URLDecoder.decode(adUrl.replaceFirst("url/", ""));
            // auth_code is appended only to URLs that contain "target" and pass ApiUrls.isOwnPage.
            if (url.contains("target") && ApiUrls.isOwnPage(url)) {
                url += "&auth_code=" + UserPrefs.getAuthCode(this);
            }
            intent.putExtra("url", url);
        }
        // No branch set a component, so a fresh launch falls back to MainActivity, and nothing
        // starts when another task lies underneath.
        if (intent.getComponent() == null) {
            if (!isTaskRoot()) {
                return;
            }
            intent.setClass(this, MainActivity.class);
        }
        startActivity(intent);
    }

    String adUrl;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            event.getAction();
        }
        // every key is consumed, so the splash screen cannot be left with back
        return true;
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
        super.onPause();
    }

}
