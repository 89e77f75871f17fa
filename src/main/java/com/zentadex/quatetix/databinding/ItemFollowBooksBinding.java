/*
 * Holds typed references to the views of a swipeable book item whose root is a SwipeMenuLayout,
 * including the cover, name, type, sign, update and badge views and the delete button. Both
 * inflate overloads build the item_follow_books layout and pass the result to bind. bind resolves
 * twelve child views in a fixed order and throws on the first one it cannot find. The constructor
 * only stores what bind resolved, so every public field is non-null once an instance exists.
 */
package com.zentadex.quatetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentadex.quatetix.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemFollowBooksBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the passed view to SwipeMenuLayout, a root of any
   * other type fails with ClassCastException before construction.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * Not a separate child view: bind fills it by casting the root, so it is the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final SwipeMenuLayout itemFolloewBookSwipeMenu;

  @NonNull
  public final SimpleDraweeView ivBookcover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView lable;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlUpdateChapter;

  @NonNull
  public final TextView tvBookname;

  @NonNull
  public final TextView tvBooktype;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUpdateChapter;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View viewBadge;

  private ItemFollowBooksBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDelete,
      @NonNull SwipeMenuLayout itemFolloewBookSwipeMenu, @NonNull SimpleDraweeView ivBookcover,
      @NonNull ImageView ivSelect, @NonNull TextView lable, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlUpdateChapter, @NonNull TextView tvBookname,
      @NonNull TextView tvBooktype, @NonNull TextView tvSign, @NonNull TextView tvUpdateChapter,
      @NonNull TextView tvUpdateTime, @NonNull View viewBadge) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.itemFolloewBookSwipeMenu = itemFolloewBookSwipeMenu;
    this.ivBookcover = ivBookcover;
    this.ivSelect = ivSelect;
    this.lable = lable;
    this.rlContent = rlContent;
    this.rlUpdateChapter = rlUpdateChapter;
    this.tvBookname = tvBookname;
    this.tvBooktype = tvBooktype;
    this.tvSign = tvSign;
    this.tvUpdateChapter = tvUpdateChapter;
    this.tvUpdateTime = tvUpdateTime;
    this.viewBadge = viewBadge;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the inflater can build layout params for the root. Attachment
    // happens below, which is why attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBooksBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed. For
    // example, if tv_sign is missing, the eight views looked up before it are dropped and the
    // message names tv_sign.
    missingId: {
      id = R.ViewIds.btn_delete;
      // findChildViewById is generic, so a view with this id but another class fails with
      // ClassCastException at this assignment rather than by breaking out.
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no lookup or null check. A root that is not a
      // SwipeMenuLayout fails here with ClassCastException.
      SwipeMenuLayout itemFolloewBookSwipeMenu = (SwipeMenuLayout) rootView;

      id = R.ViewIds.iv_bookcover;
      SimpleDraweeView ivBookcover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookcover == null) {
        break missingId;
      }

      id = R.ViewIds.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.ViewIds.lable;
      TextView lable = ViewBindings.findChildViewById(rootView, id);
      if (lable == null) {
        break missingId;
      }

      id = R.ViewIds.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.ViewIds.rl_update_chapter;
      RelativeLayout rlUpdateChapter = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateChapter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bookname;
      TextView tvBookname = ViewBindings.findChildViewById(rootView, id);
      if (tvBookname == null) {
        break missingId;
      }

      id = R.ViewIds.tv_booktype;
      TextView tvBooktype = ViewBindings.findChildViewById(rootView, id);
      if (tvBooktype == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.ViewIds.tv_update_chapter;
      TextView tvUpdateChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateChapter == null) {
        break missingId;
      }

      id = R.ViewIds.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.ViewIds.view_badge;
      // Typed as plain View, so any view class carrying this id is accepted.
      View viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      return new ItemFollowBooksBinding((SwipeMenuLayout) rootView, btnDelete,
          itemFolloewBookSwipeMenu, ivBookcover, ivSelect, lable, rlContent, rlUpdateChapter,
          tvBookname, tvBooktype, tvSign, tvUpdateChapter, tvUpdateTime, viewBadge);
    }
    // Reached only through a break, never after the successful return. The numeric id is turned
    // into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
