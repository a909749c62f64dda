/*
 * Holds the process Application set by init and reads package labels and details from the
 * PackageManager. getAppName first treats the package name as an archive path, and when that gives
 * an empty label it looks up the installed package by name. The path helpers chain:
 * getArchivePackageInfo parses the archive, and getApplicationInfoFromPath points its source
 * directories at that path. getAppLabel then resolves the label, and getAppLabelFromPath returns
 * an empty string when parsing yields nothing.
 */
package app.process.util

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object AppUtils {

    /**
     * Must be set through init before getContext or getApplication is called. Reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    fun getContext(): Context {
        return application
    }

    fun init(context: Context) {
        application = toApplication(context)

    }

    /**
     * Returns the context itself when it is an Application, otherwise its applicationContext cast
     * to Application. The cast throws ClassCastException if that context is not an Application.
     */
    fun toApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        val applicationContext = context.applicationContext
        @Suppress("USELESS_CAST")
        return (if (applicationContext is Application) applicationContext else applicationContext) as Application
    }

    fun getApplication(): Application {
        return application
    }


    fun getAppName(): String {
        var appName = getAppLabelFromPath(getContext(), getContext().packageName)
        if (appName.isEmpty()) {
            try {
                val pm = getContext().packageManager
                val appInfo = pm.getApplicationInfo(getContext().packageName, 0)
                appName = pm.getApplicationLabel(appInfo).toString()
            } catch (e: PackageManager.NameNotFoundException) {

            }
        }
        return appName
    }


    fun getArchivePackageInfo(context: Context, path: String): PackageInfo? {
        var packageArchiveInfo: PackageInfo? = null
        try {
            packageArchiveInfo = context.packageManager.getPackageArchiveInfo(
                path, PackageManager.GET_ACTIVITIES
            )
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return packageArchiveInfo
    }

    fun getAppLabelFromPath(context: Context, path: String): String {
        return getApplicationInfoFromPath(context, path)?.let { getAppLabel(context, it) }
            ?: ""
    }

    fun getAppLabel(context: Context, applicationInfo: ApplicationInfo): String {
        return context.packageManager.getApplicationLabel(applicationInfo).toString()
    }

    fun getApplicationInfoFromPath(context: Context, path: String): ApplicationInfo? {
        var applicationInfo: ApplicationInfo? = null
        try {
            val packageInfo = getArchivePackageInfo(context, path)
            if (packageInfo != null) {
                applicationInfo = packageInfo.applicationInfo
                // An archive's ApplicationInfo has no installed location. Pointing both
                // directories at the file lets the label be loaded from the archive itself.
                applicationInfo.sourceDir = path
                applicationInfo.publicSourceDir = path
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return applicationInfo
    }
}
