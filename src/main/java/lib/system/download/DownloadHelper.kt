/*
 * Fetches the download manager system service from a context, cast to DownloadManager, as a static
 * call from Java.
 */
package lib.system.download

import android.app.DownloadManager
import android.content.Context

/** The system's download service. */
object DownloadHelper {
    @JvmStatic
    fun getDownloadManager(context: Context): DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
