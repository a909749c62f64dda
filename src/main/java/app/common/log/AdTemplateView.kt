/*
 * Builds log lines and forwards them, with an Android log level and the current tag, to
 * AdContext.xlogLogger. The five level methods prefix the message with a method name joined by a
 * separator, or send the message alone when that name is empty. logObject, logMultiline, logMap
 * and logList write a begin marker, a header line, one info line per item and an end marker.
 * getLogger caches TagLogger wrappers per tag. Each wrapper sends its own tag as the method-name
 * argument, so subclasses overriding getTag or setTag change the tag of every line.
 */
package app.common.log

import android.util.Log
import androidx.collection.LruCache
import app.file.crypto.JsonHelper
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class AdTemplateView {

    private var tag: String = StringDecoder.decode(byteArrayOf(), 14)
    private val beginMarker = StringDecrypt.decryptString(byteArrayOf(), 83)
    private val endMarker = StringDecrypt.decryptString(byteArrayOf(), 179)
    private val itemPrefix = StringDecoder.decode(byteArrayOf(), 192)
    private val defaultTag: String
    /**
     * Holds at most 16 TagLoggers keyed by tag; an evicted one is rebuilt by getLogger on its next
     * request.
     */
    private val loggerCache: LruCache<String, TagLogger>

    init {
        // The split delimiter comes from a system property, with a decoded fallback when the
        // property is absent; logMultiline splits on it.
        this.defaultTag = System.getProperty(StringDecoder.decode(byteArrayOf(), 248)) ?: StringDecrypt.decryptString(byteArrayOf(), 88)
        this.loggerCache = LruCache(16)
    }

    /**
     * The cache is read without the lock, and a TagLogger is built and stored inside the
     * synchronized block only on a miss; the empty default tag is an ordinary key.
     */
    fun getLogger(tag: String = ""): TagLogger {
        return loggerCache[tag] ?: synchronized(loggerCache) {
            TagLogger(tag, this).also { loggerCache.put(tag, it) }
        }
    }

    /**
     * A null value and a null result from toJson2 both become an empty body, so logMultiline still
     * writes its markers and header.
     */
    open fun logObject(methodName: String, value: Any?) {
        val json = when (value) {
            null -> ""
            else -> JsonHelper.instance.toJson2(value) ?: ""
        }
        logMultiline(methodName, json)
    }

    open fun setTag(newTag: String) {
        tag = newTag
    }

    open fun getTag(): String = tag

    /**
     * A non-empty suffix is appended after a colon to the current tag, so tag "Ad" with suffix
     * "load" asks AdContext.xlogLogger for "Ad:load"; an empty suffix returns this same instance.
     */
    fun subTag(suffix: String): AdTemplateView {
        return if (suffix.isEmpty()) {
            this
        } else {
            val subTag = getTag() + ":" + suffix
            AdContext.xlogLogger.getTag(subTag)
        }
    }

    open fun debug(methodName: String, message: String, throwable: Throwable? = null) {
        val fullMessage = if (methodName.isEmpty()) {
            message
        } else {
            methodName + StringDecrypt.decryptString(byteArrayOf(), 221) + message
        }
        AdContext.xlogLogger.log(Log.DEBUG, getTag(), fullMessage, throwable)
    }

    open fun info(methodName: String, message: String, throwable: Throwable? = null) {
        val fullMessage = if (methodName.isEmpty()) {
            message
        } else {
            methodName + StringDecoder.decode(byteArrayOf(), 184) + message
        }
        AdContext.xlogLogger.log(Log.INFO, getTag(), fullMessage, throwable)
    }

    open fun warn(methodName: String, message: String, throwable: Throwable? = null) {
        val fullMessage = if (methodName.isEmpty()) {
            message
        } else {
            methodName + StringDecoder.decode(byteArrayOf(), 95) + message
        }
        AdContext.xlogLogger.log(Log.WARN, getTag(), fullMessage, throwable)
    }

    open fun error(methodName: String, message: String, throwable: Throwable? = null) {
        val fullMessage = if (methodName.isEmpty()) {
            message
        } else {
            methodName + StringDecoder.decode(byteArrayOf(), 138) + message
        }
        AdContext.xlogLogger.log(Log.ERROR, getTag(), fullMessage, throwable)
    }

    open fun verbose(methodName: String, message: String, throwable: Throwable? = null) {
        val fullMessage = if (methodName.isEmpty()) {
            message
        } else {
            methodName + StringDecoder.decode(byteArrayOf(), 107) + message
        }
        AdContext.xlogLogger.log(Log.VERBOSE, getTag(), fullMessage, throwable)
    }

    // Pretty-prints JSON bodies, then logs them line by line between the markers.
    open fun logMultiline(methodName: String, body: String) {
        var formatted = body
        try {
            if (formatted.startsWith(StringDecrypt.decryptString(byteArrayOf(), 215))) {
                val jsonObject = JSONObject(formatted)
                // Indents four spaces per level; if parsing throws JSONException, formatted keeps
                // the raw body.
                formatted = jsonObject.toString(4)
            } else if (formatted.startsWith(StringDecoder.decode(byteArrayOf(), 42))) {
                val jsonArray = JSONArray(formatted)
                formatted = jsonArray.toString(4)
            }
        } catch (e: JSONException) {
            // Ignored - will use original body
        }

        val lines = formatted.split(defaultTag)

        info(methodName, beginMarker)
        // The header reports the unformatted body's length next to the line count, so a
        // 10-character body that splits into 3 pieces shows 10 and 3.
        info(methodName, "$itemPrefix${StringDecoder.decode(byteArrayOf(), 43)}${body.length}${StringDecoder.decode(byteArrayOf(), 147)}${lines.size}")

        lines.forEach { line ->
            info(methodName, "$itemPrefix $line")
        }

        info(methodName, endMarker)
    }

    open fun logMap(methodName: String, map: Map<*, *>?) {
        info(methodName, beginMarker)
        // A null map prints its size as "null" and logs no entries, leaving only the markers and
        // this header.
        info(methodName, "$itemPrefix${StringDecrypt.decryptString(byteArrayOf(), 151)}${map?.size}")

        map?.forEach { (key, value) ->
            info(methodName, "$itemPrefix${StringDecoder.decode(byteArrayOf(), 133)}$key${StringDecoder.decode(byteArrayOf(), 229)}$value")
        }

        info(methodName, endMarker)
    }

    open fun logList(methodName: String, list: List<*>?) {
        info(methodName, beginMarker)
        // As in logMap, a null list prints "null" for its size, and each item is written through
        // its toString.
        info(methodName, "$itemPrefix${StringDecoder.decode(byteArrayOf(), 134)}${list?.size}")

        list?.forEach { item ->
            info(methodName, "$itemPrefix $item")
        }

        info(methodName, endMarker)
    }

    /**
     * The wrapper's tag is passed as methodName, so it becomes the message prefix, while the log
     * tag stays whatever manager.getTag() returns.
     */
    class TagLogger(@JvmField val tag: String, @JvmField val manager: AdTemplateView) {

        fun info(message: String, throwable: Throwable? = null) {
            manager.info(tag, message, throwable)
        }

        fun debug(message: String, throwable: Throwable? = null) {
            manager.debug(tag, message, throwable)
        }

        fun warn(message: String, throwable: Throwable? = null) {
            manager.warn(tag, message, throwable)
        }

        fun error(message: String, throwable: Throwable? = null) {
            manager.error(tag, message, throwable)
        }
    }
}
