/*
 * Binds the fragment_look_root_v2 layout to an object with one final field per required child
 * view. These include Material AppBarLayout and CollapsingToolbarLayout containers alongside a tab
 * strip and a ViewPager. Inflation goes through inflate to bind, which checks fourteen IDs in
 * sequence and throws on the first one missing, so a binding exists only if every view was found.
 * The private constructor stores the views once, and getRoot returns the root as a RelativeLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentadex.quatetix.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentLookRootV2Binding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; its type follows the RelativeLayout cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID like every other field; bind does not check how the app bar and the collapsing
   * toolbar are nested.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout clToolBar;

  @NonNull
  public final ImageView closeContinueRead;

  @NonNull
  public final ConstraintLayout continueReadLayout;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout searchRoot;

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

  /**
   * bind looks this pager up on its own and does not pair it with tabLayout.
   */
  @NonNull
  public final ViewPager vp;

  /**
   * Only bind calls this, after all fourteen lookups returned non-null views, so no argument is
   * null.
   */
  private FragmentLookRootV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout clToolBar,
      @NonNull ImageView closeContinueRead, @NonNull ConstraintLayout continueReadLayout,
      @NonNull ImageView ivBookCover, @NonNull ImageView ivSearch, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout searchRoot, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvBookName, @NonNull TextView tvBookTag, @NonNull TextView tvContinueRead,
      @NonNull TextView tvLastReadChapter, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clToolBar = clToolBar;
    this.closeContinueRead = closeContinueRead;
    this.continueReadLayout = continueReadLayout;
    this.ivBookCover = ivBookCover;
    this.ivSearch = ivSearch;
    this.ivTopBg = ivTopBg;
    this.searchRoot = searchRoot;
    this.tabLayout = tabLayout;
    this.tvBookName = tvBookName;
    this.tvBookTag = tvBookTag;
    this.tvContinueRead = tvContinueRead;
    this.tvLastReadChapter = tvLastReadChapter;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLookRootV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the layout_ attributes on the root
    // element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLookRootV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because true would make the inflater return the parent
    // instead of the layout root, and bind must receive the root. addView below performs the
    // attach when asked.
    View root = inflater.inflate(R.layout.fragment_look_root_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLookRootV2Binding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // The label gives every failed check one exit: break skips the return, leaving id at the first
    // absent ID for the code below.
    missingId: {
      // Lookup order decides the report: with both cl_tool_bar and vp missing, the error names
      // cl_tool_bar because it is checked first.
      id = R.ViewIds.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.ViewIds.cl_tool_bar;
      CollapsingToolbarLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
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

      id = R.ViewIds.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.ViewIds.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.ViewIds.search_root;
      LinearLayout searchRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchRoot == null) {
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

      id = R.ViewIds.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast fail with ClassCastException after all
      // children were found.
      return new FragmentLookRootV2Binding((RelativeLayout) rootView, appBarLayout, clToolBar,
          closeContinueRead, continueReadLayout, ivBookCover, ivSearch, ivTopBg, searchRoot,
          tabLayout, tvBookName, tvBookTag, tvContinueRead, tvLastReadChapter, vp);
    }
    // getResourceName maps the integer to a name such as package:id/vp, which the
    // NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
