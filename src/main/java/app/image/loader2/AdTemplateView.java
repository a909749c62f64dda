/*
 * Declares image-loading entry points that turn a model object into a Bitmap at a requested width
 * and height, handing it either to an AdUnit callback or straight into an ImageView, each
 * returning a boolean.
 */
package app.image.loader2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.download.model.AdUnit;
import app.download.model.Slot;

public interface AdTemplateView {

    boolean load(Context context, Object model, int width, int height, AdUnit<Slot<Bitmap>> consumer);

    /**
     * Like load, with an extra sampleSize argument.
     */
    boolean loadSized(Context context, Object model, int width, int height, int sampleSize, AdUnit<Slot<Bitmap>> consumer);

    boolean loadIntoCached(ImageView view, Object model, int width, int height, int placeholderId, int errorId);

    boolean loadCached(Context context, Object model, int width, int height, AdUnit<Slot<Bitmap>> consumer);

    boolean loadInto(ImageView view, Object model, int width, int height, int placeholderId, int errorId);

    /**
     * Takes a fallbackId resource besides the placeholder and error ids that loadInto takes.
     */
    boolean loadIntoWithFallback(ImageView view, Object model, int width, int height, int placeholderId, int errorId, int fallbackId);
}
