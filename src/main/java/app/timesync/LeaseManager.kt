package app.timesync

import android.os.Build
import android.os.SystemClock
import app.work.sync.SyncWorker

/**
 * The app's clock: the device time corrected by the offset to the network time that the last sync
 * measured (the "lease"). ensureLease() schedules SyncWorker until a sync has succeeded.
 */
class LeaseManager private constructor() {
    @Volatile
    private var offsetMillis = 0L

    @Volatile
    private var synced = false

    fun currentTime(): Long = System.currentTimeMillis() + offsetMillis

    /** The offset of the network time to the device time, 0 before a sync. */
    fun getLease(): Long = offsetMillis

    fun ensureLease(): LeaseManager {
        if (!synced) SyncWorker.enqueueSync()
        return this
    }

    /** Measures the offset against the network time; gives the network time, or 0 when there is none. */
    fun syncLeases(): Long {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return 0L
        val networkTime = try {
            SystemClock.currentNetworkTimeClock().millis()
        } catch (e: Exception) {
            return 0L
        }
        offsetMillis = networkTime - System.currentTimeMillis()
        synced = true
        return networkTime
    }

    companion object {
        private val shared by lazy { LeaseManager() }

        @JvmStatic
        fun getInstance(): LeaseManager = shared

        @JvmStatic
        fun instance(): LeaseManager = shared

        fun ensureLease(): LeaseManager = shared.ensureLease()
    }
}
