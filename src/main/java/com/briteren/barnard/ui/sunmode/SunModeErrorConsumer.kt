/*
 * Provides one shared RxJava error consumer that discards every Throwable it receives.
 */
package com.briteren.barnard.ui.sunmode

import io.reactivex.rxjava3.functions.Consumer

object SunModeErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Errors are ignored
    }
}
