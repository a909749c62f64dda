package app.auth.session

import app.ads.tracking.AdEventTracker
import app.telvezo.EventTracker

// The session's tracked events: a stored copy stood in for a failed fetch, or no answer came at all.

internal fun AdEventTracker.onTokenFallback() = EventTracker.sendRaw("session_token_fallback")

internal fun AdEventTracker.onUserFallback() = EventTracker.sendRaw("session_user_fallback")

internal fun AdEventTracker.onTokenFailure(fetchMessage: String, backupMessage: String) =
    EventTracker.sendEvent("session_token_failure", mapOf("fetch" to fetchMessage, "backup" to backupMessage))

internal fun AdEventTracker.onUserFailure(fetchMessage: String, backupMessage: String) =
    EventTracker.sendEvent("session_user_failure", mapOf("fetch" to fetchMessage, "backup" to backupMessage))
