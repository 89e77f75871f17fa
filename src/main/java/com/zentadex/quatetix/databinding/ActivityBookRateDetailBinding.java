/*
 * Wraps the views of the rating-detail layout in one object: a button, a scroll container, an
 * image, a tag cloud, five numbered plain views, six text views under the tv_rate_detail IDs, and
 * two further text views. inflate loads the layout resource and hands the root to bind. bind looks
 * up seventeen children by ID in a fixed order and either builds an instance or throws naming the
 * first missing one. The root must be a LinearLayout and is kept in both rootView_ and rootView.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.TagCloudLayout;

public final class ActivityBookRateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * First in lookup order, so a layout lacking btn_edit is reported for that ID even if other
   * children are missing too.
   */
  @NonNull
  public final ImageButton btnEdit;

  /**
   * Typed as ScrollView here, while the same contentView ID is bound as a RelativeLayout in the
   * download and rate bindings; each class casts to its own layout's type.
   */
  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final TagCloudLayout layoutTag;

  /**
   * progressRate1 to progressRate5 are typed as plain View, so bind accepts any view type at these
   * IDs, and callers get only View methods without a cast.
   */
  @NonNull
  public final View progressRate1;

  @NonNull
  public final View progressRate2;

  @NonNull
  public final View progressRate3;

  @NonNull
  public final View progressRate4;

  @NonNull
  public final View progressRate5;

  /**
   * Same LinearLayout object as rootView_, because bind passes the cast root for both constructor
   * parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRateDetail;

  @NonNull
  public final TextView tvRateDetail1;

  @NonNull
  public final TextView tvRateDetail2;

  @NonNull
  public final TextView tvRateDetail3;

  @NonNull
  public final TextView tvRateDetail4;

  @NonNull
  public final TextView tvRateDetail5;

  @NonNull
  public final TextView tvRatePeople;

  @NonNull
  public final TextView tvScore;

  /**
   * Parameters run in alphabetical order of field name, with rootView_ first. The many same-typed
   * TextView and View parameters mean a swapped argument in bind compiles but binds the wrong
   * view.
   */
  private ActivityBookRateDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull ImageButton btnEdit, @NonNull ScrollView contentView, @NonNull ImageView ivRate,
      @NonNull TagCloudLayout layoutTag, @NonNull View progressRate1, @NonNull View progressRate2,
      @NonNull View progressRate3, @NonNull View progressRate4, @NonNull View progressRate5,
      @NonNull LinearLayout rootView, @NonNull TextView tvRateDetail,
      @NonNull TextView tvRateDetail1, @NonNull TextView tvRateDetail2,
      @NonNull TextView tvRateDetail3, @NonNull TextView tvRateDetail4,
      @NonNull TextView tvRateDetail5, @NonNull TextView tvRatePeople, @NonNull TextView tvScore) {
    this.rootView_ = rootView_;
    this.btnEdit = btnEdit;
    this.contentView = contentView;
    this.ivRate = ivRate;
    this.layoutTag = layoutTag;
    this.progressRate1 = progressRate1;
    this.progressRate2 = progressRate2;
    this.progressRate3 = progressRate3;
    this.progressRate4 = progressRate4;
    this.progressRate5 = progressRate5;
    this.rootView = rootView;
    this.tvRateDetail = tvRateDetail;
    this.tvRateDetail1 = tvRateDetail1;
    this.tvRateDetail2 = tvRateDetail2;
    this.tvRateDetail3 = tvRateDetail3;
    this.tvRateDetail4 = tvRateDetail4;
    this.tvRateDetail5 = tvRateDetail5;
    this.tvRatePeople = tvRatePeople;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBookRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for the root's layout params, and attachment happens afterwards
   * through addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityBookRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_rate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookRateDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the missing child.
    int id;
    missingId: {
      id = R.ViewIds.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.ViewIds.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.ViewIds.layout_tag;
      TagCloudLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      // The five progress lookups need no cast beyond View, so they fail only when the ID is
      // absent, never on type.
      id = R.ViewIds.progress_rate1;
      View progressRate1 = ViewBindings.findChildViewById(rootView, id);
      if (progressRate1 == null) {
        break missingId;
      }

      id = R.ViewIds.progress_rate2;
      View progressRate2 = ViewBindings.findChildViewById(rootView, id);
      if (progressRate2 == null) {
        break missingId;
      }

      id = R.ViewIds.progress_rate3;
      View progressRate3 = ViewBindings.findChildViewById(rootView, id);
      if (progressRate3 == null) {
        break missingId;
      }

      id = R.ViewIds.progress_rate4;
      View progressRate4 = ViewBindings.findChildViewById(rootView, id);
      if (progressRate4 == null) {
        break missingId;
      }

      id = R.ViewIds.progress_rate5;
      View progressRate5 = ViewBindings.findChildViewById(rootView, id);
      if (progressRate5 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after btn_edit
      // through progress_rate5 have already been found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.ViewIds.tv_rate_detail;
      TextView tvRateDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDetail == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rate_detail1;
      TextView tvRateDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDetail1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rate_detail2;
      TextView tvRateDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDetail2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rate_detail3;
      TextView tvRateDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDetail3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rate_detail4;
      TextView tvRateDetail4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDetail4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rate_detail5;
      TextView tvRateDetail5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRateDetail5 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rate_people;
      TextView tvRatePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvRatePeople == null) {
        break missingId;
      }

      id = R.ViewIds.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast root is passed first and rootView_
      // again in the rootView slot, so both fields hold one object.
      return new ActivityBookRateDetailBinding((LinearLayout) rootView, btnEdit, contentView,
          ivRate, layoutTag, progressRate1, progressRate2, progressRate3, progressRate4,
          progressRate5, rootView_, tvRateDetail, tvRateDetail1, tvRateDetail2, tvRateDetail3,
          tvRateDetail4, tvRateDetail5, tvRatePeople, tvScore);
    }
    // Example: if every view through tv_rate_detail2 is found but tv_rate_detail3 is not, id is
    // R.ViewIds.tv_rate_detail3 here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
