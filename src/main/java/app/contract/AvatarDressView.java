/*
 * Extends DataView typed on AvatarDressBean and adds two callbacks, each taking one nested
 * DressesBean entry rather than the whole bean.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.AvatarDressBean;

public interface AvatarDressView extends DataView<AvatarDressBean> {
    void deleteAvatarDressSuccess(AvatarDressBean.DressesBean dressesBean);

    void dressMyAvatarSuccess(AvatarDressBean.DressesBean dressesBean);
}
