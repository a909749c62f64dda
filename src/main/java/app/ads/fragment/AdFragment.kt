/*
 * Builds an ad screen that embeds a child fragment from FragmentHost and wires a close button and
 * a link button, both of which finish the host activity. newInstance stores the builtIn flag in
 * the arguments Bundle, and onActivityCreated reads a Boolean from the arguments to show or hide
 * the binding's container.
 */
package app.ads.fragment

import android.content.Intent
import android.mhlife.bigver.R
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.AppHolder
import app.base.BaseBindingFragment
import app.crypto.CipherKeys
import app.route.hub.RouteHub
import app.text.decrypt.StringDecrypt
import app.ui.FragmentHost
import app.ui.binding2.AppInfoProvider
import com.b.x.StringDecoder

class AdFragment : BaseBindingFragment<AppInfoProvider>() {

    override fun onRunOnResume() {
        super.onRunOnResume()

    }

    companion object {

        private val appVersionKey = CipherKeys.key()
        private val deviceIdKey = StringDecrypt.decrypt(byteArrayOf(), 231)

        /**
         * Returns the value computed once when the companion is initialized, so CipherKeys.key()
         * is not called again.
         */
        fun readAppVersionKey(): String {
            return appVersionKey
        }

        @JvmStatic
        fun newInstance(builtIn: Boolean): AdFragment {
            val args = Bundle()
            args.putBoolean(StringDecoder.decodeBytes(byteArrayOf(), 181), builtIn)
            val fragment = AdFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AppInfoProvider {
        return AppInfoProvider.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // createFragment may return null; then no child is added, but the listeners and visibility
        // below are still set.
        var fragment = FragmentHost.instance().createFragment(
            0,
            StringDecrypt.decrypt(byteArrayOf(), 54)
        );
        if (fragment != null){
            // commitAllowingStateLoss avoids an IllegalStateException if state was already saved,
            // but this add may be lost if the activity is later restored.
            this.childFragmentManager.beginTransaction()
                .add(R.id.a1_, fragment, StringDecoder.decodeBytes(byteArrayOf(), 74))
                .commitAllowingStateLoss()
        }


        binding.closeButton.setOnClickListener { closeFragment(this, it) }


        // A null arguments Bundle or an absent key gives false, so the container becomes GONE.
        binding.container.visibility = if (arguments?.getBoolean(StringDecoder.decodeBytes(byteArrayOf(), 236), false) == true){
            View.VISIBLE
        }else {
            View.GONE
        }


        binding.linkButton.setOnClickListener {
           onLinkClick(this, it)
        }

    }

    /**
     * Finishes the whole host activity rather than only removing this fragment.
     */
    private fun closeFragment(onLinkClick: AdFragment, it: View?){
        onLinkClick.requireActivity().finish()
    }

    private fun onLinkClick(
        onLinkClick: AdFragment,
        it: View?
    ){
        val x = AppHolder.instance.initializer
        // Only when the initializer is a RouteHub is the intent dispatched and the activity
        // finished; otherwise the tap does nothing.
        if (x is RouteHub){
            val intent = Intent()
            intent.setData(Uri.parse(StringDecrypt.decrypt(byteArrayOf(), 197)))
            x.handler.onIntentStarted(onLinkClick.requireContext(), intent)
            onLinkClick.requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
