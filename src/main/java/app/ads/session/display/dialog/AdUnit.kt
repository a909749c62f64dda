/*
 * Builds AdContext.newsParams from a unit name and flags, has AdContext.factory create a dialog
 * from them, and shows it on the given FragmentManager under a tag made of a decoded prefix plus
 * params.title. showFragment passes a TypedValue2<PageLoad> callback straight to the factory,
 * while showWrappedFragment first wraps a LoadEvent callback in AdContext.BannerViewHolder.
 * showWrappedOrSkip returns early when AdListenerHolder reports a registration. isShowing and
 * setCallback go only to PageLoader.instance and never create a dialog.
 */
package app.ads.session.display.dialog

import androidx.fragment.app.FragmentManager
import app.download.model.ResultCallback
import app.config3.PageLoader
import app.settings.model.TypedValue2
import app.pageload.state.LoadEvent
import app.pageload.state.PageLoad
import app.ads.session.manager.AdListenerHolder
import app.text.decrypt.StringDecrypt
import com.decoder.strings.StringDecoder

// Shows ad unit dialogs and forwards load requests to the page loader.
object AdUnit {

    @JvmField
    val TAG = StringDecrypt.decrypt(byteArrayOf(), 130)

    var enabled: Boolean = false

    fun show(
        unitName: String,
        fragmentManager: FragmentManager,
        dismissible: Boolean = true,
        onEvent: ResultCallback<TypedValue2<PageLoad>>
    ) {
        // fullscreen follows dismissible here, so dismissible = false also gives a non-fullscreen
        // dialog; use showWithFullscreen when the two must differ.
        val params = AdContext.newsParams(
            unitName = unitName,
            isDismissible = dismissible,
            persist = false,
            fullscreen = dismissible
        )
        showFragment(params, fragmentManager, onEvent)
    }

    fun showWithFullscreen(
        unitName: String,
        fragmentManager: FragmentManager,
        dismissible: Boolean = true,
        fullscreen: Boolean = true,
        onEvent: ResultCallback<TypedValue2<PageLoad>>
    ) {
        val params = AdContext.newsParams(
            unitName = unitName,
            isDismissible = dismissible,
            persist = false,
            fullscreen = fullscreen
        )
        showFragment(params, fragmentManager, onEvent)
    }

    fun showWrapped(
        unitName: String,
        fragmentManager: FragmentManager,
        dismissible: Boolean = true,
        onEvent: ResultCallback<LoadEvent>
    ) {
        val params = AdContext.newsParams(
            unitName = unitName,
            isDismissible = dismissible,
            persist = false,
            fullscreen = dismissible
        )
        showWrappedFragment(params, fragmentManager, onEvent)
    }

    fun showWrappedOrSkip(
        unitName: String,
        fragmentManager: FragmentManager,
        dismissible: Boolean = true,
        onEvent: ResultCallback<LoadEvent>
    ) {
        // Report the skip event right away instead of showing the dialog
        if (AdListenerHolder.isRegistered()) {
            // The callback runs synchronously on the caller's thread, before any params are built,
            // and the return means no dialog is created for this call.
            onEvent.accept(LoadEvent.SKIPPED)
            return
        }

        val params = AdContext.newsParams(
            unitName = unitName,
            isDismissible = dismissible,
            persist = false,
            fullscreen = dismissible
        )

        showWrappedFragment(params, fragmentManager, onEvent)
    }

    fun showFragment(
        params: AdContext.newsParams,
        fragmentManager: FragmentManager,
        onEvent: ResultCallback<TypedValue2<PageLoad>>
    ) {
        // The factory gets the caller's callback unchanged, so events arrive as
        // TypedValue2<PageLoad>.
        val dialog = AdContext.factory.create(params, onEvent)
        // Two dialogs with the same title get the same tag in the FragmentManager.
        val tag = StringDecrypt.decrypt(byteArrayOf(), 201) + params.title
        dialog.show(fragmentManager, tag)
    }

    fun showWrappedFragment(
        params: AdContext.newsParams,
        fragmentManager: FragmentManager,
        onEvent: ResultCallback<LoadEvent>
    ) {
        // The factory receives this holder in place of the LoadEvent callback.
        val holder = AdContext.BannerViewHolder(onEvent)
        val dialog = AdContext.factory.create(params, holder)
        // The prefix comes from StringDecoder with its own key, not from the StringDecrypt call
        // used in showFragment.
        val tag = StringDecoder.decodeBytes(byteArrayOf(), 97) + params.title
        dialog.show(fragmentManager, tag)
    }

    // Check whether the loader has pages for the unit
    fun isShowing(unitName: String): Boolean =
        PageLoader.instance.hasPages(unitName)

    // Request a load with the callback, or preload when no callback is given
    fun setCallback(unitName: String, callback: ResultCallback<TypedValue2<PageLoad>>? = null) {
        // With the default null, for example setCallback("x"), no callback is registered and the
        // unit is only preloaded.
        if (callback != null) {
            PageLoader.instance.requestLoad(unitName, callback)
        } else {
            PageLoader.instance.preload(unitName)
        }
    }
}
