/*
 * Formats text, JSON, lists, maps and objects into framed blocks of log lines, and sends every
 * line through AppLogger under one tag that can be changed. printText reformats input as JSON only
 * when it starts with one of two decoded prefixes and also parses. It then splits the result on a
 * separator and writes an opening marker, a header, each piece indented, and a closing marker.
 * printObject converts the object to JSON and passes it to printText. The companion accepts any
 * receiver and falls back to one shared instance that is built lazily.
 */
package app.logging

import android.util.Log
import app.file.crypto.JsonHelper
import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Description: 统一日志工具
 */
open class TaggedLogger {

    /**
     * Starts as a decoded default; setTag replaces it for all later calls on this instance,
     * because every level method reads it through getTag.
     */
    private var tag: String = StringDecoder.decodeBytes(byteArrayOf(), 248)

    open fun setTag(newTag: String) {
        tag = newTag
    }

    open fun getTag(): String = tag

    open fun printText(comment: String, text: String) {
        val defaultTxt = text
        var txt: String = defaultTxt
        if (defaultTxt.startsWith(StringDecrypt.decrypt2(byteArrayOf(), 29))) {
            // A parse error leaves txt as the raw text, so a matching prefix never causes output
            // to be dropped.
            try {
                val jsonObject = JSONObject(defaultTxt)
                // A valid object is reindented with four spaces per nesting level.
                txt = jsonObject.toString(4)
            } catch (e: JSONException) {
                // 非合法 JSON，保持原文
            }
        } else if (defaultTxt.startsWith(StringDecoder.decodeBytes(byteArrayOf(), 5))) {
            try {
                val jsonArray = JSONArray(defaultTxt)
                txt = jsonArray.toString(4)
            } catch (e: JSONException) {
                // 非合法 JSON，保持原文
            }
        }
        // The header's length is taken from the original text, but the line count is taken from
        // the pieces of the possibly reformatted text, so the two can describe different strings.
        val lines = txt.split(defaultTag)
        info(comment, openMarker)
        info(comment, "$indent${StringDecrypt.decrypt2(byteArrayOf(), 152)}${defaultTxt.length}${StringDecrypt.decrypt2(byteArrayOf(), 21)}${lines.size}")
        lines.forEach { info(comment, "$indent $it") }
        info(comment, closeMarker)
    }

    open fun printList(comment: String, list: List<*>?) {
        info(comment, openMarker)
        // For a null list the size prints as null and no items follow, but both markers are still
        // written.
        info(comment, "$indent${StringDecoder.decodeBytes(byteArrayOf(), 27)}${list?.size}")
        list?.let {
            it.forEach { info(comment, "$indent $it") }
        }
        info(comment, closeMarker)
    }

    open fun printMap(comment: String, map: Map<*, *>?) {
        info(comment, openMarker)
        info(comment, "$indent${StringDecoder.decodeBytes(byteArrayOf(), 27)}${map?.size}")
        map?.let {
            // Each entry is written as one line, with the key and value joined by decoded
            // separators.
            it.forEach { info(comment, "$indent${StringDecrypt.decrypt2(byteArrayOf(), 91)}${it.key}${StringDecoder.decodeBytes(byteArrayOf(), 167)}${it.value}") }
        }
        info(comment, closeMarker)
    }

    open fun printObject(comment: String, obj: Any?) {
        // A null object becomes an empty string that still goes through printText, so the markers
        // and header are written anyway.
        val json: String = obj?.let { JsonHelper.instance.toJson7(it) } ?: ""
        printText(comment, json)
    }

    open fun verbose(comment: String, message: String, tr: Throwable? = null) {
        // Each level method joins comment and message with a comma and passes them to AppLogger
        // together with the current tag and the throwable.
        AppLogger.instance.log(Log.VERBOSE, getTag(), "$comment,$message", tr)
    }

    open fun debug(comment: String, message: String, tr: Throwable? = null) {
        AppLogger.instance.log(Log.DEBUG, getTag(), "$comment,$message", tr)
    }

    open fun info(comment: String, message: String, tr: Throwable? = null) {
        AppLogger.instance.log(Log.INFO, getTag(), "$comment,$message", tr)
    }

    open fun warn(comment: String, message: String, tr: Throwable? = null) {
        AppLogger.instance.log(Log.WARN, getTag(), "$comment,$message", tr)
    }

    open fun error(comment: String, message: String, tr: Throwable? = null) {
        AppLogger.instance.log(Log.ERROR, getTag(), "$comment,$message", tr)
    }

    /**
     * The markers, the indent and the separator are decoded once per instance, during
     * construction.
     */
    private val openMarker: String = StringDecrypt.decrypt2(byteArrayOf(), 46)

    private val closeMarker: String = StringDecoder.decodeBytes(byteArrayOf(), 144)

    private val indent: String = StringDecoder.decodeBytes(byteArrayOf(), 9)

    /**
     * The separator comes from a system property named by a decoded key, and a decoded fallback is
     * used when that property is unset.
     */
    private val defaultTag: String = System.getProperty(StringDecoder.decodeBytes(byteArrayOf(), 119))
        ?: StringDecrypt.decrypt2(byteArrayOf(), 230)

    // The calls that take the logger first; a receiver that is no TaggedLogger writes under the shared one.
    companion object {
        // lazy builds the shared logger on first use, using Kotlin's default synchronized mode.
        private val shared by lazy { TaggedLogger() }

        // A null receiver, or one that is not a TaggedLogger, uses shared, so its lines carry the
        // shared instance's tag.
        private fun of(receiver: Any?): TaggedLogger = receiver as? TaggedLogger ?: shared

        @JvmStatic
        fun log(receiver: Any?, tag: String, message: String) = of(receiver).info(tag, message)

        @JvmStatic
        fun logInfo(receiver: Any?, tag: String, message: String) = of(receiver).info(tag, message)

        @JvmStatic
        fun logConfig(receiver: Any?, tag: String, message: String) = of(receiver).info(tag, message)

        @JvmStatic
        fun openMarker(receiver: Any?, tag: String, message: String) = of(receiver).info(tag, message)

        @JvmStatic
        fun indent(receiver: Any?, tag: String, message: String) = of(receiver).warn(tag, message)

        @JvmStatic
        fun logError(receiver: Any?, tag: String, message: String) = of(receiver).error(tag, message)

        @JvmStatic
        fun logDebug(receiver: Any?, tag: String, message: String) = of(receiver).debug(tag, message)

        @JvmStatic
        fun debug(receiver: Any?, tag: String, message: String) = of(receiver).debug(tag, message)

        @JvmStatic
        fun d(tag: String, message: String) = shared.debug(tag, message)
    }
}
