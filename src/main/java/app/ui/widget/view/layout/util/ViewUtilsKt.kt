/*
 * Small View and ViewHolder extensions for visibility, detaching, layout parameter edits and the
 * soft keyboard. observeKeyboard adds a global layout listener that, on each layout pass, measures
 * how much of the window the keyboard covers and scrolls the root so the input view stays visible.
 */
package app.ui.widget.view.layout.util

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.RecyclerView

import app.text.decrypt.StringDecrypt

/**
 * Runs function only for a valid adapter position but returns the position either way, so callers
 * can test for NO_POSITION.
 */
internal fun RecyclerView.ViewHolder.runWithAdapterPosition(function: (Int) -> Unit): Int {
    val position: Int = getAdapterPosition();
    if (position != RecyclerView.NO_POSITION) {
        function(position);
    }
    return position;
};
// Scrolls root so that editTextView stays above the soft keyboard while it is shown.
private fun adjustForKeyboard(root: View, editTextView: View, keyboardActivated: (() -> Unit)?, keyboardDeactivated: (() -> Unit)?){
    val rect = Rect();
    root.getWindowVisibleDisplayFrame(rect);
    val screenHeight = root.getRootView().getHeight();
    val keypadHeight = screenHeight - rect.bottom;
    // A gap of more than a quarter of the root height counts as the keyboard being shown; for
    // example, height 2000 with a visible bottom of 1200 gives 800, which is more than 500.
    if (keypadHeight > screenHeight / 4) {
        val location = IntArray(2);
        editTextView.getLocationInWindow(location);
        val editTextViewY = location[1] + editTextView.getHeight();
        // Scrolls by how far the input's bottom lies below the visible frame; a bottom at 1500
        // with a frame bottom of 1200 scrolls to 300.
        root.scrollTo(0, editTextViewY - rect.bottom);
        keyboardActivated?.invoke();
    }else {
        keyboardDeactivated?.invoke();
        root.scrollTo(0, 0);
    }
};
fun View.hideKeyboard(){
    (context.getSystemService(StringDecrypt.decrypt(byteArrayOf(), 170)) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0);
};
fun View.showKeyboard(){
    (context.getSystemService(StringDecrypt.decrypt(byteArrayOf(), 97)) as InputMethodManager).showSoftInput(this, 0);
};
fun View.hide(){
    visibility = View.GONE;
};
fun View.show(){
    visibility = View.VISIBLE;
};
fun View.removeFromParent(): Boolean {
    val parent = getParent();
    // Returns false and changes nothing when there is no parent or the parent is not a ViewGroup.
    if (parent == null || parent !is ViewGroup) return false;
    parent.removeView(this);
    return true;
};
internal fun View.updateLayoutParams(function: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams?): ViewGroup.LayoutParams? {
    // Null layout params skip the block and return null; otherwise the block's result replaces
    // them and a new layout pass is requested.
    return layoutParams?.run {
        function().let {
            layoutParams = it;
            requestLayout();
            it;
        }
    }
};
internal fun View.observeKeyboard(editTextView: View, keyboardActivated: (() -> Unit)? = null, keyboardDeactivated: (() -> Unit)? = null){
    getViewTreeObserver().addOnGlobalLayoutListener { adjustForKeyboard(this, editTextView, keyboardActivated, keyboardDeactivated); };
};
