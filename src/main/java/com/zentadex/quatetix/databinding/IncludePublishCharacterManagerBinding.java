/*
 * Gives typed access to the views of the include_publish_character_manager layout: three TextView
 * buttons, a further TextView and a RecyclerView under a LinearLayout root. The one-argument
 * inflate defers to the three-argument one, which inflates the layout and hands the root to bind.
 * bind resolves every child and builds the immutable binding, or throws before any binding exists.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;

public final class IncludePublishCharacterManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCenter;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView characterManagerView;

  @NonNull
  public final RecyclerView characterRecyclerView;

  private IncludePublishCharacterManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCenter, @NonNull TextView btnLeft, @NonNull TextView btnRight,
      @NonNull TextView characterManagerView, @NonNull RecyclerView characterRecyclerView) {
    this.rootView = rootView;
    this.btnCenter = btnCenter;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.characterManagerView = characterManagerView;
    this.characterRecyclerView = characterRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePublishCharacterManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout parameters,
    // because there is no parent type to build them for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePublishCharacterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here. Adding the root by hand afterwards keeps a single
    // path through bind for both cases, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_publish_character_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePublishCharacterManagerBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in a fixed order and stop at the first miss. If btn_left and
    // character_recycler_view are both absent, only btn_left is reported, because id still holds
    // it when the block is left.
    missingId: {
      id = R.id.btn_center;
      TextView btnCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnCenter == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.character_manager_view;
      TextView characterManagerView = ViewBindings.findChildViewById(rootView, id);
      if (characterManagerView == null) {
        break missingId;
      }

      id = R.id.character_recycler_view;
      RecyclerView characterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (characterRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new IncludePublishCharacterManagerBinding((LinearLayout) rootView, btnCenter, btnLeft,
          btnRight, characterManagerView, characterRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
