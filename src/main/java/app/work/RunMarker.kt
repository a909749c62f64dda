package app.work

/** The last run of a throttled worker: when it ran and whether it succeeded (a success limits the next). */
data class RunMarker(
    val lastTimestamp: Long = 0L,
    val success: Boolean = false
) {
    /** Time since the run. */
    fun runMillis(): Long = System.currentTimeMillis() - lastTimestamp

    fun isLimited(): Boolean = success
}
