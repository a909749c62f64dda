package app.activity.tracker2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Written for the missing class that `app.ads.session.AppInitializer` starts: it follows the whole app going to the
 * foreground and the background (the process lifecycle).
 */
class ForegroundTracker private constructor() : DefaultLifecycleObserver {

    @Volatile
    var isForeground: Boolean = false
        private set

    private var registered = false

    fun registerObserver() {
        if (registered) return
        registered = true
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        isForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
    }

    companion object {
        private val shared by lazy { ForegroundTracker() }

        @JvmStatic
        fun getInstanceLazy(): ForegroundTracker = shared
    }
}
