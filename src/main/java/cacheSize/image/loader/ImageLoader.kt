package cacheSize.image.loader

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads an image (a drawable resource, an address, a file or a uri) into a view through Glide, as the list items ask. */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView, model: Any?) {
        Glide.with(view).load(model).into(view)
    }
}

/** [ImageLoader.load] on the view itself. */
fun ImageView.load(model: Any?) = ImageLoader.load(this, model)
