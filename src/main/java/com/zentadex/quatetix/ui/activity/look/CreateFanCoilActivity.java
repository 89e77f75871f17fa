/*
 * Collects the fields for a new fan group tied to a book and submits them through UploadPresenter.
 * The steps run in order: tapping the avatar picks one image, asking for storage permission first
 * if needed. onActivityResult then previews the image and uploads the file, and uploadSuccess
 * stores the returned image key. Only after that can createFanCoil pass its checks and send the
 * form map. After createSuccess the detail screen opens, and this screen closes with RESULT_OK
 * only if that screen returns RESULT_OK.
 */
package com.zentadex.quatetix.ui.activity.look;

import app.contract.CreateUploadView;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.navigation.ResultRequester;
import com.zentadex.quatetix.presenter.UploadPresenter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.utils.SnackbarHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.zentadex.quatetix.utils.PermissionUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.lzy.imagepicker.ImagePicker;
import com.zentadex.quatetix.widget.titlebar.TitleBar;

public class CreateFanCoilActivity extends BaseMvpActivity<CreateUploadView, UploadPresenter> implements CreateUploadView {

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mAvatarIv;
    @BindView(R.id.et_name)
    EditText mNameEt;
    @BindView(R.id.et_intro)
    EditText mIntroEt;
    @BindView(R.id.et_join_condtion)
    EditText mJoinCondtionEt;
    @BindView(R.id.tv_ask_question_price)
    TextView mAskQuestionPriceTv;
    @BindView(R.id.tv_create)
    TextView mCreateTv;
    @BindView(R.id.progress_bar)
    View mProgressBar;

    /**
     * Book id read from the launching intent's "book" extra; it is sent as book_id and passed on
     * to the detail screen.
     */
    private String mBookId;
    /**
     * Key returned by the avatar upload; it stays null until uploadSuccess sets it, and while null
     * it blocks createFanCoil.
     */
    private String mImageKey;

    @Override
    public void initData() {
        super.initData();
        mBookId = getIntent().getStringExtra("book");
    }

    @Override
    public void initNavigation() {
        new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
                .setLeftIcon(R.drawable.ic_back_black)
                .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
                .setTitle(getString(R.string.string_create_fan_coil)).build();
    }

    @Override
    public void initContentView() {

    }

    @Override
    protected String getPageName() {
        return "创建粉丝圈";
    }

    /**
     * Single handler for the three bound clicks, told apart by view id.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_ask_question_price, R.id.tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // With write access already granted the picker opens at once. Otherwise a top
                // snackbar shows while both storage permissions are requested, and the same picker
                // setup runs only if they are granted.
                if (PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The picker is a shared instance, so its options are set again before each
                    // launch: one image, camera offered, single-select mode.
                    ImagePicker.getInstance()
                            .setSelectLimit(1);
                    ImagePicker.getInstance().setShowCamera(true);
                    ImagePicker.getInstance().setMultiMode(false);
                    Intent intent = new Intent(this, ImageGridActivity.class);
                    // Request code 200 is the value onActivityResult checks before reading the
                    // picked images.
                    startActivityForResult(intent, 200);
                } else {
                    //申请权限
                    SnackbarHelper.INSTANCE.show(this, Gravity.TOP);
                    // The permission subscription is registered with addDisposable rather than
                    // left unmanaged.
                    addDisposable(new RxPermissions(this)
                            .request(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            ).subscribe(granted -> {
                                // The snackbar is dismissed whatever the outcome, before branching
                                // on the grant.
                                SnackbarHelper.INSTANCE.dismiss();
                                if (granted) {
                                    ImagePicker.getInstance()
                                            .setSelectLimit(1);
                                    ImagePicker.getInstance().setShowCamera(true);
                                    ImagePicker.getInstance().setMultiMode(false);
                                    Intent intent = new Intent(this, ImageGridActivity.class);
                                    startActivityForResult(intent, 200);
                                } else {
                                    ToastUtils.showText(getString(R.string.toast_permissions_forbidden));
                                }
                            }));
                }

                break;
            case R.id.tv_ask_question_price:
                showPricesActionSheet();
                break;
            case R.id.tv_create:
                createFanCoil();
                break;
            default:
                break;
        }
    }

    private void createFanCoil() {
        // Checks run in order and stop at the first failure, each with its own toast. The avatar
        // key is checked first, so the form can't be sent before an upload has succeeded.
        if (StringUtils.isEmpty(mImageKey)) {
            ToastUtils.showResource(R.string.toast_fan_coil_upload_avatar);
            return;
        }
        if (StringUtils.isEmpty(mNameEt.getText().toString())) {
            ToastUtils.showResource(R.string.toast_fan_coil_name_cannot_be_empty);
            return;
        }
        if (StringUtils.isEmpty(mIntroEt.getText().toString())) {
            ToastUtils.showResource(R.string.toast_fan_coil_intro_cannot_be_empty);
            return;
        }
        if (StringUtils.isEmpty(mJoinCondtionEt.getText().toString())) {
            ToastUtils.showResource(R.string.toast_fan_coil_join_condition_cannot_be_empty);
            return;
        }
        // Keys are the request field names. The price is taken from the text view as shown, e.g.
        // "50" after picking that sheet item.
        Map<String, String> map = new HashMap<>();
        map.put("book_id", mBookId);
        map.put("group_name", mNameEt.getText().toString());
        map.put("intro", mIntroEt.getText().toString());
        map.put("avatar_img_key", mImageKey);
        map.put("join_fans_value", mJoinCondtionEt.getText().toString());
        map.put("question_price", mAskQuestionPriceTv.getText().toString());
        getPresenter().submitCreate(map);
    }

    private void showPricesActionSheet() {
        // The sheet offers fixed price strings, and the tag of the tapped item is written into the
        // price view, which createFanCoil later sends.
        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.addItem("10")
                .addItem("20")
                .addItem("50")
                .addItem("100")
                .addItem("200")
                .addItem("500")
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    mAskQuestionPriceTv.setText(tag);
                })
                .build()
                .show();
    }

    @Override
    public void createSuccess() {
        // The detail screen gets the same book id. The filter drops any result other than
        // RESULT_OK, so this screen stays open unless the detail screen reports success.
        Intent intent = new Intent(this, FanCoilDetailActivity.class);
        intent.putExtra("book", mBookId);
        addDisposable(new ResultRequester(this).requestResult(intent)
                .filter(result -> result.getResultCode() == RESULT_OK)
                .subscribe(result -> {
                    setResult(RESULT_OK);
                    ActivityNavigator.finishCurrentActivity();
                }));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_fan_coil;
    }

    @NonNull
    @Override
    public UploadPresenter createPresenter() {
        return new UploadPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the picker's items code are handled; other result codes are
        // ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 200) {
                // Reads the picked list from the picker's result extra; a null or empty list
                // returns without changes.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null) return;
                if (images.size() == 0) return;
                File imageFile = new File(images.get(0).path);
                // The preview is shown before any upload. The upload and progress bar start only
                // for a file longer than zero bytes, so an empty file is previewed but leaves
                // mImageKey unset.
                mAvatarIv.setImageURI(Uri.fromFile(imageFile));
                if (imageFile.length() > 0) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    getPresenter().uploadFile(imageFile);
                }


            } else {
                ToastUtils.showText(getString(R.string.toast_no_data));
            }
        }
    }

    @Override
    public void uploadFailure(Throwable e) {
        // Hides the progress bar and shows the error message. mImageKey keeps its previous value,
        // so an earlier successful upload still counts.
        mProgressBar.setVisibility(View.GONE);
        ToastUtils.showText(e.getMessage());
    }

    @Override
    public void uploadSuccess(Map map) {
        // Takes the key from the response's img_key entry; setting it is what lets createFanCoil
        // get past its first check.
        mImageKey = (String) map.get("img_key");
        mProgressBar.setVisibility(View.GONE);
        ToastUtils.showText("上传成功");
    }
}
