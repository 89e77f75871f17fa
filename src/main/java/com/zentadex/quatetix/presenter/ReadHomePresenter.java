/*
 * Feeds a DailyTaskView with reading history, reading-task status and the full task list, and
 * performs task claims. Claiming a task, continuing a task and submitting the ad task all end in
 * reloadReadInfo. That method fetches fetchAllTasks again and binds the JsonObject, so the view is
 * refreshed from the server rather than patched locally. Requests go through TaskRepository,
 * except submitAdTask, which uses LookModel. Each subscription is passed to addDisposable.
 */
package com.zentadex.quatetix.presenter;

import app.contract.DailyTaskView;

import android.content.Context;

import com.zentadex.quatetix.model.LookModel;
import com.zentadex.quatetix.model.TaskRepository;
import com.zentadex.quatetix.model.bean.ReadTaskStatusBean;
import com.zentadex.quatetix.utils.LogUtils;
import com.zentadex.quatetix.utils.ToastUtils;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import app.session.UserSession;

public class ReadHomePresenter extends BasePresenter<DailyTaskView> {
    private TaskRepository readApi = new TaskRepository();
    private LookModel taskApi = new LookModel();

    public ReadHomePresenter(Context context) {
        super(context);
    }

    /**
     * Only the first history entry is shown. An empty list leaves the view unchanged, and errors
     * are dropped.
     */
    public void loadHistory() {
        addDisposable(
                readApi.fetchReadHistory(UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    if (result.size() > 0)
                                        view.showLastRead(result.get(0));
                                }),
                                error -> {
                                }
                        )
        );
    }

    /**
     * The log call runs before ifViewAttached, so it happens on every successful fetch. Errors are
     * ignored.
     */
    public void loadReadTaskStatus() {
        addDisposable(
                readApi.fetchReadTaskStatus()
                        .subscribe(new Consumer<ReadTaskStatusBean>() {
                            @Override
                            public void accept(ReadTaskStatusBean readTaskBean) throws Exception {
                                LogUtils.debug("getReadTaskDetail", "getReadTaskDetail: " + readTaskBean);
                                ifViewAttached(view -> {
                                    view.bindReadTaskStatus(readTaskBean);
                                });
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // do nothing
                            }
                        }));
    }

    /**
     * The toast and the reload are not wrapped in ifViewAttached here, because reloadReadInfo does
     * its own view check before binding.
     */
    public void claimTask(String detailId, String reward_id) {
        addDisposable(
                readApi.fetchTaskBeans(detailId, reward_id, UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> {
                                    ToastUtils.showToast("领取成功");
                                    reloadReadInfo();
                                },
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }

    public void loadDailyTask(String taskId) {
        addDisposable(
                readApi.fetchDailyTask(taskId, UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> ifViewAttached(view -> {
                                    view.refreshDailyTaskSuccess(result);
                                }),
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }

    /**
     * The response itself is not used. On success the task list is fetched again instead.
     */
    public void loadTaskDetail(String reward_id) {
        addDisposable(
                readApi.fetchContinueTask(reward_id, UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> reloadReadInfo(),
                                error -> ToastUtils.showToast(error.getMessage())
                        )
        );
    }

    /**
     * Failures are ignored, and only a success triggers a reload.
     */
    public void checkTaskReward() {
        addDisposable(
                taskApi.submitAdTask(UserSession.getInstance().getAuthCode())
                        .subscribe(
                                result -> reloadReadInfo(),
                                error -> {
                                }
                        )
        );
    }

    /**
     * Shared refresh used after each task action. The casts give each lambda its Consumer type, so
     * subscribe gets one success handler and one error handler.
     */
    public void reloadReadInfo() {
        addDisposable(
                readApi.fetchAllTasks().subscribe(
                        (Consumer<JsonObject>) jsonObject -> ifViewAttached(view -> {
                            view.bindData(jsonObject);
                        }),
                        (Consumer<Throwable>) throwable -> ToastUtils.showToast(throwable.getMessage())
                )
        );
    }
}
