/*
 * Handles the last step of creating a guild. It takes the book, guild name and intro passed on by
 * the previous screen and lets the user pick one image. It shows the image and uploads it through
 * GuildCreatePresenter. When the presenter reports success with an image key, the Done button
 * submits all four values, and createSuccess opens GuildIndexActivity. The swipe-refresh spinner
 * serves as the upload progress indicator, and the upload view stays disabled while a request is
 * in flight.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.GuildCreatePresenter;
import com.zentadex.quatetix.presenter.contract.IGuildCreate;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.widget.titlebar.TitleBar;
import com.quatetix.mvp.MvpPresenter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public class GuildCreateCompleteActivity extends BaseMvpActivity<IGuildCreate, GuildCreatePresenter> implements SwipeRefreshLayout.OnRefreshListener, IGuildCreate {


    @BindView(R.id.iv_upload)
    ImageView mUploadIv;
    @BindView(R.id.tv_upload)
    View mUploadView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeLayout;

    private String book;
    private String guildName;
    private String intro;
    /**
     * This stays null until uploadSuccess sets it. The Done button checks it to block submission
     * before an upload has finished.
     */
    private String imageKey;
    private String imagePath;
    private final static int REQUEST_CODE = 103;


    @Override
    public GuildCreatePresenter createPresenter() {
        // Creation is delegated to createGuildPresenter, which builds a presenter bound to this
        // view.
        return createGuildPresenter();
    }

    public GuildCreatePresenter createGuildPresenter() { return new GuildCreatePresenter(this); }

    @Override
    public void initNavigation() {
        new TitleBar.TitleBarBuilder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setRightText(getString(R.string.done))
                .setRightClickListener(v -> {
                    // The image key is set only by uploadSuccess, so submitting is refused until
                    // an upload has finished.
                    if (StringUtils.isEmpty(imageKey)) {
                        ToastUtils.show("请先上传会徽");
                        return;
                    }
                    getPresenter().createGuild(book, guildName, intro, imageKey);
                })
                .setTitle("会徽")
                .build();
    }

    @Override
    protected String getPageName() {
        return "会徽";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guild_complete;
    }

    @Override
    public void initContentView() {
        mSwipeLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // These keys match the extras that GuildCreateIntroActivity puts. A missing extra comes
        // back as null and is passed to createGuild unchanged.
        book = intent.getStringExtra("book");
        guildName = intent.getStringExtra("guild_name");
        intro = intent.getStringExtra("intro");
    }

    @Override
    public void createSuccess() {
        // Only the next screen is started; this activity is not finished here.
        ActivityNavigator.startActivityByClass(GuildIndexActivity.class);
    }

    @Override
    public void uploadSuccess(Map map) {
        // The key is read from the "img_key" entry of the presenter's map. The upload view is not
        // re-enabled on success, so the chosen image can't be replaced afterwards.
        imageKey = (String) map.get("img_key");
        mSwipeLayout.setRefreshing(false);
    }

    @Override
    public void uploadFailure() {
        // This re-enables the upload view that onActivityResult disabled, so the user can pick and
        // upload again.
        mUploadView.setClickable(true);
        mSwipeLayout.setRefreshing(false);
    }

    @OnClick(R.id.tv_upload)
    public void onViewClicked() {
        // ImagePicker is a shared instance, so these single-image, no-crop settings stay in effect
        // for any later use of the picker.
        ImagePicker.getInstance().setSelectLimit(1);
        ImagePicker.getInstance().setCrop(false);
        ImagePicker.getInstance().setMultiMode(false);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // The request code 201 must match the check in onActivityResult, or the result is treated
        // as having no data.
        startActivityForResult(intent, 201);
    }
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // A result with any other code, such as a cancelled pick, is ignored silently. Picker
            // results with no data or a different request code only show a toast.
            if (data != null && requestCode == 201) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");


                if (images == null) {
                    return;
                }

                if (images.size() == 0) {
                    return;
                }

                // Only the first item is used, which matches the selection limit of one.
                imagePath =  images.get(0).path;

                // The preview is set before the size check, so an oversized image still appears
                // even though it is never uploaded.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                mUploadIv.setImageBitmap(bitmap);

                File file = new File(imagePath);

                // The limit is compared in bytes, so any file over 5 MB (5,242,880 bytes) is
                // rejected.
                if (file.length() > 5L * 1024 * 1024) {
                    ToastUtils.show("图片大小不能超过5M！");
                    return;
                }

                // A zero-length file is skipped without any message. File.length also returns 0
                // for a path that does not exist.
                if (file.length() > 0) {
                    // The upload view stays disabled and the spinner stays visible until the
                    // presenter calls uploadSuccess or uploadFailure.
                    mUploadView.setClickable(false);
                    mSwipeLayout.setRefreshing(true);
                    getPresenter().uploadGuildCover(file);
                }


            } else {
                ToastUtils.show(getString(R.string.toast_no_data));
            }
        }

    }

    @Override
    public void onRefresh() {
        // A manual pull only stops the spinner, even when an upload is in progress, and it
        // triggers no reload.
        mSwipeLayout.setRefreshing(false);
    }
}
