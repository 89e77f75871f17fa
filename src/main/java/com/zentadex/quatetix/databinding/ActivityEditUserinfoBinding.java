/*
 * Binds the edit-user-info layout to typed fields so callers reach its views without repeated
 * lookups. inflate builds the view tree from R.layout.activity_edit_userinfo and passes its root
 * to bind. bind resolves each required child by ID in a fixed order and hands the results to the
 * private constructor. getRoot and the public rootView field both hold the same LinearLayout root.
 * The nested loading layout is exposed as its own LayoutLoadingViewBinding instead of a plain
 * View.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityEditUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final EditText etContactAddress;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etContacts;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final SimpleDraweeView ivHead;

  /**
   * Holds the binding of the included loading layout, so its children are read through that
   * binding's fields; the raw View found by ID is not stored.
   */
  @NonNull
  public final LayoutLoadingViewBinding progressBar;

  @NonNull
  public final RelativeLayout rlUserName;

  @NonNull
  public final LinearLayout rootView;

  private ActivityEditUserinfoBinding(@NonNull LinearLayout rootView_,
      @NonNull EditText etContactAddress, @NonNull EditText etContactPhone,
      @NonNull EditText etContacts, @NonNull EditText etPhone, @NonNull EditText etQq,
      @NonNull EditText etUsername, @NonNull SimpleDraweeView ivHead,
      @NonNull LayoutLoadingViewBinding progressBar, @NonNull RelativeLayout rlUserName,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.etContactAddress = etContactAddress;
    this.etContactPhone = etContactPhone;
    this.etContacts = etContacts;
    this.etPhone = etPhone;
    this.etQq = etQq;
    this.etUsername = etUsername;
    this.ivHead = ivHead;
    this.progressBar = progressBar;
    this.rlUserName = rlUserName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to resolve the root's XML layout parameters
    // against, so the caller must set them if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root and not the parent;
    // parent only supplies layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_edit_userinfo, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserinfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still names the first view
    // that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the throw that follows it, so reaching the
    // return means every required view was found.
    missingId: {
      id = R.ViewIds.et_contact_address;
      EditText etContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (etContactAddress == null) {
        break missingId;
      }

      id = R.ViewIds.et_contact_phone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.ViewIds.et_contacts;
      EditText etContacts = ViewBindings.findChildViewById(rootView, id);
      if (etContacts == null) {
        break missingId;
      }

      id = R.ViewIds.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.ViewIds.et_qq;
      EditText etQq = ViewBindings.findChildViewById(rootView, id);
      if (etQq == null) {
        break missingId;
      }

      id = R.ViewIds.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.ViewIds.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.ViewIds.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Reached only after the included view was found; the nested bind maps its children into a
      // LayoutLoadingViewBinding.
      LayoutLoadingViewBinding binding_progressBar = LayoutLoadingViewBinding.bind(progressBar);

      id = R.ViewIds.rl_user_name;
      RelativeLayout rlUserName = ViewBindings.findChildViewById(rootView, id);
      if (rlUserName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout; the same object is
      // passed for both root parameters below.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new ActivityEditUserinfoBinding((LinearLayout) rootView, etContactAddress,
          etContactPhone, etContacts, etPhone, etQq, etUsername, ivHead, binding_progressBar,
          rlUserName, rootView_);
    }
    // Example: if et_qq is absent, the first four lookups succeed, id equals R.ViewIds.et_qq at
    // the break, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
