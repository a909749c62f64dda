/*
 * Hosts a single fragment that resolveFragment finds either in the Storage singleton or, failing
 * that, by creating by reflection the class named in this activity's manifest meta-data. isEnabled
 * runs that lookup and reports whether it found a fragment. onCreate then either calls closeScreen
 * when isReady is false or puts the fragment into fragmentContainerId. The back button and the
 * toolbar's navigation button both pop the fragment back stack and finish the activity once the
 * stack is empty.
 */
package com.cydania.fragment

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.base.RxActivity
import app.core.platform.support.components.data.Storage
import app.di.databinding.listed.Log2
import app.text.decrypt.StringDecrypt
import com.base.text.StringDecoder

open class FragmentHostActivity : RxActivity() {
    private var hostFragment: Fragment? = null
    /**
     * Defaults to the window's content view; as a var it can be reassigned, and onCreate reads it
     * when it commits the fragment transaction.
     */
    var fragmentContainerId = android.R.id.content

    val fragment: Fragment?
        get() = hostFragment


    companion object {
        @JvmField
        val hostKey = StringDecoder.decodeBytes(byteArrayOf(), 133)
        @JvmField
        val appVersionKey = StringDecrypt.decrypt2(byteArrayOf(), 68)
    }

    private fun navigateBack() {
        // With entries on the back stack one is popped; with none left the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private fun resolveFragment() {
        Storage.getInstance()
        val key = StringDecoder.decodeBytes(byteArrayOf(), 164)
        // The as? cast gives null when nothing is stored under the key or the stored object is not
        // a Fragment, and a null result starts the meta-data fallback.
        hostFragment = Storage.getInstance().get(key) as? Fragment

        if (hostFragment == null) {
            val tag = StringDecoder.decodeBytes(byteArrayOf(), 243)
            val startMs = System.currentTimeMillis()

            // Fallback: try to get from activity metadata
            val activityInfo = try {
                packageManager.getActivityInfo(
                    ComponentName(this, javaClass),
                    PackageManager.GET_META_DATA
                )
            } catch (e: Exception) {
                null
            }

            val className = activityInfo?.metaData?.getString(StringDecoder.decodeBytes(byteArrayOf(), 13))
            if (!className.isNullOrEmpty()) {
                // Needs a public no-argument constructor; a missing class, a constructor failure
                // or a class that is not a Fragment all leave hostFragment null.
                hostFragment = try {
                    Class.forName(className)
                        .getConstructor()
                        .newInstance() as? Fragment
                } catch (e: Exception) {
                    null
                }
            }

            // Covers only the fallback path and is logged as a warning whether or not a fragment
            // was created.
            val elapsed = System.currentTimeMillis() - startMs
            Log2.Logger2.getLoggerFor(StringDecrypt.decrypt2(byteArrayOf(), 119))
                .logWarning("[$tag${StringDecoder.decodeBytes(byteArrayOf(), 78) + elapsed + StringDecrypt.decrypt2(byteArrayOf(), 161)}")
        }
    }

    override fun isEnabled(): Boolean {
        // Resolution runs again on every call, repeating the Storage lookup and possibly creating
        // a new fragment instance each time.
        resolveFragment()
        return hostFragment != null
    }

    override fun onSetup() {}

    override fun findViewCached(id: Int): View? {
        // The return inside the lambda leaves findViewCached before getOrPut stores anything, so a
        // missing view is not cached and is looked up again on the next call.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Toolbar>(android.mhlife.bigver.R.id.opf)?.setNavigationOnClickListener {
            navigateBack()
        }

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })

        if (!isReady) {
            closeScreen()
        } else {
            // The fragment is tagged with its class name; when hostFragment is null nothing is
            // committed and the container stays empty.
            hostFragment?.let { frag ->
                supportFragmentManager.beginTransaction()
                    .replace(fragmentContainerId, frag, frag.javaClass.name)
                    .commit()
            }
        }
    }
}
