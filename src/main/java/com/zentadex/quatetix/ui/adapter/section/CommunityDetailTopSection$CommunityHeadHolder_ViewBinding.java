/*
 * Looks up each view field of the community detail header holder in the given source view by
 * resource id and assigns it to that holder. The lookups throw if an id is missing or the view has
 * the wrong type. The constructor fills every field once. unbind then nulls the same fields and
 * may run only once per binding, because it clears target and throws on a second call.
 */
package com.zentadex.quatetix.ui.adapter.section;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.view.AutoHeightListView;
import com.zentadex.quatetix.widget.CircleImageView;

public class CommunityDetailTopSection$CommunityHeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, which marks the bindings as cleared
   * and makes any later unbind throw.
   */
  private CommunityDetailTopSection.CommunityHeadHolder target;

  @UiThread
  public CommunityDetailTopSection$CommunityHeadHolder_ViewBinding(CommunityDetailTopSection.CommunityHeadHolder target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // the given class, so the header layout must contain every id below with a matching type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.checkNumTv = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'checkNumTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.payLevelIv = Utils.findRequiredViewAsType(source, R.id.iv_pay_level, "field 'payLevelIv'", ImageView.class);
    // The field named vipTv is looked up and cast as an ImageView, which matches the ImageView
    // field type declared in the holder.
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'vipTv'", ImageView.class);
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'contentWebView'", WebView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'headIv'", CircleImageView.class);
    target.dressIv = Utils.findRequiredViewAsType(source, R.id.iv_dress, "field 'dressIv'", ImageView.class);
    // menuView, mAllView and mOnlyUserView are plain View fields, so they are found without a type
    // cast and any view class in the layout fits.
    target.menuView = Utils.findRequiredView(source, R.id.iv_menu, "field 'menuView'");
    target.picsLl = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'picsLl'", LinearLayout.class);
    target.bookLv = Utils.findRequiredViewAsType(source, R.id.lv_book, "field 'bookLv'", AutoHeightListView.class);
    target.mAllView = Utils.findRequiredView(source, R.id.rl_all, "field 'mAllView'");
    target.mOnlyUserView = Utils.findRequiredView(source, R.id.rl_onlyuser, "field 'mOnlyUserView'");
    target.mSortTv = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mSortTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailTopSection.CommunityHeadHolder target = this.target;
    // A second unbind on the same binding fails here rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the header views, including the
    // WebView, so the holder no longer keeps that layout reachable.
    target.titleTv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.checkNumTv = null;
    target.contentTv = null;
    target.payLevelIv = null;
    target.vipTv = null;
    target.contentWebView = null;
    target.headIv = null;
    target.dressIv = null;
    target.menuView = null;
    target.picsLl = null;
    target.bookLv = null;
    target.mAllView = null;
    target.mOnlyUserView = null;
    target.mSortTv = null;
  }
}
