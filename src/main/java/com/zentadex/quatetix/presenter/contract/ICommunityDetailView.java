/*
 * LCE view of a community post's detail, told when a reply is added or deleted.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

public interface ICommunityDetailView extends MvpLceView<CommunityDetailBean> {
    void addReplySuccess();

    void deleteReplySuccess();
}
