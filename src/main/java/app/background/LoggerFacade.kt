/*
 * Forwards every log level and tag request unchanged to a single delegate logger, which LogManager
 * supplies once when this object is first initialized.
 */
package app.background

import app.logging.facade.LogManager
import app.logging.facade.Logger2
import app.text.decrypt.StringDecrypt

internal object LoggerFacade : Logger2 {
    private val delegate = LogManager.forTag(StringDecrypt.decrypt2(byteArrayOf(), 231))
    
    override fun d(
        tag: String,
        message: String,
        throwable: Throwable?
    ) = delegate.d(tag,message,throwable)
    
    override fun v(
        tag: String,
        message: String,
        throwable: Throwable?,
    ) = delegate.v(tag,message,throwable)
    
    override fun w(
        tag: String,
        message: String,
        throwable: Throwable?,
    ) = delegate.w(tag,message,throwable)
    
    override fun i(
        tag: String,
        message: String,
        throwable: Throwable?,
    ) = delegate.i(tag,message,throwable)
    
    override fun e(
        tag: String,
        message: String,
        throwable: Throwable?,
    ) = delegate.e(tag,message,throwable)
    
    /**
     * Returns the delegate's tagged logger directly, so later calls on it no longer pass through
     * this facade.
     */
    override fun withTag(tag: String) = delegate.withTag(tag)
}
