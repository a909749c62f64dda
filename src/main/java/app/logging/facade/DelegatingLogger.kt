/*
 * Adapts an AdTemplateView to LogManager.Logger2, passing each call's tag, message and throwable
 * unchanged to a method of the held delegate, with no filtering or formatting of its own.
 */
package app.logging.facade

import app.common.log.AdTemplateView

/**
 * Logger that forwards every call to an [AdTemplateView].
 */
class DelegatingLogger(
    private val delegate: AdTemplateView,
) : LogManager.Logger2 {

    override fun verbose(tag: String, msg: String, throwable: Throwable?) {
        delegate.info(tag, msg, throwable)
    }

    /**
     * Tagging wraps the delegate's subTag result in a new instance.
     */
    override fun withTag(tag: String): LogManager.Logger2 = DelegatingLogger(delegate.subTag(tag))

    override fun info(tag: String, msg: String, throwable: Throwable?) {
        delegate.verbose(tag, msg, throwable)
    }

    override fun e(tag: String, msg: String, throwable: Throwable?) {
        delegate.error(tag, msg, throwable)
    }

    override fun debug(tag: String, msg: String, throwable: Throwable?) {
        delegate.debug(tag, msg, throwable)
    }

    override fun w(tag: String, msg: String, throwable: Throwable?) {
        delegate.warn(tag, msg, throwable)
    }
}
