/*
 * Turns three listener callbacks of a binding fragment into suspending Boolean providers and runs
 * them through a SuspendScope when views are initialised. initViews2 wires the scope's show and
 * hide callbacks to setLoading. It then registers one provider each for the started, updated and
 * finished listeners and launches execute in the fragment's lifecycleScope. Subclasses supply the
 * listener setters and setLoading. Each provider's coroutine resumes only when its listener
 * delivers a result.
 */
package app.ui.feature.timeline

import androidx.databinding.ViewDataBinding
import app.base.scope.SuspendScope
import app.base.scope.SuspendScope.SuspendBooleanProvider
import app.download.model.ResultCallback
import app.feature.base.binding.BaseBindingFragment
import app.feature.base.binding.BaseViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

abstract class BaseBindingObserver<T : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<T, VM>() {
    /**
     * The subclass keeps this listener; calling it with a Boolean resumes the matching provider
     * registered in initViews2.
     */
    abstract fun setOnStartedListener(listener: ResultCallback<Boolean>?)

    abstract fun setOnUpdatedListener(listener: ResultCallback<Boolean>?)

    abstract fun setOnFinishedListener(listener: ResultCallback<Boolean>?)

    abstract fun setLoading(isLoading: Boolean)

    override fun clearViewCache() {
    }

    override fun initViews2() {
        SuspendScope.scope().apply {
            setHideCallback {
                hideLoading(this@BaseBindingObserver)
            }
            setShowCallback {
                showLoading(this@BaseBindingObserver)
            }
            // Each provider suspends until the matching listener delivers its result
            addBooleanProvider(object : SuspendBooleanProvider {
                // The continuation is wrapped before the listener is set, and the suspended
                // provide call returns whatever Boolean that listener later receives.
                override suspend fun provide(): Boolean = suspendCoroutine { cont ->
                    val continuation = SuspendScope.ContinuationWrapper(cont)
                    setOnStartedListener { continuation.resume(it) }
                }
            })
            addBooleanProvider(object : SuspendBooleanProvider {
                override suspend fun provide(): Boolean = suspendCoroutine { cont ->
                    val continuation = SuspendScope.ContinuationWrapper(cont)
                    setOnUpdatedListener { continuation.resume(it) }
                }
            })
            addBooleanProvider(object : SuspendBooleanProvider {
                override suspend fun provide(): Boolean = suspendCoroutine { cont ->
                    val continuation = SuspendScope.ContinuationWrapper(cont)
                    setOnFinishedListener { continuation.resume(it) }
                }
            })
        }.also { runner ->
            lifecycleScope.launch { runner.execute() }
        }
    }

    companion object {
        /**
         * The show callback maps to setLoading(true), and hideLoading below maps the hide callback
         * to setLoading(false).
         */
        private fun showLoading(fragment: BaseBindingObserver<*, *>) {
            fragment.setLoading(true)
        }

        private fun hideLoading(fragment: BaseBindingObserver<*, *>) {
            fragment.setLoading(false)
        }
    }
}
