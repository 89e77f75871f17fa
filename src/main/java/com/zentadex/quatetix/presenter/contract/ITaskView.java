/*
 * Task-screen callbacks: the task data arrives as a raw Gson JsonObject, and a refreshed daily
 * task as a TaskBean.
 */
package com.zentadex.quatetix.presenter.contract;

import com.zentadex.quatetix.model.bean.TaskBean;
import com.zentadex.quatetix.mvpframework.base.view.MvpView;
import com.google.gson.JsonObject;

public interface ITaskView extends MvpView {
    void bindData(JsonObject data);
    void refreshDailyTaskSuccess(TaskBean list);
}
