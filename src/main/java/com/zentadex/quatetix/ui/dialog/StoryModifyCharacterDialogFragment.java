/*
 * A bottom-anchored, full-screen dialog that creates a story character or edits an existing one,
 * depending on whether newInstance got a role. onCreate reads the book id and optional role from
 * the arguments, and initContentView pre-fills the avatar and name when editing. The avatar tap
 * starts an image picker from the host activity; the picked file reaches this dialog only through
 * loadImage, which sets mFile. On confirm the name is checked, the confirm view is disabled and a
 * multipart form is sent through the edit model. Success posts a StoryRoleEvent on RxBus and
 * dismisses; failure shows the error and re-enables confirm.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.StoryChapterEditModel;
import com.zentadex.quatetix.model.bean.StoryRoleBean;
import com.zentadex.quatetix.rx.RxBus;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.zentadex.quatetix.utils.StringUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.lzy.imagepicker.ImagePicker;

import app.event.StoryRoleEvent;

/**
 * 修改角色弹窗
 */
public class StoryModifyCharacterDialogFragment extends BaseDialogFragment {
  @BindView(R.id.iv_avatar)
  SimpleDraweeView mAvatarIv;
  @BindView(R.id.et_name)
  EditText mNameEt;
  @BindView(R.id.tv_confirm)
  View mConfirmView;

  /**
   * Set only by loadImage; null until the user picks an avatar, and sent as the upload part when
   * it is non-empty.
   */
  private File mFile;// 图片文件

  private StoryChapterEditModel mStoryChapterEditModel;
  /**
   * Null means create mode; otherwise it is the role being edited, and a successful edit copies
   * its result into it.
   */
  private StoryRoleBean mStoryRoleBean;
  private String mBookId;


  /**
   * 添加角色
   */
  private void addBookRole() {
    // The avatar part is added only when a non-empty file was chosen; onViewClicked already
    // refuses create mode without one.
    MultipartBody.Builder builder = new MultipartBody.Builder();
    if (mFile != null && mFile.length() > 0) {
      RequestBody requestBody =
              RequestBody.create(MediaType.parse("image/*"), mFile);
      builder.addFormDataPart("uploadfile", mFile.getName(), requestBody);
    }
    MultipartBody multipartBody = builder.setType(MultipartBody.FORM)
            .addFormDataPart("book_id", mBookId)
            .addFormDataPart("role_name", mNameEt.getText().toString())

            .build();
    addDisposable(mStoryChapterEditModel.addBookRole(multipartBody)
            .subscribe(new Consumer<StoryRoleBean>() {
              @Override
              public void accept(StoryRoleBean storyRoleBean) throws Exception {
                // The true flag marks a newly added role for event listeners; modifyBookRole posts
                // false for an edit.
                RxBus.getDefault()
                        .post(new StoryRoleEvent(storyRoleBean, true));
                dismiss();
              }


            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                ToastUtils.show(throwable.getMessage());
                // Re-enabled here because onViewClicked disabled it before sending, so the user
                // can retry.
                mConfirmView.setEnabled(true);
              }


            }));
  }

  /**
   * 修改角色
   */
  private void modifyBookRole() {
    MultipartBody.Builder builder = new MultipartBody.Builder();
    // Unlike create, an edit may send the form with no avatar part when no new file was picked.
    if (mFile != null && mFile.length() > 0) {
      RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), mFile);
      builder.addFormDataPart("uploadfile", mFile.getName(), requestBody);
    }
    MultipartBody multipartBody = builder.setType(MultipartBody.FORM)
            .addFormDataPart("book_id", mBookId)
            .addFormDataPart("role_id", mStoryRoleBean.getId() + "")
            .addFormDataPart("role_name", mNameEt.getText().toString())

            .build();
    addDisposable(mStoryChapterEditModel.modifyBookRole(multipartBody)
            .subscribe(new Consumer<StoryRoleBean>() {
              @Override
              public void accept(StoryRoleBean storyRoleBean) throws Exception {
                // Copies the returned name and avatar into mStoryRoleBean before posting the event
                // and closing.
                mStoryRoleBean.setName(storyRoleBean.getName());
                mStoryRoleBean.setAvatar(storyRoleBean.getAvatar());
                RxBus.getDefault().post(new StoryRoleEvent(storyRoleBean, false));
                dismiss();
              }


            }, new Consumer<Throwable>() {
              @Override
              public void accept(Throwable throwable) throws Exception {
                ToastUtils.show(throwable.getMessage());
                mConfirmView.setEnabled(true);
              }


            }));
  }

  /**
   * bookId and the role go under the "book" and "data" keys that onCreate reads back; pass a null
   * role to open in create mode.
   */
  public static StoryModifyCharacterDialogFragment newInstance(String bookId, StoryRoleBean storyRoleBean) {
    StoryModifyCharacterDialogFragment fragment = new StoryModifyCharacterDialogFragment();
    Bundle args = new Bundle();
    args.putString("book", bookId);
    args.putParcelable("data", storyRoleBean);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_story_character_modify;
  }

  @Override
  protected void initContentView(View view) {
    // In create mode the avatar and name start empty.
    if (mStoryRoleBean != null) {
      ImageLoader2.loadImage(mAvatarIv, mStoryRoleBean.getAvatar());
      mNameEt.setText(mStoryRoleBean.getName());
    }

  }

  /**
   * Ignored when the avatar view is not bound yet, in which case mFile stays unchanged.
   */
  public void loadImage(File file) {
    if (mAvatarIv == null) {
      return;
    }
    mFile = file; // 将文件设置为Dialog成员变量
    mAvatarIv.setImageURI(Uri.fromFile(mFile));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    mStoryChapterEditModel = new StoryChapterEditModel();
    // Arguments must be set, as newInstance does; a fragment built without them fails here with a
    // NullPointerException.
    mBookId = getArguments().getString("book");
    mStoryRoleBean = getArguments().getParcelable("data");

  }

  @OnClick({R.id.iv_close, R.id.iv_avatar, R.id.tv_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_close:
        dismiss();
        break;

      case R.id.tv_confirm:
        // 检查角色名是否填写
        if (StringUtils.isEmpty(mNameEt.getText().toString())) {
          ToastUtils.show("角色名不能为空");
          return;
        }
        if (mStoryRoleBean == null) {

          // 检查头像是否填写
          if (mFile == null || mFile.length() <= 0) {
            ToastUtils.show("角色还没填写完整~");
            return;
          }
          // Disabled before the request so repeated taps cannot send duplicate forms; both failure
          // handlers turn it back on.
          mConfirmView.setEnabled(false);
          addBookRole();
        } else {
          mConfirmView.setEnabled(false);
          modifyBookRole();
        }
        break;
      case R.id.iv_avatar:
        // Configures the shared picker for one cropped image in single-select mode.
        ImagePicker.getInstance().setSelectLimit(1);
        ImagePicker.getInstance().setCrop(true);
        ImagePicker.getInstance().setMultiMode(false);
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        // Started from the activity rather than the fragment, so the result for request code 201
        // is delivered to the activity.
        getActivity().startActivityForResult(intent, 201);
        break;

    }
  }


  @Override
  protected void setUpWindow() {
    super.setUpWindow();
    Window window = getDialog().getWindow();
    StatusBarUtils.setDefaultTranslucentStatusBar(window);
    // Padding is cleared so the MATCH_PARENT window content reaches the screen edges.
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams wl = window.getAttributes();
    wl.width = WindowManager.LayoutParams.MATCH_PARENT;
    wl.height = WindowManager.LayoutParams.MATCH_PARENT;
    wl.gravity = Gravity.BOTTOM;// 紧贴底部
    window.setAttributes(wl);
  }
}
