/*
 * Wraps the views of the book-rating layout in one object: five groups numbered 1 to 5, each with
 * a row, an image and two text views, plus a tag cloud, an emoticon keyboard and a panel view.
 * inflate loads the layout resource and passes the root to bind. bind looks up all twenty-five
 * children by ID in a fixed order and either builds an instance or throws naming the first missing
 * one. The root must be a LinearLayout and is stored twice: as the private rootView_ returned by
 * getRoot, and as the public rootView field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.TagCloudLayout;
import com.effective.android.panel.view.panel.PanelView;
import com.quatetix.emoticonskeyboard.widget.EmotionsKeyBoard;

public final class ActivityBookRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RelativeLayout contentView;

  /**
   * The assignment in bind casts the found view to this type, so a view of another type at
   * emoticons_keyboard fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final EmotionsKeyBoard emoticonsKeyboard;

  /**
   * ivRate1 to ivRate5 line up with llRate1..5, tvAnim1..5 and tvText1..5 only through their
   * numbered IDs; nothing in this class links them, and callers index them by hand.
   */
  @NonNull
  public final ImageView ivRate1;

  @NonNull
  public final ImageView ivRate2;

  @NonNull
  public final ImageView ivRate3;

  @NonNull
  public final ImageView ivRate4;

  @NonNull
  public final ImageView ivRate5;

  @NonNull
  public final TagCloudLayout layoutTag;

  /**
   * llRate is looked up under its own ID, ll_rate, separate from the five numbered rows, and bind
   * requires it as well.
   */
  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llRate1;

  @NonNull
  public final LinearLayout llRate2;

  @NonNull
  public final LinearLayout llRate3;

  @NonNull
  public final LinearLayout llRate4;

  @NonNull
  public final LinearLayout llRate5;

  /**
   * Must be present like every other field; bind treats a missing panel_emotion the same as any
   * other missing child.
   */
  @NonNull
  public final PanelView panelEmotion;

  /**
   * Same LinearLayout object as rootView_, because bind passes the cast root for both constructor
   * parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAnim1;

  @NonNull
  public final TextView tvAnim2;

  @NonNull
  public final TextView tvAnim3;

  @NonNull
  public final TextView tvAnim4;

  @NonNull
  public final TextView tvAnim5;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  /**
   * Parameters run in alphabetical order of field name, with rootView_ first. Many share a type,
   * so swapping two same-typed arguments in bind still compiles but wires the wrong views.
   */
  private ActivityBookRateBinding(@NonNull LinearLayout rootView_,
      @NonNull RelativeLayout contentView, @NonNull EmotionsKeyBoard emoticonsKeyboard,
      @NonNull ImageView ivRate1, @NonNull ImageView ivRate2, @NonNull ImageView ivRate3,
      @NonNull ImageView ivRate4, @NonNull ImageView ivRate5, @NonNull TagCloudLayout layoutTag,
      @NonNull LinearLayout llRate, @NonNull LinearLayout llRate1, @NonNull LinearLayout llRate2,
      @NonNull LinearLayout llRate3, @NonNull LinearLayout llRate4, @NonNull LinearLayout llRate5,
      @NonNull PanelView panelEmotion, @NonNull LinearLayout rootView, @NonNull TextView tvAnim1,
      @NonNull TextView tvAnim2, @NonNull TextView tvAnim3, @NonNull TextView tvAnim4,
      @NonNull TextView tvAnim5, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvText5) {
    this.rootView_ = rootView_;
    this.contentView = contentView;
    this.emoticonsKeyboard = emoticonsKeyboard;
    this.ivRate1 = ivRate1;
    this.ivRate2 = ivRate2;
    this.ivRate3 = ivRate3;
    this.ivRate4 = ivRate4;
    this.ivRate5 = ivRate5;
    this.layoutTag = layoutTag;
    this.llRate = llRate;
    this.llRate1 = llRate1;
    this.llRate2 = llRate2;
    this.llRate3 = llRate3;
    this.llRate4 = llRate4;
    this.llRate5 = llRate5;
    this.panelEmotion = panelEmotion;
    this.rootView = rootView;
    this.tvAnim1 = tvAnim1;
    this.tvAnim2 = tvAnim2;
    this.tvAnim3 = tvAnim3;
    this.tvAnim4 = tvAnim4;
    this.tvAnim5 = tvAnim5;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityBookRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to work out the root's layout params, and attachment is done
   * separately by addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityBookRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookRateBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the child that was missing.
    int id;
    // Each failed lookup breaks out of this block with id still set. Getting through every check
    // to the return is the only way to avoid the throw.
    missingId: {
      id = R.ViewIds.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.emoticons_keyboard;
      EmotionsKeyBoard emoticonsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsKeyboard == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rate1;
      ImageView ivRate1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rate2;
      ImageView ivRate2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rate3;
      ImageView ivRate3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate3 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rate4;
      ImageView ivRate4 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate4 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_rate5;
      ImageView ivRate5 = ViewBindings.findChildViewById(rootView, id);
      if (ivRate5 == null) {
        break missingId;
      }

      id = R.ViewIds.layout_tag;
      TagCloudLayout layoutTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag == null) {
        break missingId;
      }

      id = R.ViewIds.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.ViewIds.ll_rate1;
      LinearLayout llRate1 = ViewBindings.findChildViewById(rootView, id);
      if (llRate1 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_rate2;
      LinearLayout llRate2 = ViewBindings.findChildViewById(rootView, id);
      if (llRate2 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_rate3;
      LinearLayout llRate3 = ViewBindings.findChildViewById(rootView, id);
      if (llRate3 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_rate4;
      LinearLayout llRate4 = ViewBindings.findChildViewById(rootView, id);
      if (llRate4 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_rate5;
      LinearLayout llRate5 = ViewBindings.findChildViewById(rootView, id);
      if (llRate5 == null) {
        break missingId;
      }

      id = R.ViewIds.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      // This cast runs only after the panel lookup succeeds. A root that is not a LinearLayout
      // fails here with ClassCastException, even though all earlier lookups passed.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // The tv_anim and tv_text lookups follow the cast, so a missing one is reported only when
      // the root is a LinearLayout.
      id = R.ViewIds.tv_anim1;
      TextView tvAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnim1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_anim2;
      TextView tvAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnim2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_anim3;
      TextView tvAnim3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnim3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_anim4;
      TextView tvAnim4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnim4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_anim5;
      TextView tvAnim5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAnim5 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_text3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_text4;
      TextView tvText4 = ViewBindings.findChildViewById(rootView, id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_text5;
      TextView tvText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvText5 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The cast root goes first and rootView_ fills the
      // rootView slot, so both fields hold one object.
      return new ActivityBookRateBinding((LinearLayout) rootView, contentView, emoticonsKeyboard,
          ivRate1, ivRate2, ivRate3, ivRate4, ivRate5, layoutTag, llRate, llRate1, llRate2, llRate3,
          llRate4, llRate5, panelEmotion, rootView_, tvAnim1, tvAnim2, tvAnim3, tvAnim4, tvAnim5,
          tvText1, tvText2, tvText3, tvText4, tvText5);
    }
    // Example: with every view up to tv_anim2 present but tv_anim3 absent, id is
    // R.ViewIds.tv_anim3 at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
