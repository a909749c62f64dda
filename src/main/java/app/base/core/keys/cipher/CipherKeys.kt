package app.base.core.keys.cipher

/**
 * Keys of the start-attempt record that [app.telvezo.RateLimiter] keeps.
 */
object CipherKeys {
    fun attemptCountKey(): String = "start_attempt_count"

    fun attemptTimeKey(): String = "start_attempt_time"
}
