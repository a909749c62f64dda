package app.file.crypto

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

/**
 * Storage access on Android 11 and later, where the app reads shared folders through a document tree
 * that the user picks once: the tree's uri is kept with a persisted read grant.
 */
object DocumentTreeAccess {
    private const val PREFS_NAME = "document_tree_access"
    private const val KEY_TREE_URI = "tree_uri"
    private val keys = AtomicInteger()
    private var prefs: SharedPreferences? = null

    @JvmStatic
    fun getInstance(): DocumentTreeAccess = this

    fun isAndroid11OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    private fun prefs(context: Context): SharedPreferences =
        prefs ?: context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).also { prefs = it }

    /** The tree picked last, Uri.EMPTY before any. */
    fun getSavedUri(): Uri = prefs?.getString(KEY_TREE_URI, null)?.let(Uri::parse) ?: Uri.EMPTY

    fun savedUri(): Uri = getSavedUri()

    fun hasSavedUri(context: Context): Boolean = prefs(context).getString(KEY_TREE_URI, null) != null

    fun hasPersistedReadPermission(context: Context): Boolean {
        if (!hasSavedUri(context)) return false
        val tree = getSavedUri()
        return context.contentResolver.persistedUriPermissions.any { it.uri == tree && it.isReadPermission }
    }

    /**
     * Lets the user pick the tree (starting at initialUri when given) and keeps a read grant on it;
     * the callback gets whether a tree was granted. Needs an activity as the context.
     */
    fun requestAccess(context: Context, initialUri: String, callback: (Boolean) -> Unit) {
        val activity = context as? ComponentActivity
        if (activity == null) {
            callback(false)
            return
        }
        var launcher: ActivityResultLauncher<Uri?>? = null
        launcher = activity.activityResultRegistry.register(
            "app.file.crypto.DocumentTreeAccess#" + keys.incrementAndGet(),
            ActivityResultContracts.OpenDocumentTree()
        ) { tree ->
            launcher?.unregister()
            if (tree == null) {
                callback(false)
                return@register
            }
            activity.contentResolver.takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            prefs(activity).edit().putString(KEY_TREE_URI, tree.toString()).apply()
            callback(true)
        }
        launcher.launch(initialUri.takeIf { it.isNotEmpty() }?.let(Uri::parse))
    }
}
