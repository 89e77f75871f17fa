/*
 * Extends DataView typed on CommunityBean and adds one callback that takes a user String.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.CommunityBean;

public interface CommunityView extends DataView<CommunityBean> {
    void notLookUserSuccess(String user);
}
