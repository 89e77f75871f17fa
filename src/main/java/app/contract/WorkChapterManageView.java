/*
 * Extends DataView typed on WorkChapterManageBean. bindNoticeData takes a WorkNoticeBean, and
 * deleteChapterSuccess receives the single WorkChapterBean affected, so the view can remove just
 * that entry.
 */
package app.contract;

import app.mvp.DataView;

import com.zentadex.quatetix.model.bean.WorkChapterBean;
import com.zentadex.quatetix.model.bean.WorkChapterManageBean;
import com.zentadex.quatetix.model.bean.WorkNoticeBean;

public interface WorkChapterManageView extends DataView<WorkChapterManageBean> {
    void bindNoticeData(WorkNoticeBean workNoticeBean);

    void deleteChapterSuccess(WorkChapterBean workChapterBean);
}
