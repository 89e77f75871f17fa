/*
 * LCE view for avatar dress data. Its callbacks hand back the exact dress item that was deleted or
 * put on.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.AvatarDressBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

public interface IAvatarDressView extends MvpLceView<AvatarDressBean> {

    void deleteAvatarDressSuccess(AvatarDressBean.DressesBean dressBean);

    void dressMyAvatarSuccess(AvatarDressBean.DressesBean dressBean);
}
