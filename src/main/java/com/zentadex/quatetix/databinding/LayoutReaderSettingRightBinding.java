/*
 * Binds the views of the layout_reader_setting_right layout to typed, final fields. The inflate
 * overloads build the tree and delegate to bind, which finds nine required children by ID in a
 * fixed order. If all are found, bind passes them with the root to the private constructor;
 * otherwise it throws, naming the first absent ID. getRoot returns the ConstraintLayout that bind
 * received.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.widget.SwitchButton;

/**
 * Instances come only from bind, so no field is ever left null.
 */
public final class LayoutReaderSettingRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAutoRead;

  @NonNull
  public final ImageView ivReadSettingLinespace1;

  @NonNull
  public final ImageView ivReadSettingLinespace2;

  /**
   * Both switch fields are typed as the app's own SwitchButton. A plain Switch or other widget
   * under these IDs fails in bind with a ClassCastException.
   */
  @NonNull
  public final SwitchButton switchIdea;

  @NonNull
  public final SwitchButton switchVolume;

  /**
   * These four IDs are also looked up by LayoutReadSettingLeftBinding. Lookups are limited to this
   * binding's root, so the two layouts stay separate.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private LayoutReaderSettingRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAutoRead, @NonNull ImageView ivReadSettingLinespace1,
      @NonNull ImageView ivReadSettingLinespace2, @NonNull SwitchButton switchIdea,
      @NonNull SwitchButton switchVolume, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnAutoRead = btnAutoRead;
    this.ivReadSettingLinespace1 = ivReadSettingLinespace1;
    this.ivReadSettingLinespace2 = ivReadSettingLinespace2;
    this.switchIdea = switchIdea;
    this.switchVolume = switchVolume;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReaderSettingRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReaderSettingRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root. Attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_reader_setting_right, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReaderSettingRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing. For
    // example, if switch_volume is absent, btn_auto_read, both linespace views and switch_idea are
    // found, the fifth lookup breaks, and the message names switch_volume.
    missingId: {
      id = R.id.btn_auto_read;
      ImageButton btnAutoRead = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoRead == null) {
        break missingId;
      }

      id = R.id.iv_read_setting_linespace1;
      ImageView ivReadSettingLinespace1 = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSettingLinespace1 == null) {
        break missingId;
      }

      id = R.id.iv_read_setting_linespace2;
      ImageView ivReadSettingLinespace2 = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSettingLinespace2 == null) {
        break missingId;
      }

      id = R.id.switch_idea;
      SwitchButton switchIdea = ViewBindings.findChildViewById(rootView, id);
      if (switchIdea == null) {
        break missingId;
      }

      id = R.id.switch_volume;
      SwitchButton switchVolume = ViewBindings.findChildViewById(rootView, id);
      if (switchVolume == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root cast can still throw if the layout's
      // top element is not a ConstraintLayout.
      return new LayoutReaderSettingRightBinding((ConstraintLayout) rootView, btnAutoRead,
          ivReadSettingLinespace1, ivReadSettingLinespace2, switchIdea, switchVolume, textView,
          textView1, textView2, textView3);
    }
    // Turns the numeric ID from the last attempted lookup into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
