/*
 * Shows a read-box promotion pop-up. newInstance stores the book id in the arguments, and onCreate
 * reads it back. initContentView loads the background image named by the global app config, and
 * tapping the image closes the dialog and opens a web page for that book and promotion. The close
 * button only dismisses. setUpWindow makes the dialog cover the whole screen under a translucent
 * status bar.
 */
package com.zentadex.quatetix.ui.dialog;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.model.bean.ConfigInfoBean;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.ui.activity.EasyWebActivity;
import com.zentadex.quatetix.ui.base.dialog.BaseDialogFragment;
import com.zentadex.quatetix.utils.ImageLoader2;
import com.zentadex.quatetix.utils.StatusBarUtils;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import app.session.AppConfigManager;

public class ReadBoxDialogFragment extends BaseDialogFragment {

  @BindView(R.id.iv_bg)
  SimpleDraweeView mBgIv;
  private String mBookId;

  /**
   * Creating the fragment through this method supplies the arguments that onCreate reads.
   */
  public static ReadBoxDialogFragment newInstance(String book) {
    ReadBoxDialogFragment fragment = new ReadBoxDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("book", book);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_read_box;
  }

  @Override
  protected void initContentView(View view) {
    ConfigInfoBean config = AppConfigManager.getInstance().getGlobalConfig();
    // Without a global config or its read-box entry, no image is loaded and the image gets no
    // click handler.
    if (config == null) {
      return;
    }
    if (config.getRead_box() == null) {
      return;
    }
    BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
      @Override
      public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        // Once the image has loaded, its height follows its width at the image's own ratio; for
        // example, a 750 by 1000 image gets ratio 0.75.
        mBgIv.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mBgIv.setAspectRatio(((float) imageInfo.getWidth()) / imageInfo.getHeight());
      }
    };
    ImageLoader2.loadWithListener(mBgIv, config.getRead_box().getBack_img(), controllerListener);
    mBgIv.setOnClickListener(v -> {
      dismiss();
      Intent intent = new Intent(getActivity(), EasyWebActivity.class);
      // The page address carries the book id from the arguments and the activity id from the
      // config.
      intent.putExtra("url", "https://m.bookapp.example/act/readbox/index?book=" + mBookId + "&act_id=" + config.getRead_box().getAct_id());
      ActivityNavigator.startActivity(getActivity(), intent);
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Removes the title bar and applies the shared dialog theme.
    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonDialog);
    mBookId = getArguments().getString("book");
  }

  @OnClick(R.id.btn_close)
  public void onViewClicked() {
   dismiss();
  }

  @Override
  protected void setUpWindow() {
    super.setUpWindow();
    Window window = getDialog().getWindow();
    StatusBarUtils.setDefaultTranslucentStatusBar(window);
    // Removing the decor padding lets the full-screen layout reach the window edges.
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.gravity = Gravity.BOTTOM;
    window.setAttributes(lp);

  }
}
