/*
 * Shows a full-screen dialog that reads a title, a content value and a message from its arguments.
 * It puts the title on a toolbar and hosts a child fragment built by AdapterFactory from a
 * RouteRequest. createBinding must run before onActivityCreated, because it sets binding2, which
 * that method uses. Closing the dialog reports dismissal with code 1. Width and height fill the
 * parent, it sits at the top centered, and it uses the FullScreenDialog theme. A view-id cache is
 * cleared whenever the view is destroyed.
 */
package app.ui.result.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.mhlife.bigver.R
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.dialog.ViewCacheFragment
import app.main.core.databinding.DialogLayoutBinding
import app.common.notice.WindowHelper
import app.router.page.adapter.factory.AdapterFactory
import app.text.decrypt.StringDecrypt
import com.codec.strings.StringDecoder

open class ContainerDialogFragment : ViewCacheFragment() {

    @JvmField
    var title = ""
    @JvmField
    var content = ""
    @JvmField
    var message: String? = ""

    /**
     * This is lateinit, so reading it before createBinding runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding2: DialogLayoutBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding2 = DialogLayoutBinding.inflate(inflater, container, false)
        return binding2
    }

    override fun getBackgroundDrawable(): Drawable {
        // The !! turns a null drawable lookup into an exception instead of returning null.
        return ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            WindowHelper.makeStatusBarTransparent(window)
        }
        // All three fields are overwritten here. A missing arguments bundle or a missing key gives
        // an empty string.
        title = arguments?.getString(StringDecoder.decode(byteArrayOf(), 131), "") ?: ""
        content = arguments?.getString(StringDecrypt.decrypt2(byteArrayOf(), 147), "") ?: ""
        message = arguments?.getString(StringDecoder.decode(byteArrayOf(), 10), "") ?: ""

        binding2.toolbar.title = title
        binding2.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // The message is passed as non-null, so a null field would become an empty string here.
        AdapterFactory.RouteRequest(
            content, title, message = message ?: ""
        ).let { request ->
            AdapterFactory.createFragment(
                context = requireContext(),
                request = request,
            )
        }.let { fragment ->
            childFragmentManager.beginTransaction().apply {
                // The child fragment is added into the dialog's container under a fixed tag.
                add(binding2.container.id, fragment, StringDecrypt.decrypt2(byteArrayOf(), 43))
                // commit schedules the transaction, so the child fragment attaches after this
                // method returns, not during it.
                commit()
            }
        }

    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Dismissal is reported after the base class has handled it.
        notifyDismissed(1)
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogGravity(): Int {
        // Together with full width and height, the dialog covers the window from the top.
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onDestroyView() {
        // The cache is cleared because its views belong to the destroyed hierarchy.
        super.onDestroyView()
        clearViewCache()
    }

    // Looks up a view by id once and keeps it for later calls.
    override fun findViewCached(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            // Returning here stores nothing, so an id that is not found is retried later.
            view?.findViewById<View>(viewId) ?: return null
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    companion object {

        @JvmField
        val tag: String = StringDecrypt.decrypt2(byteArrayOf(), 32)

        @JvmStatic
        fun newInstance(): ContainerDialogFragment {
            // No arguments are set here, so the title, content and message stay empty unless the
            // caller supplies arguments before the dialog is shown.
            return ContainerDialogFragment()
        }

    }
}
