/*
 * Extends MvpView with four callbacks. Roles and chapter content come as typed beans, but preview
 * content arrives as a raw Gson JsonElement, which may be an object, an array, a primitive or JSON
 * null, so its shape must be checked.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.StoryRoleBean;
import com.zentadex.quatetix.model.bean.WorkChapterInfoBean;
import com.google.gson.JsonElement;
import com.quatetix.mvp.MvpView;

import java.util.List;

public interface StoryRoleView extends MvpView {
    void getBookRolesSuccess(List<StoryRoleBean> list);

    void getChapterContentSuccess(WorkChapterInfoBean workChapterInfoBean);

    void getPreviewContentSuccess(JsonElement jsonElement);

    void saveChapterSuccess();
}
