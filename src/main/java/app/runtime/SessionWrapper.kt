/*
 * Wraps a session so that the client, timeout, title, listener reference, callback and done flag
 * all read and write the delegate, while label and url are held here. toString picks one of four
 * formats by whether this url still equals the delegate's and whether info is present.
 */
package app.runtime

import app.device.params.RequestBuilder
import app.flow.adapters.AtomicFlag
import app.session.ConnectionSession
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.lang.ref.WeakReference

/**
 * Forwards most state to [delegate], but keeps its own label and url,
 * which start out as copies of the delegate's.
 */
class SessionWrapper(val delegate: Session) : Session(delegate.tag) {
    override fun getClient() = delegate.getClient()

    override fun setClient(value: RequestBuilder?) {
        delegate.setClient(value)
    }

    override fun getTimeoutMillis() = delegate.getTimeoutMillis()

    override fun setTimeoutMillis(value: Long) {
        delegate.setTimeoutMillis(value)
    }

    /**
     * Writes to this label stay on the wrapper and never reach the delegate, and later changes to
     * the delegate's label are not seen here.
     */
    override var label: String = delegate.label

    override fun getTitle() = delegate.getTitle()

    override fun setTitle(value: String) {
        delegate.setTitle(value)
    }

    /**
     * This copy lets the wrapper point elsewhere without changing the delegate's url.
     */
    override var url: String = delegate.url

    override var listenerRef: WeakReference<ConnectionSession?>?
        get() = delegate.listenerRef
        set(value) {
            delegate.listenerRef = value
        }

    override var callback: Runnable?
        get() = delegate.callback
        set(value) {
            delegate.callback = value
        }

    /**
     * The wrapper hands out the delegate's flag object itself, so completion marked through either
     * is visible to both.
     */
    override fun getDoneFlag(): AtomicFlag = delegate.getDoneFlag()

    override fun toString(): String {
        // The two urls differ only after one of them changes after construction.
        return if (delegate.url != url) {
            // Both null and empty info give the shorter format that leaves info out.
            if (this.info.isNullOrEmpty())
                StringDecrypt.decrypt2(byteArrayOf(), 8) + tag + StringDecoder.decode(byteArrayOf(), 65)
            else
                StringDecrypt.decrypt2(byteArrayOf(), 81) + tag + StringDecrypt.decrypt2(byteArrayOf(), 177) + this.info + StringDecoder.decode(byteArrayOf(), 134)
        } else {
            // Same info check as above, for the case where the urls still match.
            if (this.info.isNullOrEmpty())
                StringDecoder.decode(byteArrayOf(), 229) + tag + "]"
            else
                StringDecrypt.decrypt2(byteArrayOf(), 121) + tag + StringDecoder.decode(
                    byteArrayOf(),
                    243
                ) + this.info + "]"
        }
    }
}
