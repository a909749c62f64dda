/*
 * Implements ImageLoader so that it does nothing: every load method ignores its arguments, starts
 * no work and returns false, and no callback passed in is ever invoked.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.bundle.store.Slot
import app.bundle.store.Consumer2
import com.text.decoding.StringDecoder

class NullImageLoader : ImageLoader {

    companion object {
        /**
         * Exposed to Java callers as a plain static field; its value comes from a decoded string,
         * and this class never reads it.
         */
        @JvmField
        val configKey = StringDecoder.decodeBytes(byteArrayOf(), 4)
    }

    /**
     * The callback is never called, so a false result is the only signal a caller gets that no
     * bitmap will arrive.
     */
    override fun loadBitmap(context: Context, model: Any, width: Int, height: Int, flags: Int, callback: Consumer2<Slot<Bitmap>>): Boolean {
        return false
    }

    override fun loadInto(view: ImageView, url: Any, width: Int, height: Int, placeholder: Int, error: Int): Boolean {
        return false
    }

    override fun loadBitmapWithCallback(context: Context, model: Any, width: Int, height: Int, callback: Consumer2<Slot<Bitmap>>): Boolean {
        return false
    }

    override fun loadIntoWithSize(view: ImageView, url: Any, width: Int, height: Int, placeholder: Int, error: Int, animation: Int): Boolean {
        return false
    }

    override fun loadGif(context: Context, url: Any, width: Int, height: Int, callback: Consumer2<Slot<Bitmap>>): Boolean {
        return false
    }

    override fun loadGifInto(view: ImageView, url: Any, width: Int, height: Int, placeholder: Int, animation: Int): Boolean {
        return false
    }

}
