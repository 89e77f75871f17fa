/*
 * Holds the four string fields of the sendAuthSMS reply in LoginService.
 */
package com.zentadex.quatetix.model.bean

data class SMSAuthBean(
    val BizId: String,
    val Code: String,
    val Message: String,
    val RequestId: String
)
