/*
 * LCE view of a work's chapter management data. It is handed back the WorkChapterBean whose
 * deletion succeeded.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.WorkChapterBean;
import com.zentadex.quatetix.model.bean.WorkChapterManageBean;
import com.zentadex.quatetix.mvpframework.support.lce.MvpLceView;

public interface IChapterManageView extends MvpLceView<WorkChapterManageBean> {
    void deleteChapterSuccess(WorkChapterBean bean);
}
