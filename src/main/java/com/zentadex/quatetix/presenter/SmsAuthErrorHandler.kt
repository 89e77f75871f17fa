/*
 * Error handler for SMS code requests that toasts the throwable's message.
 */
package com.zentadex.quatetix.presenter

import com.zentadex.quatetix.utils.ToastUtils

internal object SmsAuthErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        ToastUtils.show(t.message)
    }
}
