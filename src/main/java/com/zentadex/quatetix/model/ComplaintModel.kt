/*
 * Wraps two report-service calls, fetching the complaint list and submitting a complaint, each
 * returned as a Single whose response passes through BaseModel.HttpResultMapper and then
 * RxUtils.toSimpleSingle.
 */
package com.zentadex.quatetix.model

import com.zentadex.quatetix.network.api.ReportService
import com.zentadex.quatetix.utils.RxUtils
import io.reactivex.Single

class ComplaintModel : BaseModel() {

    fun getAllComplaints(): Single<List<String>> {
        return buildService(ReportService::class.java)
            .getAllComplaint()
            .map(BaseModel.HttpResultMapper())
            .compose { RxUtils.toSimpleSingle(it) }
    }

    /**
     * The params map is handed to complaint unchanged, since this method adds no checks or
     * defaults of its own.
     */
    fun submitComplaint(params: Map<String, String>): Single<Any> {
        return buildService(ReportService::class.java)
            .complaint(params)
            .map(BaseModel.HttpResultMapper())
            .compose { RxUtils.toSimpleSingle(it) }
    }
}
