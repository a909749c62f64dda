/*
 * Turns font lifecycle and app state callbacks into analytics events sent through EventTracker.
 * Loading a font logs a parameter map built by logSessionDetails, followed by a fixed four-value
 * event. Removing a font may send a raw event, and it turns logging off on a context that is a
 * LogGate. The level and visibility callbacks share two atomic flags, so each logs at most once
 * until onCreate re-arms them.
 */
package analytics.events.tracker

import android.content.Context
import app.activity.tracker2.LogGate
import app.config.remote.keys.event.cipher.CipherKeys
import app.auth.model.FontEventListener
import app.auth.model.FontInfo
import app.feature.font.core.request.state.model.FontRequest
import app.text.decrypt.StringDecrypt
import app.tracking.events.core.EventTracker
import com.b.x.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class AnalyticsEventTracker : FontEventListener {

    // Each flag lets its event be logged only once until the next onCreate.
    private val startLogged = AtomicBoolean(true)
    private val endLogged = AtomicBoolean(true)

    override fun getTag(): String = AppInfoProvider.getSegment(1)

    /**
     * Re-arms both flags, so the next onLevelChanged and onVisibilityChanged each log once more;
     * without this they stay false after their first event.
     */
    override fun onCreate() {
        startLogged.set(true)
        endLogged.set(true)
    }

    override fun onFontLoaded(context: Context, font: FontInfo) {
        logSessionDetails(font)
    }

    override fun onFontApplied(context: Context, font: FontRequest) {
        // Logs a single-entry parameter map under an event name taken from CipherKeys.
        EventTracker.logEventWithParams(
            CipherKeys.eventName(),
            mapOf(
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    104,
                ) to StringDecrypt.decrypt2(byteArrayOf(), 51),
            ),
        )
    }

    /**
     * Font changes, resume and destroy are deliberately no-ops here.
     */
    override fun onFontChanged(context: Context, font: FontRequest) = Unit

    override fun onFontRemoved(context: Context, font: FontRequest) {
        // The raw event goes out only when the label matches a fixed value; a LogGate context is
        // disabled whatever the label.
        if (font.label == StringDecrypt.decrypt2(byteArrayOf(), 14)) {
            EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 121))
        }
        if (context is LogGate) {
            context.setEnabled(false)
        }
    }

    override fun onFontUnloaded(context: Context, font: FontInfo) {
        // AppInfoProvider is initialized with this context before the unload event is logged.
        AppInfoProvider.initialize(context)
        EventTracker.logEvent(
            StringDecrypt.decrypt2(byteArrayOf(), 204),
            StringDecrypt.decrypt2(byteArrayOf(), 24),
            StringDecoder.decodeBytes(byteArrayOf(), 203),
            StringDecrypt.decrypt2(byteArrayOf(), 200),
        )
    }

    override fun onResume() = Unit

    override fun onLevelChanged(
        level: Int,
        ignored: Boolean,
        trimMemory: Boolean,
    ) {
        // compareAndSet lets only the first caller after onCreate log, even with concurrent calls;
        // level and ignored are unused, and trimMemory only picks which four values are sent.
        if (endLogged.compareAndSet(true, false)) {
            if (trimMemory) {
                EventTracker.logEvent(
                    StringDecrypt.decrypt2(byteArrayOf(), 149),
                    StringDecrypt.decrypt2(byteArrayOf(), 21),
                    StringDecrypt.decrypt2(byteArrayOf(), 8),
                    StringDecoder.decodeBytes(byteArrayOf(), 52),
                )
            } else {
                EventTracker.logEvent(
                    StringDecrypt.decrypt2(byteArrayOf(), 127),
                    StringDecoder.decodeBytes(byteArrayOf(), 92),
                    StringDecrypt.decrypt2(byteArrayOf(), 80),
                    StringDecrypt.decrypt2(byteArrayOf(), 232),
                )
            }
        }
    }

    override fun onVisibilityChanged(
        level: Int,
        ignored: Boolean,
    ) {
        // Same once-only gate as onLevelChanged, but on startLogged, so the two callbacks are
        // armed independently.
        if (startLogged.compareAndSet(true, false)) {
            EventTracker.logEvent(
                StringDecrypt.decrypt2(byteArrayOf(), 6),
                StringDecoder.decodeBytes(byteArrayOf(), 119),
                StringDecoder.decodeBytes(byteArrayOf(), 65),
                StringDecrypt.decrypt2(byteArrayOf(), 237),
            )
        }
    }

    private fun logSessionDetails(font: FontInfo) {
        // Label depends on the source kind and, for source 1, on the list size.
        val versionName = when (font.source) {
            0 -> StringDecrypt.decrypt2(byteArrayOf(), 100)
            1 ->
                if ((font.familyName ?: emptyList()).size >= 3) {
                    StringDecrypt.decrypt2(byteArrayOf(), 172)
                } else {
                    StringDecoder.decodeBytes(byteArrayOf(), 219)
                }
            else -> StringDecrypt.decrypt2(byteArrayOf(), 172)
        }
        EventTracker.logEventWithParams(
            StringDecrypt.decrypt2(byteArrayOf(), 182),
            mapOf(
                StringDecrypt.decrypt2(byteArrayOf(), 111) to font.version.toString(),
                StringDecrypt.decrypt2(byteArrayOf(), 26) to versionName.toString(),
                StringDecoder.decodeBytes(byteArrayOf(), 168) to (
                    font.fileName?.first ?: StringDecrypt.decrypt2(
                        byteArrayOf(),
                        38,
                    )
                ).toString(),
                StringDecrypt.decrypt2(byteArrayOf(), 117) to font.sizeBytes,
                StringDecoder.decodeBytes(byteArrayOf(), 156) to StringDecoder.decodeBytes(byteArrayOf(), 96),
            ),
        )
        // This second event is always logged after the parameter event, whatever the font.
        EventTracker.logEvent(
            StringDecrypt.decrypt2(byteArrayOf(), 170),
            StringDecrypt.decrypt2(byteArrayOf(), 143),
            StringDecrypt.decrypt2(byteArrayOf(), 232),
            StringDecrypt.decrypt2(byteArrayOf(), 252),
        )
    }

    override fun onDestroy() = Unit
}
