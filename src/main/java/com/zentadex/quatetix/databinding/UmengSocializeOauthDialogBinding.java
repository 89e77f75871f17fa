/*
 * Binds the umeng_socialize_oauth_dialog layout, whose root must be a RelativeLayout. It exposes
 * eight required children: four RelativeLayout containers, two text views, a check box and a
 * WebView. inflate creates the view hierarchy and always finishes in bind. bind resolves the
 * children one by one in a fixed order and aborts with a NullPointerException naming the first id
 * that is not found, so code holding an instance can use every field without null checks.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class UmengSocializeOauthDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout progressBarParent;

  @NonNull
  public final RelativeLayout umengBack;

  @NonNull
  public final TextView umengShareBtn;

  @NonNull
  public final RelativeLayout umengSocializeFollow;

  @NonNull
  public final CheckBox umengSocializeFollowCheck;

  @NonNull
  public final RelativeLayout umengSocializeTitlebar;

  @NonNull
  public final TextView umengTitle;

  @NonNull
  public final WebView webView;

  /**
   * Every argument comes from bind after its null check, which is why the constructor stores them
   * without checking.
   */
  private UmengSocializeOauthDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout progressBarParent, @NonNull RelativeLayout umengBack,
      @NonNull TextView umengShareBtn, @NonNull RelativeLayout umengSocializeFollow,
      @NonNull CheckBox umengSocializeFollowCheck, @NonNull RelativeLayout umengSocializeTitlebar,
      @NonNull TextView umengTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBarParent = progressBarParent;
    this.umengBack = umengBack;
    this.umengShareBtn = umengShareBtn;
    this.umengSocializeFollow = umengSocializeFollow;
    this.umengSocializeFollowCheck = umengSocializeFollowCheck;
    this.umengSocializeTitlebar = umengSocializeTitlebar;
    this.umengTitle = umengTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengSocializeOauthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeOauthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the method has this layout's root in hand to bind. The
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.umeng_socialize_oauth_dialog, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attaching requires a non-null parent even though the parameter is
      // marked nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeOauthDialogBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required child that is missing.
    int id;
    // The order of these checks decides which id is reported: progress_bar_parent first, webView
    // last. If the WebView alone is missing, the seven earlier lookups succeed and the message
    // names webView.
    missingId: {
      id = R.ViewIds.progress_bar_parent;
      RelativeLayout progressBarParent = ViewBindings.findChildViewById(rootView, R.ViewIds.progress_bar_parent);
      if (progressBarParent == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_back;
      RelativeLayout umengBack = ViewBindings.findChildViewById(rootView, R.ViewIds.umeng_back);
      if (umengBack == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_share_btn;
      TextView umengShareBtn = ViewBindings.findChildViewById(rootView, R.ViewIds.umeng_share_btn);
      if (umengShareBtn == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_socialize_follow;
      RelativeLayout umengSocializeFollow = ViewBindings.findChildViewById(rootView,
          R.ViewIds.umeng_socialize_follow);
      if (umengSocializeFollow == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_socialize_follow_check;
      CheckBox umengSocializeFollowCheck = ViewBindings.findChildViewById(rootView,
          R.ViewIds.umeng_socialize_follow_check);
      if (umengSocializeFollowCheck == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_socialize_titlebar;
      RelativeLayout umengSocializeTitlebar = ViewBindings.findChildViewById(rootView,
          R.ViewIds.umeng_socialize_titlebar);
      if (umengSocializeTitlebar == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_title;
      TextView umengTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.umeng_title);
      if (umengTitle == null) {
        break missingId;
      }

      id = R.ViewIds.webView;
      // The view type comes from the target variable. A view with this id that is not a WebView
      // raises ClassCastException here rather than being reported as missing.
      WebView webView = ViewBindings.findChildViewById(rootView, R.ViewIds.webView);
      if (webView == null) {
        break missingId;
      }

      return new UmengSocializeOauthDialogBinding((RelativeLayout) rootView, progressBarParent,
          umengBack, umengShareBtn, umengSocializeFollow, umengSocializeFollowCheck,
          umengSocializeTitlebar, umengTitle, webView);
    }
    // Reached only after a break, with id naming the missing child. getResourceName expands it to
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
