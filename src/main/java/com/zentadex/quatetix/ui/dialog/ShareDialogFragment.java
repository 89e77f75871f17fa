/*
 * Presents share channels using the Umeng share SDK. A constructor supplies the content: either a
 * link card (url, cover, title, description) or a rendered bitmap with a url. Each channel click
 * builds the media from those fields, shares through the ShareAction created in initContentView,
 * and logs the channel to MobclickAgent. The share callbacks show toasts, dismiss the dialog on
 * success, and forward success with a channel name, or failure, to ShareResultListener. onDismiss
 * notifies the optional DismissListener.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

public class ShareDialogFragment extends BaseDialogFragment {
    @BindView(R.id.rl_dialog_bg)
    View mContentView;
    /**
     * These fields are set only by the constructors and are read again on every channel click.
     */
    private String mUrl;
    private String mCoverUrl;
    private String mTitle;
    private String mContent;
    /**
     * Created once in initContentView and reused for every click, so clicks depend on
     * initContentView having run.
     */
    private ShareAction mShareAction;
    private UMWeb mWeb;
    private UMImage mImage;
    private Bitmap mBitmap;
    private ShareResultListener mOnShareResultListener;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initContentView(View contentView) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mContentView.getLayoutParams();
        mContentView.setLayoutParams(layoutParams);

        //配置高级参数
        UMShareConfig config = new UMShareConfig();
        // The config is applied to the activity's UMShareAPI before the ShareAction is created.
        config.isOpenShareEditActivity(false);
        config.setSinaAuthType(2);
        UMShareAPI.get(getActivity()).setShareConfig(config);

        mShareAction = new ShareAction(getActivity());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the activity's UMShareAPI when the fragment is destroyed.
        UMShareAPI.get(getActivity()).release();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    @OnClick({R.id.tv_wechat, R.id.tv_pyq, R.id.tv_weibo, R.id.tv_qq, R.id.tv_qzone, R.id.tv_collect, R.id.rl_bg})
    public void onViewClicked(View view) {
        // Media are rebuilt on each click. The thumbnail priority is bitmap, then cover URL, then
        // the default mipmap. For example, (url, bitmap) first sets the default image and then
        // replaces it with the bitmap.
        mWeb = new UMWeb(mUrl);
        if (mTitle != null) {
            mWeb.setTitle(mTitle);
        }

        if (!StringUtils.isEmpty(mCoverUrl)) {
            mImage = new UMImage(getActivity(), mCoverUrl);
            mWeb.setThumb(mImage);
        } else {
            mImage = new UMImage(getActivity(), R.mipmap.ic_share_defaut_image);
            mWeb.setThumb(mImage);
        }

        if (mBitmap != null) {
            mImage = new UMImage(getActivity(), mBitmap);
            mWeb.setThumb(mImage);
        }

        if (mContent != null)
            mWeb.setDescription(mContent);

        // With a bitmap the image itself is shared and the web card is not used; without one, the
        // link card is shared.
        if (mBitmap != null) {
            mShareAction.withMedia(mImage);
        } else
            mShareAction.withMedia(mWeb);

        // type stays empty for the background tap, so that tap logs no analytics event.
        String type = "";
        switch (view.getId()) {
            case R.id.tv_wechat:
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).setCallback(mShareListener).share();
                type = "微信";
                break;
            case R.id.tv_pyq:
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(mShareListener).share();
                type = "朋友圈";
                break;
            case R.id.tv_weibo:
                mShareAction.setPlatform(SHARE_MEDIA.SINA).setCallback(mShareListener).share();
                type = "微博";
                break;
            case R.id.tv_qq:
                mShareAction.setPlatform(SHARE_MEDIA.QQ).setCallback(mShareListener).share();
                type = "QQ";
                break;
            case R.id.tv_qzone:
                mShareAction.setPlatform(SHARE_MEDIA.QZONE).setCallback(mShareListener).share();
                type = "QQ空间";
                break;
            case R.id.tv_collect:
                mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE).setCallback(mShareListener).share();
                type = "收藏";
                break;
            case R.id.rl_bg:
                dismiss();
                break;
            default:
                break;
        }
        // Logs the chosen channel under the key channel_id.
        if (!TextUtils.isEmpty(type)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("channel_id", type);
            MobclickAgent.onEvent(getContext(), "chick_share_channel", params);
        }
    }

    private UMShareListener mShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.debug("share", "onStart share ");
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogUtils.debug("share", "onResult share ");

            ToastUtils.showToast("分享成功");
            // The dialog is dismissed before forwarding. ReaderShareDialogFragment's listener then
            // dismisses that fragment as well.
            ShareDialogFragment.this.dismiss();

            String shareChannelName = getChannelName(platform);
            if (mOnShareResultListener == null) return;
            mOnShareResultListener.onSuccess(shareChannelName);
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // An error shows no toast and does not dismiss the dialog; it is only forwarded.
            if (mOnShareResultListener == null) return;
            mOnShareResultListener.onFailure();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancel only shows a toast; the result listener is not called.
            ToastUtils.showToast("取消分享");
        }
    };

    /**
     * Maps a platform to the same label used for analytics. QQ and any platform not listed fall
     * through to the default "QQ".
     */
    private String getChannelName(SHARE_MEDIA platform) {
        String name = "QQ";
        switch (platform) {
            case WEIXIN:
                name = "微信";
                break;
            case WEIXIN_CIRCLE:
                name = "朋友圈";
                break;
            case SINA:
                name = "微博";
                break;
            case QZONE:
                name = "QQ空间";
                break;
            case WEIXIN_FAVORITE:
                name = "收藏";
                break;
        }
        return name;
    }

    /**
     * This listener is optional; onDismiss calls it only when it is set.
     */
    private DismissListener mOnDismissListener;

    public void setOnDismissListener(DismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        StatusBarUtils.setDefaultTranslucentStatusBar(window);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * The link-card form: mBitmap stays null, so the link card is what gets shared.
     */
    public ShareDialogFragment(String url, String coverUrl, String title, String content) {
        mUrl = url;
        mCoverUrl = coverUrl;
        mTitle = title;
        mContent = content;
    }

    /**
     * The image form: the title, description and cover stay null, and the bitmap becomes both the
     * thumbnail and the shared media.
     */
    public ShareDialogFragment(String url, Bitmap content) {
        mUrl = url;
        mBitmap = content;
    }

    public ShareDialogFragment() {

    }

    public void setOnShareResultListener(ShareResultListener listener) {
        this.mOnShareResultListener = listener;
    }

    /**
     * Implemented by the callers. Success receives the channel label from getChannelName.
     */
    public interface ShareResultListener {
        void onSuccess(String shareChannelName);

        void onFailure();
    }
}
