/*
 * RxJava error consumer that drops every error, so failures pass silently.
 */
package com.zentadex.quatetix.presenter

import io.reactivex.functions.Consumer

class EmptyThrowableConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored.
    }
}
