/*
 * Binds the BookAllContriActivity layout into the activity's fields: sixteen views, which are
 * three rows each with a container, avatar, level, name and up text, plus a HeaderViewPager. The
 * constructor looks each view up under a root view and assigns it straight into the activity.
 * unbind later nulls the same fields and then lets the base binding clear its own. The binding
 * must be built after the activity's content view is set, because every lookup here is required
 * and fails when its id is absent.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.widget.HeaderViewPager;

public class BookAllContriActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null marks that the bindings were already cleared.
   */
  private BookAllContriActivity target;

  @UiThread
  public BookAllContriActivity_ViewBinding(BookAllContriActivity target) {
    // Uses the window's decor view as the root, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookAllContriActivity_ViewBinding(BookAllContriActivity target, View source) {
    // The base binding fills its own fields first, before this class touches the subclass fields.
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing or the
    // view has a different type.
    target.mUserFirstView = Utils.findRequiredViewAsType(source, R.id.ll_user_first, "field 'mUserFirstView'", LinearLayout.class);
    target.mAvatarFirstIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar_first, "field 'mAvatarFirstIv'", SimpleDraweeView.class);
    target.mLevelFirstTv = Utils.findRequiredViewAsType(source, R.id.tv_level_first, "field 'mLevelFirstTv'", TextView.class);
    target.mNameFirstTv = Utils.findRequiredViewAsType(source, R.id.tv_name_first, "field 'mNameFirstTv'", TextView.class);
    target.mUpFirstTv = Utils.findRequiredViewAsType(source, R.id.tv_up_first, "field 'mUpFirstTv'", TextView.class);
    target.mUserSecondView = Utils.findRequiredViewAsType(source, R.id.ll_user_second, "field 'mUserSecondView'", LinearLayout.class);
    target.mAvatarSecondIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar_second, "field 'mAvatarSecondIv'", SimpleDraweeView.class);
    target.mLevelSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_level_second, "field 'mLevelSecondTv'", TextView.class);
    target.mNameSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_name_second, "field 'mNameSecondTv'", TextView.class);
    target.mUpSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_up_second, "field 'mUpSecondTv'", TextView.class);
    target.mUserThirdView = Utils.findRequiredViewAsType(source, R.id.ll_user_third, "field 'mUserThirdView'", LinearLayout.class);
    target.mAvatarThirdIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar_third, "field 'mAvatarThirdIv'", SimpleDraweeView.class);
    target.mLevelThirdTv = Utils.findRequiredViewAsType(source, R.id.tv_level_third, "field 'mLevelThirdTv'", TextView.class);
    target.mNameThirdTv = Utils.findRequiredViewAsType(source, R.id.tv_name_third, "field 'mNameThirdTv'", TextView.class);
    target.mUpThirdTv = Utils.findRequiredViewAsType(source, R.id.tv_up_third, "field 'mUpThirdTv'", TextView.class);
    target.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", HeaderViewPager.class);
  }

  @Override
  public void unbind() {
    BookAllContriActivity target = this.target;
    // A second unbind call throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound view stops the activity from holding views after unbind.
    target.mUserFirstView = null;
    target.mAvatarFirstIv = null;
    target.mLevelFirstTv = null;
    target.mNameFirstTv = null;
    target.mUpFirstTv = null;
    target.mUserSecondView = null;
    target.mAvatarSecondIv = null;
    target.mLevelSecondTv = null;
    target.mNameSecondTv = null;
    target.mUpSecondTv = null;
    target.mUserThirdView = null;
    target.mAvatarThirdIv = null;
    target.mLevelThirdTv = null;
    target.mNameThirdTv = null;
    target.mUpThirdTv = null;
    target.mScrollableLayout = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
