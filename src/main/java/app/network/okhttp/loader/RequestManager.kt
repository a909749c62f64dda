/*
 * Wraps Glide for image loading. BaseAdapter creates a RequestManager bound through Glide.with to
 * a context or a view, and that manager turns a url into an ImageRequest. Each ImageRequest setter
 * folds one option into the Glide builder and returns the same ImageRequest for chaining, and
 * into() starts the load into an ImageView.
 */
package app.network.okhttp.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Transformation

/** The app's image requests, handed on to Glide. */
class RequestManager(private val glide: com.bumptech.glide.RequestManager) {
    fun load(url: String?): ImageRequest = ImageRequest(glide.load(url))
}

/**
 * builder is reassigned from each Glide call's result, so every later option and into() use the
 * builder that already carries the earlier ones.
 */
class ImageRequest(private var builder: RequestBuilder<Drawable>) {
    fun setTransforms(vararg transforms: Transformation<Bitmap>) = apply { builder = builder.transform(*transforms) }
    fun setPlaceholderRes(resId: Int) = apply { builder = builder.placeholder(resId) }
    fun setErrorRes(resId: Int) = apply { builder = builder.error(resId) }
    fun setPlaceholderDrawable(drawable: Drawable?) = apply { builder = builder.placeholder(drawable) }
    fun setErrorDrawable(drawable: Drawable?) = apply { builder = builder.error(drawable) }
    fun applyCircle() = apply { builder = builder.circleCrop() }
    fun applyDefault() = this
    fun into(view: ImageView) = builder.into(view)
}

object BaseAdapter {
    @JvmStatic
    fun requestManagerFor(context: Context): RequestManager = RequestManager(Glide.with(context))

    @JvmStatic
    fun requestManagerFor(view: View): RequestManager = RequestManager(Glide.with(view))
}
