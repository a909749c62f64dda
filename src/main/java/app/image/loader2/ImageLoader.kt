package app.image.loader2

import android.net.Uri
import android.widget.ImageView

/**
 * The image loader of the ad views. No image library is in the build: the ImageView opens the address itself
 * (a file, content or resource URI); nothing is fetched from the network.
 */
object ImageLoader

fun imageLoader(): ImageLoader = ImageLoader

fun ImageLoader.loadImage(view: ImageView, address: String?) {
    if (!address.isNullOrEmpty()) view.setImageURI(Uri.parse(address))
}
