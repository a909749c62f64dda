package app.binding.layout5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.layout5.databinding.HostFragmentBinding
import app.binding.permission.background.fragment.BaseBindingFragment
import app.navigation.router.core.launcher.Router2
import com.fenmelin.text.StringDecoder

class HostFragment : BaseBindingFragment<HostFragmentBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HostFragmentBinding.inflate(inflater, container, false)

    override fun initViews() {
        // Embeds the routed fragment into the container when the route yields one
        val fragment = Router2.instance().build(StringDecoder.decode(byteArrayOf(), 23)).navigation() as? Fragment
        fragment?.let {
            childFragmentManager.beginTransaction()
                .add(binding.container.id, it)
                .commitAllowingStateLoss()
        }
    }

    override fun closeHost(): Int {
        Router2.instance().build(StringDecoder.decode(byteArrayOf(), 237)).navigation()
        requireActivity().finish()
        return 0
    }
}
