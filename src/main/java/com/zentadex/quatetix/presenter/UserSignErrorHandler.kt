/*
 * Error handler for user sign-result loads that toasts the throwable's message.
 */
package com.zentadex.quatetix.presenter

import com.zentadex.quatetix.utils.ToastUtils

internal object UserSignErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtils.show(throwable.message)
    }
}
