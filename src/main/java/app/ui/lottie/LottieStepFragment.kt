/*
 * Shows a Lottie animation step driven by the AnimationLoader view model, which is shared with the
 * host activity. loadData styles the toolbar from the view model's metadata. setOnUpdatedListener
 * reports an event, starts frame playback on the binding's Lottie view, adds a child ListFragment
 * when a composition exists, and installs a frame filter that replays once and notifies the
 * caller. The result callback is set only through newInstance.
 */
package app.ui.lottie

import android.mhlife.bigver.R
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import app.common.notice.FragmentHelper
import app.download.model.ResultCallback as AdUnit
import app.ui.feature.binding.LottieStepBinding
import app.event.bridge.EventReporter
import app.ui.feature.timeline.BaseBindingObserver
import app.lottie.playback.AnimationLoader
import app.feature.main.lottie.playback.list.ListFragment
import com.text.codec.StringDecoder
import cacheSize.view.util.ViewStyler

class LottieStepFragment : BaseBindingObserver<LottieStepBinding, AnimationLoader>() {
    /**
     * Null unless the fragment was built by newInstance; in that case setLoading does nothing.
     */
    private var onFinished: AdUnit<Boolean>? = null

    /**
     * Passes the loading flag on to the callback given to newInstance.
     */
    override fun setLoading(isComplete: Boolean) {
        onFinished?.accept(
            isComplete
        )
    }

    /**
     * Reports true at once rather than waiting for playback to end.
     */
    override fun setOnFinishedListener(callback: AdUnit<Boolean>?) {
        callback?.accept(true)
    }

    /**
     * Like setOnFinishedListener, the callback gets true straight away.
     */
    override fun setOnStartedListener(callback: AdUnit<Boolean>?) {
        callback?.accept(true)
    }

    override fun provideLayoutId(): Int {
        return R.layout.olm
    }

    override fun loadData() {
        val builder = binding.toolbarInclude.toolbarRoot
        ViewStyler.setBackgroundColor(builder, android.R.color.transparent)
        val toolbar = binding.toolbarInclude.toolbar
        toolbar.title = viewModel.metadata.title
        toolbar.navigationIcon = ResourcesCompat.getDrawable(
            toolbar.resources,
            R.drawable.cpx,
            null
        )
        // Calls the activity's back handling; when the fragment is detached and activity is null,
        // the tap does nothing.
        toolbar.setNavigationOnClickListener { v: View? ->
            activity?.onBackPressed()
        }
    }

    /**
     * Scoped to the activity, so other fragments of the same activity get this same
     * AnimationLoader instance.
     */
    override fun createViewModel(): AnimationLoader {
        return ViewModelProvider(requireActivity()).get(
            AnimationLoader::class.java
        )
    }

    override fun setOnUpdatedListener(callback: AdUnit<Boolean>?) {
        EventReporter.instance.reportPair06(
            viewModel.totalSizeValue,
            viewModel.metadata.title
        )
        // getLayout may return null; level and leftNode are then passed as null.
        val pageLayout = viewModel.getLayout()
        val lottieAnimationView = binding.lottieView
        // A null callback becomes an empty one, so playback gets a listener either way.
        viewModel.playAnimationFrames(
            lottieAnimationView,
            pageLayout?.level,
            pageLayout?.leftNode,
            callback ?: AdUnit {}
        )

        // The loading view and the ListFragment in R.id.bm are shown only when a composition is
        // already loaded.
        if (viewModel.composition != null) {
            binding.loadingView.visibility = View.VISIBLE
            FragmentHelper.instance.showFragment(
                childFragmentManager,
                ListFragment(),
                R.id.bm
            )
        } else {
            binding.loadingView.visibility = View.GONE
        }
        viewModel.setFrameFilter { startFrame, endFrame, currentFrame ->
            // Once the last position is reached, play the animation once and report through the callback
            if (endFrame >= startFrame - 1) {
                viewModel.playOnceWithListener(
                    binding.lottieView,
                    callback ?: AdUnit {}
                )
            }
        }
    }

    override fun clearViewCache() {

    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decodeBytes(byteArrayOf(), 125)

        /**
         * The callback stored here is the one setLoading forwards to.
         */
        fun newInstance(onFinished: AdUnit<Boolean>): LottieStepFragment {
            val fragment = LottieStepFragment()
            fragment.onFinished = onFinished
            return fragment
        }
    }
}
