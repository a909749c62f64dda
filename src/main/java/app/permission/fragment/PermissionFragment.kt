/*
 * A fragment that runs once per instance: on its first resume it checks whether the current
 * wallpaper comes from this app, and if so it closes at once. Otherwise, on API 23 and later, it
 * checks a runtime permission and requests it when missing, then starts an activity carrying the
 * RippleWallpaperService component as an extra. Once that activity has been started, the next
 * resume closes the fragment. Every close goes through removeSelf, which sets the requester's
 * value to -2 before removing the fragment; callers reach that holder through observeRequest.
 */
package app.permission.fragment

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import app.base.BaseFragment2
import app.dialog.IntStateHolder
import app.event.bridge.EventReporter
import app.fragment.ui.WallpaperSupport
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicBoolean

class PermissionFragment : BaseFragment2() {

    private val logger: Logger2.TagLogger by lazy {
        Logger2.getLoggerFor(StringDecoder.decode(byteArrayOf(), 221))
    }
    /**
     * Lazy, so the IntStateHolder bound to this fragment is built on first use by observeRequest
     * or removeSelf.
     */
    private val requester: IntStateHolder by lazy { IntStateHolder(this) }
    private var firstResume: Boolean = true
    /**
     * Set true only after launchTargetComponent starts the activity; onResume clears it with
     * compareAndSet, so each launch causes one removal.
     */
    private var returnedFromSettings: AtomicBoolean = AtomicBoolean(false)

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViews() {

    }

    override fun clearViewCache() {
    }

    fun observeRequest(fragmentManager: FragmentManager, requestKey: String): Observable<Int> {
        return requester.observe(fragmentManager, requestKey, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    private fun requestPermission() {
        // Below API 23 there are no runtime permissions, so the activity is started directly.
        if (Build.VERSION.SDK_INT >= 23) {
            val context = requireContext()

            val permission =
                context.checkSelfPermission(StringDecrypt.decrypt(byteArrayOf(), 183))
            val isPermitted = permission == PackageManager.PERMISSION_GRANTED
            logger.logVerbose(StringDecrypt.decrypt(byteArrayOf(), 102) + isPermitted)
            if (isPermitted) {
                val context = requireContext()
                launchTargetComponent(context)
            } else {
                // Code 101 routes the answer to the matching branch in onRequestPermissionsResult.
                requestPermissions(arrayOf(), 101)
            }
        } else {
            val context = requireContext()
            launchTargetComponent(context)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 101) {
            // Any result other than PERMISSION_DENIED counts as granted; an empty grantResults
            // array also gives true, so the launch goes ahead.
            val isPermitted = grantResults.all { it != PackageManager.PERMISSION_DENIED }
            logger.logVerbose(StringDecrypt.decrypt(byteArrayOf(), 205) + isPermitted)
            if (isPermitted) {
                val context = requireContext()
                launchTargetComponent(context)
            } else {
                Toast.makeText(
                    requireContext(),
                    StringDecoder.decode(byteArrayOf(), 165),
                    Toast.LENGTH_SHORT
                ).show()
                // After a denial the fragment closes, and the requester gets -2 as on every other
                // exit.
                removeSelf()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the started system screen closes this fragment
        if (returnedFromSettings.compareAndSet(true, false)) {
            logger.logVerbose(StringDecrypt.decrypt(byteArrayOf(), 17))
            removeSelf()
        }
        // Runs after the return check; on the first resume the flag is still false, so this path
        // is taken.
        if (firstResume) {
            checkPermissionState()
            firstResume = false
        }
    }

    private fun checkPermissionState() {
        val context = requireContext()
        val isActive = WallpaperSupport.isWallpaperFromThisApp(context)
        logger.logVerbose(StringDecoder.decode(byteArrayOf(), 115) + isActive)
        // Only an inactive wallpaper leads to a permission check or a launch.
        if (!isActive) {
            requestPermission()
        } else {
            removeSelf()
        }
    }

    private fun launchTargetComponent(context: Context) {
        val intent = Intent(StringDecrypt.decrypt(byteArrayOf(), 127))
        intent.putExtra(
            StringDecrypt.decrypt(byteArrayOf(), 197),
            ComponentName(context, RippleWallpaperService::class.java)
        )
        context.startActivity(intent)
        EventReporter.instance.triggerEvent17()
        // Set after startActivity, so the resume that follows leaving the started activity removes
        // this fragment.
        returnedFromSettings.set(true)
        logger.logVerbose(StringDecoder.decode(byteArrayOf(), 120))
    }

    private fun removeSelf() {
        requester.setValue(-2)
        val fragmentManager = parentFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(this)
        // commit() only schedules the removal; the fragment leaves on a later pass of the fragment
        // manager.
        transaction.commit()
    }
}
