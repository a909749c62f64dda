/*
 * A mutable per-run record: callers fill in timestamps and metadata through the setters, and each
 * duration getter recomputes its value from the current fields on every call, so nothing is
 * cached. Any timestamp left unset stays 0, so a duration whose start is unset comes out as the
 * full end value; for example, endedAt 5000 with wakeAt 0 gives 5000.
 */
package ads.banner.presenter

/**
 * TimingStats holds raw timestamps and run metadata, and derives durations from the
 * timestamps when queried. Negative durations are clamped to zero.
 */
class TimingStats {

    // Raw timestamps captured during execution
    private var createdAt: Long = 0
    private var startedAt: Long = 0
    private var readyAt: Long = 0
    /**
     * wakeAt is the start point for both the active and the finished durations.
     */
    private var wakeAt: Long = 0
    private var resumedAt: Long = 0
    private var pausedAt: Long = 0
    private var endedAt: Long = 0
    private var finishedAt: Long = 0
    private var lastSeenAt: Long = 0

    private var sentAt: Long = 0
    private var receivedAt: Long = 0
    /**
     * deadline is compared against sentAt, receivedAt and wakeAt as times after it, and against
     * createdAt and resumedAt as times before it.
     */
    private var deadline: Long = 0

    // State information associated with the current run
    private var level: Int = -1
    private var label: String = ""
    private var message: String = ""
    private var statusCode: Int = -1
    private var source: String = ""
    private var attempts: Int = 0

    // Setter and getter pairs for raw timestamps
    fun getCreatedAt(): Long = createdAt
    fun setCreatedAt(value: Long) { createdAt = value }

    fun getStartedAt(): Long = startedAt
    fun setStartedAt(value: Long) { startedAt = value }

    fun getReadyAt(): Long = readyAt
    fun setReadyAt(value: Long) { readyAt = value }

    fun getWakeAt(): Long = wakeAt
    fun setWakeAt(value: Long) { wakeAt = value }

    fun getResumedAt(): Long = resumedAt
    fun setResumedAt(value: Long) { resumedAt = value }

    fun getPausedAt(): Long = pausedAt
    fun setPausedAt(value: Long) { pausedAt = value }

    fun getEndedAt(): Long = endedAt
    fun setEndedAt(value: Long) { endedAt = value }

    fun getFinishedAt(): Long = finishedAt
    fun setFinishedAt(value: Long) { finishedAt = value }

    fun getLastSeenAt(): Long = lastSeenAt
    fun setLastSeenAt(value: Long) { lastSeenAt = value }

    fun getSentAt(): Long = sentAt
    fun getReceivedAt(): Long = receivedAt
    fun getDeadline(): Long = deadline

    fun setSentAt(value: Long) { sentAt = value }
    fun setReceivedAt(value: Long) { receivedAt = value }
    fun setDeadline(value: Long) { deadline = value }

    // Metadata accessors
    fun getLevel(): Int = level
    fun setLevel(value: Int) { level = value }

    fun getLabel(): String = label
    fun setLabel(value: String) { label = value }

    fun getMessage(): String = message
    fun setMessage(value: String) { message = value }

    fun getStatusCode(): Int = statusCode
    fun setStatusCode(value: Int) { statusCode = value }

    fun getSource(): String = source
    fun setSource(value: String) { source = value }

    fun getAttempts(): Int = attempts
    fun setAttempts(value: Int) { attempts = value }

    // Derived timing calculations
    fun getCurrentTime(): Long = System.currentTimeMillis()

    /**
     * Uses the wall clock, so the result grows between calls; with createdAt 1000 and a current
     * time of 4000 it returns 3000.
     */
    fun getAge(): Long = (getCurrentTime() - createdAt).coerceAtLeast(0)

    fun getSeenAge(): Long = (lastSeenAt - createdAt).coerceAtLeast(0)

    fun getActiveDuration(): Long = (endedAt - wakeAt).coerceAtLeast(0)

    fun getFinishedDuration(): Long = (finishedAt - wakeAt).coerceAtLeast(0)

    /**
     * With sentAt 1200 and deadline 1000 this returns 200; a send before the deadline gives 0.
     */
    fun getLateness(): Long = (sentAt - deadline).coerceAtLeast(0)

    fun getReceiveLag(): Long = (receivedAt - deadline).coerceAtLeast(0)

    /**
     * Measured from createdAt rather than from the current time, so the value does not shrink as
     * time passes.
     */
    fun getRemainingBudget(): Long = (deadline - createdAt).coerceAtLeast(0)

    fun getWakeLag(): Long = (wakeAt - deadline).coerceAtLeast(0)

    /**
     * Here the subtraction runs the other way: resumedAt 800 with deadline 1000 gives 200, and
     * resuming after the deadline gives 0.
     */
    fun getResumeLag(): Long = (deadline - resumedAt).coerceAtLeast(0)
}
