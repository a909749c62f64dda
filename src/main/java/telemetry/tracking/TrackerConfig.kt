/*
 * Keeps one shared set of request headers and an optional ParamProvider; get() creates the single
 * instance on first use. All three header methods change the same map and return this, so calls
 * can be chained.
 */
package telemetry.tracking

import app.text.decrypt.StringDecrypt

class TrackerConfig private constructor() {
    private var listener: ParamProvider? = null
    internal val headers = HashMap<String, String>()

    internal fun setListener(listener: ParamProvider) {
        this.listener = listener
    }

    internal fun getListener(): ParamProvider? = listener

    fun addHeaders(headers: Map<String, String>): TrackerConfig {
        this.headers.putAll(headers)
        return this
    }

    fun setHeaders(headers: Map<String, String>): TrackerConfig {
        // Clearing first makes this a full replacement, while addHeaders merges and overwrites
        // only matching keys.
        this.headers.clear()
        this.headers.putAll(headers)
        return this
    }
    fun addHeader(key: String, value: String): TrackerConfig{
        headers[key] = value
        return this
    }
    companion object {
        private val instance by lazy { TrackerConfig() }

        @JvmField
        val TAG: String = StringDecrypt.decrypt(byteArrayOf(), 45)

        @JvmStatic
        fun get(): TrackerConfig = instance
    }
}
