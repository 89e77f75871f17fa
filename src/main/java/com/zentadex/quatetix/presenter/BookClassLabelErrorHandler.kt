/*
 * Error handler for label loads that drops every failure silently.
 */
package com.zentadex.quatetix.presenter

internal object BookClassLabelErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored.
    }
}
