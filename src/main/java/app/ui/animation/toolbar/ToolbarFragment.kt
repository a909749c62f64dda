/*
 * Shows a Lottie animation page with a toolbar that navigates back and, when the shared loader
 * holds a composition, a nested list fragment. Most of the work happens in the updated hook. It
 * reports an event, plays the centerNode frames at the asset's level, shows or hides the list
 * container, and installs a frame filter that plays the animation again. The view model is scoped
 * to the activity, so its state is shared with other fragments that use AnimationLoader. The field
 * callback is used only by setLoading, while the hooks use the callback passed to them.
 */
package app.ui.animation.toolbar

import android.mhlife.bigver.R
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.text.decrypt.StringDecrypt
import app.common.notice.FragmentHelper
import app.download.model.ResultCallback as AdUnit
import app.ui.feature.binding4.PageLayout
import app.ui.feature.data.AnimationAsset
import app.event.bridge.EventReporter
import app.ui.feature.timeline.BaseBindingObserver
import app.lottie.playback.AnimationLoader
import app.feature.main.lottie.playback.list.ListFragment as AnimationListFragment
import cacheSize.view.util.ViewStyler
import com.airbnb.lottie.LottieAnimationView

class ToolbarFragment : BaseBindingObserver<PageLayout, AnimationLoader>() {

    /**
     * Set only through create; when it is null, setLoading does nothing.
     */
    private var callback: AdUnit<Boolean>? = null

    override fun createViewModel(): AnimationLoader {
        return ViewModelProvider(requireActivity()).get(AnimationLoader::class.java)
    }

    override fun setOnStartedListener(callback: AdUnit<Boolean>?) {
        callback?.accept(true)
    }

    override fun setOnUpdatedListener(callback: AdUnit<Boolean>?) {
        EventReporter.reportPair06(
            viewModel.totalSizeValue,
            viewModel.metadata.title
        )

        val bundle: AnimationAsset? = this.viewModel.getLayout()
        val viewModel: AnimationLoader = this.viewModel
        val dirPath: app.download.model2.Size2? = bundle?.centerNode
        val animationView: LottieAnimationView = binding.animationView
        viewModel.playAnimationFrames(animationView, bundle?.level, dirPath, callback ?: AdUnit {})

        // The container's visibility depends on whether a composition is present when this hook
        // runs, so it is decided once per call.
        if (this.viewModel.composition != null) {
            binding.fragmentContainer.visibility = View.VISIBLE
            FragmentHelper.replaceFragment(
                childFragmentManager,
                AnimationListFragment(),
                R.id.bm
            )
        } else {
            binding.fragmentContainer.visibility = View.GONE
        }

        // Once the last frame is reached, play the animation one more time
        this.viewModel.setFrameFilter { total, current, _ ->
            if (current >= total - 1) {
                this.viewModel.playOnceWithListener(binding.animationView, callback ?: AdUnit {})
            }
        }
    }

    override fun setOnFinishedListener(callback: AdUnit<Boolean>?) {
        callback?.accept(true)
    }

    override fun loadData() {
        val toolbarRoot: LinearLayout = binding.toolbarInclude.toolbarRoot
        val color: Int = android.R.color.transparent
        ViewStyler.setBackgroundColor(toolbarRoot, color)
        val toolbarView: Toolbar = binding.toolbarInclude.toolbar
        toolbarView.setTitle(viewModel.metadata.title)
        toolbarView.setNavigationIcon(
            ResourcesCompat.getDrawable(
                toolbarView.resources,
                R.drawable.cpx,
                null
            )
        )
        // The back action goes through the hosting activity; when the fragment is detached,
        // activity is null and the click does nothing.
        toolbarView.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun setLoading(loading: Boolean) {
        callback?.accept(loading)
    }

    override fun provideLayoutId(): Int {
        return R.layout.t5n
    }

    override fun clearViewCache() {}

    companion object {
        @JvmField
        val TAG: String = StringDecrypt.decrypt(byteArrayOf(), 15)

        /**
         * Stores the listener that setLoading later forwards loading states to.
         */
        fun create(listener: AdUnit<Boolean>): ToolbarFragment {
            val fragment = ToolbarFragment()
            fragment.callback = listener
            return fragment
        }
    }
}
