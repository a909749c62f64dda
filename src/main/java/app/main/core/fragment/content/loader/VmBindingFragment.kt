/*
 * Loads a fragment for the subclass's fragmentKey() each time this fragment resumes, and shows a
 * progress indicator while it waits. The work goes to a FragmentLoaderViewModel scoped to the
 * activity, which returns a Slot through a callback. If the Slot holds a fragment, it goes into
 * the container through childFragmentManager and the progress view is hidden. Otherwise the
 * progress view stays visible, the content view is hidden and the Slot's message is shown.
 * Subclasses give the key and can turn on the optional view at inflation.
 */
package app.main.core.fragment.content.loader

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.BaseBindingFragment
import app.main.core.databinding.FragmentContentBinding
import app.common.notice.AppLog2
import app.common.notice.FragmentHelper
import app.download.model.Slot
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder

abstract class VmBindingFragment : BaseBindingFragment<FragmentContentBinding>() {

    /**
     * The ViewModel is taken from the activity's store, so fragments in the same activity share
     * one instance, and it outlives this fragment's view.
     */
    private val viewModel: FragmentLoaderViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FragmentLoaderViewModel::class.java)
    }

    override fun onRunOnResume() {
        super.onRunOnResume()
        loadContent()
    }

    private fun loadContent() {
        AppLog2.logDebug(
            StringDecoder.decode(byteArrayOf(), 237),
            StringDecoder.decode(byteArrayOf(), 7) + fragmentKey()
        )

        showLoading()
        // The result arrives only through the callback, so the progress view set just above stays
        // visible until showFragmentResult runs.
        viewModel.loadFragment(requireActivity(), fragmentKey()) { lc ->
            showFragmentResult(lc)
        }
    }

    private fun showFragmentResult(slot: Slot<Fragment>) {
        val fragment = slot.fragment
        if (null != fragment) {
            hideLoading()
            showFragment(fragment)
        } else {
            // A missing fragment keeps progress showing and hides the content, and a null message
            // becomes empty text.
            showLoading()
            binding.contentView.visibility = View.GONE
            binding.messageView.text = slot.message ?: ""
        }
    }

    private fun showFragment(fragment: Fragment) {
        FragmentHelper.showFragment(
            fragmentManager = childFragmentManager,
            fragment = fragment,
            containerId = binding.container.id,
        )
    }

    private fun hideLoading() {
        binding.progress.visibility = View.GONE
    }

    private fun showLoading() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentContentBinding {
        return FragmentContentBinding.inflate(inflater, container, false)
            .apply {
                // This choice is made once, at inflation. The default of false leaves optionalView
                // GONE unless a subclass overrides isContentVisible.
                if (isContentVisible()) {
                    optionalView.visibility = View.VISIBLE
                } else {
                    optionalView.visibility = View.GONE
                }
            }
    }

    abstract fun fragmentKey(): String

    open fun isContentVisible(): Boolean {
        return false
    }

    companion object {

        @JvmField
        val tag: String = StringDecrypt.decrypt2(byteArrayOf(), 169)

    }

    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the view hierarchy that was just destroyed, so keeping them would
        // hold stale references.
        clearViewCache()
    }

    // Looks up a view by id once and keeps it for later calls.
    override fun findViewCached(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            // The non-local return leaves getOrPut without storing anything, so ids not found yet
            // are looked up again on the next call.
            view?.findViewById<View>(viewId) ?: return null
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

}
