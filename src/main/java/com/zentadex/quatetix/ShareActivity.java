/*
 * Shows a share screen for a book or a community review and hands the share to the Umeng social
 * SDK, for the one target named by the launching intent's "type" extra. onCreate configures the
 * SDK, reads the book fields and builds the target URL from the intent extras, and initViews
 * labels the screen and fills the preview. Pressing done runs doShare, which puts the URL, name,
 * optional cover and composed text into an i instance and sends it to the platform mapped from
 * shareType, reporting the outcome through shareListener. onActivityResult forwards results to
 * UMShareAPI so the SDK can finish shares that return through another app.
 */
package com.zentadex.quatetix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentadex.quatetix.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.i;

public class ShareActivity extends BaseActivity {
    /**
     * shareType picks both the label in initViews and the SHARE_MEDIA platform in doShare: 1
     * WeChat friend, 2 WeChat moments, 3 Sina Weibo, 4 QZone, 5 QQ friend, 6 WeChat favorites; any
     * other value shows only the bare label prefix and shares nothing.
     */
    private int shareType;
    private int bookId;
    private boolean isShequ;
    private String bookCover, bookName, bookIntro;
    /**
     * Base share path. onCreate appends bookId to it for a book share or replaces it with the
     * community review path, and a non-empty "url" extra overrides both.
     */
    private String shareUrl = "http://m.books.example/m/share/";
    private EditText commentInput;
    private String pageName = "ShareActivity";

    UMImage shareImage;
    i shareMedia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        // The config is applied to the UMShareAPI instance for this activity before any share is
        // built: the SDK's edit screen is switched off and the Sina auth type is set to 2.
        UMShareConfig config = new UMShareConfig();
        config.isOpenShareEditActivity(false);
        config.setSinaAuthType(2);
        UMShareAPI.get(this).setShareConfig(config);
        Intent intent = getIntent();
        // When extras are missing, the type falls back to 1 and the book id to 0; the string
        // extras are null when absent.
        shareType = intent.getIntExtra("type", 1);
        bookId = intent.getIntExtra("book", 0);
        bookCover = intent.getStringExtra("bookCover");
        com.umeng.socialize.utils.c.a("wenzi", bookCover);
        bookName = intent.getStringExtra("bookName");
        bookIntro = intent.getStringExtra("bookintro");
        isShequ = intent.getBooleanExtra("isshequ", false);
        // Example: book 42 outside the community gives the share path ending in /42, while with
        // isshequ true the community review path ending in /42 is used instead.
        if (!isShequ) {
            shareUrl += bookId;
        } else {
            shareUrl = "http://www.books.example/m/community/review/" + bookId;
        }
        // A non-empty "url" extra wins over the computed URL; the extra is read once for the test
        // and again for the value.
        shareUrl = StringUtils.isEmpty(intent.getStringExtra("url")) ? shareUrl : intent.getStringExtra("url");
        initViews();
        initData();
    }

    private void initData() {
    }

    private void initViews() {
        TextView shareLable = (TextView) findViewById(R.id.tv_sharelable);
        // The label starts from the fixed prefix and gains a platform name only for types 1 to 6,
        // matching the cases handled in doShare.
        String shareMode = "分享到";
        switch (shareType) {
            case 1:
                shareMode += "微信好友";

                break;
            case 2:
                shareMode += "朋友圈";

                break;
            case 3:
                shareMode += "新浪微博";

                break;
            case 4:
                shareMode += "QQ空间";

                break;
            case 5:
                shareMode += "QQ好友";

                break;
            case 6:
                shareMode += "微信收藏";

                break;

            default:
                break;
        }
        shareLable.setText(shareMode);
        // Both buttons route to this activity's onClick, so BaseActivity must act as the click
        // listener.
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
        ImageView cover = (ImageView) findViewById(R.id.iv_share);
        // Loads the cover through the ImageLoader singleton, which has to be configured already
        // for displayImage to work.
        ImageLoader.getInstance().displayImage(bookCover, cover);
        TextView share = (TextView) findViewById(R.id.tv_share);
        share.setText(bookName + "\n" + bookIntro);
        commentInput = (EditText) findViewById(R.id.et_share);
    }

    /**
     * Cancel just closes the screen; done starts the share and leaves the screen open for the
     * SDK's callbacks.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_done:
                doShare();
                break;

            default:
                break;
        }
    }

    /**
     * Each callback reports the outcome with a toast (success, failure, cancel); onStart does
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ShareActivity.this, "分享成功！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ShareActivity.this, "分享失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ShareActivity.this, "取消了分享", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Builds the share text from the user's comment or the book name, packs the URL, name,
     * optional cover and text into an i instance, and sends it to the platform chosen by shareType
     * with shareListener attached.
     */
    private void doShare() {
        ShareAction action = new ShareAction(this);


        String share = commentInput.getText().toString();
        String shareTxt;
        // Example: comment "great" gives "#great#" followed by the intro; an empty comment puts
        // the book name between the hashes instead.
        shareTxt = !StringUtils.isEmpty(share) ? ("#" + share + "#" + bookIntro) : ("#" + bookName + "#" + bookIntro);


        shareMedia = new i(shareUrl);
        shareMedia.b(bookName);
        // The cover image is attached only when a cover URL was passed, so a share without one
        // carries no image.
        if (!StringUtils.isEmpty(bookCover)) {
            shareImage = new UMImage(this, bookCover);
            shareMedia.a(shareImage);
        }
        shareMedia.a(shareTxt);
        action.withMedia(shareMedia);

        // Only types 1 to 6 call share(); for any other shareType the action is built but never
        // sent.
        switch (shareType) {
            case 1:                        //微信好友
                action.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                break;
            case 2:                        //微信朋友圈
                action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                break;
            case 3:                        //新浪微博
                action.setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).share();
                break;
            case 4:                        //qq空间
                action.setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();
                break;
            case 5:                        //qq好友
                action.setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                break;
            case 6:                        //微信收藏
                action.setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE).setCallback(shareListener).share();
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.c.a(pageName);
        com.umeng.analytics.c.b(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.c.b(pageName);
        com.umeng.analytics.c.a(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
