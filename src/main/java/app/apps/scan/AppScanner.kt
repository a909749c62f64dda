/*
 * Builds lists of AppItem records for files on the device, either from a MediaStore files query
 * (queryApkFiles) or by walking external storage recursively with a name-suffix filter
 * (scanStorageApks). Both paths get the label, icon and package name for each file from
 * PackageUtils and format the size with FileUtil. They differ only in where length and timestamp
 * come from: the cursor row or the File itself. Separate helpers look up an installed package's
 * source directory, label and icon through PackageManager. The object keeps no mutable state, so
 * its methods can be called in any order.
 */
package app.apps.scan

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import app.android.util.FileUtil
import app.android.util.PackageUtils
import app.base.AppHolder
import app.common.notice.AppLog2
import app.model2.AppItem
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import java.io.File
import java.io.FileFilter

object AppScanner {

    @JvmField
    val suffix: String = StringDecoder.decodeBytes(
        byteArrayOf(),
        0x65
    )

    /**
     * Accepts every directory so that listFiles keeps it for recursion. A regular file passes only
     * when its name ends with the suffix, ignoring case: with suffix ".x", "A.X" passes and "a.xy"
     * does not. A null file is rejected.
     */
    class SuffixFilter(
        val suffix: String
    ) : FileFilter {

        override fun accept(f: File?): Boolean {
            if (f == null) {
                return false
            }

            return if (f.isDirectory) {
                true
            } else {
                f.name.endsWith(
                    suffix,
                    ignoreCase = true
                ) // case-insensitive check
            }
        }
    }

    /**
     * Depth-first walk that appends every regular file it reaches under node to out. A directory's
     * children are listed through the filter, so only matching files and subdirectories are
     * visited. A node that is itself a file is added without filtering, so a file passed as the
     * root is kept whatever its name.
     */
    private fun collectFiles(
        out: MutableList<File>,
        node: File?,
        filter: FileFilter
    ) {
        // Missing or null nodes end this branch silently instead of failing the whole walk.
        if (node == null || !node.exists()) {
            return
        }

        when {
            node.isFile -> {
                out.add(node)
            }

            else -> {
                // listFiles returns null for unreadable directories or on I/O error; such subtrees
                // are skipped.
                val children = node.listFiles(filter)

                if (children != null) {
                    for (c in children) {
                        collectFiles(
                            out,
                            c,
                            filter
                        )
                    }
                }
            }
        }
    }

    /**
     * Takes the timestamp and byte length from the file itself. PackageUtils is queried three
     * times on the same path, for label, icon and package name.
     */
    private fun composeFileInfo(file: File): AppItem {
        val path = file.path
        val icon = PackageUtils
        val label =
            icon.getAppLabelFromPath(
                AppHolder.getApplication(),
                path
            )
        val drawable =
            icon.getAppIconFromPath(
                AppHolder.getApplication(),
                path
            )
        val pkg =
            icon.getPackageNameFromPath(
                AppHolder.getApplication(),
                path
            )

        return AppItem(
            label,
            pkg,
            path,
            file.lastModified(),
            drawable,
            file.length(),
            FileUtil.formatSizeDecimal(file.length()).toString()
        )
    }

    /**
     * Same construction as composeFileInfo, but length and timestamp come from the caller's cursor
     * row instead of the file. Returns null when the path no longer names an existing regular
     * file, so queryApkFiles drops index entries whose file has gone.
     */
    private fun buildInfoFromPath(
        path: String,
        length: Long,
        timestamp: Long
    ): AppItem? {
        val file = File(path)

        if (!file.exists() || !file.isFile) {
            AppLog2.logDebug(
                StringDecrypt.decrypt2(byteArrayOf(), 0x33),
                StringDecrypt.decrypt2(
                    byteArrayOf(),
                    0xB9
                ) + path + StringDecoder.decodeBytes(
                    byteArrayOf(),
                    0x74
                )
            )

            return null
        }

        val icon = PackageUtils
        val label = icon.getAppLabelFromPath(
            AppHolder.getApplication(),
            path
        )
        val drawable = icon.getAppIconFromPath(
            AppHolder.getApplication(),
            path
        )
        val pkg = icon.getPackageNameFromPath(
            AppHolder.getApplication(),
            path
        )

        return AppItem(
            label,
            pkg,
            path,
            timestamp,
            drawable,
            length,
            FileUtil.formatSizeDecimal(length).toString()
        )
    }

    /**
     * Returns null if the resolver gives no cursor, or if an exception is thrown before the list
     * is created. An exception thrown later returns the items collected so far. The cursor is
     * closed in finally on every path.
     */
    fun queryApkFiles(): List<AppItem>? {
        var cursor: Cursor? = null
        var list: MutableList<AppItem>? = null

        try {
            val uri =
                MediaStore.Files.getContentUri(
                    StringDecrypt.decrypt2(
                        byteArrayOf(),
                        0x4A
                    )
                )

            val selection =
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    0x83
                )

            cursor =
                AppHolder.getApplication()
                    .getContentResolver()
                    .query(
                        uri,
                        arrayOf(),
                        selection,
                        arrayOf(),
                        null
                    )

            if (cursor == null) {
                return null
            }

            AppLog2.logDebug(
                StringDecrypt.decrypt2(byteArrayOf(), 0x01),
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    0x67
                ) + cursor.count
            )

            list = ArrayList()

            // getColumnIndexOrThrow throws when a column is absent. The catch below then returns
            // the already-created empty list.
            val nameIdx =
                cursor.getColumnIndexOrThrow(
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        0x15
                    )
                )

            val pathIdx =
                cursor.getColumnIndexOrThrow(
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        0xA9
                    )
                )

            val sizeIdx =
                cursor.getColumnIndexOrThrow(
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        0x6B
                    )
                )

            val modIdx =
                cursor.getColumnIndexOrThrow(
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        0xF3
                    )
                )

            while (cursor.moveToNext()) {
                val name = cursor.getString(nameIdx)
                // Declared as non-null String, so a row with a null path throws here and ends the
                // loop, keeping the items gathered up to that row.
                val path: String = cursor.getString(pathIdx)
                val size = cursor.getLong(sizeIdx)
                val mod = cursor.getLong(modIdx)

                AppLog2.logDebug(
                    StringDecrypt.decrypt2(
                        byteArrayOf(),
                        0x3C
                    ),
                    StringDecoder.decodeBytes(
                        byteArrayOf(),
                        0x1D
                    ) + name + StringDecrypt.decrypt2(byteArrayOf(), 0x97) + path +
                            StringDecoder.decodeBytes(
                                byteArrayOf(),
                                0xB5
                            ) + size
                )

                // The cursor value is multiplied by 1000 before it becomes the item's timestamp,
                // e.g. 1600000000 becomes 1600000000000.
                val item =
                    buildInfoFromPath(
                        path,
                        size,
                        mod.times(1000L)
                    )

                if (item != null) {
                    list.add(item)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        return list
    }

    /**
     * Walks the whole tree under FileUtil's external storage path, then builds one item per
     * collected file in walk order. A missing root yields an empty list rather than null. No
     * exception is caught here.
     */
    fun scanStorageApks(): MutableList<AppItem> {
        val files = mutableListOf<File>()
        val root = File(FileUtil.getExternalStoragePath())
        collectFiles(
            files,
            root,
            SuffixFilter(
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    0x81
                )
            )
        )

        val out = mutableListOf<AppItem>()

        for (f in files) {
            AppLog2.logDebug(
                StringDecrypt.decrypt2(
                    byteArrayOf(),
                    0xBB
                ),
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    0x6A
                ) + f.path
            )

            out.add(
                composeFileInfo(f)
            )
        }

        return out
    }

    /**
     * Returns an empty string when PackageManager does not know the name, so callers must treat ""
     * as not installed. Other exceptions propagate.
     */
    fun getSourceDir(
        context: Context,
        packageName: String
    ): String {
        val pm = context.packageManager

        try {
            val ai = pm.getApplicationInfo(packageName, 0)
            return ai.sourceDir
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return ""
    }

    fun validatePackage(
        context: Context,
        packageName: String
    ) {
        // no-op
    }

    /**
     * Returns the display label and icon together, or null on any exception, including an unknown
     * package name.
     */
    fun getLabelAndIcon(
        context: Context,
        packageName: String
    ): Pair<String, Drawable>? {
        try {
            val pm = context.packageManager
            val ai = pm.getApplicationInfo(packageName, 0)
            val label = pm.getApplicationLabel(ai).toString()
            val icon = pm.getApplicationIcon(ai)
            return Pair(label, icon)
        } catch (e: Exception) {
            return null
        }
    }
}
