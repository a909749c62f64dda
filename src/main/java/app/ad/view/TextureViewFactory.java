/*
 * Creates a SurfaceTextureView, exposed only through the ViewEventListener interface.
 */
package app.ad.view;

import android.content.Context;

import app.player.listener.ViewEventListener;

public class TextureViewFactory {
    public static ViewEventListener create(Context context) {
        return new SurfaceTextureView(context);
    }
}
