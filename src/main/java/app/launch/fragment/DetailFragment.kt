/*
 * Full-screen dialog with a toolbar titled from the shared AnimationLoader's metadata, and two
 * child fragments: an IntroFragment in the content container and a ListPageFragment in the footer.
 * createBinding inflates the layout and then calls setupToolbar, which reports the title, wires
 * navigation, installs the children and registers the result listener. A result from the content
 * child closes this dialog. The navigation action routes elsewhere and finishes the activity.
 */
package app.launch.fragment

import android.mhlife.bigver.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.dialog.ViewCacheFragment
import app.common.notice.FragmentHelper
import app.ui.binding4.FragmentBinding2
import app.feature.main.event.EventReporter
import app.lottie.playback.AnimationLoader
import app.storage.ui.usage.IntroFragment
import app.list.fragment.ListPageFragment
import app.router.core.api.launcher.Router2
import app.text.decrypt.codec.core.ByteStringCodec
import com.b.x.StringDecoder

class DetailFragment : ViewCacheFragment() {

    companion object {
        const val RESULT_NONE = 0
        val ARG_KEY = ByteStringCodec.decode(byteArrayOf(), 0x36)
    }

    private val sharedViewModel by lazy {
        // With no factory given, get returns the AnimationLoader already stored for the activity
        // if one exists.
        ViewModelProvider(requireActivity()).get(AnimationLoader::class.java)
    }

    private lateinit var binding11: FragmentBinding2

    private val contentRouter by lazy { IntroFragment() }
    private val footerFragment by lazy { ListPageFragment() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // binding11 must be set before setupToolbar runs, since that method reads the toolbar and
        // the container ids.
        binding11 = FragmentBinding2.inflate(inflater, container, false)
        setupToolbar()
        return binding11
    }

    private fun setupToolbar() {
        val title = sharedViewModel.metadata.displayTitle()
        
        // Report event using EventReporter
        EventReporter.instance.reportPageTitle(title)

        binding11.appBar.toolbar.apply {
            this.title = title
            setNavigationOnClickListener {
                onNavigationClick()
            }
        }
        setupFragments()
        
        contentRouter.setOnResultListener { 
            // dismissAllowingStateLoss still dismisses if state was already saved; RESULT_NONE is
            // delivered afterwards.
            dismissAllowingStateLoss()
            deliverResult(RESULT_NONE)
        }
    }

    private fun setupFragments() {
        FragmentHelper.instance.let { helper ->
            helper.replaceFragment(childFragmentManager, contentRouter, binding11.contentContainer.id)
            helper.replaceFragment(childFragmentManager, footerFragment, binding11.footerContainer.id)
        }
    }

    private fun onNavigationClick() {
        EventReporter.instance.reportEvent(
            ByteStringCodec.decode(byteArrayOf(), 0x7C)
        )
        Router2.getInstance()
            .build(StringDecoder.decodeBytes(byteArrayOf(), 0x83))
            .navigation()
        // Finishing the activity after navigating also closes the screen hosting this dialog.
        requireActivity().finish()
    }

    override fun getTheme(): Int = R.style.nw6

    /**
     * MATCH_PARENT for both height and width makes the dialog fill the window.
     */
    override fun getDefaultHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun clearViewCache() {
    }
}
