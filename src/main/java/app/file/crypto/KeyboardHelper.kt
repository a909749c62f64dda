/*
 * Shows, hides and toggles the soft keyboard through the application's input method service, which
 * is looked up again on each call. Hiding needs a view's window token. When no view has focus,
 * hideKeyboardForWindow first finds or creates a view to focus. Showing focuses the view and
 * requests input with a receiver that toggles the keyboard if the result reports it hidden. It
 * then forces a toggle.
 */
package app.file.crypto

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

object KeyboardHelper {

    /**
     * Gets the outcome of showSoftInput. If the keyboard stayed hidden or was hidden, it follows
     * up with a toggle.
     */
    class ToggleResultReceiver(handler: Handler) : ResultReceiver(handler) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                toggleKeyboard()
            }
        }
    }

    fun toggleKeyboard() {
        getInputMethodManager()?.toggleSoftInput(0, 0)
    }

    fun hideKeyboardForWindow(window: Window) {
        var currentFocus = window.currentFocus
        if (currentFocus == null) {
            val decorView = window.decorView
            // With no focused view, a view found by tag in the decor view is tried before a new
            // placeholder is created.
            currentFocus = decorView.findViewWithTag(StringDecrypt.decrypt2(byteArrayOf(), 216))
            if (currentFocus == null) {
                // Hidden placeholder view that can take focus when nothing else has it
                currentFocus = EditText(window.context)
                currentFocus.tag = StringDecrypt.decrypt2(byteArrayOf(), 250)
                (decorView as ViewGroup).addView(currentFocus, 0, 0)
            }
            // By this point the view is attached to the decor view and focused, so its window
            // token can be used below.
            currentFocus.requestFocus()
        }
        hideKeyboard(currentFocus)
    }

    fun getInputMethodManager(): InputMethodManager? {
        return AppContext.getApplication().getSystemService(StringDecoder.decodeBytes(byteArrayOf(), 2)) as InputMethodManager
    }

    fun hideKeyboard(view: View) {
        // Returns quietly when the input method service is unavailable.
        val imm = getInputMethodManager() ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmOverloads
    fun showKeyboard(view: View, flags: Int = 0) {
        val imm = getInputMethodManager() ?: return
        // Made focusable first, because requestFocus does nothing on a view that cannot take
        // focus.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val handler = Handler()
        imm.showSoftInput(view, flags, ToggleResultReceiver(handler))
        imm.toggleSoftInput(2, 1)
    }

    fun hideKeyboardForActivity(activity: Activity) {
        hideKeyboardForWindow(activity.window)
    }

    fun toggleKeyboardForced() {
        val imm = getInputMethodManager() ?: return
        imm.toggleSoftInput(2, 1)
    }
}
