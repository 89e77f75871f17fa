/*
 * Builds a quote card from a passage of a book and lets the user share it. The card shows the
 * current user's avatar and name, which are hidden when there is no user, plus today's date, the
 * passage, the book and chapter, and a QR code that is encoded outside the view setup. newInstance
 * packs five strings into the arguments, onCreate copies them into fields, and initContentView
 * then fills the views from those fields. The share button renders the card view to a bitmap and
 * hands it, with a link, to ShareDialogFragment; that dialog's results are forwarded to this
 * fragment's own listener. The two background buttons switch the card between white and black.
 */
package com.zentadex.quatetix.ui.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.DensityUtils;
import com.zentadex.quatetix.utils.BitmapUtils;
import com.zentadex.quatetix.utils.DateUtils;
import com.zentadex.quatetix.utils.FastClickUtils;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.RxUtils;
import com.zentadex.quatetix.utils.SystemUiUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import app.session.AppConfigManager;
import app.session.UserSession;

/**
 * @describe 阅读界面的分享
 */
public class ReaderShareDialogFragment extends BaseDialogFragment {
    /**
     * The bound fields are set by ReaderShareDialogFragment_ViewBinding from the inflated layout
     * and set back to null by its unbind.
     */
    @BindView(R.id.iv_user_head)
    SimpleDraweeView mUserHeadIv;
    @BindView(R.id.tv_user_name)
    TextView mUserNameTv;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.tv_book_name)
    TextView mBookNameTv;
    @BindView(R.id.iv_qr_code)
    ImageView mQrCodeIv;
    @BindView(R.id.btn_bg_white)
    Button mWhiteBgBtn;
    @BindView(R.id.btn_bg_black)
    Button mBlackBgBtn;
    /**
     * This is the card itself: the share button captures it as a bitmap, and the background
     * buttons recolor it.
     */
    @BindView(R.id.ll_content)
    View mContentView;

    /**
     * Copied from the arguments in onCreate, with an empty string when a key is absent.
     */
    private String mContent;
    private String mBookName;
    private String mChapterName;
    private String mBookId;
    private String mChapterId;
    /**
     * Holds the QR-code subscription, assigned in onSubscribe, so onDestroy can dispose it and the
     * result is not delivered after the fragment is destroyed.
     */
    private Disposable mPreLoadDisp;

    /**
     * Receives the results forwarded from the inner ShareDialogFragment; when it is null, those
     * results are dropped.
     */
    private ShareDialogFragment.ShareResultListener mOnShareResultListener;

    /**
     * The 2 passed to Bundle is only an initial capacity, and the bundle grows to hold all five
     * keys. Build instances here, because onCreate reads getArguments() without a null check.
     */
    public static final ReaderShareDialogFragment newInstance(String content, String bookId, String bookName, String chapterId, String chapterName) {
        ReaderShareDialogFragment shareDialogFragment = new ReaderShareDialogFragment();

        Bundle bundle = new Bundle(2);
        bundle.putString("content", content);
        bundle.putString("bookId", bookId);
        bundle.putString("bookName", bookName);
        bundle.putString("chapterId", chapterId);
        bundle.putString("chapterName", chapterName);
        shareDialogFragment.setArguments(bundle);
        return shareDialogFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reader_share;
    }

    @Override
    protected void initContentView(View contentView) {
        // The avatar and name views are shown only when the session returns a user, and are hidden
        // otherwise.
        UserBean userBean = UserSession.getInstance().getUser();
        if (userBean != null) {
            mUserHeadIv.setVisibility(View.VISIBLE);
            mUserNameTv.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(mUserHeadIv, userBean.getAvatar());
            mUserNameTv.setText(userBean.getV_user());
        } else {
            mUserHeadIv.setVisibility(View.GONE);
            mUserNameTv.setVisibility(View.GONE);
        }

        mTimeTv.setText("摘录于" + DateUtils.formatCurrentTime("yyyy-MM-dd"));
        mContentTv.setText(mContent);
        // For example, bookName "X" and chapterName "Ch 1" give "— 摘自《X》" on one line and "Ch 1"
        // on the next.
        mBookNameTv.setText("— 摘自《" + mBookName + "》\n" + mChapterName);

        // White starts as the selected background button.
        mWhiteBgBtn.setSelected(true);
        mBlackBgBtn.setSelected(false);

        // The blocking encode is wrapped in a Single and composed with RxUtils.singleIoToMain. In
        // RxJava 2, emitting a null bitmap turns into an error, and onError ignores errors, so the
        // QR image simply stays empty.
        Single.create((SingleOnSubscribe<Bitmap>) emitter -> {
            emitter.onSuccess(syncEncodeQRCode());
        }).compose(RxUtils::singleIoToMain).subscribe(new SingleObserver<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                mPreLoadDisp = d;
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap == null) return;
                mQrCodeIv.setImageBitmap(bitmap);
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 生成二维码Bitmap
     */
    private Bitmap syncEncodeQRCode() {
        String content = "https://m.reader.example/book/" + mBookId + "/" + mChapterId;
        return QRCodeEncoder.syncEncodeQRCode(content, DensityUtils.dpToPx(60));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
        mContent = getArguments().getString("content", "");
        mBookId = getArguments().getString("bookId", "");
        mBookName = getArguments().getString("bookName", "");
        mChapterId = getArguments().getString("chapterId", "");
        mChapterName = getArguments().getString("chapterName", "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPreLoadDisp.dispose();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_share})
    public void onViewClicked(View view) {
        // Cancel dismisses the dialog and then calls SystemUiUtils.setImmersiveStickyHideNav on
        // the host activity.
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                SystemUiUtils.setImmersiveStickyHideNav(getActivity());
                break;
            case R.id.btn_share:
                // This default link is replaced when the global config's share_link is a Map. In
                // that case its "book" entry becomes the prefix, so a prefix P with ids 12 and 34
                // gives "P12/34".
                String url = "https://m.reader.example/m/share/" + mBookId + "/" + mChapterId;

                ConfigInfoBean configInfoBean = AppConfigManager.getInstance().getGlobalConfig();
                if (configInfoBean != null && configInfoBean.getShare_link() instanceof Map) {
                    String urlBase64 = configInfoBean.getShare_link().get("book");
                    url = urlBase64 + mBookId + "/" + mChapterId;
                }
                // The bitmap is captured at click time, so it includes whichever background color
                // is currently selected.
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment(url, BitmapUtils.getViewBitmap(mContentView));
                // The fast-click check runs after the bitmap has been captured, so a rejected
                // click still renders the card but shows nothing.
                if (FastClickUtils.isFastClick()) return;
                shareDialogFragment.showDialog(getActivity().getSupportFragmentManager(), "share");
                // On success the channel name is forwarded and this dialog is closed. On failure
                // the result is forwarded and the dialog stays open. If no outer listener is set,
                // neither case forwards anything or dismisses this dialog.
                shareDialogFragment.setOnShareResultListener(new ShareDialogFragment.ShareResultListener() {
                    @Override
                    public void onSuccess(String shareChannelName) {
                        if (mOnShareResultListener == null) return;
                        mOnShareResultListener.onSuccess(shareChannelName);
                        ReaderShareDialogFragment.this.dismiss();
                    }

                    @Override
                    public void onFailure() {
                        if (mOnShareResultListener == null) return;
                        mOnShareResultListener.onFailure();
                    }
                });
                break;
        }
    }

    @OnClick({R.id.btn_bg_white, R.id.btn_bg_black})
    public void onBgViewClicked(View view) {
        // Both buttons are cleared before the clicked one is selected, so exactly one stays
        // selected.
        mWhiteBgBtn.setSelected(false);
        mBlackBgBtn.setSelected(false);
        switch (view.getId()) {

            case R.id.btn_bg_white:
                mWhiteBgBtn.setSelected(true);
                mContentView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case R.id.btn_bg_black:
                mBlackBgBtn.setSelected(true);
                mContentView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_primary));
                break;
            default:
                break;
        }
    }

    /**
     * Set this before the share button is tapped: the inner listener reads the field when a result
     * arrives.
     */
    public void setOnShareResultListener(ShareDialogFragment.ShareResultListener listener) {
        this.mOnShareResultListener = listener;
    }

    @Override
    protected void setUpWindow() {
        super.setUpWindow();
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

}
