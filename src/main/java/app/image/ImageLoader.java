/*
 * Starts a fluent image load. with stores the context in a new loader, and load turns it into an
 * ImageRequest for one URL, which is then configured and run.
 */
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

    public ImageRequest load(String url) {
        return new ImageRequest(context, url);
    }
}
