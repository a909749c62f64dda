/*
 * Uses the ActivityManager and PackageManager of the application held by AppHolder to read running
 * processes, move this app's task to the front, stop background processes of user-installed
 * packages and report memory figures. Every member fetches the system service again through the
 * activityManager getter, so nothing is cached between calls. The two memory-change properties
 * sample available memory, call killAllBackgroundProcesses, which relies on
 * getUserInstalledPackages, and then sample again. Each read of those properties therefore stops
 * processes. Process and task scans report what they find through AppLog2.logDebug.
 */
package app.common.notice

import android.app.ActivityManager
import android.app.ActivityManager.MemoryInfo
import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Process
import app.base.AppHolder
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.lang.reflect.InvocationTargetException

object ProcessCleaner {
    private val defaultTag: String = StringDecoder.decodeBytes(byteArrayOf(), 76)

    /**
     * Fetched again on every read. Throws NullPointerException when the service lookup yields
     * null, so any member that reads it can throw.
     */
    val activityManager: ActivityManager
        get() {
            val obj: Any? =
                AppHolder.instance.application.getSystemService(StringDecoder.decodeBytes(byteArrayOf(), 196))
            obj?.let {
                return obj as ActivityManager
            } ?:
            throw NullPointerException(
                StringDecoder.decodeBytes(byteArrayOf(), 30)
            )
        }

    /**
     * Fills a new MemoryInfo on every read, so each value is a fresh snapshot.
     */
    val memoryInfo: MemoryInfo
        get() {
            val activityManager: ActivityManager = activityManager
            val memoryInfo: MemoryInfo = MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            return memoryInfo
        }

    val runningPackageNames: List<String>
        get() {
            // The nullable cast and the empty-list fallback turn a missing service or a null
            // process list into an empty result instead of an exception.
            val activityManager: ActivityManager? =
                AppHolder.instance.application.getSystemService(StringDecrypt.decrypt2(byteArrayOf(), 127)) as ActivityManager?
            val runningProcesses: List<ActivityManager.RunningAppProcessInfo?> =
                activityManager?.runningAppProcesses ?: ArrayList()
            // A LinkedHashSet drops a package that several processes share, while keeping the
            // order in which packages were first seen.
            val packageNames: LinkedHashSet<String> = LinkedHashSet()
            for (process in runningProcesses) {
                // The !! throws if the list holds a null entry.
                AppLog2.logDebug(
                    StringDecrypt.decrypt2(byteArrayOf(), 59),
                    StringDecrypt.decrypt2(byteArrayOf(), 244) + process!!.processName
                )
                for (packageName in process.pkgList) {
                    AppLog2.logDebug(
                        StringDecoder.decodeBytes(byteArrayOf(), 158),
                        StringDecrypt.decrypt2(byteArrayOf(), 37) + packageName
                    )
                    packageNames.add(packageName)
                }
            }
            return packageNames.toList()
        }

    /**
     * Scans every process and keeps the last one whose pid matches. Returns null when the process
     * list is null or when nothing matches.
     */
    val currentProcessName: String?
        get() {
            val pID: Int = Process.myPid()
            val activityManager: ActivityManager = activityManager
            var currentProcessName: String? = null
            for (processInfo in activityManager.runningAppProcesses ?: return null) {
                if (processInfo.pid == pID) {
                    currentProcessName = processInfo.processName
                }
            }
            return currentProcessName
        }

    /**
     * When the process name is known, this is the main process only if that name equals the
     * package name. Otherwise the result depends only on whether the package name contains the
     * decoded text.
     */
    fun isMainProcess(): Boolean {
        val currentProcName: String? = currentProcessName
        if (currentProcName != null) {
            return AppHolder.instance.application.packageName == currentProcName
        }
        return !AppHolder.instance.application.packageName.contains(StringDecoder.decodeBytes(byteArrayOf(), 62))
    }

    /**
     * True only if some process is at importance 100 and is named like this app's
     * applicationInfo.processName. A null process list gives false.
     */
    fun isAppForeground(): Boolean {
        val context: Context = AppHolder.instance.application
        val activityManager: ActivityManager = activityManager
        val runningProcesses: List<ActivityManager.RunningAppProcessInfo?>? =
            activityManager.runningAppProcesses
        if (runningProcesses == null) {
            return false
        }
        for (processInfo in runningProcesses) {
            // 100 = IMPORTANCE_FOREGROUND
            if (processInfo!!.importance == 100 && processInfo.processName == context.applicationInfo.processName) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing and returns false when isAppForeground already reports true. Otherwise it finds
     * this package's task as bringSelfToFront does.
     */
    fun restoreAppTask(): Boolean {
        if (isAppForeground()) {
            return false
        }
        val packageName: String? = AppHolder.instance.application.packageName
        if (packageName != null) {
            val activityManager: ActivityManager = activityManager
            var taskId: Int = -1
            while (true) {
                // Stops at the first task without a readable top activity
                for (task in activityManager.getRunningTasks(100)) {
                    val topActivity: ComponentName? = task.topActivity
                    if (topActivity != null) {
                        val topPackageName: String? = topActivity.packageName
                        if (topPackageName != null) {
                            AppLog2.logDebug(
                                StringDecrypt.decrypt2(byteArrayOf(), 90),
                                StringDecoder.decodeBytes(byteArrayOf(), 100) + topPackageName
                            )
                            if (topPackageName == packageName) {
                                // Takes taskId from API 29 onward and id on older releases. The
                                // first task whose top package equals this package ends the scan.
                                taskId =
                                    if (android.os.Build.VERSION.SDK_INT >= 29) task.taskId else task.id
                                break
                            }
                        } else {
                            break
                        }
                    } else {
                        break
                    }
                }
                AppLog2.logDebug(
                    StringDecoder.decodeBytes(byteArrayOf(), 206),
                    StringDecoder.decodeBytes(byteArrayOf(), 53) + taskId
                )
                // Only a task actually found is moved. Otherwise taskId stays at -1 and the method
                // returns false.
                if (taskId != -1) {
                    activityManager.moveTaskToFront(taskId, 1)
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Same task scan as restoreAppTask, but without the foreground check, so it may also run while
     * the app is already in front.
     */
    fun bringSelfToFront(): Boolean {
        val context: Context = AppHolder.instance.application
        val packageName: String? = context.packageName
        if (packageName != null) {
            val activityManager: ActivityManager = activityManager
            var taskId: Int = -1
            while (true) {
                // Stops at the first task without a readable top activity
                for (task in activityManager.getRunningTasks(100)) {
                    val topActivity: ComponentName? = task.topActivity
                    if (topActivity != null) {
                        val topPackageName: String? = topActivity.packageName
                        if (topPackageName != null) {
                            AppLog2.logDebug(
                                StringDecrypt.decrypt2(byteArrayOf(), 43),
                                StringDecoder.decodeBytes(byteArrayOf(), 174) + topPackageName
                            )
                            if (topPackageName == packageName) {
                                taskId =
                                    if (android.os.Build.VERSION.SDK_INT >= 29) task.taskId else task.id
                                break
                            }
                        } else {
                            break
                        }
                    } else {
                        break
                    }
                }
                AppLog2.logDebug(
                    StringDecoder.decodeBytes(byteArrayOf(), 48),
                    StringDecoder.decodeBytes(byteArrayOf(), 250) + taskId
                )
                if (taskId != -1) {
                    activityManager.moveTaskToFront(taskId, 1)
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Returns null only if packageManager is null. Otherwise it returns a list of the packages
     * that pass the flag checks, which may be empty.
     */
    fun getUserInstalledPackages(): List<PackageInfo?>? {
        val pm: PackageManager = AppHolder.instance.application.packageManager ?: return null
        val packages: List<PackageInfo> = pm.getInstalledPackages(0)
        val userPackages: MutableList<PackageInfo> = ArrayList()
        for (pkg in packages) {
            val appInfo: ApplicationInfo = pkg.applicationInfo
            // Skips system, updated system and stopped apps, and this app itself
            if ((appInfo.flags and 1) == 0) {
                if ((appInfo.flags and 128) == 0 && (appInfo.flags and 2097152) == 0) {
                    if (pkg.packageName != AppHolder.instance.application.packageName) {
                        userPackages.add(pkg)
                    }
                }
            }
        }
        return userPackages
    }

    /**
     * Any exception is printed and swallowed, so the caller gets no sign of failure.
     */
    fun killBackgroundProcess(packageName: String) {
        try {
            activityManager.killBackgroundProcesses(packageName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Counts each package it calls killBackgroundProcesses for, not each process that actually
     * stopped. Returns 3 when the package list is null. Also returns 3 when any call throws, which
     * discards the count reached so far.
     */
    fun killAllBackgroundProcesses(): Int {
        return try {
            val am: ActivityManager = activityManager
            val userPackages: List<PackageInfo?>? = getUserInstalledPackages()
            if (userPackages == null) {
                3
            } else {
                var killedCount: Int = 0
                for (pkg in userPackages) {
                    am.killBackgroundProcesses(pkg!!.packageName)
                    killedCount++
                }
                killedCount
            }
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }

    // Calls a hidden ActivityManager method with the package name
    private fun invokeByReflection(packageName: String) {
        try {
            val activityManager: ActivityManager = activityManager
            // Looks up a method declared on the runtime class of the manager that takes one
            // String. Any exception type not caught below still propagates.
            val method = activityManager.javaClass.getDeclaredMethod(
                StringDecrypt.decrypt2(byteArrayOf(), 243),
                String::class.java
            )
            method.isAccessible = true
            method.invoke(activityManager, packageName)
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
    }

    /**
     * Converts bytes to MB by dividing by 1024 × 1024. For example, 2147483648 bytes gives 2048.0.
     */
    private fun getAvailableMemoryMB(): Float {
        val activityManager: ActivityManager = activityManager
        val memoryInfo: MemoryInfo = MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return (memoryInfo.availMem.toFloat()) / (1024.times(1024)).toFloat()
    }

    /**
     * The change in available memory relative to the earlier sample. For example, 1000 MB before
     * and 1200 MB after gives (1200 − 1000) / 1000 = 0.2.
     */
    val memoryReleaseRatio: Float
        get() {
            val availableMemoryBefore: Float = getAvailableMemoryMB()
            killAllBackgroundProcesses()
            return (getAvailableMemoryMB() - availableMemoryBefore) / availableMemoryBefore
        }

    /**
     * The earlier sample minus the later one, in MB. For example, 1000 before and 900 after gives
     * 100.
     */
    val releasedMemoryMb: Float
        get() {
            val availableMemoryBefore: Float = getAvailableMemoryMB()
            killAllBackgroundProcesses()
            return availableMemoryBefore - getAvailableMemoryMB()
        }

    /**
     * The share of total memory not available, truncated toward zero. For example, a total of 4000
     * and 1000 available gives 3000 / 4000 × 100 = 75.
     */
    fun usedMemoryPercent(): Long {
        val memoryInfo: MemoryInfo = memoryInfo
        return (((memoryInfo.totalMem - memoryInfo.availMem).toFloat() / memoryInfo.totalMem) * 100).toLong()
    }
}
