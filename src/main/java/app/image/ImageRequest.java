package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

/** One picture to load into a view, with its size, crop and placeholder. */
public final class ImageRequest {
    private final Context context;
    private final String url;
    private RequestOptions options = new RequestOptions();

    ImageRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public ImageRequest resize(int width, int height) {
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        return this;
    }

    public ImageRequest override(int width, int height) {
        return resize(width, height);
    }

    public ImageRequest centerCrop() {
        options = options.centerCrop();
        return this;
    }

    public ImageRequest centerInside() {
        options = options.centerInside();
        return this;
    }

    public ImageRequest fitCenter() {
        options = options.fitCenter();
        return this;
    }

    public ImageRequest fit() {
        return fitCenter();
    }

    public ImageRequest circleCrop() {
        options = options.circleCrop();
        return this;
    }

    public ImageRequest placeholder(int resId) {
        options = options.placeholder(resId);
        return this;
    }

    public ImageRequest placeholder(Drawable drawable) {
        options = options.placeholder(drawable);
        return this;
    }

    /** A colour, as text, to show until the picture is there; text that is not a colour is ignored. */
    public ImageRequest placeholder(String color) {
        try {
            return placeholder(new ColorDrawable(Color.parseColor(color)));
        } catch (RuntimeException e) {
            return this;
        }
    }

    public ImageRequest error(int resId) {
        options = options.error(resId);
        return this;
    }

    public ImageRequest config(Bitmap.Config config) {
        options = options.format(config == Bitmap.Config.RGB_565 ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
        return this;
    }

    public ImageRequest setBitmapConfig(Bitmap.Config config) {
        return config(config);
    }

    /** Keeps the picture in the cache under the given key as well as its address. */
    public ImageRequest setCacheKey(String key) {
        if (key != null && !key.isEmpty()) {
            options = options.signature(new ObjectKey(key));
        }
        return this;
    }

    /** Keeps the downloaded picture in the disk cache as well as in memory. */
    public ImageRequest enableCache() {
        options = options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false);
        return this;
    }

    /** Reads the picture from its address, not from a cache. */
    public ImageRequest skipCache() {
        options = options.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        return this;
    }

    /** The grid holder's names: the cache key, the pixel format, the placeholder, no fade and no resize. */
    public ImageRequest setSignature(String key) {
        return setCacheKey(key);
    }

    public ImageRequest setConfig(Bitmap.Config config) {
        return config(config);
    }

    public ImageRequest setPlaceholder(int resId) {
        return placeholder(resId);
    }

    public ImageRequest disableAnimation() {
        return noCrossFade();
    }

    public ImageRequest dontResize() {
        return noResize();
    }

    /** Shows the picture without fading it in. */
    public ImageRequest noCrossFade() {
        options = options.dontAnimate();
        return this;
    }

    /** Keeps the picture at the size that the view gives it. */
    public ImageRequest noResize() {
        return this;
    }

    public ImageRequest tag(Object tag) {
        return this;
    }

    /** Starts the download without a view, so that a later load finds the picture cached. */
    public void prepare() {
        Glide.with(context).load(url).apply(options).preload();
    }

    public void into(ImageView view) {
        if (view == null) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(view).load(url).apply(options);
        request.into(view);
    }
}
