package app.core.tab.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import app.core.base.context.application
import app.log2.Logger2

private const val TAG = "Tabs"

/** A new fragment of the named class, or null when there is no such fragment. */
fun findFragment(context: Context, className: String): Fragment? = try {
    context.classLoader.loadClass(className).getDeclaredConstructor().newInstance() as? Fragment
} catch (e: Exception) {
    logWarn(className + " " + e)
    null
}

fun logDebug(message: String) {
    Logger2.logDebug(TAG, message)
}

fun logWarn(message: String) {
    Logger2.logWarn(TAG, message)
}

/** The name of a resource, or its number when it has none. */
fun getResourceName(resId: Int): String = try {
    application().resources.getResourceEntryName(resId)
} catch (e: Exception) {
    resId.toString()
}

/** A tab icon: [normal], and [selected] while the tab is selected. */
fun createSelectorDrawable(normal: Int, selected: Int): Drawable {
    val context = application()
    return StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(context, selected))
        addState(intArrayOf(), ContextCompat.getDrawable(context, normal))
    }
}

/** Tints [icon] with [colors], by state. */
fun createTintedSelector(icon: Drawable, colors: ColorStateList): Drawable =
    DrawableCompat.wrap(icon).mutate().also { DrawableCompat.setTintList(it, colors) }

fun showToast(view: View, message: String) {
    Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
}

fun showLongToast(owner: Any, message: String) {
    Toast.makeText(application(), message, Toast.LENGTH_LONG).show()
}
