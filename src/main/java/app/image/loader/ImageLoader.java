/*
 * Declares six image-loading operations that all take an untyped Object source plus a target width
 * and height and return a boolean. Three take a Context and hand the Bitmap, wrapped in a Slot, to
 * a Consumer2 callback; the other three load straight into an ImageView.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.bundle.store.Consumer2;
import app.bundle.store.Slot;

public interface ImageLoader {

  boolean loadBitmap(Context context, Object imageUri,
      int targetWidth, int targetHeight, int cachePolicy,
      Consumer2<Slot<Bitmap>> callback);

  boolean loadGif(Context context, Object imageUri,
      int targetWidth, int targetHeight,
      Consumer2<Slot<Bitmap>> callback);

  boolean loadGifInto(ImageView imageView,
      Object imageUri,
      int targetWidth, int targetHeight,
      int placeholderResId, int errorResId);

  /**
   * skipMemoryCache is an int, not a boolean, so how its value is read is up to each
   * implementation.
   */
  boolean loadInto(ImageView imageView,
      Object imageUri,
      int targetWidth,
      int targetHeight,
      int cachePolicy,
      int skipMemoryCache);

  boolean loadBitmapWithCallback(Context context,
      Object imageUri,
      int targetWidth,
      int targetHeight,
      Consumer2<Slot<Bitmap>> callback);

  boolean loadIntoWithSize(
      ImageView imageView,
      Object imageUri,
      int targetWidth,
      int targetHeight,
      int placeholderResId,
      int errorResId,
      int cachePolicy);
}
