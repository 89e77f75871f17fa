/*
 * Chapter editor view. It receives loaded chapter content, a save confirmation, preview content as
 * a raw JsonElement, and the book's story roles.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.StoryRoleBean;
import com.zentadex.quatetix.model.bean.WorkChapterInfoBean;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;
import com.google.gson.JsonElement;

import java.util.List;

public interface IChapterEditView extends MvpView {
    void getChapterContentSuccess(WorkChapterInfoBean bean);

    void saveChapterSuccess();

    void getPreviewContentSuccess(JsonElement response);

    void getBookRolesSuccess(List<StoryRoleBean> bookRoles);
}
