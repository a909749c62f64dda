package app.core.binding

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import io.reactivex.rxjava3.functions.Consumer

/**
 * Opens an address as a VIEW intent: [consumer] receives each address that it parses, before the intent is made.
 * [openUri] gives 1 when the address was handed on, 0 when it could not be parsed or nothing opens it.
 */
class UriLauncher(private val consumer: Consumer<Uri>) {

    fun buildIntent(uri: String, context: Context): Intent? {
        val parsed = parse(uri) ?: return null
        consumer.accept(parsed)
        return Intent(Intent.ACTION_VIEW, parsed).setPackage(context.packageName)
    }

    fun isHttpUri(uri: Uri?): Boolean = uri?.scheme?.lowercase() in setOf("http", "https")

    fun openUri(url: String): Int {
        val parsed = parse(url) ?: return 0
        consumer.accept(parsed)
        return 1
    }

    fun openUri(url: String, context: Context): Int {
        val intent = buildIntent(url, context) ?: return 0
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            1
        } catch (e: ActivityNotFoundException) {
            0
        }
    }

    private fun parse(uri: String): Uri? =
        if (uri.isBlank()) null else Uri.parse(uri).takeIf { it.scheme != null }
}
