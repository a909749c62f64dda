/*
 * Shows a screen that plays a Lottie animation under a transparent toolbar that displays the
 * animation's title and has no navigation icon. The AnimationLoader view model is scoped to the
 * activity, so its asset, metadata and size values are shared with other fragments that ask for
 * it. Of the overridden BaseBindingObserver hooks, the started and updated hooks just report true,
 * and the finished hook starts playback of the asset's leftNode. setLoading sends a report event
 * and passes the loading state to the callback supplied through create.
 */
package app.ui.animation

import android.mhlife.bigver.R
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.text.decrypt.StringDecrypt
import app.download.model.ResultCallback as AdUnit
import app.ui.binding4.LayoutBinding
import app.ui.feature.data.AnimationAsset
import app.event.bridge.EventReporter
import app.ui.feature.timeline.BaseBindingObserver
import app.lottie.playback.AnimationLoader
import cacheSize.view.util.ViewStyler
import com.airbnb.lottie.LottieAnimationView

class AnimationFragment : BaseBindingObserver<LayoutBinding, AnimationLoader>() {

    companion object {
        @JvmField
        val TAG: String = StringDecrypt.decrypt(byteArrayOf(), 36)

        /**
         * Use this factory so the callback field is set; a fragment built with the plain
         * constructor has a null callback, and setLoading then only reports.
         */
        fun create(created: AdUnit<Boolean>): AnimationFragment {
            val fragment = AnimationFragment()
            fragment.callback = created
            return fragment
        }
    }

    var callback: AdUnit<Boolean>? = null

    /**
     * Getting the model from requireActivity() throws if the fragment is not attached to an
     * activity.
     */
    override fun createViewModel(): AnimationLoader {
        return ViewModelProvider(requireActivity()).get(AnimationLoader::class.java)
    }

    override fun setOnStartedListener(callback: AdUnit<Boolean>?) {
        callback?.accept(true)
    }

    /**
     * Here callback is the parameter, not the field; when it is null an empty callback is passed,
     * so playback always receives a listener. The asset and its leftNode may both be null.
     */
    override fun setOnFinishedListener(callback: AdUnit<Boolean>?) {
        val viewModel: AnimationLoader = this.viewModel
        val bundle: AnimationAsset? = viewModel.getLayout()
        val dirPath: app.download.model2.Size2? = bundle?.leftNode
        val animationView: LottieAnimationView = binding.animationView
        viewModel.playWithListener(animationView, bundle, dirPath, callback ?: AdUnit {})
    }

    override fun setOnUpdatedListener(callback: AdUnit<Boolean>?) {
        callback?.accept(true)
    }

    override fun loadData() {
        val toolbarRoot: LinearLayout = binding.toolbarInclude.toolbarRoot
        val color: Int = android.R.color.transparent
        ViewStyler.setBackgroundColor(toolbarRoot, color)
        val toolbarView: Toolbar = binding.toolbarInclude.toolbar
        toolbarView.title = viewModel.metadata.title
        toolbarView.setNavigationIcon(null)
    }

    override fun setLoading(loading: Boolean) {
        // The event is sent before the callback check, so it is reported even when no callback is
        // set.
        EventReporter.reportPair01(viewModel.totalSizeValue, viewModel.metadata.title)
        callback?.accept(loading)
    }

    override fun provideLayoutId(): Int {
        return R.layout.taz
    }

    override fun clearViewCache() {}
}
