/*
 * A routed fragment that, on its first resume, looks up a fragment registered under a decoded key
 * and places it in the layout's container through AdFragmentFactory, using the child fragment
 * manager. It has no views of its own, so initViews is left empty.
 */
package app.feature.list

import android.mhlife.bigver.R
import androidx.lifecycle.ViewModelProvider
import ads.fragment.AdFragmentFactory
import app.ui.base.BaseFragment
import app.ui.databinding.AbstractFrameBinding
import app.ui.fragment.FragmentRegistry
import app.viewmodel.DefaultViewModel
import com.text.codec.StringDecoder
import com.didi.drouter.annotation.Router

@Router(path = "/big_font/fragment/heart")
class HeartFragment : BaseFragment<AbstractFrameBinding, DefaultViewModel>(R.layout.fragment_heart) {
    override fun createViewModel(): DefaultViewModel {
        return ViewModelProvider(this).get<DefaultViewModel>(DefaultViewModel::class.java)
    }

    override fun onFirstResume() {
        val rvHeartListItem = FragmentRegistry
            .getFragment(StringDecoder.decodeBytes(byteArrayOf(), 0xb3))
        // When the registry has no fragment for the key, nothing is added and the container stays
        // empty.
        if (rvHeartListItem != null) {
            AdFragmentFactory.showFragment(
                getChildFragmentManager(),
                binding.container.id,
                rvHeartListItem
            )
        }
    }

    override fun initViews() {
    }
}
