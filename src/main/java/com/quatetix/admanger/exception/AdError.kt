/*
 * Holds an ad error code and optional message, both mutable.
 */
package com.quatetix.admanger.exception

class AdError(
    var errorCode: Int = 0,
    var errorMessage: String? = null,
)
