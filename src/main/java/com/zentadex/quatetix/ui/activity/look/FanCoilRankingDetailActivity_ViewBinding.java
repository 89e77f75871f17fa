/*
 * Binds the ranking screen's twenty-one views into the activity's fields: three podium slots of
 * five views each, plus the footer container and its five views. These are added on top of
 * whatever the base binding sets up. Construction runs the base binding first and then the lookups
 * here. unbind clears these fields and then hands over to the base unbind, and it can succeed only
 * once.
 */
package com.zentadex.quatetix.ui.activity.look;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zentadex.quatetix.R;
import com.zentadex.quatetix.ui.base.BaseMvpLceActivity_ViewBinding;
import com.facebook.drawee.view.SimpleDraweeView;

public class FanCoilRankingDetailActivity_ViewBinding extends BaseMvpLceActivity_ViewBinding {
    private FanCoilRankingDetailActivity activity;
 
    @UiThread
    public FanCoilRankingDetailActivity_ViewBinding(FanCoilRankingDetailActivity target) {
        // The decor view is the root, so every id below must exist somewhere in the activity's
        // window or the lookup fails.
        this(target, target.getWindow().getDecorView());
    }
 
    @UiThread
    public FanCoilRankingDetailActivity_ViewBinding(FanCoilRankingDetailActivity target, View source) {
        // Java requires this call first, so the base binding finishes before any view here is
        // looked up.
        super(target, source);
        // Kept in this class's own field so unbind can tell whether these fields were already
        // cleared.
        this.activity = target;
        // Each lookup names its field in the description string, which appears in the error raised
        // if the id is missing or the view has another type.
        target.mUserFirstView = Utils.findRequiredViewAsType(source, R.ViewIds.ll_user_first, "field 'mUserFirstView'", LinearLayout.class);
        target.mAvatarFirstIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_avatar_first, "field 'mAvatarFirstIv'", SimpleDraweeView.class);
        target.mLevelFirstIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_level_first, "field 'mLevelFirstIv'", ImageView.class);
        target.mNameFirstTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_name_first, "field 'mNameFirstTv'", TextView.class);
        target.mUpFirstTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_up_first, "field 'mUpFirstTv'", TextView.class);
        target.mUserSecondView = Utils.findRequiredViewAsType(source, R.ViewIds.ll_user_second, "field 'mUserSecondView'", LinearLayout.class);
        target.mAvatarSecondIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_avatar_second, "field 'mAvatarSecondIv'", SimpleDraweeView.class);
        target.mLevelSecondIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_level_second, "field 'mLevelSecondIv'", ImageView.class);
        target.mNameSecondTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_name_second, "field 'mNameSecondTv'", TextView.class);
        target.mUpSecondTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_up_second, "field 'mUpSecondTv'", TextView.class);
        target.mUserThirdView = Utils.findRequiredViewAsType(source, R.ViewIds.ll_user_third, "field 'mUserThirdView'", LinearLayout.class);
        target.mAvatarThirdIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_avatar_third, "field 'mAvatarThirdIv'", SimpleDraweeView.class);
        target.mLevelThirdIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_level_third, "field 'mLevelThirdIv'", ImageView.class);
        target.mNameThirdTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_name_third, "field 'mNameThirdTv'", TextView.class);
        target.mUpThirdTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_up_third, "field 'mUpThirdTv'", TextView.class);
        target.mMyInfoView = Utils.findRequiredViewAsType(source, R.ViewIds.ll_my_info, "field 'mMyInfoView'", LinearLayout.class);
        target.mMyAvatarIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_my_avatar, "field 'mMyAvatarIv'", SimpleDraweeView.class);
        target.mMyLevelIv = Utils.findRequiredViewAsType(source, R.ViewIds.iv_my_level, "field 'mMyLevelIv'", ImageView.class);
        target.mMyNameTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_my_name, "field 'mMyNameTv'", TextView.class);
        target.mMyRankTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_my_rank, "field 'mMyRankTv'", TextView.class);
        target.mMyGrowthValueTv = Utils.findRequiredViewAsType(source, R.ViewIds.tv_my_growth_value, "field 'mMyGrowthValueTv'", TextView.class);
    }
 
    @Override
    public void unbind() {
        FanCoilRankingDetailActivity target = this.activity;
        if (target == null) {
            // Reached on a second call, because activity was set to null on the first;
            // super.unbind is then not called again.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling activity first marks the bindings as cleared before the view fields are
            // released.
            this.activity = null;
            target.mUserFirstView = null;
            target.mAvatarFirstIv = null;
            target.mLevelFirstIv = null;
            target.mNameFirstTv = null;
            target.mUpFirstTv = null;
            target.mUserSecondView = null;
            target.mAvatarSecondIv = null;
            target.mLevelSecondIv = null;
            target.mNameSecondTv = null;
            target.mUpSecondTv = null;
            target.mUserThirdView = null;
            target.mAvatarThirdIv = null;
            target.mLevelThirdIv = null;
            target.mNameThirdTv = null;
            target.mUpThirdTv = null;
            target.mMyInfoView = null;
            target.mMyAvatarIv = null;
            target.mMyLevelIv = null;
            target.mMyNameTv = null;
            target.mMyRankTv = null;
            target.mMyGrowthValueTv = null;
            // The base unbind runs last, after this class has released its own fields.
            super.unbind();
        }
    }
}
