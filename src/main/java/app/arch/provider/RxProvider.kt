package app.arch.provider

import app.rx.RxTrigger

/** An activity whose streams end with it: compose them with [getLifecycleSubject]. */
interface RxProvider {
    fun <T> getLifecycleSubject(): RxTrigger.RxSubject<T>
}
