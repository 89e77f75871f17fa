/*
 * Binds `fragment_fan_coil_info`, a `LinearLayout` whose twelve required children are image, text,
 * list and scroll views. `inflate` builds the tree without attaching it, adds it to `parent` when
 * asked, and passes the root to `bind`. `bind` looks up each child by ID in a fixed order, leaves
 * the labelled block at the first null and throws a `NullPointerException` naming that ID. On
 * success the private constructor stores every child together with the cast root. The root is
 * reachable only through `getRoot`, not through a public field.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fields are final and set once by the private constructor, so a binding never points at views
 * from another inflation.
 */
public final class FragmentFanCoilInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * `ivAvatar` and `ivBookcover` are `SimpleDraweeView`, while `ivAvatarDress` is a plain
   * `ImageView`. The assignments in `bind` enforce these classes, so changing a view's class in
   * the layout means changing its field type too.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivAvatarDress;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBook;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTag;

  /**
   * Called only from `bind` after every lookup has succeeded, so none of the arguments is null.
   */
  private FragmentFanCoilInfoBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivAvatar, @NonNull ImageView ivAvatarDress,
      @NonNull SimpleDraweeView ivBookcover, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBook, @NonNull ScrollView scrollView, @NonNull TextView tvAuthor,
      @NonNull TextView tvIntro, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvRank, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarDress = ivAvatarDress;
    this.ivBookcover = ivBookcover;
    this.recyclerView = recyclerView;
    this.rlBook = rlBook;
    this.scrollView = scrollView;
    this.tvAuthor = tvAuthor;
    this.tvIntro = tvIntro;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFanCoilInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFanCoilInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so `root` is the `LinearLayout` itself. With attach true the
    // inflater would return `parent`, and the cast in `bind` could fail.
    View root = inflater.inflate(R.layout.fragment_fan_coil_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with `parent` null and `attachToParent` true this throws
      // `NullPointerException`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFanCoilInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With a layout missing both `tv_level` and `tv_rank`, the block breaks at `tv_level`, the
    // ninth lookup, so only that name appears in the message.
    missingId: {
      id = R.ViewIds.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.iv_avatar_dress;
      ImageView ivAvatarDress = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarDress == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.rl_book;
      RelativeLayout rlBook = ViewBindings.findChildViewById(rootView, id);
      if (rlBook == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      // Declared as `ScrollView`, so a view with this ID of another class throws
      // `ClassCastException` at this assignment instead of being reported as missing.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.ViewIds.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.ViewIds.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The root cast to `LinearLayout` happens last, so a root of another class throws
      // `ClassCastException` only once all twelve children have been found.
      return new FragmentFanCoilInfoBinding((LinearLayout) rootView, ivAvatar, ivAvatarDress,
          ivBookcover, recyclerView, rlBook, scrollView, tvAuthor, tvIntro, tvLevel, tvName, tvRank,
          tvTag);
    }
    // Reached only through a break, while `id` holds the first missing ID. `getResourceName` turns
    // it into the readable `package:id/name` form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
