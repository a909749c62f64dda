/*
 * Reports network traffic and installed-app data for the device, on top of TrafficStats,
 * ConnectivityManager and NetworkStatsManager. The usage queries first find the active transport,
 * cellular or Wi-Fi, and return a two-element array of received then sent bytes. They return zeros
 * when neither transport is present. A shared app list is rebuilt in the background by
 * refreshAppList and read through appListItems. formatBytes and formatNumber turn byte counts into
 * display text.
 */
package app.cache.storage

import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.TrafficStats
import android.os.Build
import android.os.Process
import android.os.RemoteException
import androidx.annotation.RequiresApi
import app.base.AppHolder
import app.model.state.AdUnit
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AdFragment {

    /**
     * Parent job of scope; no dispatcher is given, so coroutines launched from scope run on
     * Dispatchers.Default.
     */
    private val job = Job()

    private val scope = CoroutineScope(job)

    private val connectivityManager = AppHolder.instance.application
        .getSystemService(StringDecoder.decode(byteArrayOf(), 82)) as ConnectivityManager

    @RequiresApi(Build.VERSION_CODES.M)
    private var networkStatsManager = AppHolder.instance.application
        .getSystemService(StringDecrypt.decode(byteArrayOf(), 120)) as NetworkStatsManager

    private const val NO_TRANSPORT = -1

    /**
     * Filled only by refreshAppList; appListItems hands out this same instance rather than a copy.
     */
    private val appList = ArrayList<AdUnit>()

    val appListItems: ArrayList<AdUnit>
        get() = appList

    fun getTotalRxBytes(): Long = TrafficStats.getTotalRxBytes()

    fun getTotalTxBytes(): Long = TrafficStats.getTotalTxBytes()

    fun getUidRxBytes(uid: Int): Long = TrafficStats.getUidRxBytes(uid)

    fun getUidTxBytes(uid: Int): Long = TrafficStats.getUidTxBytes(uid)

    /**
     * Picks the largest unit the value strictly exceeds, so exactly 1024 bytes falls to the
     * raw-count branch. For example, 1536 exceeds 1024 only, giving 1536 / 1024f = 1.5 passed to
     * formatNumber plus the third suffix. Zero and negative counts get the fixed fallback text.
     */
    fun formatBytes(totalBytes: Long): String =
        when {
            totalBytes > 0 ->
                when {
                    totalBytes > (1024 * 1024 * 1024) -> formatNumber(totalBytes.toDouble().div((1024 * 1024 * 1024).toDouble()).toFloat()) + StringDecoder.decode(byteArrayOf(), 116)
                    totalBytes > (1024 * 1024) -> formatNumber(totalBytes.toDouble().div((1024 * 1024).toDouble()).toFloat()) + StringDecoder.decode(byteArrayOf(), 166)
                    totalBytes > 1024 -> formatNumber(totalBytes.div(1024f)) + StringDecoder.decode(byteArrayOf(), 186)
                    else -> "$totalBytes${StringDecrypt.decode(byteArrayOf(), 206)}"
                }
            else -> StringDecoder.decode(byteArrayOf(), 177)
        }

    fun formatNumber(number: Float): String = String.format(StringDecoder.decode(byteArrayOf(), 122), number)

    @RequiresApi(Build.VERSION_CODES.M)
    private fun getActiveTransportType(): Int {
        val network = connectivityManager.activeNetwork
        val capabilities: NetworkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return NO_TRANSPORT
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkCapabilities.TRANSPORT_CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkCapabilities.TRANSPORT_WIFI
            else -> NO_TRANSPORT
        }
    }

    /**
     * Skips this app's own package unless showAppInfo is set, and skips system packages unless
     * showSystemApps is set. Each remaining package becomes one AdUnit.
     */
    fun getInstalledApps(
        context: Context,
        showAppInfo: Boolean = false,
        showSystemApps: Boolean = false
    ): List<AdUnit> {
        val packageManager = context.packageManager
        val list = arrayListOf<AdUnit>()

        packageManager.getInstalledPackages(0).forEach {
            if (it?.applicationInfo != null) {
                if (!showAppInfo) {
                    if (it.packageName == context.packageName) return@forEach
                }

                if ((it.applicationInfo.flags and (ApplicationInfo.FLAG_SYSTEM)) != 0 && !showSystemApps) {
                    return@forEach
                }

                val appName = it.applicationInfo.loadLabel(packageManager).toString()
                // Despite the local name, this is the app's uid, and it is stored in the level
                // field.
                val packageName = it.applicationInfo.uid
                val icon = it.applicationInfo.loadIcon(packageManager)

                val appUsage = AdUnit(
                    name = appName,
                    drawable = icon,
                    level = packageName
                )
                list += appUsage
            }
        }
        return list
    }

    /**
     * After the date reset below, the result is midnight on the first day of the current month in
     * the default time zone.
     */
    private fun getMonthStartMillis(): Long {
        // Get the Calendar instance
        val calendar = Calendar.getInstance()

        // Set the year, month, day, hour, minute, second
        calendar[calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], 0, 0] = 0

        // Set the date to the first day of the month
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE))

        // Get the timestamp in milliseconds
        return calendar.timeInMillis
    }

    private fun getTodayStartMillis(): Long {
        // Get the Calendar instance
        val calendar = Calendar.getInstance()

        // Set the hour, minute, second, and millisecond
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // Get the timestamp in milliseconds
        return calendar.timeInMillis
    }

    /**
     * Only MODE_ALLOWED counts as granted, so any other mode returns false. A missing service also
     * returns false.
     */
    fun hasUsageAccess(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true // Access is always available on versions before Marshmallow
        }
        val appOpsManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 240)) as AppOpsManager? ?: return false
        val mode = appOpsManager.checkOpNoThrow(
            StringDecoder.decode(byteArrayOf(), 2),
            Process.myUid(),
            context.packageName
        )
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun createSettingsIntent(): Intent = Intent(StringDecoder.decode(byteArrayOf(), 127))

    /**
     * Scans every summary bucket from time zero to now on the active transport and adds up the rx
     * and tx of buckets whose uid matches. The loop reads a bucket before checking hasNextBucket,
     * so the first bucket is always examined.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    @Throws(RemoteException::class)
    fun getUidUsageAllTime(uid: Int = 10932): Array<Long> {
        val transportType = getActiveTransportType()
        if (transportType == NO_TRANSPORT) {
            return arrayOf(0L, 0L)
        }
        val startTimeMillis = 0L
        val endTimeMillis = System.currentTimeMillis()
        var rxBytes = 0L
        var txBytes = 0L

        val summary = networkStatsManager.querySummary(transportType, null, startTimeMillis, endTimeMillis)
        while (true) {
            // A new Bucket per pass, so the previous bucket's values are not reused.
            val bucket = NetworkStats.Bucket()
            summary.getNextBucket(bucket)
            if (bucket.uid == uid) {
                rxBytes += bucket.rxBytes
                txBytes += bucket.txBytes
            }
            if (!summary.hasNextBucket()) {
                break
            }
        }

        return arrayOf(rxBytes, txBytes)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @Throws(RemoteException::class)
    fun getTodayTotals(): Array<Long> {
        val transportType = getActiveTransportType()
        if (transportType == NO_TRANSPORT) {
            return arrayOf(0L, 0L)
        }
        val startTimeMillis = getTodayStartMillis()
        val endTimeMillis = System.currentTimeMillis()
        val bucket = networkStatsManager.querySummaryForUser(transportType, null, startTimeMillis, endTimeMillis)
        return arrayOf(bucket.rxBytes, bucket.txBytes)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun getActiveNetworkType(): String {
        return when (getActiveTransportType()) {
            NetworkCapabilities.TRANSPORT_CELLULAR -> StringDecrypt.decode(byteArrayOf(), 217)
            NetworkCapabilities.TRANSPORT_WIFI -> StringDecoder.decode(byteArrayOf(), 226)
            NO_TRANSPORT -> StringDecrypt.decode(byteArrayOf(), 248)
            else -> StringDecrypt.decode(byteArrayOf(), 29)
        }
    }

    /**
     * Same bucket scan as getUidUsageAllTime but without a default uid. It needs only API M in its
     * annotation.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun getUidUsage(uid: Int): Array<Long> {
        val transportType = getActiveTransportType()
        if (transportType == NO_TRANSPORT) {
            return arrayOf(0L, 0L)
        }
        val startTimeMillis = 0L
        val endTimeMillis = System.currentTimeMillis()
        var rxBytes = 0L
        var txBytes = 0L

        val summary = networkStatsManager.querySummary(transportType, null, startTimeMillis, endTimeMillis)
        while (true) {
            val bucket = NetworkStats.Bucket()
            summary.getNextBucket(bucket)
            if (bucket.uid == uid) {
                rxBytes += bucket.rxBytes
                txBytes += bucket.txBytes
            }
            if (!summary.hasNextBucket()) {
                break
            }
        }

        return arrayOf(rxBytes, txBytes)
    }

    /**
     * The list is cleared right away on the calling thread and refilled only when the coroutine
     * finishes. Readers of appListItems in between see it empty. Calls that overlap can each
     * append their results. The scan includes system apps but leaves out this app's own package.
     */
    fun refreshAppList() {
        appList.clear()
        scope.launch {
            val appLists = withContext(Dispatchers.Default) {
                getInstalledApps(AppHolder.instance.application, showSystemApps = true)
            }
            // Runs in scope after the background scan returns, not on the thread that called
            // refreshAppList.
            appList.addAll(appLists)
        }
    }
}
