package app.android.util

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Written from its caller (missing; app.apps.scan.AppScanner): the label, icon and package name of an APK file on
 * storage, read from the archive through PackageUtils2; empty (or no icon) when the file is no readable APK.
 */
object PackageUtils {
    fun getAppLabelFromPath(context: Context, path: String): String =
        PackageUtils2.getArchivePackageInfo(context, path)?.let { PackageUtils2.getAppLabel(context, it).toString() } ?: ""

    fun getAppIconFromPath(context: Context, path: String): Drawable? =
        PackageUtils2.getArchivePackageInfo(context, path)?.let { PackageUtils2.getAppIcon(context, it) }

    fun getPackageNameFromPath(context: Context, path: String): String =
        PackageUtils2.getArchivePackageInfo(context, path)?.packageName ?: ""
}
