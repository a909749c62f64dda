/*
 * Activity base that hands out an RxTrigger subject for lifecycle binding, creating the trigger on
 * first request. It also caches view lookups against the activity's own views.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import app.arch.provider.RxProvider
import app.rx.RxTrigger

/**
 * 子类使用 getLifecycleSubject() 绑定生命周期
 */
abstract class RxActivity : BaseActivity(), RxProvider {
    private val rxTrigger: RxTrigger by lazy { RxTrigger(this) }


    override fun <T> getLifecycleSubject(): RxTrigger.RxSubject<T> {
        return rxTrigger.subject()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so it edits the bundle that the base class has already filled.
        ExposeXApp.removeSaveInstance(outState)
    }

    override fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            this.findViewById<View>(id)?:return null
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

}
