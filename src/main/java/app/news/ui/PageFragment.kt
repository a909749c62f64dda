/*
 * Hosts one news page: newInstance stores an index and a title in the fragment arguments, and
 * initView reads them back and asks the view model to refresh. observeData then waits on the
 * shared loading flag and, once it turns true, swaps the placeholder content for a child news
 * fragment.
 */
package app.news.ui

import android.mhlife.bigver.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.file.crypto.FragmentNavigator
import app.ui.binding3.BaseBindingFragment
import app.databinding.adtype.layout.PageBinding
import app.solvevik.init.FlagHolder
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

class PageFragment: BaseBindingFragment<PageBinding, NewsFragment>() {
    companion object Factory {
        @JvmField
        val TITLE = StringDecrypt.decode(byteArrayOf(), 142)

        private val THREE = StringDecoder.decode(byteArrayOf(), 97)
        private val INDEX = StringDecrypt.decode(byteArrayOf(), 181)
        /**
         * Values go in the arguments Bundle rather than a constructor because Android restores
         * fragment arguments when it recreates the fragment.
         */
        fun newInstance(index: Int, title: String) = PageFragment().apply {
            arguments = Bundle().apply {
                putInt(StringDecoder.decode(byteArrayOf(), 20), index)
                putString(StringDecoder.decode(byteArrayOf(), 202), title)
            }
        }
    }
    private var pageIndex = 0
    private var title = ""

    override fun createViewModel(): NewsFragment =
        ViewModelProvider(this)[NewsFragment::class.java]

    override fun initView() {
        // With no arguments, pageIndex keeps its default 0 and title becomes empty.
        pageIndex = arguments?.getInt(StringDecrypt.decode(byteArrayOf(), 85), pageIndex) ?: pageIndex
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 57), "") ?: ""
        binding.contentLayout.visibility = View.VISIBLE
        viewModel.refreshSession()
    }

    override fun loadData() {

    }

    override fun observeData() {
        // Tied to viewLifecycleOwner so the observer stops with the view; false shows FlagHolder's
        // UI for viewModel.id instead of the page.
        FlagHolder.loadingState.observe(viewLifecycleOwner) { loaded ->
            if (loaded) {
                showPage()
            }else {
                FlagHolder.show(requireContext(), viewModel.id)
            }
        }
    }

    private fun showPage() {
        binding.contentLayout.visibility = View.GONE
        // The fragment built for pageIndex goes into the R.id.kzt container of
        // childFragmentManager.
        FragmentNavigator.showOrReplace(childFragmentManager, viewModel.createNewsFragment(pageIndex), R.id.kzt)
    }
    override val layoutId: Int
        get() = R.layout.t83
}
