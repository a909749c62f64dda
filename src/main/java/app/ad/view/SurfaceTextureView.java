/*
 * Supplies a TextureView that hands its Surface to a VideoPlayer and sizes itself to the video.
 * The player arrives through onEvent. When the first SurfaceTexture becomes available, a Surface
 * is wrapped around it and given to that player, if one is already set. onSizeChanged stores the
 * video size in the VideoSizeMeasurer, and both onMeasure and the layout params adjustment read
 * that size. The texture is kept across destroy callbacks and reattached until onRelease frees it.
 */
package app.ad.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.text.codec.StringDecoder;

import app.cache.util.AdLogger;
import app.player.listener.ViewEventListener;
import app.text.decrypt.StringDecrypt;
import app.vod.player.VideoPlayer;

public class SurfaceTextureView extends TextureView implements TextureView.SurfaceTextureListener, ViewEventListener {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public VideoPlayer listener;
    public VideoSizeMeasurer sizeMeasurer;

    public SurfaceTextureView(Context context) {
        super(context);
        initView();
    }

    @Override
    public void onEvent(VideoPlayer listener) {
        // Setting the player after the surface exists does not pass the surface to it; only
        // onSurfaceTextureAvailable does that.
        this.listener = listener;
    }

    /**
     * Both fields are nulled after release, so the next onSurfaceTextureAvailable builds a fresh
     * Surface instead of reattaching a released texture.
     */
    public final void releaseSurface() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Zero or negative sizes are ignored, which keeps the last valid video size and layout.
        if (width > 0 && height > 0) {
            sizeMeasurer.setVideoSize(width, height);
            ViewGroup.LayoutParams lp = sizeMeasurer.adjustLayoutParams(getLayoutParams());
            setLayoutParams(lp);
            requestLayout();
        }
    }

    @Override
    public void onRelease() {
        releaseSurface();
    }

    public final void initView() {
        // Must run before any measure or size change, since both of those dereference
        // sizeMeasurer.
        sizeMeasurer = new VideoSizeMeasurer();
        setSurfaceTextureListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until a video size is set, the measurer simply returns the View.getDefaultSize results
        // for the specs.
        int[] size = sizeMeasurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @SuppressLint("NewApi")
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 220),
                StringDecoder.decodeBytes(new byte[]{}, 93) + width +
                        StringDecoder.decodeBytes(new byte[]{}, 178) + height);
        // Reuse the texture kept from before so playback continues on the same surface
        if (this.surfaceTexture != null) {
            setSurfaceTexture(this.surfaceTexture);
        } else {
            this.surfaceTexture = surfaceTexture;
            this.surface = new Surface(surfaceTexture);
            if (listener != null) listener.setSurface(this.surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 154),
                StringDecrypt.decrypt2(new byte[]{}, 167));
        // Returning false tells TextureView not to release the texture, which lets the stored one
        // be reattached when the view becomes available again.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 58),
                StringDecrypt.decrypt2(new byte[]{}, 160) + width +
                        StringDecoder.decodeBytes(new byte[]{}, 154) + height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
