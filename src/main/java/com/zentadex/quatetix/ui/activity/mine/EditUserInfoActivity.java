/*
 * Lets the signed-in user edit profile details and replace the avatar. initData reads the current
 * user from UserSession. initContentView fills the form from that user and shows a dialog with the
 * editing rules when AppConfigManager asks for it. Tapping the avatar area requests storage
 * permission if needed and opens a single-image picker with cropping; the chosen file is shown at
 * once and uploaded through ImageUploadPresenter, whose uploadSuccess and uploadFailure hide the
 * progress bar. The title bar's save action checks three required fields and then submits every
 * form field, plus the session auth code, through the same presenter.
 */
package com.zentadex.quatetix.ui.activity.mine;

import app.contract.EditUserInfoView;
import app.session.AppConfigManager;
import app.session.UserSession;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.UserBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.presenter.ImageUploadPresenter;
import com.zentadex.quatetix.ui.base.BaseMvpActivity;
import com.zentadex.quatetix.ui.dialog.MessageDialogFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.PermissionUtils;
import com.zentadex.quatetix.utils.SnackbarHelper;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.lzy.imagepicker.ImagePicker;

import com.zentadex.quatetix.widget.titlebar.TitleBar;

/**
 * 编辑资料
 */
public class EditUserInfoActivity extends BaseMvpActivity<EditUserInfoView, ImageUploadPresenter>
    implements EditUserInfoView {

  @BindView(R.id.iv_head)
  SimpleDraweeView mHeadIv;
  @BindView(R.id.tv_loading)
  TextView mLoadingTv;
  @BindView(R.id.progress_bar)
  View mProgressBar;
  @BindView(R.id.et_username)
  EditText mUsernameEt;
  @BindView(R.id.et_phone)
  EditText mPhoneEt;
  @BindView(R.id.et_qq)
  EditText mQQEt;
  @BindView(R.id.et_contacts)
  EditText mContactsEt;
  @BindView(R.id.et_contact_phone)
  EditText mContactPhoneEt;
  @BindView(R.id.et_contact_address)
  EditText mContactAddressEt;

  /**
   * Set from UserSession in initData; when it is null, the form stays empty.
   */
  private UserBean mCurrentUser;

  /**
   * Request code passed to startActivityForResult for the image picker and checked again in
   * onActivityResult.
   */
  private static final int SELECT_HEAD = 200;

  @Override
  public int getLayoutId() {
    return R.layout.activity_edit_userinfo;
  }

  @Override
  protected String getPageName() {
    return "编辑";
  }

  @Override
  public ImageUploadPresenter createPresenter() {
    return new ImageUploadPresenter(this);
  }

  @Override
  public void initContentView() {
    mLoadingTv.setText("上传中...");
    // With no user there is nothing to fill in, and the rules dialog is skipped as well.
    if(mCurrentUser == null) {
      return;
    }
    fillWithData();
    if(AppConfigManager.getInstance().isEditInfoPrompt()) {
      showMessageDialog();
    }
  }

  private void fillWithData() {
    // Each profile field goes into its own input, and these are the same field names that saveInfo
    // later sends back as map keys.
    ImageLoader2.loadImage(mHeadIv, mCurrentUser.getAvatar());
    mUsernameEt.setText(mCurrentUser.getV_user());
    mPhoneEt.setText(mCurrentUser.getMobile());
    mQQEt.setText(mCurrentUser.getIm());
    mContactsEt.setText(mCurrentUser.getReceiver_name());
    mContactPhoneEt.setText(mCurrentUser.getReceiver_mobile());
    mContactAddressEt.setText(mCurrentUser.getReceiver_address());
  }

  @Override
  public void initData() {
    super.initData();
    mCurrentUser = UserSession.getInstance().getUser();
  }

  @Override
  public void initNavigation() {
    new TitleBar.Builder(this, (ViewGroup) findViewById(R.id.root_view))
        .setLeftIcon(R.drawable.ic_back_black)
        .setLeftClickListener(v -> ActivityNavigator.finishCurrentActivity())
        .setRightText(getString(R.string.save))
        .setRightTextColor(R.color.blue_primary)
        .setRightClickListener(v -> saveInfo())
        .setTitle("编辑")
        .build();
  }

  @OnClick({R.id.layout_add_head})
  public void onViewClicked() {
    // Only the write permission is checked, but both read and write are requested; the top
    // snackbar stays up until the request answers.
    if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {// 暂无权限
      SnackbarHelper.INSTANCE.show(this, Gravity.TOP);

      addDisposable(new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
        SnackbarHelper.INSTANCE.dismiss();
        if(granted) {
          // The picker is limited to one image, in single mode, with cropping, because only the
          // first result becomes the avatar.
          ImagePicker.getInstance().setSelectLimit(1);
          ImagePicker.getInstance().setCrop(true);
          ImagePicker.getInstance().setMultiMode(false);
          startActivityForResult(new Intent(this, ImageGridActivity.class), SELECT_HEAD);
        } else {
          ToastUtils.showToast(getString(R.string.toast_permissions_forbidden));
        }
      }));
    } else {
      ImagePicker.getInstance().setSelectLimit(1);
      ImagePicker.getInstance().setCrop(true);
      ImagePicker.getInstance().setMultiMode(false);
      startActivityForResult(new Intent(this, ImageGridActivity.class), SELECT_HEAD);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the picker's RESULT_CODE_ITEMS is handled; any other result code falls through without
    // feedback.
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      if(data != null && requestCode == SELECT_HEAD) {
        // The picker returns its selection as a serialized list under this key; a null or empty
        // list ends the method here without a toast.
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(
            "extra_result_items");
        if(images == null) {
          return;
        }
        if(images.size() == 0) {
          return;
        }
        // Only the first image is used. It is shown locally before any upload, and a missing or
        // empty file (length 0) is displayed but never uploaded.
        File file = new File(images.get(0).path);
        mHeadIv.setImageURI(Uri.fromFile(file));
        if(file.length() > 0) {
          mProgressBar.setVisibility(View.VISIBLE);
          getPresenter().uploadImage(file);
        }
      } else {
        // Reached when the result code means items were returned but the intent is null or the
        // request code is not SELECT_HEAD.
        ToastUtils.showToast(getString(R.string.toast_no_data));
      }
    }
  }

  @Override
  public void uploadSuccess() {
    // The message tells the user the upload succeeded and is waiting for review.
    ToastUtils.showToast("上传成功，等待审核");
    mProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void uploadFailure() {
    mProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void onEditUserInfoSuccess() {
  }

  private void saveInfo() {
    // Nickname, phone and QQ are required and are checked in that order, stopping at the first
    // empty one; the three receiver fields are sent even when blank.
    if(StringUtils.isEmpty(mUsernameEt.getText().toString())) {
      ToastUtils.showToastRes(R.string.toast_nickname_cannot_be_empty);
      return;
    }
    if(StringUtils.isEmpty(mPhoneEt.getText().toString())) {
      ToastUtils.showToastRes(R.string.toast_phone_cannot_be_empty);
      return;
    }
    if(StringUtils.isEmpty(mQQEt.getText().toString())) {
      ToastUtils.showToastRes(R.string.toast_qq_cannot_be_empty);
      return;
    }
    Map<String, String> map = new HashMap<>();
    map.put("v_user", mUsernameEt.getText().toString());
    map.put("mobile", mPhoneEt.getText().toString());
    map.put("im", mQQEt.getText().toString());
    map.put("auth_code", UserSession.getInstance().getAuthCode());
    map.put("receiver_name", mContactsEt.getText().toString());
    map.put("receiver_mobile", mContactPhoneEt.getText().toString());
    map.put("receiver_address", mContactAddressEt.getText().toString());
    getPresenter().submitUpload(map);
  }

  private void showMessageDialog() {
    // The message uses font tags for the red amounts and br tags for line breaks between the
    // numbered rules.
    String message = "1、用户名和头像每次修改需要各支付<font color='red'>1000书币</font>；<br>"
        + "2、会员<font color='red'>30天</font>内可以免费修改一次；<br>"
        + "3、用户名修改提交后需要网站审核，审核通过才算修改成功，才会扣除书币，审核的"
        + "时候书币余额不足，会自动拒绝；<br>"
        + "4、修改用户名不能含有违法、色情、宣传等内容，如有发现，不予通过，恶意"
        + "修改提交，书阁有权封号处理。";
    MessageDialogFragment messageDialog = MessageDialogFragment.newInstance("我知道了", message, false,
        false);
    messageDialog.showDialog(getSupportFragmentManager(), "message");
    // The listener is attached right after showDialog. The confirm button dismisses the dialog
    // itself, and onClose adds no behavior.
    messageDialog.setOnBtnClickListener(new MessageDialogFragment.MessageClickListener() {
      @Override
      public void onConfirm() {
        messageDialog.dismiss();
      }

      @Override
      public void onClose() {

      }
    });
  }
}
