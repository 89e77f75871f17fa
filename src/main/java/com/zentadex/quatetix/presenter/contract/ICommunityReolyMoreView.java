/*
 * LCE view of a single reply body from community detail, told when replies are added or deleted.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.CommunityDetailBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

public interface ICommunityReolyMoreView extends MvpLceView<CommunityDetailBean.ReplyBodyBean> {
    void addReplySuccess();

    void deleteReplySuccess();
}
