/*
 * Shows a fixed-size confirmation dialog whose two buttons each dismiss it and then run the
 * matching callback, if one was set. createBinding inflates the layout, wires the buttons and
 * configures the dialog in one pass, so callers should assign positiveAction and negativeAction
 * before a tap.
 */
package app.ui.dialog2

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ads.session.manager.ThrottledClicks.setThrottledClick
import app.data.repository2.binding.ConfirmDialogBinding
import app.dialog.ViewCacheFragment
import app.text.util.DisplayUtils

class ConfirmDialogFragment : ViewCacheFragment() {

    var positiveAction : (() -> Unit)? = null
    var negativeAction : (() -> Unit)? = null

    private lateinit var binding: ConfirmDialogBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) : ConfirmDialogBinding {
        binding = ConfirmDialogBinding.inflate(inflater , container , false)
        bindButtons()
        // The dialog is reached through a null-safe call, so nothing is configured if no dialog
        // exists yet when the binding is created.
        configureDialog()
        
        return binding
    }

    override val dialogWidth : Int
        get() = DisplayUtils.dpToPx(311f)
    override val defaultHeight : Int
        get() = DisplayUtils.dpToPx(265f)

    private fun bindButtons() {
        binding.negativeButton.setThrottledClick {
            // Dismissing before the callback lets the callback open new UI, and
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after state is
            // saved.
            dismissAllowingStateLoss()
            negativeAction?.invoke()
        }

        binding.positiveButton.setThrottledClick {
            dismissAllowingStateLoss()
            positiveAction?.invoke()
        }
    }

    private fun configureDialog() {
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyListener())
        }
    }

    override fun initData() {}

    // Consumes the back key so the dialog can only be closed through its buttons.
    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(
            dialog: DialogInterface? ,
            keyCode: Int ,
            event: KeyEvent?
        ) : Boolean {
            // Both down and up back events are consumed; every other key returns false and gets
            // default handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
