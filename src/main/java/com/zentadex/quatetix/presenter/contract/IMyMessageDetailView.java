/*
 * LCE view of message detail entries, told when a guild operation succeeds.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.MyMessageDetailBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

import java.util.List;

public interface IMyMessageDetailView extends MvpLceView<List<MyMessageDetailBean>> {
    void guildOperationSuccess();
}
