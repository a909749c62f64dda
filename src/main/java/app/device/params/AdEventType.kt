package app.device.params

/**
 * The states and events of one ad request, in the order an ad goes through them. [number] orders them; events of
 * one stage (load, failure, show, click, skip or completion, close) share its tens.
 */
enum class AdEventType(val number: Int) {
    batchSize(0), IDLE(1), DEFAULT(2), index(3), platformName(4), appVersionKey(5), flushRetries(6),
    REQUEST(10), pending(11), LOAD(12), STARTED(13), CACHE(14), LOADED(15), READY(16), SLOT(17),
    retryBackoff(20), FAIL(21), FAILED(22), ERROR(23), LOAD_FAILED(24), LOAD_ERROR(25), SHOW_FAILED(26),
    TIMEOUT(27), TIMED(28), EXPIRED(29), expired(29),
    dataIndex(30),
    position(40), SHOW(41), SHOWING(42), SHOWN(43), EXPOSE(44), EXPOSED(45), IMPRESSION(46), COUNTED(47),
    CLICK(50), CLICKED(51), clickCount(52),
    SKIP(60), skipped(61), SKIPPED(61), COMPLETE(62), COMPLETED(63),
    CLOSE(70), CLOSED(71),
    RESET(80);

    private val stage: Int get() = number / 10

    val code: Int get() = number

    fun numericCode(): Int = number

    /** Whether this event is of the same stage as [other]. */
    fun sameAs(other: AdEventType): Boolean = stage == other.stage

    fun isType(other: AdEventType): Boolean = sameAs(other)

    /** Whether the request has reached [other]'s stage with this event. */
    fun contains(other: AdEventType): Boolean = sameAs(other)

    fun isError(): Boolean = stage == retryBackoff.stage

    /** Whether the request ends with this event: it failed, closed or was reset. */
    fun isTerminal(): Boolean = isError() || stage == CLOSE.stage || this == RESET

    fun isDismiss(): Boolean = isTerminal()

    val isCancelled: Boolean get() = isTerminal()
}
