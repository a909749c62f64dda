/*
 * Loads images with Glide, either straight into an ImageView or as a Bitmap handed to a Consumer2
 * callback. Each public method passes a lambda that sets size, placeholder and crop or corner
 * options on one request builder, then hands it to one of two private helpers. loadDrawable starts
 * view loads with animation turned off, and loadBitmapRequest wraps each result or failure in an
 * AdUnit for the callback. Every public method returns true as soon as the request has started,
 * before any image arrives.
 */
package image.glide.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.mhlife.bigver.R
import android.widget.ImageView
import app.image.loader.ImageLoader
import app.bundle.store.Slot as AdUnit
import app.bundle.store.Consumer2
import com.bumptech.glide.Glide as ImageEngine
import com.bumptech.glide.RequestBuilder as ImageRequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CircleCropTransformation
import com.bumptech.glide.request.target.CustomTarget as AdHost
import com.bumptech.glide.request.transition.Transition
import app.text.decrypt.StringDecrypt

/**
 * Glide 图片加载实现
 * 负责通过Glide加载图片
 */
class GlideImageLoader : ImageLoader {

    private fun applyOptions(
        builder: ImageRequestBuilder<*>,
        width: Int,
        height: Int,
        placeholder: Int,
        error: Int
    ) {
        // The size is overridden only when both sides are positive, so with width 0 and height 200
        // Glide sizes the image from the target instead.
        if (width > 0 && height > 0) {
            builder.override(width, height)
        }
        // A resource id of 0 means the caller gave none, so R.mipmap.rit is used for both the
        // placeholder and the error image.
        if (placeholder != 0) {
            builder.placeholder(placeholder)
        } else {
            builder.placeholder(R.mipmap.rit)
        }
        if (error != 0) {
            builder.error(error)
        } else {
            builder.error(R.mipmap.rit)
        }
    }

    private fun loadDrawable(
        view: ImageView,
        model: Any,
        options: (ImageRequestBuilder<Drawable>, ImageRequestBuilder<Drawable>) -> Unit
    ) {
        val builder = ImageEngine.with(view.context)
            .load(model)
        // 两个参数都是同一个请求
        options(builder, builder)
        // Turns off Glide's default transition for the image shown in the view.
        builder.dontAnimate()
        // Starts the load asynchronously, so the image appears after this method has already
        // returned.
        builder.into(view)
    }

    private fun loadBitmapRequest(
        context: Context,
        model: Any,
        callback: Consumer2<AdUnit<Bitmap>>,
        options: (ImageRequestBuilder<Bitmap>, ImageRequestBuilder<Bitmap>) -> Unit
    ) {
        val builder = ImageEngine.with(context)
            .asBitmap()
            .load(model)
        options(builder, builder)

        // A CustomTarget is used because the Bitmap goes to the callback rather than into a view.
        builder.into(object : AdHost<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // On success, the consumer gets the Bitmap wrapped by AdUnit.wrap.
                callback.accept(AdUnit.wrap(resource))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // On failure, the consumer still gets an AdUnit, built with a decrypted label
                // instead of a bitmap, so each started load reports back once.
                callback.accept(AdUnit.create(labelText = StringDecrypt.decrypt(byteArrayOf(), 167)))
            }

            // Nothing is sent to the callback when Glide clears the request.
            override fun onLoadCleared(placeholder: Drawable?) {
                // do nothing
            }
        })
    }

    override fun loadInto(imageView: ImageView, model: Any, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean {
        loadDrawable(imageView, model) { builder, tempBuilder ->
            applyOptions(builder, width, height, placeholderResId, errorResId)
            // Applied after the size and placeholder options, so the image scales to fill the view
            // and the overflow is cropped.
            builder.centerCrop()
        }
        return true
    }

    override fun loadIntoWithSize(imageView: ImageView, model: Any, dp: Int, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean {
        loadDrawable(imageView, model) { builder, tempBuilder ->
            applyOptions(builder, width, height, placeholderResId, errorResId)
            builder.fitCenter()
            // Rounds the corners of the image using dp as the radius.
            builder.transform(CircleCropTransformation(dp))
        }
        return true
    }

    override fun loadBitmap(context: Context, model: Any, radius: Int, width: Int, height: Int, callback: Consumer2<AdUnit<Bitmap>>): Boolean {
        // Unlike the view loaders, this path sets no placeholder or error image and only limits
        // the size.
        loadBitmapRequest(context, model, callback) { builder, tempBuilder ->
            if (width > 0 && height > 0) {
                builder.override(width, height)
            }
            builder.fitCenter()
            builder.transform(CircleCropTransformation(radius))
        }
        return true
    }

    override fun loadGifInto(imageView: ImageView, model: Any, placeholderResId: Int, errorResId: Int, width: Int, height: Int): Boolean {
        loadDrawable(imageView, model) { builder, tempBuilder ->
            applyOptions(builder, width, height, placeholderResId, errorResId)
            // Crops the loaded image to a circle inside the view.
            builder.circleCrop()
        }
        return true
    }

    override fun loadBitmapWithCallback(context: Context, model: Any, width: Int, height: Int, callback: Consumer2<AdUnit<Bitmap>>): Boolean {
        loadBitmapRequest(context, model, callback) { builder, tempBuilder ->
            if (width > 0 && height > 0) {
                builder.override(width, height)
            }
            // Gives the bitmap callback a center-cropped image at the overridden size, if one was
            // given.
            builder.centerCrop()
        }
        return true
    }

    override fun loadGif(context: Context, model: Any, width: Int, height: Int, callback: Consumer2<AdUnit<Bitmap>>): Boolean {
        loadBitmapRequest(context, model, callback) { builder, tempBuilder ->
            if (width > 0 && height > 0) {
                builder.override(width, height)
            }
            // Gives the callback a circle-cropped Bitmap.
            builder.circleCrop()
        }
        return true
    }
}
