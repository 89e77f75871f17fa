/*
 * Handles the last step of creating a guild: the user picks and uploads a badge image, then
 * confirms. The book id, guild name and info arrive as extras, and createGuild sends them along
 * with headUrl. tv_upload starts SelectImgActivity for a result. onActivityResult previews the
 * chosen file, shows the spinner, disables the upload button and uploads the file. The confirm
 * button refuses to create the guild while headUrl is empty, and headUrl is a package-private
 * field that this class does not assign.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentadex.quatetix.net.ApiUrls;
import com.zentadex.quatetix.net.RequestManager;
import com.zentadex.quatetix.util.DisplayUtils;
import com.zentadex.quatetix.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class GuildHeadActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout swipeRefresh;
    /**
     * Made unclickable once an upload starts; nothing in this class makes it clickable again.
     */
    View uploadButton;

    String headUrl;

    private ImageView headImage;
    private int bookId;
    private String guildName;

    /**
     * Used both as the request code for the result and as the "type" extra sent to the picker.
     */
    private static final int REQUEST_IMAGE = 103;
    private String imagePath;
    private String info;
    private String pageName = "关于页面";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guildhead_activity);
        bookId = getIntent().getIntExtra("book", 0);
        guildName = getIntent().getStringExtra("name");
        info = getIntent().getStringExtra("info");
        initViews();

    }

    private void initViews() {
        setTitleText("会徽");
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_option).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_option).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_option)).setTextColor(getResources().getColor(R.color.white));
        ((TextView) findViewById(R.id.tv_option)).setText("完成");

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.blue);
        swipeRefresh.setProgressViewOffset(false, 0, DisplayUtils.dpToPx(this, 24.0F));
        swipeRefresh.setOnRefreshListener(this);

        uploadButton = (TextView) findViewById(R.id.tv_upload);
        uploadButton.setOnClickListener(this);
        headImage = (ImageView) findViewById(R.id.iv_upload);

    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_option:
                // With no uploaded badge, only a toast appears and no request is sent.
                if (StringUtils.isEmpty(headUrl)) {
                    showToast("请先上传会徽", this);
                } else {
                    createGuild();
                }
                break;
            case R.id.tv_upload:
                it.setClass(this, SelectImgActivity.class);
                it.putExtra("type", REQUEST_IMAGE);
                startActivityForResult(it, REQUEST_IMAGE);
                break;
            default:
                break;
        }
    }

    private void createGuild() {
        RequestManager.getInstance().request(this, 0,
                ApiUrls.updateGuildHead(this, bookId, guildName, info, headUrl),
                new GuildHeadCallback(this), false, true);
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
    public void onRefresh() {
        // Pulling only stops the spinner; this screen has nothing to reload.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Any reply with this request code and non-null data is handled, whatever resultCode is. A
        // null data intent leaves the screen unchanged.
        if (requestCode == REQUEST_IMAGE) {
            if (data != null) {
                imagePath = data.getStringExtra("uri");
                // decodeFile returns null if the path cannot be decoded, which clears the preview;
                // the upload below still runs with the same path.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                headImage.setImageBitmap(bitmap);
                File file = new File(imagePath);
                // The spinner and the disabled button mark the upload as running. Because
                // onRefresh stops the spinner, a pull hides it without cancelling anything.
                swipeRefresh.setRefreshing(true);
                uploadButton.setClickable(false);
                RequestManager.getInstance().request(this,
                        0,
                        ApiUrls.uploadGuildHead(this, file),
                        new UploadCallback(this), false, true);
            }
        }

    }

}
