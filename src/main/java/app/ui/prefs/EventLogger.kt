/*
 * Sends analytics events through EventTracker, either as a bare event name with sendRaw or as a
 * name plus an ArrayMap of string parameters with sendEvent. Every event name and parameter key is
 * produced at call time by StringDecrypt.decrypt2 or StringDecoder.decodeBytes from a byte array
 * and an integer, so the literal text never appears here. Methods share no state and need no call
 * order; each builds its own map and clears it once sendEvent returns.
 */
package app.ui.prefs

import android.content.Context
import androidx.collection.ArrayMap
import app.base.AppHolder
import app.telvezo.EventTracker
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

object EventLogger {

	private val context: Context get() = AppHolder.instance.application

	/**
	 * Wraps the caller's value as the single parameter of one event; the other one-argument
	 * methods repeat this pattern with different decoded keys and names.
	 */
	fun logTextValue(value: String) {
		val eventMap = ArrayMap<String, String>()
		eventMap[StringDecrypt.decrypt2(byteArrayOf(), 166)] = value
		EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 53), eventMap)
		eventMap.clear()
	}

	/**
	 * Methods without arguments use sendRaw, so no parameter map is built for them.
	 */
	fun logNoValue() {
		EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 206))
	}

	fun logPlainText(text: String) {
		val eventMap = ArrayMap<String, String>()
		eventMap[StringDecoder.decodeBytes(byteArrayOf(), 67)] = text
		EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 148), eventMap)
		eventMap.clear()
	}

	fun logRouteValue(value: String) {
		val eventMap = ArrayMap<String, String>()
		eventMap[StringDecoder.decodeBytes(byteArrayOf(), 83)] = value
		EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 238), eventMap)
		eventMap.clear()
	}

	fun logSimpleEvent() {
		EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 47))
	}

	fun logFlagOff() {
		EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 61))
	}

	fun logNamedText(name: String) {
		val eventMap = ArrayMap<String, String>()
		eventMap[StringDecrypt.decrypt2(byteArrayOf(), 62)] = name
		EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 12), eventMap)
		eventMap.clear()
	}

	/**
	 * Two entries go into one map; ArrayMap keeps one value per key, so if both decoded keys were
	 * equal the second value would replace the first.
	 */
	fun logPairValue(first: String, second: String) {
		val eventMap = ArrayMap<String, String>()
		eventMap[StringDecrypt.decrypt2(byteArrayOf(), 145)] = first
		eventMap[StringDecrypt.decrypt2(byteArrayOf(), 37)] = second
		EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 136), eventMap)
		eventMap.clear()
	}

	fun logTriggerA() {
		EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 228))
	}

	fun logTriggerB() {
		EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 150))
	}

	fun logTriggerC() {
		EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 113))
	}

	fun logTriggerD() {
		EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 64))
	}

	fun logTriggerE() {
		EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 225))
	}

	fun logTextAlt(value: String) {
		val eventMap = ArrayMap<String, String>()
		eventMap[StringDecoder.decodeBytes(byteArrayOf(), 241)] = value
		EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 144), eventMap)
		eventMap.clear()
	}

	fun logTriggerF() {
		EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 237))
	}

	fun logTextAlt2(value: String) {
		val eventMap = ArrayMap<String, String>()
		eventMap[StringDecrypt.decrypt2(byteArrayOf(), 144)] = value
		EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 76), eventMap)
		eventMap.clear()
	}

}
