/*
 * Drives the task screen through TaskModel. getAllTasks fetches the whole task set as a JsonObject
 * for the view. The daily-refresh, continue-refresh and claim calls each send the current auth
 * code from LoginManager. After a successful continue refresh or claim, the presenter calls
 * getAllTasks again so the view receives the updated set. A daily refresh instead passes its
 * TaskBean straight to the view. Every error in this class is shown only as a toast of the
 * exception message.
 */
package com.zentadex.quatetix.presenter;

import android.content.Context;

import com.zentadex.quatetix.model.TaskModel;
import com.zentadex.quatetix.model.bean.TaskBean;
import com.zentadex.quatetix.model.manager.LoginManager;
import com.zentadex.quatetix.network.OnHttpResultListener;
import com.zentadex.quatetix.presenter.contract.ITaskView;
import com.zentadex.quatetix.utils.ToastUtils;
import com.google.gson.JsonObject;

public class TaskPresenter extends BasePresenter<ITaskView> {

    private TaskModel mTaskModel;

    public TaskPresenter(Context context) {
        super(context);
        mTaskModel = new TaskModel(context);
    }

    public void getAllTasks() {
        mTaskModel.getAllTasks(new OnHttpResultListener() {
            @Override
            public void onResult(Object result) {
                // The model result is cast to JsonObject; any other result type throws
                // ClassCastException here.
                getView().bindData((JsonObject) result);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    public void refreshDayTask(String type) {
        mTaskModel.refrshDailyTask(type, LoginManager.sharedInstance().getAuthCode(),
                new OnHttpResultListener() {
                    @Override
                    public void onResult(Object result) {
                        getView().refreshDailyTaskSuccess((TaskBean) result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    public void refrshContinueTask(String type) {
        mTaskModel.refrshContinueTask(type, LoginManager.sharedInstance().getAuthCode(),
                new OnHttpResultListener() {
                    @Override
                    public void onResult(Object result) {
                        // The result is discarded; reloading all tasks is how the view gets the
                        // change.
                        getAllTasks();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    public void getTaskBeans(String activityId, String type) {
        mTaskModel.getTaskBeans(activityId, type, LoginManager.sharedInstance().getAuthCode(),
                new OnHttpResultListener() {
                    @Override
                    public void onResult(Object result) {
                        // The toast text means "claimed successfully" and is shown before the
                        // reload starts.
                        ToastUtils.showToast("领取成功");
                        getAllTasks();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}
