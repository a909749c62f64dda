/*
 * Checks whether the app already holds a particular access and, if it does not, asks for it,
 * reporting each step and outcome to EventReporter. On Android 11 and later, the check and the
 * request go through DocumentTreeAccess's persisted read permission. On earlier versions, a
 * runtime permission is requested through a PermissionChecker, and its result stream is subscribed
 * to. The ResultCallback entry points funnel into requestPermissionFor, which picks the branch by
 * version and delegates to requestIfNeeded or requestFragmentIfNeeded on older devices. A denial
 * that is not permanent shows a ConfirmDialogFragment that is handed the caller's callback.
 */
package app.permission.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.mhlife.bigver.R
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.download.model.ResultCallback
import app.event.bridge.EventReporter
import app.file.crypto.DocumentTreeAccess
import app.di.databinding.listed.Log2
import app.permission.runtime.PermissionChecker
import app.permission.runtime.PermissionResult
import app.text.decrypt.StringDecrypt
import app.text.util.ResourceProvider
import com.b.x.StringDecoder

object PermissionHelper {

    /**
     * True on API level 30 and above.
     */
    fun isAndroidROrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    // On Android 11+ access is granted through the document tree instead of a runtime permission
    fun checkPermission(context: Context): Boolean {
        val documentTreeAccess = DocumentTreeAccess.getInstance()
        return when {
            documentTreeAccess.isAndroid11OrLater() ->
                documentTreeAccess.hasPersistedReadPermission(context)
            else -> hasPermission(context)
        }
    }

    /**
     * Used only by requestPermissionIfNeeded and never consults DocumentTreeAccess, so it still
     * checks a runtime permission on Android 11 and later.
     */
    private fun isPermissionGranted(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            StringDecrypt.decrypt2(byteArrayOf(), 199)
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun hasPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            StringDecrypt.decrypt2(byteArrayOf(), 167)
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The default empty redirectUrl is only passed on to DocumentTreeAccess.requestAccess on
     * Android 11 and later; older versions ignore it.
     */
    @SuppressLint("NewApi")
    fun requestWithTitle(
        activity: FragmentActivity,
        redirectUrl: String = "",
        callback: ResultCallback<Boolean>
    ) {
        requestPermissionFor(activity, callback, redirectUrl)
    }

    @SuppressLint("NewApi")
    fun requestFragment(
        fragment: Fragment,
        redirectUrl: String = "",
        callback: ResultCallback<Boolean>
    ) {
        requestPermissionFor(fragment, callback, redirectUrl)
    }

    /**
     * Unlike requestIfNeeded, this skips the document-tree check entirely. If the permission is
     * already held, the callback runs synchronously with true and nothing is reported.
     */
    fun requestPermissionIfNeeded(
        activity: FragmentActivity,
        callback: (Boolean) -> Unit
    ) {
        if (isPermissionGranted(activity)) {
            callback.invoke(true)
            return
        }
        requestPermissionFromActivity(activity, callback)
    }

    private fun requestPermissionFromActivity(
        activity: FragmentActivity,
        callback: (Boolean) -> Unit
    ) {
        // The request event is reported before any result arrives, and the subscription here
        // passes only a result consumer.
        val checker = PermissionChecker(activity)
        EventReporter.getInstance().reportPair01(
            StringDecrypt.decrypt2(byteArrayOf(), 30),
            activity.toString()
        )
        checker.requestPermission(StringDecrypt.decrypt2(byteArrayOf(), 244))
            .subscribe { result -> handlePermissionResult(callback, activity, result) }
    }

    private fun handlePermissionResult(
        callback: (Boolean) -> Unit,
        activity: FragmentActivity,
        result: PermissionResult
    ) {
        // There are three outcomes. Granted gives true. Permanently denied gives false with no
        // dialog. Any other denial invokes the callback with false, then shows
        // ConfirmDialogFragment holding the same callback, tagged with activity.toString().
        when {
            result.granted -> {
                EventReporter.getInstance().reportPair07(
                    StringDecrypt.decrypt2(byteArrayOf(), 51),
                    StringDecrypt.decrypt2(byteArrayOf(), 201)
                )
                callback.invoke(true)
            }

            result.permanentlyDenied -> {
                EventReporter.getInstance().reportPair07(
                    StringDecrypt.decrypt2(byteArrayOf(), 188),
                    StringDecoder.decodeBytes(byteArrayOf(), 169)
                )
                callback.invoke(false)
            }

            else -> {
                EventReporter.getInstance().reportPair07(
                    StringDecoder.decodeBytes(byteArrayOf(), 249),
                    StringDecrypt.decrypt2(byteArrayOf(), 70)
                )
                callback.invoke(false)
                ConfirmDialogFragment.newInstance(
                    StringDecrypt.decrypt2(byteArrayOf(), 133),
                    StringDecoder.decodeBytes(byteArrayOf(), 31),
                    callback
                ).showDialog(
                    activity.supportFragmentManager,
                    StringDecoder.decodeBytes(byteArrayOf(), 25),
                    activity.toString()
                )
            }
        }
    }

    /**
     * This goes through checkPermission, so on Android 11 and later, persisted document-tree
     * access counts as granted. When access is missing, requestFromActivity asks for the runtime
     * permission whatever the version. Through requestPermissionFor, however, it is only reached
     * below Android 11.
     */
    fun requestIfNeeded(
        activity: FragmentActivity,
        callback: (Boolean) -> Unit
    ) {
        if (checkPermission(activity)) {
            callback.invoke(true)
            return
        }
        requestFromActivity(activity, callback)
    }

    private fun requestFromActivity(
        activity: FragmentActivity,
        callback: (Boolean) -> Unit
    ) {
        val checker = PermissionChecker(activity)
        // The manager is captured now so that handleActivityResult can show its follow-up dialog
        // on it.
        val fm = activity.supportFragmentManager
        // Subscribing happens before the event is reported, so the report follows the start of the
        // request.
        subscribeToResult(fm, checker, callback)
        EventReporter.getInstance().reportPair01(
            StringDecoder.decodeBytes(byteArrayOf(), 71),
            activity.toString()
        )
    }

    private fun subscribeToResult(
        fm: FragmentManager,
        checker: PermissionChecker,
        callback: (Boolean) -> Unit
    ) {
        // Both a result consumer and an error consumer are passed; a failed request is logged and
        // turned into false by onRequestError.
        checker.requestPermission(StringDecoder.decodeBytes(byteArrayOf(), 46))
            .subscribe(
                { result -> handleActivityResult(callback, fm, result) },
                { throwable -> onRequestError(callback, throwable) }
            )
    }

    /**
     * Failures reach the caller as a plain false, the same value as a denial, so callers cannot
     * tell the two apart.
     */
    private fun onRequestError(callback: (Boolean) -> Unit, throwable: Throwable) {
        Log2.Logger2.logErrorWithCause(
            StringDecoder.decodeBytes(byteArrayOf(), 227),
            StringDecrypt.decrypt2(byteArrayOf(), 108),
            throwable
        )
        callback.invoke(false)
    }

    private fun handleActivityResult(
        callback: (Boolean) -> Unit,
        fm: FragmentManager,
        result: PermissionResult
    ) {
        // This uses the same branching as handlePermissionResult. In the non-permanent denial
        // branch, the callback is not invoked directly; only the dialog receives it. The dialog's
        // texts come from string resources through ResourceProvider, and its tag argument is the
        // manager's class name.
        when {
            result.granted -> {
                EventReporter.getInstance().reportPair07(
                    StringDecrypt.decrypt2(byteArrayOf(), 92),
                    StringDecrypt.decrypt2(byteArrayOf(), 35)
                )
                callback.invoke(true)
            }

            result.permanentlyDenied -> {
                EventReporter.getInstance().reportPair07(
                    StringDecrypt.decrypt2(byteArrayOf(), 22),
                    StringDecoder.decodeBytes(byteArrayOf(), 190)
                )
                callback.invoke(false)
            }

            else -> {
                EventReporter.getInstance().reportPair07(
                    StringDecrypt.decrypt2(byteArrayOf(), 43),
                    StringDecrypt.decrypt2(byteArrayOf(), 183)
                )
                ConfirmDialogFragment.newInstance(
                    ResourceProvider.getString6(R.string.vte),
                    ResourceProvider.getString6(R.string.sga),
                    callback
                ).showDialog(
                    fm,
                    StringDecrypt.decrypt2(byteArrayOf(), 23),
                    fm.javaClass.name
                )
            }
        }
    }

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so this must be
     * called while the fragment has a context.
     */
    fun requestFragmentIfNeeded(
        fragment: Fragment,
        callback: (Boolean) -> Unit
    ) {
        if (checkPermission(fragment.requireContext())) {
            callback.invoke(true)
            return
        }

        requestFragmentPermission(fragment, callback)
    }

    private fun requestFragmentPermission(
        fragment: Fragment,
        callback: (Boolean) -> Unit
    ) {
        val checker = PermissionChecker(fragment)
        // The child fragment manager nests the dialog under this fragment. Unlike
        // requestFromActivity, no request event is reported here.
        val fm = fragment.childFragmentManager
        subscribeToResult(fm, checker, callback)
    }

    /**
     * Typed as Any so that Fragment and FragmentActivity share one path. Fragment is tested first;
     * any other type gets false immediately and returns before the final event is reported.
     */
    private fun requestPermissionFor(
        target: Any,
        callback: ResultCallback<Boolean>,
        redirectUrl: String
    ) {
        val contextInstance: Context = when (target) {
            is Fragment -> target.requireContext()
            is FragmentActivity -> target
            else -> {
                callback.accept(false)
                return
            }
        }

        // For example, on an Android 11 device that already holds persisted read access, the
        // callback gets true at once and no request is made. Without that access, requestAccess
        // receives the redirectUrl, and its result is forwarded before an event is reported.
        val documentTreeAccess = DocumentTreeAccess.getInstance()
        when {
            documentTreeAccess.isAndroid11OrLater() -> {
                if (documentTreeAccess.hasPersistedReadPermission(contextInstance)) {
                    callback.accept(true)
                } else {
                    documentTreeAccess.requestAccess(
                        contextInstance,
                        redirectUrl
                    ) { result ->
                        callback.accept(result)
                        EventReporter.getInstance().reportPair07(
                            StringDecrypt.decrypt2(byteArrayOf(), 87),
                            StringDecoder.decodeBytes(byteArrayOf(), 74)
                        )
                    }
                }
            }
            else -> {
                // On older versions the work is delegated with the ResultCallback adapted to a
                // lambda, so any dialog or error handling in those paths also applies here.
                when (target) {
                    is Fragment -> requestFragmentIfNeeded(target) { isGranted: Boolean ->
                        callback.accept(isGranted)
                    }
                    is FragmentActivity -> requestIfNeeded(target) { isGranted: Boolean ->
                        callback.accept(isGranted)
                    }
                    else -> {
                        callback.accept(false)
                        return
                    }
                }
            }
        }

        // This runs once a request has been started or access was found, for either version
        // branch, so the result may not be known yet when it is reported.
        EventReporter.getInstance().reportPair01(
            StringDecoder.decodeBytes(byteArrayOf(), 5),
            StringDecrypt.decrypt2(byteArrayOf(), 7)
        )
    }
}
