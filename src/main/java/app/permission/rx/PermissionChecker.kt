/*
 * Checks and requests runtime permissions as Observables. When nothing is missing, requestEach
 * emits at once. Otherwise it registers a one-off launcher with the activity's result registry
 * under a fresh key, asks for the missing permissions together, and when the answers arrive it
 * unregisters and emits one result per requested permission in order. request folds those results
 * into one Boolean, and subscription happens on the main thread.
 */
package app.permission.rx

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.permission.runtime.PermissionResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

/**
 * Checks and asks for runtime permissions of the activity (or the fragment's activity) as Observables:
 * the permissions not yet granted are asked for together through the activity's result registry.
 */
class PermissionChecker private constructor(private val activity: () -> FragmentActivity) {
    constructor(activity: FragmentActivity) : this({ activity })
    constructor(fragment: Fragment) : this({ fragment.requireActivity() })

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED

    fun hasPermission(permission: String): Boolean = isGranted(permission)

    /** True when every permission is granted (at once, or after asking). */
    fun request(vararg permissions: String): Observable<Boolean> =
        requestEach(*permissions).all { it.granted }.toObservable()

    fun requestPermission(permission: String): Observable<Boolean> = request(permission)

    /** One result a permission, in the order given. */
    fun requestEach(vararg permissions: String): Observable<PermissionResult> = Observable.create<PermissionResult> { emitter ->
        val host = activity()
        val missing = permissions.filterNot { isGranted(it) }
        if (missing.isEmpty()) {
            // With CAMERA already granted, requestEach(CAMERA) emits one granted result and
            // completes with no dialog. An empty argument list completes with no results, and
            // request() then gives true.
            permissions.forEach { emitter.onNext(PermissionResult(it, true)) }
            emitter.onComplete()
            return@create
        }
        // Declared before register so the callback can unregister the launcher that register
        // returns.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = host.activityResultRegistry.register(
            KEY_PREFIX + keys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { answers ->
            launcher?.unregister()
            permissions.forEach { name ->
                val granted = isGranted(name) || answers[name] == true
                // The rationale is checked only for denied permissions, so a denied one with false
                // is reported as permanentlyDenied.
                emitter.onNext(PermissionResult(name, granted, !granted && host.shouldShowRequestPermissionRationale(name)))
            }
            emitter.onComplete()
        }
        // The launcher has no lifecycle owner, so disposing before the answer arrives must
        // unregister it here.
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(missing.toTypedArray())
    }.subscribeOn(AndroidSchedulers.mainThread())

    private companion object {
        const val KEY_PREFIX = "app.permission.rx.PermissionChecker#"
        val keys = AtomicInteger()
    }
}
