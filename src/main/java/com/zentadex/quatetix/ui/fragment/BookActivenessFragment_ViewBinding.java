/*
 * Assigns the ranking fragment's header slots, caption and scrollable pager, seventeen views in
 * all, by id after the base binding has done its own lookups. Each lookup fails at once if the id
 * is missing or has the wrong view type. unbind clears these fields before handing over to the
 * base unbind, in the reverse order of construction. A second unbind throws, because the stored
 * target is cleared on the first call.
 */
package com.zentadex.quatetix.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceFragment_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.widget.HeaderViewPager;

public class BookActivenessFragment_ViewBinding extends BaseMvpLceFragment_ViewBinding {
  /**
   * Kept separately from the base binding's reference, so this class can clear its own fields and
   * detect a repeated unbind.
   */
  private BookActivenessFragment target23;

  @UiThread
  public BookActivenessFragment_ViewBinding(BookActivenessFragment target23, View source) {
    // The base binding runs first, so its fields are set before this class's lookups.
    super(target23, source);
    this.target23 = target23;

    target23.mUserFirstView = Utils.findRequiredViewAsType(source, R.id.ll_user_first, "field 'mUserFirstView'", LinearLayout.class);
    target23.mAvatarFirstIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar_first, "field 'mAvatarFirstIv'", SimpleDraweeView.class);
    target23.mLevelFirstTv = Utils.findRequiredViewAsType(source, R.id.tv_level_first, "field 'mLevelFirstTv'", TextView.class);
    target23.mNameFirstTv = Utils.findRequiredViewAsType(source, R.id.tv_name_first, "field 'mNameFirstTv'", TextView.class);
    target23.mUpFirstTv = Utils.findRequiredViewAsType(source, R.id.tv_up_first, "field 'mUpFirstTv'", TextView.class);
    target23.mUserSecondView = Utils.findRequiredViewAsType(source, R.id.ll_user_second, "field 'mUserSecondView'", LinearLayout.class);
    target23.mAvatarSecondIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar_second, "field 'mAvatarSecondIv'", SimpleDraweeView.class);
    target23.mLevelSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_level_second, "field 'mLevelSecondTv'", TextView.class);
    target23.mNameSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_name_second, "field 'mNameSecondTv'", TextView.class);
    target23.mUpSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_up_second, "field 'mUpSecondTv'", TextView.class);
    target23.mUserThirdView = Utils.findRequiredViewAsType(source, R.id.ll_user_third, "field 'mUserThirdView'", LinearLayout.class);
    target23.mAvatarThirdIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar_third, "field 'mAvatarThirdIv'", SimpleDraweeView.class);
    target23.mLevelThirdTv = Utils.findRequiredViewAsType(source, R.id.tv_level_third, "field 'mLevelThirdTv'", TextView.class);
    target23.mNameThirdTv = Utils.findRequiredViewAsType(source, R.id.tv_name_third, "field 'mNameThirdTv'", TextView.class);
    target23.mUpThirdTv = Utils.findRequiredViewAsType(source, R.id.tv_up_third, "field 'mUpThirdTv'", TextView.class);
    target23.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTv'", TextView.class);
    target23.mScrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollable_layout, "field 'mScrollableLayout'", HeaderViewPager.class);
  }

  @Override
  public void unbind() {
    BookActivenessFragment target23 = this.target23;
    // A null target means unbind already ran once; throwing stops the fields from being cleared
    // twice.
    if (target23 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target23 = null;

    target23.mUserFirstView = null;
    target23.mAvatarFirstIv = null;
    target23.mLevelFirstTv = null;
    target23.mNameFirstTv = null;
    target23.mUpFirstTv = null;
    target23.mUserSecondView = null;
    target23.mAvatarSecondIv = null;
    target23.mLevelSecondTv = null;
    target23.mNameSecondTv = null;
    target23.mUpSecondTv = null;
    target23.mUserThirdView = null;
    target23.mAvatarThirdIv = null;
    target23.mLevelThirdTv = null;
    target23.mNameThirdTv = null;
    target23.mUpThirdTv = null;
    target23.mDescriptionTv = null;
    target23.mScrollableLayout = null;

    // The base fields are cleared last, after this class has released its own views.
    super.unbind();
  }
}
