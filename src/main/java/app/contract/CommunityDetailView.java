/*
 * Extends DataView typed on CommunityDetailBean. It adds two no-argument callbacks and one that
 * takes a user String.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.CommunityDetailBean;

public interface CommunityDetailView extends DataView<CommunityDetailBean> {
    void addReplySuccess();

    void deleteReplySuccess();

    void notLookUserSuccess(String user);
}
