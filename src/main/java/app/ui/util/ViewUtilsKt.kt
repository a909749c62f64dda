/*
 * Top-level helpers for UI code. The showToast and showLongToast functions pass the message to a
 * Logger2 instance under a decoded key. Other helpers build StateListDrawables for pressed,
 * checked and selected states, look up a resource's entry name, and load a fragment by route path.
 */
package app.ui.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import app.file.crypto.AppContext
import ads.fragment.Logger2
import app.bootstrap.Bootstrap
import app.support.ResourceHelper
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

fun Any.showToast(msg: String) {
    Logger2.luckStarted.logKeyValue(
      StringDecoder.decodeBytes(byteArrayOf(), 253),
      msg)
}

/**
 * StateListDrawable uses the first state set that matches, so the empty set must be added last to
 * act as the fallback.
 */
fun createSelectorDrawable(pressedId: Int, normalId: Int): Drawable {
    val pressedDrawable = ResourceHelper.getDrawable(pressedId)
    val normalDrawable = ResourceHelper.getDrawable(normalId)
    val stateList = StateListDrawable()
    stateList.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
    stateList.addState(intArrayOf(android.R.attr.state_checked), pressedDrawable)
    stateList.addState(intArrayOf(android.R.attr.state_selected), pressedDrawable)
    stateList.addState(intArrayOf(), normalDrawable)
    return stateList
}

/**
 * Returns the bare entry name, such as "icon" for a drawable named icon. Any failed lookup gives
 * an empty string.
 */
fun getResourceName(resId: Int): String {
    return try {
        AppContext.getContext().resources.getResourceEntryName(resId)
    } catch (_: Exception) {
        ""
    }
}

fun Any.showLongToast(msg: String) {
    Logger2.luckStarted.logEvent(
      StringDecoder.decodeBytes(
        byteArrayOf(),
        179),
      msg)
}

fun createTintedSelector(drawable: Drawable, tintColor: ColorStateList): StateListDrawable {
    val stateList = StateListDrawable()

    // mutate() keeps the tint from spreading to other drawables that share this one's constant
    // state.
    val pressedDrawable = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTintList(pressedDrawable, tintColor)
    stateList.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
    stateList.addState(intArrayOf(android.R.attr.state_checked), pressedDrawable)
    stateList.addState(intArrayOf(android.R.attr.state_selected), pressedDrawable)

    val normalDrawable = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTintList(normalDrawable, tintColor)
    stateList.addState(intArrayOf(), normalDrawable)

    return stateList
}

/**
 * result is read as soon as load returns, so a fragment comes back only if the callback ran within
 * that call. Otherwise the function returns null.
 */
fun findFragment(context: Context, path: String): Fragment? {
    return try {
        var result: Fragment? = null
        // The route callback delivers the created fragment through its result
        Bootstrap.createRequest(path).load(context) { response ->
            result = response.getFragment()
        }
        result
    } catch (e: Exception) {
        // Logs a decoded prefix followed by the exception message, then returns null.
        context.showToast(StringDecrypt.decrypt2(byteArrayOf(), 53) + e.message)
        null
    }
}
