/*
 * Declares Retrofit calls for reporting: a GET that lists report types as strings and a form POST
 * that sends one report.
 */
package com.zentadex.quatetix.network.api

import com.zentadex.quatetix.model.bean.HttpResult

import io.reactivex.Single

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * complaint sends only what its map holds, turning each entry into one form field.
 */
interface ReportService {
    /**
     * 获取举报类型列表
     */
    @GET("v1/user/get_complaint_list")
    fun getAllComplaint(): Single<HttpResult<List<String>>>

    /**
     * 发送举报消息
     */
    @FormUrlEncoded
    @POST("v1/user/complaint")
    fun complaint(
        @FieldMap map: Map<String, String>
    ): Single<HttpResult<Any>>
}
