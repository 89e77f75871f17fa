/*
 * Declares the typed view fields of the login layout (R.layout.activity_login) on top of the data
 * binding base class. The constructor receives every view already resolved and stores them; it is
 * protected and the class is abstract, so a subclass supplies the resolved views. The static
 * inflate and bind methods route through ViewDataBinding with this layout's resource id, using
 * DataBindingUtil's default component unless one is passed in.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentadex.quatetix.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBaidu;

  @NonNull
  public final Button ivLogin;

  @NonNull
  public final ImageView ivLoginPrivacy;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llPrivacy;

  /**
   * A nested binding for an included layout rather than a plain View, so its own fields are
   * reached through it.
   */
  @NonNull
  public final LayoutLoadingViewBinding progressBar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final View tvPhoneNumberSplit;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final View tvPwdSplit;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * Passes the binding component, root and local field count on to ViewDataBinding and keeps the
   * resolved views in final fields, so they cannot change after construction.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhoneNumber, EditText etPwd, ImageView ivBack, ImageView ivBaidu, Button ivLogin,
      ImageView ivLoginPrivacy, ImageView ivQq, ImageView ivSina, ImageView ivSwitch,
      ImageView ivWechat, LinearLayout llPrivacy, LayoutLoadingViewBinding progressBar,
      LinearLayout rootView, TextView tv86, View tvPhoneNumberSplit, TextView tvProtocol,
      View tvPwdSplit, TextView tvSubtitle, TextView tvTitle, TextView tvVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhoneNumber = etPhoneNumber;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.ivBaidu = ivBaidu;
    this.ivLogin = ivLogin;
    this.ivLoginPrivacy = ivLoginPrivacy;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivSwitch = ivSwitch;
    this.ivWechat = ivWechat;
    this.llPrivacy = llPrivacy;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.tv86 = tv86;
    this.tvPhoneNumberSplit = tvPhoneNumberSplit;
    this.tvProtocol = tvProtocol;
    this.tvPwdSplit = tvPwdSplit;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvVerifyCode = tvVerifyCode;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned layout is left for the caller to place.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end in one of these two inflateInternal calls, always with
    // R.layout.activity_login.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_login, the id passed to the
    // base bind.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
