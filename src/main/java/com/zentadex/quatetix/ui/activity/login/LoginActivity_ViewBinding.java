/*
 * Connects LoginActivity's fields and click handlers to views in its layout and undoes that on
 * unbind. The constructor resolves each id inside source and assigns the fields. It keeps the
 * seven clickable views so unbind can detach their listeners, and it routes their clicks to the
 * activity. The privacy icon and the switch icon each get their own handler, while the four
 * third-party icons and the back icon share one handler. Unbind works once; a second call throws.
 */
package com.zentadex.quatetix.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These seven views are held only so unbind can remove their click listeners; the activity never
   * receives them.
   */
  private View privacyView;
  private View switchView;
  private View qqView;
  private View wechatView;
  private View sinaView;
  private View baiduView;
  private View backView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // progressBar can already be null here, because it is bound without a required check.
    target.progressBar = null;
    target.tvProtocol = null;
    target.tvVerifyCode = null;
    target.ivLogin = null;
    target.etPhoneNumber = null;
    target.etPwd = null;
    target.loginPrivacyIv = null;

    privacyView.setOnClickListener(null);
    privacyView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    baiduView.setOnClickListener(null);
    baiduView = null;
    backView.setOnClickListener(null);
    backView = null;
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    View view;
    // Plain findViewById makes the progress bar optional: if the layout lacks this id, the field
    // is simply null instead of binding failing, so the activity has to null-check it.
    target.progressBar = source.findViewById(R.ViewIds.progress_bar);
    // Each required lookup throws IllegalStateException, quoting the given description, when the
    // id is missing or the view is not of the requested type, so layout and field types must
    // agree.
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.ViewIds.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.ViewIds.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
    // iv_login is bound as a TextView, so the view with that id in the layout must be a TextView
    // or a subclass of it.
    target.ivLogin = Utils.findRequiredViewAsType(source, R.ViewIds.iv_login, "field 'ivLogin'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.ViewIds.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.ViewIds.et_pwd, "field 'etPwd'", EditText.class);
    // One view serves both as the loginPrivacyIv field and as the source of onPrivacyViewClicked,
    // so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.ViewIds.iv_login_privacy, "field 'loginPrivacyIv' and method 'onPrivacyViewClicked'");
    target.loginPrivacyIv = Utils.castView(view, R.ViewIds.iv_login_privacy, "field 'loginPrivacyIv'", ImageView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrivacyViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.iv_switch, "method 'jumpToAccountLogin'");
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.jumpToAccountLogin();
      }
    });
    // The QQ, WeChat, Sina, Baidu and back views all call onViewClicked with the clicked view, so
    // that method must tell them apart by the view's id.
    view = Utils.findRequiredView(source, R.ViewIds.iv_qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.iv_wechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.iv_sina, "method 'onViewClicked'");
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.iv_baidu, "method 'onViewClicked'");
    baiduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.ViewIds.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }
}
