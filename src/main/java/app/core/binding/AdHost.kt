package app.core.binding

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * The launcher that [AppLauncher.Companion.create] gives: opens a finished download (its local path or URI, as the
 * system download manager reports it) in the app that handles its type.
 */
class AdHost : AppLauncher {
    override fun launch(context: Context, name: String) {
        if (name.isEmpty()) return
        val uri = if (name.contains("://")) Uri.parse(name) else Uri.fromFile(File(name))
        val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        val type = context.contentResolver.getType(uri)
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // nothing on the device opens this type
        }
    }
}
