package app.android.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

/**
 * Package utility
 *
 */

object PackageUtils2 {
    /**
     * Check whether the app is enabled
     *
     * @param context application context
     * @param pkgName App package name
     * @return is enabled
     */
    fun isAppEnabled(context: Context, pkgName: String): Boolean {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(pkgName, 0)
            appInfo.enabled
        } catch (e: Exception) {
            false
        }
    }
    /**
     * Get package info file via file path
     *
     * @param context context
     * @param apkFilePath file path
     */
    fun getArchivePackageInfo(context: Context, apkFilePath: String): PackageInfo? {
        if (!FileUtil.isFilePath(apkFilePath)) return null
        try {
            val packageManager = context.packageManager ?: return null
            return packageManager.getPackageArchiveInfo(apkFilePath, 0)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Get app icon from PackageInfo
     *
     * @param context context
     * @param packageInfo packageInfo
     */
    fun getAppIcon(context: Context, packageInfo: PackageInfo): Drawable? {
        try {
            val packageManager = context.packageManager
            return packageInfo.applicationInfo.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    /**
     * Get app icon from package name
     *
     * @param context context
     * @param packageName packageName
     */
    fun getAppIconByPackage(context: Context, packageName: String): Drawable? {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            return getAppIcon(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    /**
     * Get app label from PackageInfo
     *
     * @param context context
     * @param packageInfo packageinfo
     */
    fun getAppLabel(context: Context, packageInfo: PackageInfo): CharSequence {
        try {
            val packageManager = context.packageManager
            return packageInfo.applicationInfo.loadLabel(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Get app label from package name
     *
     * @param context context
     * @param packageName packagename
     */
    fun getAppLabelByPackage(context: Context, packageName: String): CharSequence {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            return getAppLabel(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Get self app label
     *
     * @param context context
     */
    fun getSelfAppLabel(context: Context): CharSequence {
        val packageName = context.packageName
        return getAppLabelByPackage(context, packageName)
    }

    /**
     * Get versionName from PackageInfo
     *
     * @param context context
     * @param packageInfo packageinfo
     */
    fun getVersionName(context: Context, packageInfo: PackageInfo): String {
        return packageInfo.versionName
    }

    /**
     * Get versionName from package name
     *
     * @param context context
     * @param packageName packagename
     */
    fun getVersionNameByPackage(context: Context, packageName: String): String {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            getVersionName(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Get versionCode
     *
     * @param context context
     * @param packageInfo packageinfo
     */
    fun getVersionCode(context: Context, packageInfo: PackageInfo): Long {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else packageInfo.versionCode.toLong()
    }

    /**
     * Get versioncode from package name
     *
     * @param context context
     * @param packageName packagename
     */
    fun getVersionCodeByPackage(context: Context, packageName: String): Long {
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            getVersionCode(context, packageInfo)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Get self versioncode
     *
     * @param context context
     */
    fun getSelfVersionCode(context: Context): Long {
        val packageName = context.packageName
        return getVersionCodeByPackage(context, packageName)
    }

    /**
     * get self versionname
     *
     * @param context context
     */
    fun getSelfVersionName(context: Context): String {
        val packageName = context.packageName
        return getVersionNameByPackage(context, packageName)
    }

    /**
     * Get installed apps
     *
     * @param context context
     * @param includeSelf is include self app
     * @param includeSystemApp is include system app
     */
    fun getInstalledApps(
        context: Context,
        includeSelf: Boolean = false,
        includeSystemApp: Boolean = false
    ): List<PackageInfo> {
        val list: MutableList<PackageInfo> = ArrayList()
        val packageManager = context.packageManager
        val packageInfos = packageManager.getInstalledPackages(0)
        for (info in packageInfos) {
            val appInfo = info?.applicationInfo ?: continue
            if (!includeSelf && info.packageName == context.packageName) {
                continue
            }
            val isSystemApp = appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
            if (isSystemApp && !includeSystemApp) {
                continue
            }
            list.add(info)
        }
        return list
    }
}
