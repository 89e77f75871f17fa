/*
 * Extends MvpView with four callbacks. bindData receives a Gson JsonObject, so its implementation
 * reads fields by key and must handle absent ones. The other three take typed beans for read-task
 * status, the task and the last-read history entry.
 */
package app.contract;

import com.zentadex.quatetix.model.bean.BookHistroyBean;
import com.zentadex.quatetix.model.bean.ReadTaskStatusBean;
import com.zentadex.quatetix.model.bean.TaskBean;
import com.google.gson.JsonObject;
import com.quatetix.mvp.MvpView;

public interface DailyTaskView extends MvpView {
    void bindData(JsonObject jsonObject);

    void bindReadTaskStatus(ReadTaskStatusBean readTaskStatusBean);

    void refreshDailyTaskSuccess(TaskBean taskBean);

    void showLastRead(BookHistroyBean bookHistroyBean);
}
