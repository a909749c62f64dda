/*
 * Hosts one child fragment in the R.id.kzt container, choosing it once the observed configuration
 * data is ready. newInstance puts a click count and an index into the arguments, and initView
 * reads them back. observeData then picks a PageFragment, ArticleListFragment or
 * TabbedListFragment, swaps it in and hides the progress bar. The view model comes from the
 * activity scope, so sibling fragments share it. The shown child is removed before each swap and
 * when the view is destroyed.
 */
package app.core.ui.screens.container

import android.mhlife.bigver.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding3.BaseBindingFragment
import app.file.crypto.FragmentNavigator
import app.core.common.settings.log.warn
import app.ui.FontScaleSettings
import fontscale.settings.store.ConfigStore
import app.feed.list.ArticleListFragment
import app.tabs.TabbedListFragment
import app.news.ui.PageFragment
import app.databinding.adtype.layout.SwyLayoutBinding
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class AdTemplateView : BaseBindingFragment<SwyLayoutBinding, AdHost>() {

    companion object {
        fun newInstance(clickCount: Int, index: String): AdTemplateView =
            AdTemplateView().apply {
                arguments = Bundle().apply {
                    putInt(StringDecrypt.decrypt2(byteArrayOf(), 151), clickCount)
                    putString(StringDecoder.decodeBytes(byteArrayOf(), 101), index)
                }
            }

        val flushBatch: String = StringDecoder.decodeBytes(byteArrayOf(), 189)
        private val cacheSize: String = StringDecrypt.decrypt2(byteArrayOf(), 110)
        private val extraKey: String = StringDecoder.decodeBytes(byteArrayOf(), 65)
    }

    /**
     * Holds the child now shown, so it can be removed before the next one is added or when the
     * view goes away.
     */
    private var currentFragment: Fragment? = null
    private var clickCount = 0
    private var index = ""

    override fun getLayoutId(): Int = R.layout.swy
    override fun initView() {
        // If arguments are absent, the values fall back to 0 and an empty string, so the fragment
        // still builds.
        clickCount = arguments?.getInt(StringDecoder.decodeBytes(byteArrayOf(), 209), 0) ?: 0
        index = arguments?.getString(StringDecrypt.decrypt2(byteArrayOf(), 181), "") ?: ""
    }

    override fun observeData() {
        FontScaleSettings.selectedFontName.resultsLiveData.observe(viewLifecycleOwner) { adData ->
            if (adData.isReady) {
                val adConfig = adData.value
                val fragment = if (adConfig == null) {
                    ConfigStore.warn(StringDecoder.decodeBytes(byteArrayOf(), 215), StringDecoder.decodeBytes(byteArrayOf(), 134))
                    null
                } else when (adConfig.appKey) {
                    StringDecoder.decodeBytes(byteArrayOf(), 24) -> PageFragment.newInstance(clickCount, index)
                    else -> {
                        if (clickCount == 1)
                            ArticleListFragment.factory.newInstance(index, null)
                        else
                            TabbedListFragment.newInstance(clickCount, index)
                    }
                }

                // A null config keeps the spinner visible and leaves any previous child in place.
                if (fragment != null) {
                    removeCurrentFragment()
                    currentFragment = fragment
                    // 对UI进行相应的显示隐藏操作
                    binding.progressBar.visibility = View.GONE

                    FragmentNavigator.showOrReplace(childFragmentManager, fragment, R.id.kzt)
                } else {
                    binding.progressBar.visibility = View.VISIBLE
                }
            } else {
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

    override fun loadData() {
        // The spinner stays up until the observer receives ready data that yields a fragment.
        binding.progressBar.visibility = View.VISIBLE

    }

    override fun createViewModel() = ViewModelProvider(requireActivity()).get(AdHost::class.java)

    override fun onDestroyView() {
        super.onDestroyView()
        removeCurrentFragment()
    }

    private fun removeCurrentFragment() {
        currentFragment?.let {
            FragmentNavigator.removeFragment(childFragmentManager, it)
        }
        // Cleared even when nothing was shown, so repeated calls do nothing.
        currentFragment = null
    }
}
