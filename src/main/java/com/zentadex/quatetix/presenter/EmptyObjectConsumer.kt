package com.zentadex.quatetix.presenter

import io.reactivex.functions.Consumer

/**
 * Takes any value and does nothing, for calls made only for effect.
 */
class EmptyObjectConsumer : Consumer<Any> {
    override fun accept(t: Any) {
        // The result is ignored.
    }
}
