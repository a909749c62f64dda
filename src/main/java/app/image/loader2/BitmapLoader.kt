package app.image.loader2

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.download.model.ResultCallback
import app.download.model.Slot
import app.sdk.session.SessionHolder
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

// Handles no request: every call only logs and reports false
internal class BitmapLoader : Factory {

    override fun loadBitmap(
        context: Context,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        callback: ResultCallback<Slot<Bitmap>>
    ): Boolean {
        SessionHolder.logger.log(StringDecrypt.decrypt2(byteArrayOf(), 162), StringDecoder.decodeBytes(byteArrayOf(), 154))
        return false
    }

    override fun loadBitmapSized(
        context: Context,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        sampleSize: Int,
        callback: ResultCallback<Slot<Bitmap>>
    ): Boolean {
        SessionHolder.logger.log(StringDecoder.decodeBytes(byteArrayOf(), 126), StringDecoder.decodeBytes(byteArrayOf(), 197))
        return false
    }

    override fun loadImageView(
        imageView: ImageView,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean {
        SessionHolder.logger.log(StringDecoder.decodeBytes(byteArrayOf(), 92), StringDecoder.decodeBytes(byteArrayOf(), 43))
        return false
    }

    override fun loadImageViewResized(
        imageView: ImageView,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        placeholderRes: Int,
        errorRes: Int,
        fallbackRes: Int
    ): Boolean {
        SessionHolder.logger.log(StringDecoder.decodeBytes(byteArrayOf(), 242), StringDecoder.decodeBytes(byteArrayOf(), 28))
        return false
    }

    override fun loadThumbnail(
        context: Context,
        model: Any,
        thumbWidth: Int,
        thumbHeight: Int,
        callback: ResultCallback<Slot<Bitmap>>
    ): Boolean {
        SessionHolder.logger.log(StringDecoder.decodeBytes(byteArrayOf(), 25), StringDecrypt.decrypt2(byteArrayOf(), 240))
        return false
    }

    override fun loadPlaceholder(
        imageView: ImageView,
        model: Any,
        targetWidth: Int,
        targetHeight: Int,
        placeholderRes: Int,
        errorRes: Int
    ): Boolean {
        SessionHolder.logger.log(StringDecoder.decodeBytes(byteArrayOf(), 90), StringDecrypt.decrypt2(byteArrayOf(), 36))
        return false
    }

    companion object {
        val label = StringDecrypt.decrypt2(byteArrayOf(), 200)
    }
}
