/*
 * Extends DataView typed on the nested ReplyBodyBean. addReplySuccess receives a ReplyBean, while
 * deleteReplySuccess takes nothing.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.CommunityDetailBean;

public interface CommunityReplyView extends DataView<CommunityDetailBean.ReplyBodyBean> {
    void addReplySuccess(CommunityDetailBean.ReplyBean replyBean);

    void deleteReplySuccess();
}
