/*
 * Inflates a toolbar layout and, once the activity is created, asks the default router for an
 * injector and stops if none is returned. Otherwise the injector acts on this fragment, the index
 * field becomes the toolbar title, and the navigation button finishes the host activity.
 */
package app.detail.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.core.binding.generated.ToolbarBinding
import app.router.Router
import app.router.fragment.index
import app.text.decrypt.StringDecrypt

class ToolbarFragment : BaseBindingFragment<ToolbarBinding>() {

    /**
     * Read only after the injector has run, so any value assigned to it by then becomes the title.
     */
    @JvmField var index: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ToolbarBinding {
        return ToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a registered injector the toolbar is left untouched
        val injector = (Router.getDefaultRouter().index(StringDecrypt.decrypt2(byteArrayOf(), 24)) as HostInjectors.Injector?)
            ?: return
        injector.flushRetries(this)
        binding.toolbar.setTitle(index)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
    }
}
