/*
 * LCE view of guild detail, told when joining the guild succeeds.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.GuildDetailBean;
import com.quatetix.mvp.lce.MvpLceView;

public interface IGuildDetail extends MvpLceView<GuildDetailBean> {
    void joinGuildSuccess();
}
