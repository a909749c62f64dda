package app.permission.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.strings.decoder.StringDecoder
import app.dialog.ViewCacheFragment
import app.ui.binding4.ConfirmDialogBinding
import app.ui.widget.view.layout.util.drawable.AdTemplateView as DialogBackgroundDrawable

/**
 * Fragment for displaying confirmation dialogs with customizable content.
 */
class ConfirmDialogFragment : ViewCacheFragment() {

    private lateinit var binding8: ConfirmDialogBinding
    
    private var callback: ((Boolean) -> Unit)? = null

    private var itemId: String? = ""

    companion object {

        private val LOG_TAG = app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(), 179)
        private val ALT_TAG = app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(), 251)
        
        /**
         * Creates a new instance of ConfirmDialogFragment with specified title and message.
         */
        fun newInstance(title: String, message: String, callback: (Boolean) -> Unit): ConfirmDialogFragment {
            val args = Bundle().apply {
                putString(StringDecoder.decodeBytes(byteArrayOf(), 149), title)
                putString(app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(), 194), message)
            }

            val fragment = ConfirmDialogFragment()
            fragment.callback = callback
            fragment.setArguments(args)
            return fragment
        }

    }

    /**
     * Displays the confirmation dialog with optional tracking parameters.
     */
    fun showDialog(
        fragmentManager: FragmentManager,
        contentId: String? = "",
        sourceId: String? = ""
    ) {
        if(contentId != null) {

            itemId = contentId
            app.event.bridge.EventReporter.reportPair01(contentId, sourceId!!)

        }

        observe(fragmentManager, app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(), 178))
    }
    
    override fun createBinding(inflater: LayoutInflater, 
                             container: ViewGroup?): ViewDataBinding {
        binding8 = ConfirmDialogBinding.inflate(inflater, container, false)
        bindArguments()
        return binding8
    }
    
    /**
     * Binds the title and message arguments to the UI elements.
     */
    private fun bindArguments() {

        arguments?.getString(StringDecoder.decodeBytes(byteArrayOf(), 66))?.let {
            binding8.titleText.text = it
        }

        arguments?.getString(StringDecoder.decodeBytes(byteArrayOf(), 12))?.let {
            binding8.messageText.text = it
        }

        binding8.positiveButton.setOnClickListener {
            app.text.util.TextHelper.prepare()
            app.event.bridge.EventReporter.reportPair07(itemId!!, app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(), 101))
        }

        binding8.negativeButton.setOnClickListener {
            app.event.bridge.EventReporter.reportPair07(itemId!!, app.text.decrypt.StringDecrypt.decrypt2(byteArrayOf(), 188))
            dismiss()
            callback?.invoke(false)
        }

    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
    
    override fun getDefaultHeight(): Int {
        return app.text.util.DisplayUtils.dpToPx(361F)
    }
    
    override fun getBackgroundDrawable(): Drawable {
        return DialogBackgroundDrawable(context, 0)
    }
    
    override fun getDialogWidth(): Int {
        return app.text.util.DisplayUtils.dpToPx(311F)
    }

    override fun onResume() {
        super.onResume()
        if(PermissionHelper.hasPermission(requireActivity())) {
            dismiss()
            callback?.invoke(false)
        }
    }

    fun initData() {}

}
