package app.EventReporter.rx

import app.rx.RxTrigger

/** A screen whose streams end with it: compose them with [getStore]. */
interface RxProvider {
    fun <T> getStore(): RxTrigger.RxSubject<T>
}
