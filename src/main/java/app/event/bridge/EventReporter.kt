/*
 * Turns app actions into tracker events on app.telvezo.EventTracker through one shared object. The
 * numbered methods come in three shapes: trigger methods send a bare event name with sendRaw,
 * reportText methods send one keyed value, and reportPair and reportQuad send two or four. Every
 * key and event name in them comes from a StringDecrypt.decrypt2 or StringDecoder.decodeBytes call
 * made at the send. The named methods at the end go through the private send helper, which picks
 * sendRaw or sendEvent by whether values were passed and keys the values by position. No method
 * keeps state between calls, so they can be called in any order.
 */
package app.event.bridge

import android.content.Context
import androidx.collection.ArrayMap
import app.base.AppHolder
import app.telvezo.EventTracker
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

/**
 * AdTemplateView is only another name for the EventReporter object type, so code written against
 * either name reaches the same members and the same single instance.
 */
typealias AdTemplateView = EventReporter

object EventReporter {

    /**
     * Java callers read this as the static field EventReporter.instance; it is the object itself,
     * not a copy or a second instance.
     */
    @JvmField
    val instance: EventReporter = this

    /**
     * A static accessor for Java callers that gives the same object as instance; this route, the
     * field and the Kotlin name EventReporter are interchangeable.
     */
    @JvmStatic
    fun getInstance(): EventReporter = this

    private fun getContext(): Context = AppHolder.instance.app

    /**
     * A trigger method: the decoder call computes the event name at each send and sendRaw gets it
     * with no parameters, so nothing here depends on the caller.
     */
    fun triggerEvent01() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 9))
    }

    /**
     * A one-value report: builds a map with a single entry, the computed key to the caller's text,
     * and sends it under a computed event name; the text goes in as given, empty strings included.
     */
    fun reportText01(text: String) {
        // A new map per call means repeated or concurrent calls never share entries, and no map
        // outlives the method.
        val data = ArrayMap<String, String>()
        // The key is computed at every call, just before the put; if two key calls in one method
        // gave the same string, the map would keep only the later value.
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 60), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 163), data)
        // Clearing comes only after sendEvent has returned, so the tracker call itself sees every
        // entry; the map is local, so nothing else in this object reads it afterwards.
        data.clear()
    }

    fun reportText02(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 130), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 32), data)
        data.clear()
    }

    /**
     * A two-value report: p1 and p2 go under their own computed keys in one map and are sent as
     * one event, so they arrive together rather than as two events.
     */
    fun reportPair01(p1: String, p2: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 238), p1)
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 20), p2)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 254), data)
        data.clear()
    }

    fun reportText03(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 127), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 7), data)
        data.clear()
    }

    fun triggerEvent02() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 123))
    }

    fun reportText04(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 254), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 107), data)
        data.clear()
    }

    fun triggerEvent03() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 236))
    }

    fun triggerEvent04() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 239))
    }

    fun triggerEvent05() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 102))
    }

    fun reportText05(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 218), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 23), data)
        data.clear()
    }

    fun triggerEvent06() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 242))
    }

    fun triggerEvent07() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 54))
    }

    fun reportText06(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 169), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 112), data)
        data.clear()
    }

    fun triggerEvent08() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 150))
    }

    fun reportText07(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 249), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 141), data)
        data.clear()
    }

    /**
     * triggerEvent09 and triggerEvent24 make the same decodeBytes call with the same arguments, so
     * both send the same raw event name.
     */
    fun triggerEvent09() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 96))
    }

    fun reportPair02(p1: String, p2: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 27), p1)
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 65), p2)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 107), data)
        data.clear()
    }

    fun triggerEvent10() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 176))
    }

    /**
     * triggerEvent12 makes the same decrypt2 call as triggerEvent23, so either method sends the
     * same raw event; the numbers in the method names do not follow their order in the object.
     */
    fun triggerEvent12() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 233))
    }

    fun triggerEvent11() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 150))
    }

    fun reportPair03(p1: String, p2: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 33), p1)
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 225), p2)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 39), data)
        data.clear()
    }

    fun reportText28(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 96), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 41), data)
        data.clear()
    }

    fun reportText25(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 246), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 157), data)
        data.clear()
    }

    fun reportText26(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 34), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 200), data)
        data.clear()
    }

    fun reportText27(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 47), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 222), data)
        data.clear()
    }

    fun reportPair04(p1: String, p2: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 102), p1)
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 84), p2)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 46), data)
        data.clear()
    }

    fun triggerEvent13() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 96))
    }

    fun triggerEvent14() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 155))
    }

    fun reportText29(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 61), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 130), data)
        data.clear()
    }

    fun reportText30(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 78), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 134), data)
        data.clear()
    }

    fun triggerEvent15() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 240))
    }

    fun reportText08(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 176), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 178), data)
        data.clear()
    }

    fun reportPair05(p1: String, p2: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 8), p1)
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 36), p2)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 177), data)
        data.clear()
    }

    /**
     * reportText17, reportText19 and reportText20 make the same decodeBytes call as this method
     * for their event name and differ from it only in the key call, so those reports share one
     * event name with different parameter keys.
     */
    fun reportText09(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 126), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 207), data)
        data.clear()
    }

    fun reportText10(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 118), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 86), data)
        data.clear()
    }

    fun triggerEvent16() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 34))
    }

    fun reportText11(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 9), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 63), data)
        data.clear()
    }

    fun reportText12(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 16), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 182), data)
        data.clear()
    }

    fun reportText13(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 188), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 223), data)
        data.clear()
    }

    fun reportText14(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 159), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 152), data)
        data.clear()
    }

    /**
     * The only four-value report: p1 to p4 each get their own computed key in one map and go out
     * in a single sendEvent, so a listener sees all four together.
     */
    fun reportQuad(p1: String, p2: String, p3: String, p4: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 182), p1)
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 220), p2)
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 124), p3)
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 204), p4)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 70), data)
        data.clear()
    }

    fun reportText15(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 21), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 42), data)
        data.clear()
    }

    fun triggerEvent18() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 133))
    }

    fun triggerEvent19() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 132))
    }

    fun reportPair06(p1: String, p2: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 250), p1)
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 45), p2)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 243), data)
        data.clear()
    }

    fun triggerEvent20() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 237))
    }

    fun reportText32(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 73), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 215), data)
        data.clear()
    }

    fun reportPair07(p1: String, p2: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 135), p1)
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 138), p2)
        // The event name here comes from the same decrypt2 call that triggerEvent02 passes to
        // sendRaw, so this keyed event and that bare one share a name.
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 123), data)
        data.clear()
    }

    fun triggerEvent21() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 94))
    }

    fun triggerEvent22() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 48))
    }

    fun reportText16(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 150), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 31), data)
        data.clear()
    }

    fun triggerEvent17() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 123))
    }

    fun reportText17(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 6), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 207), data)
        data.clear()
    }

    fun reportText18(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 120), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 232), data)
        data.clear()
    }

    fun reportPair08(p1: String, p2: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 199), p1)
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 135), p2)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 8), data)
        data.clear()
    }

    fun reportPair09(p1: String, p2: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 184), p1)
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 132), p2)
        // reportPair06 makes the same decrypt2 call for its event name, so both pair reports go
        // out under one name with different key calls.
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 243), data)
        data.clear()
    }

    fun reportText24(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 117), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 215), data)
        data.clear()
    }

    fun reportPair10(p1: String, p2: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 2), p1)
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 124), p2)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 74), data)
        data.clear()
    }

    fun reportPair11(p1: String, p2: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 86), p1)
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 211), p2)
        // reportText25 makes the same decrypt2 call for its event name, so a one-value and a
        // two-value report share that name.
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 157), data)
        data.clear()
    }

    fun reportText31(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 78), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 38), data)
        data.clear()
    }

    fun triggerEvent23() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 233))
    }

    fun triggerEvent24() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 96))
    }

    fun reportText19(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 145), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 207), data)
        data.clear()
    }

    fun triggerEvent25() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 124))
    }

    fun reportText20(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 91), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 207), data)
        data.clear()
    }

    fun triggerEvent26() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 134))
    }

    fun triggerEvent27() {
        EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 49))
    }

    fun reportPair12(p1: String, p2: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 103), p1)
        data.put(StringDecrypt.decrypt2(byteArrayOf(), 85), p2)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 122), data)
        data.clear()
    }

    fun reportText21(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 91), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 98), data)
        data.clear()
    }

    fun triggerEvent28() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 196))
    }

    fun triggerEvent29() {
        EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 137))
    }

    fun reportText22(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 252), text)
        EventTracker.sendEvent(StringDecoder.decodeBytes(byteArrayOf(), 142), data)
        data.clear()
    }

    fun reportText23(text: String) {
        val data = ArrayMap<String, String>()
        data.put(StringDecoder.decodeBytes(byteArrayOf(), 210), text)
        EventTracker.sendEvent(StringDecrypt.decrypt2(byteArrayOf(), 40), data)
        data.clear()
    }

    // Events that the callers name; each goes to the tracker under its own name.
    private fun send(event: String, vararg values: Any?) {
        // With no values the event goes out bare through sendRaw, so trackEvent and the other
        // no-value methods below send no parameter map at all, not an empty one.
        if (values.isEmpty()) {
            EventTracker.sendRaw(event)
            return
        }
        // Unlike the numbered methods, this map is not cleared after the send; it is local and
        // dropped when send returns.
        val data = ArrayMap<String, String>()
        // Keys come from position: PARAM plus the index, so the first value is stored under value0
        // and the second under value1; each value goes through toString, so a null becomes the
        // text null and a number its decimal form.
        values.forEachIndexed { index, value -> data.put(PARAM + index, value.toString()) }
        EventTracker.sendEvent(event, data)
    }

    /**
     * The prefix shared by every positional key that send builds; changing it renames the
     * parameters of every named event at once.
     */
    private const val PARAM = "value"

    /**
     * Passes the caller's name straight through as a bare event; an empty or repeated name is sent
     * as given, since nothing here checks it.
     */
    fun trackEvent(event: String) = send(event)
    /**
     * flush_events is sent as an ordinary raw event; nothing in this object holds events back to
     * flush.
     */
    fun flushEvents() = send("flush_events")
    /**
     * The click, error and warning reports each send one value, stored as value0 under their fixed
     * event names.
     */
    fun reportClick(text: String) = send("click", text)
    fun reportError(text: String) = send("error", text)
    fun reportWarning(text: String) = send("warning", text)
    /**
     * These four mode and screen reports carry no values and so go out through sendRaw.
     */
    fun reportModeSwitch() = send("mode_switch")
    fun reportPageShown() = send("page_shown")
    fun reportScreenShown() = send("screen_shown")
    fun reportStartInFirstMode() = send("start_first_mode")
    fun reportStartInSecondMode() = send("start_second_mode")
    /**
     * Worked example: reportStarted(3, null) sends the event started with value0 set to 3 and
     * value1 set to the text null; there are two entries because both arguments are passed, even
     * the null one.
     */
    fun reportStarted(first: Any?, second: Any?) = send("started", first, second)
    fun reportFinished(first: Any?, second: Any?) = send("finished", first, second)
    /**
     * reportPair00 and reportPairOnStart send their two values the same way under the event names
     * pair and pair_on_start.
     */
    fun reportPair00(first: Any?, second: Any?) = send("pair", first, second)
    fun reportPairOnStart(first: Any?, second: Any?) = send("pair_on_start", first, second)
}
