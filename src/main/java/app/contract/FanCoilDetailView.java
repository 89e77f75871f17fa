/*
 * Extends DataView typed on FanCoilDetailBean. bindRefreshData takes that same bean type as a
 * separate entry point, and joinSuccess takes a FanCoilUserInfoBean.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.FanCoilDetailBean;
import com.zentadex.quatetix.model.bean.FanCoilUserInfoBean;

public interface FanCoilDetailView extends DataView<FanCoilDetailBean> {
    void bindRefreshData(FanCoilDetailBean fanCoilDetailBean);

    void joinSuccess(FanCoilUserInfoBean fanCoilUserInfoBean);
}
