package app.image;

import android.content.Context;

/** The content module's picture loader: ImageLoader.with(context).load(url)...into(view), over Glide. */
public final class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader getInstance(Context context) {
        return with(context);
    }

    /** Downloads the picture now so that a later load finds it cached. */
    public void prefetch(String url) {
        load(url).prepare();
    }

    /** Downloads the picture again, past the caches, and keeps the new copy. */
    public void refresh(String url) {
        load(url).skipCache().prepare();
    }

    public ImageRequest load(String url) {
        return new ImageRequest(context, url);
    }
}
