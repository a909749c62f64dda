package app.auth.session

import app.ads.tracking.AdEventTracker
import app.telvezo.EventTracker

// The session's tracked events: a stored copy stood in for a failed fetch, or no answer came at all. Their names and
// keys are not in the tree (the app hides its strings, which the decoder gives as empty text): they are sent as such.

internal fun AdEventTracker.onTokenFallback() = EventTracker.sendRaw("")

internal fun AdEventTracker.onUserFallback() = EventTracker.sendRaw("")

internal fun AdEventTracker.onTokenFailure(fetchMessage: String, backupMessage: String) =
    EventTracker.sendEvent("", mapOf("" to fetchMessage, "" to backupMessage))

internal fun AdEventTracker.onUserFailure(fetchMessage: String, backupMessage: String) =
    EventTracker.sendEvent("", mapOf("" to fetchMessage, "" to backupMessage))
