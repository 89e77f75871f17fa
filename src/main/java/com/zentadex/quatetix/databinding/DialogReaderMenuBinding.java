/*
 * Wraps a dialog layout whose root is a RelativeLayout, giving typed references to its toolbar,
 * top app bar, bottom LinearLayout, six ImageViews and three TextViews. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing view to bind, and both routes
 * end in bind. bind looks up every child by id and builds the object only when all of them are
 * present. The fields are final and set once in the private constructor, so an instance holds
 * nothing beyond these view references.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogReaderMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot and set to the very view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icReadBookNoAd;

  @NonNull
  public final ImageView ivMenuListen;

  @NonNull
  public final ImageView ivMenuRefresh;

  @NonNull
  public final ImageView ivMenuReport;

  @NonNull
  public final ImageView ivMenuShare;

  @NonNull
  public final ImageView ivMenuToBookcover;

  /**
   * Same object as rootView: bind takes it from the root itself instead of searching for it, so it
   * can never be the missing view.
   */
  @NonNull
  public final RelativeLayout menuDialogContent;

  @NonNull
  public final LinearLayout menuNavBottomLayout;

  @NonNull
  public final AppBarLayout menuNavTopLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMenuCatalog;

  @NonNull
  public final TextView tvMenuDaylight;

  @NonNull
  public final TextView tvMenuSetting;

  /**
   * Private, so bind is the only path that creates an instance, and each argument has already been
   * checked non-null there.
   */
  private DialogReaderMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icReadBookNoAd, @NonNull ImageView ivMenuListen,
      @NonNull ImageView ivMenuRefresh, @NonNull ImageView ivMenuReport,
      @NonNull ImageView ivMenuShare, @NonNull ImageView ivMenuToBookcover,
      @NonNull RelativeLayout menuDialogContent, @NonNull LinearLayout menuNavBottomLayout,
      @NonNull AppBarLayout menuNavTopLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvMenuCatalog, @NonNull TextView tvMenuDaylight,
      @NonNull TextView tvMenuSetting) {
    this.rootView = rootView;
    this.icReadBookNoAd = icReadBookNoAd;
    this.ivMenuListen = ivMenuListen;
    this.ivMenuRefresh = ivMenuRefresh;
    this.ivMenuReport = ivMenuReport;
    this.ivMenuShare = ivMenuShare;
    this.ivMenuToBookcover = ivMenuToBookcover;
    this.menuDialogContent = menuDialogContent;
    this.menuNavBottomLayout = menuNavBottomLayout;
    this.menuNavTopLayout = menuNavTopLayout;
    this.toolbar = toolbar;
    this.tvMenuCatalog = tvMenuCatalog;
    this.tvMenuDaylight = tvMenuDaylight;
    this.tvMenuSetting = tvMenuSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes that need a parent to resolve are not
   * applied and the view comes back detached.
   */
  @NonNull
  public static DialogReaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because attaching would make it return parent instead
    // of the layout's root, and bind must receive the root. parent still supplies layout params,
    // and attaching is done by hand below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_reader_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding holding them all, or
   * throws. For example, if iv_menu_refresh is missing, the first two lookups succeed, the third
   * sets id to iv_menu_refresh and breaks out, and the message carries that view's resource name.
   */
  @NonNull
  public static DialogReaderMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // assigning it afterwards would report the wrong view.
      id = R.ViewIds.ic_read_book_no_ad;
      ImageView icReadBookNoAd = ViewBindings.findChildViewById(rootView, id);
      if (icReadBookNoAd == null) {
        break missingId;
      }

      id = R.ViewIds.iv_menu_listen;
      ImageView ivMenuListen = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuListen == null) {
        break missingId;
      }

      id = R.ViewIds.iv_menu_refresh;
      ImageView ivMenuRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuRefresh == null) {
        break missingId;
      }

      id = R.ViewIds.iv_menu_report;
      ImageView ivMenuReport = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuReport == null) {
        break missingId;
      }

      id = R.ViewIds.iv_menu_share;
      ImageView ivMenuShare = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuShare == null) {
        break missingId;
      }

      id = R.ViewIds.iv_menu_to_bookcover;
      ImageView ivMenuToBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuToBookcover == null) {
        break missingId;
      }

      // No lookup here: the root itself fills menuDialogContent, and this cast throws
      // ClassCastException if the view passed in is not a RelativeLayout.
      RelativeLayout menuDialogContent = (RelativeLayout) rootView;

      id = R.ViewIds.menu_nav_bottom_layout;
      LinearLayout menuNavBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuNavBottomLayout == null) {
        break missingId;
      }

      id = R.ViewIds.menu_nav_top_layout;
      AppBarLayout menuNavTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuNavTopLayout == null) {
        break missingId;
      }

      id = R.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menu_catalog;
      TextView tvMenuCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCatalog == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menu_daylight;
      TextView tvMenuDaylight = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuDaylight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_menu_setting;
      TextView tvMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuSetting == null) {
        break missingId;
      }

      return new DialogReaderMenuBinding((RelativeLayout) rootView, icReadBookNoAd, ivMenuListen,
          ivMenuRefresh, ivMenuReport, ivMenuShare, ivMenuToBookcover, menuDialogContent,
          menuNavBottomLayout, menuNavTopLayout, toolbar, tvMenuCatalog, tvMenuDaylight,
          tvMenuSetting);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
