/*
 * Binds the umeng_socialize_share layout: a RelativeLayout root and eleven required children,
 * namely an EditText, two image views, four text views and four RelativeLayout containers. The two
 * inflate overloads create the hierarchy and hand its root to bind, which also works on a view
 * inflated elsewhere. bind casts the root first, then looks up each child by id in a fixed order.
 * It throws a NullPointerException naming the first missing one, so a finished binding carries no
 * null fields. The root is exposed twice, through getRoot() and through the public field root.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class UmengSocializeShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout umengBack;

  @NonNull
  public final ImageView umengDel;

  @NonNull
  public final RelativeLayout umengImageEdge;

  @NonNull
  public final TextView umengShareBtn;

  @NonNull
  public final ImageView umengShareIcon;

  @NonNull
  public final RelativeLayout umengSocializeShareBottomArea;

  @NonNull
  public final EditText umengSocializeShareEdittext;

  @NonNull
  public final RelativeLayout umengSocializeShareTitlebar;

  @NonNull
  public final TextView umengSocializeShareWordNum;

  @NonNull
  public final TextView umengTitle;

  @NonNull
  public final TextView umengWebTitle;

  /**
   * Takes the root twice, as rootView and as root; bind passes the same view for both.
   */
  private UmengSocializeShareBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull RelativeLayout umengBack, @NonNull ImageView umengDel,
      @NonNull RelativeLayout umengImageEdge, @NonNull TextView umengShareBtn,
      @NonNull ImageView umengShareIcon,
      @NonNull RelativeLayout umengSocializeShareBottomArea,
      @NonNull EditText umengSocializeShareEdittext,
      @NonNull RelativeLayout umengSocializeShareTitlebar,
      @NonNull TextView umengSocializeShareWordNum, @NonNull TextView umengTitle,
      @NonNull TextView umengWebTitle) {
    this.rootView = rootView;
    this.root = root;
    this.umengBack = umengBack;
    this.umengDel = umengDel;
    this.umengImageEdge = umengImageEdge;
    this.umengShareBtn = umengShareBtn;
    this.umengShareIcon = umengShareIcon;
    this.umengSocializeShareBottomArea = umengSocializeShareBottomArea;
    this.umengSocializeShareEdittext = umengSocializeShareEdittext;
    this.umengSocializeShareTitlebar = umengSocializeShareTitlebar;
    this.umengSocializeShareWordNum = umengSocializeShareWordNum;
    this.umengTitle = umengTitle;
    this.umengWebTitle = umengWebTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengSocializeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned view is the layout's root. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.umeng_socialize_share, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengSocializeShareBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required child that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout therefore throws
      // ClassCastException even when all children are present, and no missing-view message is
      // produced.
      RelativeLayout root = (RelativeLayout) rootView;

      // Lookups follow a fixed order from umeng_back to umeng_web_title, and id is updated before
      // each one. If umeng_del and umeng_title are both missing, the break at umeng_del ends the
      // block and only that id is reported.
      id = R.ViewIds.umeng_back;
      RelativeLayout umengBack = ViewBindings.findChildViewById(rootView, R.ViewIds.umeng_back);
      if (umengBack == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_del;
      ImageView umengDel = ViewBindings.findChildViewById(rootView, R.ViewIds.umeng_del);
      if (umengDel == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_image_edge;
      RelativeLayout umengImageEdge = ViewBindings.findChildViewById(rootView, R.ViewIds.umeng_image_edge);
      if (umengImageEdge == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_share_btn;
      TextView umengShareBtn = ViewBindings.findChildViewById(rootView, R.ViewIds.umeng_share_btn);
      if (umengShareBtn == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_share_icon;
      ImageView umengShareIcon = ViewBindings.findChildViewById(rootView, R.ViewIds.umeng_share_icon);
      if (umengShareIcon == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_socialize_share_bottom_area;
      RelativeLayout umengSocializeShareBottomArea = ViewBindings.findChildViewById(rootView,
          R.ViewIds.umeng_socialize_share_bottom_area);
      if (umengSocializeShareBottomArea == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_socialize_share_edittext;
      // The type comes from the target variable. A view with this id that is not an EditText
      // causes ClassCastException instead of the missing-view error.
      EditText umengSocializeShareEdittext = ViewBindings.findChildViewById(rootView,
          R.ViewIds.umeng_socialize_share_edittext);
      if (umengSocializeShareEdittext == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_socialize_share_titlebar;
      RelativeLayout umengSocializeShareTitlebar = ViewBindings.findChildViewById(rootView,
          R.ViewIds.umeng_socialize_share_titlebar);
      if (umengSocializeShareTitlebar == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_socialize_share_word_num;
      TextView umengSocializeShareWordNum = ViewBindings.findChildViewById(rootView,
          R.ViewIds.umeng_socialize_share_word_num);
      if (umengSocializeShareWordNum == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_title;
      TextView umengTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.umeng_title);
      if (umengTitle == null) {
        break missingId;
      }

      id = R.ViewIds.umeng_web_title;
      TextView umengWebTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.umeng_web_title);
      if (umengWebTitle == null) {
        break missingId;
      }

      return new UmengSocializeShareBinding((RelativeLayout) rootView, root, umengBack, umengDel,
          umengImageEdge, umengShareBtn, umengShareIcon, umengSocializeShareBottomArea,
          umengSocializeShareEdittext, umengSocializeShareTitlebar, umengSocializeShareWordNum,
          umengTitle, umengWebTitle);
    }
    // Only reachable by break, where id holds the missing child's id, converted to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
