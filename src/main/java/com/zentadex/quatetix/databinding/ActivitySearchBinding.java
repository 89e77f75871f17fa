/*
 * Gives typed access to the views of the activity_search layout, whose root is a LinearLayout,
 * with views including an ad FrameLayout, two TagCloudLayouts, four RecyclerViews and a
 * SpinKitView. inflate builds the tree and hands its root to bind, which looks up each required ID
 * in turn and builds the instance through the private constructor, or throws naming the first
 * missing ID. The head view is handled differently: bind finds it as a plain View and passes it to
 * LayoutSearchHeadBinding.bind, storing the resulting binding in place of the View.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.TagCloudLayout;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same cast root here and to rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout boysRecommendRoot;

  @NonNull
  public final ImageView btnClearHis;

  /**
   * container and hisContainer are both TagCloudLayouts, told apart only by their IDs, container
   * and his_container.
   */
  @NonNull
  public final TagCloudLayout container;

  @NonNull
  public final LinearLayout girlsRecommendRoot;

  /**
   * A nested binding rather than a View: its views are reached through its own fields, and its
   * root is the view found under ID head.
   */
  @NonNull
  public final LayoutSearchHeadBinding head;

  @NonNull
  public final TagCloudLayout hisContainer;

  @NonNull
  public final LinearLayout llSearchSuggestion;

  /**
   * recyclerDynamic, recyclerSearch, ryGirlsRank and ryRank share the RecyclerView type; bind
   * fills each from its own ID.
   */
  @NonNull
  public final RecyclerView recyclerDynamic;

  @NonNull
  public final RecyclerView recyclerSearch;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView ryGirlsRank;

  @NonNull
  public final RecyclerView ryRank;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView tvGirlsTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivitySearchBinding(@NonNull LinearLayout rootView_, @NonNull FrameLayout adContainer,
      @NonNull LinearLayout boysRecommendRoot, @NonNull ImageView btnClearHis,
      @NonNull TagCloudLayout container, @NonNull LinearLayout girlsRecommendRoot,
      @NonNull LayoutSearchHeadBinding head, @NonNull TagCloudLayout hisContainer,
      @NonNull LinearLayout llSearchSuggestion, @NonNull RecyclerView recyclerDynamic,
      @NonNull RecyclerView recyclerSearch, @NonNull LinearLayout rootView,
      @NonNull RecyclerView ryGirlsRank, @NonNull RecyclerView ryRank,
      @NonNull SpinKitView spinKit, @NonNull TextView tvGirlsTitle, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.adContainer = adContainer;
    this.boysRecommendRoot = boysRecommendRoot;
    this.btnClearHis = btnClearHis;
    this.container = container;
    this.girlsRecommendRoot = girlsRecommendRoot;
    this.head = head;
    this.hisContainer = hisContainer;
    this.llSearchSuggestion = llSearchSuggestion;
    this.recyclerDynamic = recyclerDynamic;
    this.recyclerSearch = recyclerSearch;
    this.rootView = rootView;
    this.ryGirlsRank = ryGirlsRank;
    this.ryRank = ryRank;
    this.spinKit = spinKit;
    this.tvGirlsTitle = tvGirlsTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater so the returned view is the layout root that bind
    // expects; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets any failed lookup skip straight to the throw, with id holding the ID
    // that failed.
    missingId: {
      id = R.ViewIds.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.ViewIds.boys_recommend_root;
      LinearLayout boysRecommendRoot = ViewBindings.findChildViewById(rootView, id);
      if (boysRecommendRoot == null) {
        break missingId;
      }

      id = R.ViewIds.btn_clear_his;
      ImageView btnClearHis = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHis == null) {
        break missingId;
      }

      id = R.ViewIds.container;
      TagCloudLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.ViewIds.girls_recommend_root;
      LinearLayout girlsRecommendRoot = ViewBindings.findChildViewById(rootView, id);
      if (girlsRecommendRoot == null) {
        break missingId;
      }

      id = R.ViewIds.head;
      // Fetched as a plain View, since only the nested binding works with its children.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Runs after the null check; an exception thrown by the nested bind is not caught here and
      // ends this method before his_container is looked up.
      LayoutSearchHeadBinding binding_head = LayoutSearchHeadBinding.bind(head);

      id = R.ViewIds.his_container;
      TagCloudLayout hisContainer = ViewBindings.findChildViewById(rootView, id);
      if (hisContainer == null) {
        break missingId;
      }

      id = R.ViewIds.ll_search_suggestion;
      LinearLayout llSearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llSearchSuggestion == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_dynamic;
      RecyclerView recyclerDynamic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDynamic == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_search;
      RecyclerView recyclerSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout, before ry_girls_rank
      // is checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.ViewIds.ry_girls_rank;
      RecyclerView ryGirlsRank = ViewBindings.findChildViewById(rootView, id);
      if (ryGirlsRank == null) {
        break missingId;
      }

      id = R.ViewIds.ry_rank;
      RecyclerView ryRank = ViewBindings.findChildViewById(rootView, id);
      if (ryRank == null) {
        break missingId;
      }

      id = R.ViewIds.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_girls_title;
      TextView tvGirlsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGirlsTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // binding_head fills the head slot, so the field holds the nested binding, and the root is
      // passed twice, for rootView_ and rootView.
      return new ActivitySearchBinding((LinearLayout) rootView, adContainer, boysRecommendRoot,
          btnClearHis, container, girlsRecommendRoot, binding_head, hisContainer,
          llSearchSuggestion, recyclerDynamic, recyclerSearch, rootView1, ryGirlsRank, ryRank,
          spinKit, tvGirlsTitle, tvTitle);
    }
    // Only a failed lookup in this method reaches here; getResourceName turns the numeric id into
    // a readable name for the message, e.g. a missing ry_rank is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
