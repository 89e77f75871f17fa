/*
 * Exposes the task endpoints (the full task list, login reward, task beans, continue and daily
 * task refreshes, read-task status and reading history) as Singles scheduled through
 * RxUtils.singleIoToMain. fetchAllTasks receives raw JSON and unwraps it with TaskBodyExtractor,
 * which reads header.result and header.message itself. The other calls unwrap typed HttpResult
 * values through HttpResultMapper. Every method creates its service and a new chain on each call,
 * so nothing is cached between calls.
 */
package com.zentadex.quatetix.model

import com.zentadex.quatetix.model.bean.BookHistroyBean
import com.zentadex.quatetix.model.bean.ReadTaskStatusBean
import com.zentadex.quatetix.model.bean.TaskBean
import com.zentadex.quatetix.network.api.FollowService
import com.zentadex.quatetix.network.api.ReadHistroyService
import com.zentadex.quatetix.network.api.TaskService
import com.zentadex.quatetix.utils.RxUtils
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.functions.Function

class TaskRepository : BaseModel() {

    /**
     * Emits only the body object; a non-zero header result becomes an error of the Single rather
     * than a value.
     */
    fun fetchAllTasks(): Single<JsonObject> =
        createService(TaskService::class.java).getAllTasks()
            .map(TaskBodyExtractor)
            .compose { RxUtils.singleIoToMain(it) }

    fun fetchLoginReward(authCode: String): Single<Any> =
        createService(TaskService::class.java).getLoginReward(authCode)
            .map(HttpResultMapper())
            .compose { RxUtils.singleIoToMain(it) }

    /**
     * A null authCode is passed to the service unchanged; the list type comes from
     * HttpResultMapper's unwrapping.
     */
    fun fetchReadHistory(authCode: String?): Single<List<BookHistroyBean>>? =
        createService(ReadHistroyService::class.java).getReadHistroy(authCode)
            .map(HttpResultMapper())
            .compose(BookHistorySingleAdapter)

    fun fetchReadTaskStatus(): Single<ReadTaskStatusBean>? =
        createService(FollowService::class.java).getReadTaskDetail()
            .map(HttpResultMapper())
            .compose(ReadTaskStatusSingleAdapter)

    /**
     * taskId, type and authCode go to the service unchanged, and the Any result leaves any parsing
     * of the response to the caller.
     */
    fun fetchTaskBeans(taskId: String, type: String, authCode: String): Single<Any> =
        createService(TaskService::class.java).getTaskBeans(taskId, type, authCode)
            .map(HttpResultMapper())
            .compose { RxUtils.singleIoToMain(it) }

    fun fetchContinueTask(taskId: String, authCode: String): Single<Any> =
        createService(TaskService::class.java).refreshContinueTask(taskId, authCode)
            .map(HttpResultMapper())
            .compose { RxUtils.singleIoToMain(it) }

    /**
     * Only this refresh call yields a typed TaskBean; fetchContinueTask, just above, emits Any.
     */
    fun fetchDailyTask(taskId: String, authCode: String): Single<TaskBean> =
        createService(TaskService::class.java).refreshDailyTask(taskId, authCode)
            .map(HttpResultMapper())
            .compose { RxUtils.singleIoToMain(it) }

    // Throws the header message when the result code is non-zero, otherwise unwraps the body.
    private object TaskBodyExtractor : Function<JsonObject, JsonObject> {
        override fun apply(jsonObject: JsonObject): JsonObject {
            // For example, a header of result 5 and message "m" throws RuntimeException("m"); any
            // missing field in this chained lookup also ends the Single with an error.
            if (jsonObject.getAsJsonObject("header").get("result").asInt != 0) {
                throw RuntimeException(jsonObject.getAsJsonObject("header").get("message").asString)
            }
            // The header is dropped once checked, so downstream code sees only the body.
            return jsonObject.getAsJsonObject("body")
        }
    }

    /**
     * This adapter and the next only apply singleIoToMain for their element type.
     */
    private object BookHistorySingleAdapter : SingleTransformer<List<BookHistroyBean>, List<BookHistroyBean>> {
        override fun apply(single: Single<List<BookHistroyBean>>) = RxUtils.singleIoToMain(single)
    }

    private object ReadTaskStatusSingleAdapter : SingleTransformer<ReadTaskStatusBean, ReadTaskStatusBean> {
        override fun apply(single: Single<ReadTaskStatusBean>) = RxUtils.singleIoToMain(single)
    }
}
