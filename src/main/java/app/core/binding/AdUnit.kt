/*
 * Turns a URI string into an intent and starts it from a held Context, returning one of three Int
 * result codes and passing every parsed URI it does not start to the injected consumer. openUri
 * and buildIntent share the same steps: parsing, refusing two schemes, choosing a context and
 * adding flags and categories. openUri starts the intent, while buildIntent only returns it.
 * launchInPackage checks installation on the IO dispatcher, then starts a package-restricted
 * intent on the main dispatcher. The context field starts as the application and is replaced
 * whenever a non-null context is passed.
 */
package app.core.binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.base.AppHolder
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * uriConsumer receives each parsed URI that openUri fails to start.
 */
internal class AdUnit(private val uriConsumer: Consumer<Uri>) {

  companion object {
    /**
     * Only RESULT_SUCCESS keeps openUri from calling the consumer.
     */
    const val RESULT_SUCCESS: Int = 0x00
    const val RESULT_INVALID: Int = 0x01
    const val RESULT_ERROR: Int = 0x02
  }

  /**
   * Shared by all launch methods; openUri and buildIntent overwrite it with any non-null context
   * argument, so later calls keep using that context.
   */
  private var context: Context? = AppHolder.getApplication()

  fun getContext(): Context? {
    return context
  }

  fun setContext(context: Context?) {
    this.context = context
  }

  fun getLogger(): Logger2.TagLogger {
    return Logger2.getLoggerFor(StringDecrypt.decrypt(byteArrayOf(), 7))
  }

  fun openUri(uri: String, context: Context? = null): Int {
    val res: Int
    // An empty string returns RESULT_INVALID before parsing, so the consumer is not called because
    // no Uri exists yet.
    if (!uri.isNotEmpty()) {
      return RESULT_INVALID
    }
    val parsedUri: Uri = try {
      Uri.parse(uri)
    } catch (e: Exception) {
      getLogger().logNotice(StringDecrypt.decrypt(byteArrayOf(), 7) + uri)
      return RESULT_INVALID
    }
    getLogger().logVerbose(StringDecoder.decode(byteArrayOf(), 239) + uri)
    // A URI with either of these two schemes is refused, so it gets RESULT_INVALID and goes to the
    // consumer. A null scheme matches neither, so scheme-less URIs continue.
    if (parsedUri.scheme.equals(StringDecoder.decode(byteArrayOf(), 73), true) ||
      parsedUri.scheme.equals(StringDecrypt.decrypt(byteArrayOf(), 102), true)
    ) {
      res = RESULT_INVALID
    } else {
      if (context != null) {
        this.context = WeakReference(context).get()
      }
      val ctx = this.context
      res = if (ctx != null) {
        val intentTmp = Intent(StringDecoder.decode(byteArrayOf(), 188))
        // A non-Activity context such as the application needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity.
        if (ctx !is Activity) {
          intentTmp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intentTmp.addCategory(StringDecrypt.decrypt(byteArrayOf(), 223))
        intentTmp.addCategory(StringDecoder.decode(byteArrayOf(), 164))
        intentTmp.data = parsedUri
        try {
          ctx.startActivity(intentTmp)
          RESULT_SUCCESS
        } catch (exx: Exception) {
          // Any exception from startActivity, for example when no activity handles the intent,
          // gives RESULT_ERROR.
          getLogger().logAssertMessage(StringDecrypt.decrypt(byteArrayOf(), 231) + uri)
          RESULT_ERROR
        }
      } else {
        RESULT_INVALID
      }
    }
    // Anything not opened here is handed on to the consumer
    if (res != RESULT_SUCCESS) {
      uriConsumer.accept(parsedUri)
    }
    return res
  }

  /**
   * A match on either scheme is case-insensitive; a null Uri or null scheme gives false.
   */
  fun isHttpUri(uri: Uri?): Boolean {
    return uri != null && (uri.scheme.equals(StringDecrypt.decrypt(byteArrayOf(), 27), true) || uri.scheme.equals(
      StringDecoder.decode(byteArrayOf(), 220),
      true
    ))
  }

  /**
   * Returns null wherever openUri would return RESULT_INVALID, and never calls the consumer.
   */
  fun buildIntent(uri: String, context: Context? = null): Intent? {
    if (!uri.isNotEmpty()) {
      return null
    }
    val parsedUri: Uri = try {
      Uri.parse(uri)
    } catch (e: Exception) {
      getLogger().logNotice(StringDecrypt.decrypt(byteArrayOf(), 88) + uri)
      return null
    }
    getLogger().logVerbose(StringDecoder.decode(byteArrayOf(), 157) + uri)
    return if (parsedUri.scheme.equals(StringDecoder.decode(byteArrayOf(), 247), true) ||
      parsedUri.scheme.equals(StringDecrypt.decrypt(byteArrayOf(), 3), true)
    ) {
      null
    } else {
      if (context != null) {
        this.context = WeakReference(context).get()
      }
      val ctx = this.context
      if (ctx != null) {
        val intentTmp = Intent(StringDecoder.decode(byteArrayOf(), 236))
        if (ctx !is Activity) {
          intentTmp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intentTmp.addCategory(StringDecrypt.decrypt(byteArrayOf(), 221))
        intentTmp.addCategory(StringDecoder.decode(byteArrayOf(), 88))
        intentTmp.data = parsedUri
        return intentTmp
      } else {
        return null
      }
    }
  }

  suspend fun launchInPackage(pkg: String, url: String): Boolean {
    // Returns false without building an intent when the package lookup fails.
    if (!withContext(Dispatchers.IO) { isPackageInstalled(pkg) }) return false
    var result = false
    // The URL is appended to a fixed prefix before parsing.
    val uri = StringDecrypt.decrypt(byteArrayOf(), 207) + url
    val launchIntent = Intent(StringDecrypt.decrypt(byteArrayOf(), 108))
    launchIntent.setPackage(pkg)
    launchIntent.data = Uri.parse(uri)
    // Result stays false if no context is held or startActivity throws.
    withContext(Dispatchers.Main) {
      getContext()?.also { ctx ->
        if (ctx !is Activity) {
          launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
          ctx.startActivity(launchIntent)
          result = true
        } catch (ignored: Exception) {
        }
      }
    }
    return result
  }

  suspend fun isPackageInstalled(pkg: String): Boolean {
    // With no context the package manager is null and the check gives false. An unknown package
    // makes getPackageInfo throw, which also yields false.
    val packageManager = context?.packageManager
    return try {
      packageManager?.getPackageInfo(pkg, 0) != null
    } catch (ex: Exception) {
      false
    }
  }
}
