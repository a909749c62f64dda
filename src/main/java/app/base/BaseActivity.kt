package app.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Base activity providing view caching, an enabled check before setup,
 * and a page name for [IBase].
 */
abstract class BaseActivity : AppCompatActivity(), AdapterCreator, IBase {

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    var resultRef = AtomicReference<Any>()
    var isReady = true
        private set

    private var finishedOnce = false

    /** Called once when the activity is finishing or destroyed. */
    open fun onFinishDone() {}

    private fun finishOnce() {
        if (!finishedOnce) {
            finishedOnce = true
            onFinishDone()
        }
    }

    open fun onPreCreate(savedInstanceState: Bundle?) {}

    /** Return false to block activity initialization. */
    open fun isEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate(savedInstanceState)
        isReady = isEnabled()
        if (!isReady) {
            exitScreen()
            return
        }
        onSetup()
    }

    override fun onDestroy() {
        super.onDestroy()
        finishOnce()
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) finishOnce()
    }

    /** Called when [isEnabled] returns false; finishes the activity. */
    open fun exitScreen() { finish() }

    /** Finishes the activity. */
    open fun closeScreen() { finish() }

    /** Called after the [isEnabled] check passes. */
    abstract fun onSetup()

    /** CoroutineScope tied to the activity lifecycle. */
    val pageScope: CoroutineScope get() = lifecycleScope

    /** Finds a view by id, caching the result. */
    open fun findViewCached(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            findViewById<View>(resId) ?: return null
        }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override val pageName: String get() = ""
}
