package app.ui.feature.timeline

import android.R as AR
import android.mhlife.bigver.R
import androidx.appcompat.app.AppCompatActivity
import app.download.model.ResultCallback
import app.feature.base.binding.BaseViewModel
import app.ui.binding4.LayoutBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The task flow's step page (job 3): once shown, it asks its three steps in turn (started, updated, finished),
 * showing the loading state before the first and hiding it after the last, and stops at a step that answers false.
 */
@RunWith(RobolectricTestRunner::class)
class BaseBindingObserverTest {
    class Model : BaseViewModel()

    class Steps(private val answers: Map<String, Boolean>) : BaseBindingObserver<LayoutBinding, Model>() {
        val log = ArrayList<String>()
        private fun step(name: String, listener: ResultCallback<Boolean>?) {
            log.add(name)
            listener?.accept(answers[name] ?: true)
        }
        override fun setOnStartedListener(listener: ResultCallback<Boolean>?) = step("started", listener)
        override fun setOnUpdatedListener(listener: ResultCallback<Boolean>?) = step("updated", listener)
        override fun setOnFinishedListener(listener: ResultCallback<Boolean>?) = step("finished", listener)
        override fun setLoading(isLoading: Boolean) { log.add("loading=$isLoading") }
        override fun provideLayoutId(): Int = R.layout.taz
        override fun createViewModel(): Model = Model()
        override fun loadData() {}
    }

    private fun show(fragment: Steps): List<String> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction().add(AR.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment.log
    }

    @Test
    fun stepsRunInOrderBetweenShowingAndHidingTheLoadingState() {
        assertEquals(listOf("loading=true", "started", "updated", "finished", "loading=false"), show(Steps(emptyMap())))
    }

    @Test
    fun aStepThatAnswersFalseEndsTheRun() {
        assertEquals(listOf("loading=true", "started", "updated", "loading=false"), show(Steps(mapOf("updated" to false))))
    }
}
