/*
 * Exposes an ImageLoader that forwards every load call to whatever loader its LazyValue base
 * returns from getValue. The process-wide instance comes from getInstance and is created on first
 * use with a GlideImageLoader stored into it. The three helper methods at the end call the
 * forwarding overrides and fill unused resource slots by repeating one argument.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.init.config.LazyValue
import image.glide.loader.GlideImageLoader
import app.bundle.store.Consumer2
import app.bundle.store.Slot
import com.b.x.StringDecoder

/**
 * Image loader that forwards every call to a lazily created delegate loader.
 */
class ImageTransitionDelegate : LazyValue<ImageLoader>(), ImageLoader {

    companion object {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
         * getInstance all receive one instance that already has its loader set.
         */
        private val lazyInstance: Lazy<ImageTransitionDelegate> = lazy {
            ImageTransitionDelegate().apply {
                setValueRaw(GlideImageLoader())
            }
        }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 81)

        @JvmStatic
        fun getInstance(): ImageTransitionDelegate = lazyInstance.value
    }

    /**
     * Yields a NullImageLoader as the value that LazyValue builds itself; the shared instance
     * instead gets its loader through setValueRaw.
     */
    override fun createValue(): ImageLoader = NullImageLoader()

    /**
     * Each override calls getValue() on every invocation, so whatever loader the base returns at
     * that moment handles the request.
     */
    override fun loadBitmap(
        context: Context,
        url: Any,
        x: Int,
        y: Int,
        timeout: Int,
        result: Consumer2<Slot<Bitmap>>
    ): Boolean = getValue().loadBitmap(context, url, x, y, timeout, result)

    override fun loadBitmapWithCallback(
        context: Context,
        url: Any,
        x: Int,
        y: Int,
        result: Consumer2<Slot<Bitmap>>
    ): Boolean = getValue().loadBitmapWithCallback(context, url, x, y, result)

    override fun loadInto(
        imageView: ImageView,
        url: Any,
        placeholder: Int,
        error: Int,
        maxWidth: Int,
        maxHeight: Int
    ): Boolean = getValue().loadInto(imageView, url, placeholder, error, maxWidth, maxHeight)

    override fun loadIntoWithSize(
        imageView: ImageView,
        url: Any,
        placeholder: Int,
        error: Int,
        fallback: Int,
        maxWidth: Int,
        maxHeight: Int
    ): Boolean = getValue().loadIntoWithSize(imageView, url, placeholder, error, fallback, maxWidth, maxHeight)

    override fun loadGif(
        context: Context,
        url: Any,
        maxWidth: Int,
        maxHeight: Int,
        result: Consumer2<Slot<Bitmap>>
    ): Boolean = getValue().loadGif(context, url, maxWidth, maxHeight, result)

    override fun loadGifInto(
        imageView: ImageView,
        url: Any,
        placeholder: Int,
        error: Int,
        maxWidth: Int,
        maxHeight: Int
    ): Boolean = getValue().loadGifInto(imageView, url, placeholder, error, maxWidth, maxHeight)

    fun loadWithoutTransition(
        view: ImageView, url: Any, placeholderPath: Int = 0, errorPath: Int = 0, width: Int = 0, height: Int = 0
    ): Boolean {
        // errorPath fills both the error and fallback slots, so errorPath 7 is passed as 7 twice.
        // Zero defaults reach the delegate unchanged.
        return loadIntoWithSize(view, url, placeholderPath, errorPath, errorPath, width, height)
    }

    fun loadImage(
        imageView: ImageView, imageUrl: Any, placeholder: Int = 0, maxWidth: Int = 0, maxHeight: Int = 0
    ): Boolean {
        // Routes through loadGifInto and reuses placeholder as the error resource.
        return loadGifInto(imageView, imageUrl, placeholder, placeholder, maxWidth, maxHeight)
    }

    fun loadWithFade(
        imageView: ImageView, imageUrl: Any, placeholder: Int = 0, maxWidth: Int = 0, maxHeight: Int = 0
    ): Boolean {
        // Routes through loadInto and reuses placeholder as the error resource. With all defaults,
        // every resource and size argument is 0.
        return loadInto(imageView, imageUrl, placeholder, placeholder, maxWidth, maxHeight)
    }
}
