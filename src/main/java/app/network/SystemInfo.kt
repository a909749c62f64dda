/*
 * Small helpers for time-zone data, local/UTC time conversion, the app's own version and
 * permission checks. Only the version lookup keeps state: a successful result is cached in
 * cachedVersion and reused, while failures are not cached.
 */
package app.network

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object SystemInfo {
    
    private var cachedVersion: Pair<Int, String>? = null
    
    fun getTimeZoneName(): String {
        val timeZone = GregorianCalendar().timeZone
        return timeZone.getDisplayName(false, TimeZone.SHORT)
    }
    
    /**
     * Uses the raw offset, which leaves out daylight saving; the sign is split off and reapplied
     * around the conversion, and partial hours are dropped, so −19800000 ms (−5.5 h) becomes −5.
     */
    fun getTimeZoneOffsetHours(): Int {
        val timeZone = GregorianCalendar().timeZone
        val offset = timeZone.rawOffset.toLong()
        val isNegative = offset < 0
        val hours = TimeUnit.HOURS.convert(Math.abs(offset), TimeUnit.MILLISECONDS).toInt()
        return if (isNegative) -hours else hours
    }
    
    /**
     * The offset is taken as if the input were a UTC instant, and a negative result is clamped to
     * 0; for example 3600000 with a +7200000 offset gives −3600000, returned as 0.
     */
    fun localToUtc(time: Long): Long {
        val offset = TimeZone.getDefault().getOffset(time)
        val result = time - offset
        return if (result < 0) 0 else result
    }
    
    /**
     * Adds the default zone's offset at that instant, with the same clamping of negative results
     * to 0.
     */
    fun utcToLocal(time: Long): Long {
        val offset = TimeZone.getDefault().getOffset(time)
        val result = time + offset
        return if (result < 0) 0 else result
    }
    
    /**
     * 获取版本信息
     * @return Pair<版本代码, 版本名称>
     */
    fun getVersionInfo(context: Context): Pair<Int, String> {
        val cached = cachedVersion
        if (cached != null) {
            return cached
        }
        
        val result = runCatching {
            val pkgInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pkgInfo.versionCode to pkgInfo.versionName
        }
        
        // A failed lookup returns 0 and an empty name without caching, so the next call tries the
        // package manager again.
        return if (result.isFailure) {
            0 to ""
        } else {
            val version = result.getOrThrow()
            cachedVersion = version
            version
        }
    }
    
    /**
     * 检查权限
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == 
            android.content.pm.PackageManager.PERMISSION_GRANTED
    }
}
