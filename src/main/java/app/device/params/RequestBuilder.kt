/*
 * Collects the settings for one request and exposes them two ways: as entries written into a
 * caller's map by applyParams, and as a bracketed text form from toString. The context and
 * lifecycle owner are held only weakly, so getContextOrDefault falls back to the application
 * context once the given context has been collected. Factory methods in the companion build
 * instances from a URL or from a body. copy produces a separate instance that carries most fields
 * over and is flagged as copied.
 */
package app.device.params

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ad.bid.config.BidRecord
import app.ads.sdk.core.view.AdViewBinder
import app.process.util.AppUtils
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder
import java.lang.ref.WeakReference

/**
 * Holds the parameters of a single request: URL, tag, timeout, retry count, body and the
 * weakly held context and lifecycle owner. Its values are written into a parameter map by
 * [applyParams].
 */
class RequestBuilder(
    context: Context,
    url: String,
    owner: LifecycleOwner? = null,
) : ParamSink {

    companion object {
        @JvmStatic
        fun create(context: Context, url: String): RequestBuilder = RequestBuilder(context, url)

        @JvmStatic
        fun fromUrl(url: String): RequestBuilder = RequestBuilder(AppUtils.getContext(), url)

        /** Creates a request without URL, using the application context and the given body. */
        @JvmStatic
        fun createWithAppContext(template: String): RequestBuilder {
            // The URL is empty here, so isUrlEmpty is true and toString takes the form that
            // includes the body.
            val b = RequestBuilder(AppUtils.getContext(), "")
            b.body = template
            return b
        }

        // ── No-op statics ─────────────────────────────────────────────────────────────────
        @JvmStatic fun noop1() {}
        @JvmStatic fun noop2() {}
        @JvmStatic fun noop3() {}
        @JvmStatic fun noop4() {}
        @JvmStatic fun noop5() {}
        @JvmStatic fun noop6() {}
        @JvmStatic fun noop7() {}
    }

    val url: String
    private val contextRef: WeakReference<Context> = WeakReference(context)
    /**
     * Null when no owner was passed or after detachOwner; getOwner then returns null.
     */
    private var ownerRef: WeakReference<LifecycleOwner>?

    var tag: String = ""
    var timeoutMillis: Long = 8_000L
    var retryCount: Int = 0
    var isEnabled: Boolean = true

    val params: Params = Params()

    var body: String = ""

    var callback: RowItem? = null
    var parentSession: AdViewBinder? = null
    var fallbackSession: AdViewBinder? = null
    var session: AdViewBinder? = null

    /**
     * Only copy sets this to true; instances from constructors or factories start false.
     */
    var isCopied: Boolean = false
        private set

    init {
        this.url = url
        this.ownerRef = if (owner != null) WeakReference(owner) else null
    }

    fun getContext(): Context? = contextRef.get()
    fun getOwner(): LifecycleOwner? = ownerRef?.get()

    fun isUrlEmpty(): Boolean = url.isEmpty()

    fun getContextOrDefault(): Context = contextRef.get() ?: AppUtils.getContext()

    /**
     * Returns timeoutMillis only when there are no retries and the timeout exceeds ten seconds;
     * otherwise it returns the retry count itself, for example 0 with the default 8000 ms timeout
     * and no retries, or 3 with three retries whatever the timeout.
     */
    fun getEffectiveTimeout(): Long =
        if (retryCount == 0 && timeoutMillis > 10_000L) timeoutMillis else retryCount.toLong()

    /**
     * Reads the owner before clearing the reference so the caller still receives it; later calls
     * return null.
     */
    fun detachOwner(): LifecycleOwner? {
        val owner = getOwner()
        ownerRef?.clear()
        ownerRef = null
        return owner
    }

    /**
     * callback, the three session fields and params.source are not carried over, so they stay null
     * on the clone.
     */
    fun copy(): RequestBuilder {
        val clone = RequestBuilder(getContextOrDefault(), url, getOwner())
        clone.tag = tag
        clone.params.key = params.key
        clone.params.value = params.value
        clone.params.label = params.label
        clone.timeoutMillis = timeoutMillis
        clone.retryCount = retryCount
        clone.isEnabled = isEnabled
        clone.body = body
        clone.isCopied = true
        return clone
    }

    // ── ParamSink ─────────────────────────────────────────────────────────────────────────
    override fun applyParams(sink: MutableMap<String, Any>): Boolean {
        // An empty value falls back to key: key "a" with value "" yields "a", and with value "b"
        // yields "b".
        val referrer = params.value.takeIf { it.isNotEmpty() } ?: params.key
        sink[StringDecoder.decodeBytes(byteArrayOf(), 155)] = referrer
        sink[StringDecrypt.decrypt2(byteArrayOf(), 40)]    = body
        sink[StringDecrypt.decrypt2(byteArrayOf(), 173)]  = params.key
        sink[StringDecoder.decodeBytes(byteArrayOf(), 201)]  = params.key
        sink[StringDecrypt.decrypt2(byteArrayOf(), 112)] = referrer
        sink[StringDecrypt.decrypt2(byteArrayOf(), 96)]   = url
        sink[StringDecoder.decodeBytes(byteArrayOf(), 169)]   = tag
        // Always reports false after writing the seven entries; existing entries under the same
        // keys are overwritten.
        return false
    }

    /**
     * Accepts and discards every pair; nothing is stored.
     */
    override fun putParam(key: String, value: Any) = Unit

    override fun toString(): String {
        // With a URL the body is left out of the text; with an empty URL it is appended after
        // params.
        if (!isUrlEmpty()) {
            return StringDecrypt.decrypt2(byteArrayOf(), 72) + tag +
                StringDecrypt.decrypt2(byteArrayOf(), 120) + url +
                StringDecoder.decodeBytes(byteArrayOf(), 81) + params + "]"
        }
        return StringDecrypt.decrypt2(byteArrayOf(), 216) + tag +
            StringDecrypt.decrypt2(byteArrayOf(), 58) + url + StringDecoder.decodeBytes(byteArrayOf(), 218) +
            params + StringDecoder.decodeBytes(byteArrayOf(), 228) + body + "]"
    }

    class Params {
        var source: BidRecord? = null
        var key: String = ""
        var value: String = ""
        var label: String = StringDecoder.decodeBytes(byteArrayOf(), 104)

        override fun toString(): String {
            // Produces a bracketed string with key first; value and label are appended only when
            // present.
            var sb = StringDecoder.decodeBytes(byteArrayOf(), 223) + key
            if (value.isNotEmpty()) sb += StringDecrypt.decrypt2(byteArrayOf(), 135) + value
            // A label equal to this second decoded string is left out of the text, as is an empty
            // one.
            if (label.isNotEmpty() && label != StringDecoder.decodeBytes(byteArrayOf(), 136))
                sb += StringDecrypt.decrypt2(byteArrayOf(), 99) + label
            return "[$sb]"
        }

        companion object {
            @JvmStatic fun noop8() {}
            @JvmStatic fun noop9() {}
            @JvmStatic fun noop10() {}
            @JvmStatic fun noop11() {}
        }
    }
}
