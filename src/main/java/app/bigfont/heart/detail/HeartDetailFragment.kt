/*
 * Shows the heart detail screen: a toolbar whose back button finishes the host activity, a child
 * container that holds either a progress or a counter fragment chosen by the observed page index,
 * and a Lottie animation that loops while the view model reports loading. The view model is scoped
 * to the activity, so other fragments of that activity see the same page index and loading state.
 */
package app.bigfont.heart.detail

import android.mhlife.bigver.R
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.bigfont.heart.binding.HeartDetailBinding
import app.bigfont.heart.viewmodel.HeartDetailViewModel
import app.ui.util2.FragmentSwitcher
import app.ui.base.BaseFragment
import app.bigfont.ui.util.hideView
import app.bigfont.ui.util.showView
import app.text.decrypt.StringDecrypt
import com.airbnb.lottie.LottieDrawable
import com.didi.drouter.annotation.Router

/**
 * Heart detail page: swaps the child fragment by page index and drives the loading animation.
 */
@Router(path = "/bigfont/heart/detail")
class HeartDetailFragment : BaseFragment<HeartDetailBinding, HeartDetailViewModel>(R.layout.aib) {
    override fun getStatusBarLight(): Boolean? {
        return true
    }

    override fun onViewReady() {
        // Page 0 hides the animation and shows the progress view; any other value (or none) shows the counter
        viewModel.pageIndex().observe(viewLifecycleOwner, Observer {
            // A new child fragment is created on every emission, and the switcher gets the class's
            // canonical name as its tag.
            val fragment = if (it != 0) {
                CounterFragment()
            } else {
                // Moving to another page does not show the animation again; only a later true
                // loading value makes it visible.
                binding.animationView.hideView()
                ProgressFragment()
            }
            FragmentSwitcher.showFragment(
                childFragmentManager,
                fragment,
                binding.container.id,
                fragment.javaClass.canonicalName ?: ""
            )
        })

        viewModel.loading().observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.animationView.showView()
                binding.animationView.repeatMode = LottieDrawable.RESTART
                binding.animationView.repeatCount = LottieDrawable.INFINITE
                binding.animationView.playAnimation()
            } else {
                binding.animationView.repeatMode = LottieDrawable.RESTART
                binding.animationView.repeatCount = 1
                // When loading ends, the animation jumps to its last frame and stays visible
                // instead of being hidden.
                binding.animationView.setFrame(binding.animationView.maxFrame.toInt())
                binding.animationView.clearAnimation()
            }
        })
    }

    override fun initViews() {
        binding.toolbar.apply {
            setTitle(StringDecrypt.decrypt(byteArrayOf(), 249))
            setTitleSize(24f)
            setOnBackListener {
                requireActivity().finish()
            }
        }
    }

    override fun onLateInit() {

    }

    override fun createViewModel(): HeartDetailViewModel {
        // This needs the fragment to be attached, because requireActivity throws otherwise.
        return ViewModelProvider(requireActivity())[HeartDetailViewModel::class.java]
    }
}
