package app.base

/** A dialog screen that names its page. */
interface LifecycleHost {
    fun getPageName(): String
}
