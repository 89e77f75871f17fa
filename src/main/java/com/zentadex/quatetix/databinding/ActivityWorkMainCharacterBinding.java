/*
 * Binds the activity_work_main_character layout, a LinearLayout holding five EditText fields
 * numbered one to five. inflate creates the tree and passes it to bind, which resolves the five
 * fields in numeric order and builds the binding only if all exist, otherwise throwing with the
 * first absent id. The binding holds final references only and has no behaviour beyond exposing
 * them.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class ActivityWorkMainCharacterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The five fields map to ids et_main_character1 through et_main_character5; code that loops over
   * them must address each by name, since no array groups them.
   */
  @NonNull
  public final EditText etMainCharacter1;

  @NonNull
  public final EditText etMainCharacter2;

  @NonNull
  public final EditText etMainCharacter3;

  @NonNull
  public final EditText etMainCharacter4;

  @NonNull
  public final EditText etMainCharacter5;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Private, so instances come only from bind with every field already resolved.
   */
  private ActivityWorkMainCharacterBinding(@NonNull LinearLayout root,
      @NonNull EditText etMainCharacter1, @NonNull EditText etMainCharacter2,
      @NonNull EditText etMainCharacter3, @NonNull EditText etMainCharacter4,
      @NonNull EditText etMainCharacter5, @NonNull LinearLayout rootView) {
    this.root = root;
    this.etMainCharacter1 = etMainCharacter1;
    this.etMainCharacter2 = etMainCharacter2;
    this.etMainCharacter3 = etMainCharacter3;
    this.etMainCharacter4 = etMainCharacter4;
    this.etMainCharacter5 = etMainCharacter5;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWorkMainCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkMainCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so that bind runs the same way whether or not the
    // view was attached; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_work_main_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkMainCharacterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Checks run from 1 to 5; if et_main_character3 and et_main_character5 were both absent, the
    // message would name et_main_character3.
    missingId: {
      id = R.id.et_main_character1;
      EditText etMainCharacter1 = ViewBindings.findChildViewById(rootView, id);
      if (etMainCharacter1 == null) {
        break missingId;
      }

      id = R.id.et_main_character2;
      EditText etMainCharacter2 = ViewBindings.findChildViewById(rootView, id);
      if (etMainCharacter2 == null) {
        break missingId;
      }

      id = R.id.et_main_character3;
      EditText etMainCharacter3 = ViewBindings.findChildViewById(rootView, id);
      if (etMainCharacter3 == null) {
        break missingId;
      }

      id = R.id.et_main_character4;
      EditText etMainCharacter4 = ViewBindings.findChildViewById(rootView, id);
      if (etMainCharacter4 == null) {
        break missingId;
      }

      id = R.id.et_main_character5;
      EditText etMainCharacter5 = ViewBindings.findChildViewById(rootView, id);
      if (etMainCharacter5 == null) {
        break missingId;
      }

      // The cast is done only after all five lookups succeed and throws ClassCastException for a
      // non-LinearLayout root.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // The same object is passed as both root and rootView.
      return new ActivityWorkMainCharacterBinding((LinearLayout) rootView, etMainCharacter1,
          etMainCharacter2, etMainCharacter3, etMainCharacter4, etMainCharacter5, rootView_);
    }
    // Only reached by a break, when id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
