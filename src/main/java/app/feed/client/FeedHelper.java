/*
 * Triggers an image prefetch or refresh through the shared ImageLoader, each with a decoded key,
 * and substitutes the application context when the caller passes null.
 */
package app.feed.client;

import android.content.Context;

import app.image.ImageLoader;
import app.sdk.init.AppContextHolder;
import lib.util.core.text.codec.TextDecoder;

public final class FeedHelper {

    public static void prefetch(Context context) {
        // A null context is replaced before getInstance, so the loader is never looked up with
        // null.
        if (context == null) {
            context = AppContextHolder.getAppContext();
        }
        ImageLoader.getInstance(context).prefetch(TextDecoder.decodeBytes(new byte[]{}, 216));
    }

    public static void refresh(Context context) {
        if (context == null) {
            context = AppContextHolder.getAppContext();
        }
        ImageLoader.getInstance(context).refresh(TextDecoder.decodeBytes(new byte[]{}, 241));
    }
}
