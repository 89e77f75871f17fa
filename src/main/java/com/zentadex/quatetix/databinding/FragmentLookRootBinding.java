/*
 * Wraps the fragment_look_root layout, whose root is a RelativeLayout, in an object with one final
 * field per required child view. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up fourteen IDs in order and throws at the first one that is absent; only
 * when all are found does it call the private constructor. The fields are assigned once there, and
 * nothing in this class wires listeners or adapters to the views it exposes.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentLookRootBinding implements ViewBinding {
  /**
   * Root that bind receives; bind casts it to RelativeLayout, so a layout with another root type
   * fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView closeContinueRead;

  @NonNull
  public final ConstraintLayout continueReadLayout;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivChannelManage;

  /**
   * Typed as Fresco's SimpleDraweeView, unlike the other image fields, so callers get that class's
   * API without a cast.
   */
  @NonNull
  public final SimpleDraweeView ivFloating;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlNavigation;

  /**
   * Tab strip and pager are separate fields; bind only finds them and does not link the tabs to
   * the pager.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookTag;

  @NonNull
  public final TextView tvContinueRead;

  @NonNull
  public final TextView tvLastReadChapter;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLookRootBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageView closeContinueRead, @NonNull ConstraintLayout continueReadLayout,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivChannelManage,
      @NonNull SimpleDraweeView ivFloating, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlNavigation, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvBookName, @NonNull TextView tvBookTag, @NonNull TextView tvContinueRead,
      @NonNull TextView tvLastReadChapter, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.closeContinueRead = closeContinueRead;
    this.continueReadLayout = continueReadLayout;
    this.ivBookCover = ivBookCover;
    this.ivChannelManage = ivChannelManage;
    this.ivFloating = ivFloating;
    this.ivSearch = ivSearch;
    this.rlNavigation = rlNavigation;
    this.tabLayout = tabLayout;
    this.tvBookName = tvBookName;
    this.tvBookTag = tvBookTag;
    this.tvContinueRead = tvContinueRead;
    this.tvLastReadChapter = tvLastReadChapter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, giving a detached root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLookRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root rather than the parent.
    // Attaching afterwards with addView keeps that root for bind while still honoring
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_look_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookRootBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Each step stores the ID before looking it up, so a break leaves id at the failed ID and the
    // code after the block can report it.
    missingId: {
      // Checked in this order, so if both iv_search and view_pager are absent the error names
      // iv_search only.
      id = R.ViewIds.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.close_continue_read;
      ImageView closeContinueRead = ViewBindings.findChildViewById(rootView, id);
      if (closeContinueRead == null) {
        break missingId;
      }

      id = R.ViewIds.continue_read_layout;
      ConstraintLayout continueReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueReadLayout == null) {
        break missingId;
      }

      id = R.ViewIds.iv_book_cover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.ViewIds.iv_channel_manage;
      ImageView ivChannelManage = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelManage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_floating;
      SimpleDraweeView ivFloating = ViewBindings.findChildViewById(rootView, id);
      if (ivFloating == null) {
        break missingId;
      }

      id = R.ViewIds.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.ViewIds.rl_navigation;
      RelativeLayout rlNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rlNavigation == null) {
        break missingId;
      }

      id = R.ViewIds.tab_layout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_book_tag;
      TextView tvBookTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTag == null) {
        break missingId;
      }

      id = R.ViewIds.tv_continue_read;
      TextView tvContinueRead = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueRead == null) {
        break missingId;
      }

      id = R.ViewIds.tv_last_read_chapter;
      TextView tvLastReadChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvLastReadChapter == null) {
        break missingId;
      }

      id = R.ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting here raises ClassCastException rather than the missing-view error when the root is
      // not a RelativeLayout.
      return new FragmentLookRootBinding((RelativeLayout) rootView, btnClose, closeContinueRead,
          continueReadLayout, ivBookCover, ivChannelManage, ivFloating, ivSearch, rlNavigation,
          tabLayout, tvBookName, tvBookTag, tvContinueRead, tvLastReadChapter, viewPager);
    }
    // Only reached by a break; getResourceName turns the integer ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
