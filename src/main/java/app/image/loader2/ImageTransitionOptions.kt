/*
 * Provides one shared image-loading entry point that implements Factory by forwarding every call
 * to the Factory returned by getOrInit(). create() supplies a BaseAdapter as that Factory. The
 * three convenience methods repeat or shift resource IDs and then call the overrides, so they
 * reach the same delegate. Callers get the single instance through getInstance().
 */
package app.image.loader2

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.cache.lazy.LazyValue
import app.download.model.ResultCallback
import app.download.model.Slot
import app.text.decrypt.StringDecrypt
import kotlin.jvm.JvmStatic

/**
 * Being both the LazyValue holder and a Factory lets this object stand wherever a Factory is
 * expected, while the work stays in the delegate.
 */
class ImageTransitionOptions : LazyValue<Factory>(), Factory {

    override fun transitionIntoViewWithOffset(
        view: ImageView,
        model: Any,
        placeholderResId: Int,
        errorResId: Int,
        width: Int,
        height: Int
    ): Boolean {
        return getOrInit().transitionIntoViewWithOffset(view, model, placeholderResId, errorResId, width, height)
    }

    override fun create(): Factory {
        // Builds a new BaseAdapter on each call; how often LazyValue calls it is decided there.
        return BaseAdapter()
    }

    override fun transitionIntoViewFull(
        view: ImageView,
        model: Any,
        placeholderResId: Int,
        errorResId: Int,
        fallbackResId: Int,
        width: Int,
        height: Int
    ): Boolean {
        return getOrInit().transitionIntoViewFull(view, model, placeholderResId, errorResId, fallbackResId, width, height)
    }

    override fun transitionIntoView(
        view: ImageView,
        model: Any,
        placeholderResId: Int,
        errorResId: Int,
        width: Int,
        height: Int
    ): Boolean {
        return getOrInit().transitionIntoView(view, model, placeholderResId, errorResId, width, height)
    }
    override fun transitionWithContext(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ResultCallback<Slot<Bitmap>>
    ): Boolean {
        return getOrInit().transitionWithContext(context, model, width, height, callback)
    }
    override fun loadWithContext(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        callback: ResultCallback<Slot<Bitmap>>
    ): Boolean {
        return getOrInit().loadWithContext(context, model, width, height, callback)
    }
    override fun transitionWithSizes(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        radius: Int,
        callback: ResultCallback<Slot<Bitmap>>
    ): Boolean {
        return getOrInit().transitionWithSizes(context, model, width, height, radius, callback)
    }
    // The placeholder is passed for both the placeholder and the error slot.
    fun transitionIntoViewSimple(
        view: ImageView,
        model: Any,
        placeholderResId: Int = 0,
        errorResId: Int = 0,
        width: Int = 0
    ): Boolean {
        return transitionIntoView(view, model, placeholderResId, placeholderResId, errorResId , width)
    }
    // The error resource is also used as the fallback.
    fun transitionIntoViewBasic(
        view: ImageView,
        model: Any,
        placeholderResId: Int = 0,
        errorResId: Int = 0,
        width: Int = 0,
        height: Int = 0
    ): Boolean {
        return transitionIntoViewFull(view, model, placeholderResId, errorResId,errorResId, width, height)
    }
    /**
     * Every default is 0, so a call with only view and model forwards zeros for all resource and
     * size arguments.
     */
    fun transitionIntoViewFast(
        view: ImageView,
        model: Any,
        placeholderResId: Int = 0,
        errorResId: Int = 0,
        width: Int = 0
    ): Boolean {
        return transitionIntoViewWithOffset(
            view, model, placeholderResId, placeholderResId, errorResId, width
        )
    }
    companion object ImageLoader {
        /**
         * Kotlin's lazy is synchronized by default, so the instance is built once, on the first
         * getInstance() call, even with concurrent callers.
         */
        private val sharedInstance by lazy { ImageTransitionOptions() }

        @JvmStatic
        fun getInstance(): ImageTransitionOptions = sharedInstance

        @JvmField
        val tag = StringDecrypt.decrypt(byteArrayOf(), 97)
    }
}
