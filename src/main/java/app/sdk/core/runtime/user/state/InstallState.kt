package app.sdk.core.runtime.user.state

import app.process.util.AppUtils

/** When the app was first installed on this device. */
object InstallState {
    /** The package's first install time in ms, or 0 when it can't be read. */
    @JvmStatic
    fun installTime(): Long = runCatching {
        val context = AppUtils.getContext()
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }.getOrDefault(0L)
}
