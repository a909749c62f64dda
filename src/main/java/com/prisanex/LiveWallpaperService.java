/*
 * A live wallpaper service whose engine paints one still image when its surface is created and
 * does not redraw it afterwards. onSurfaceCreated locks the canvas, asks loadWallpaperBitmap for
 * an image, and draws it stretched to the canvas size. In preview mode the image would come from
 * an app resource, but getPreviewResId returns 0, so preview gets null and nothing is drawn.
 * Otherwise the current system wallpaper bitmap is used, falling back to the built-in wallpaper
 * drawable.
 */
package com.prisanex;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LiveWallpaperService extends WallpaperService {
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        // A new engine per call, so engines share no drawing state.
        return new WallpaperEngine();
    }

    /**
     * 壁纸引擎类
     */
    public class WallpaperEngine extends Engine {
        @Override
        public void onVisibilityChanged(boolean visible) {
        }

        /**
         * Returns a Bitmap, a Drawable or null, and onSurfaceCreated branches on the runtime type.
         */
        @SuppressLint("MissingPermission")
        private Object loadWallpaperBitmap(int targetW, int targetH) {
            if (isPreview()) {
                int resId = getPreviewResId();
                if (resId <= 0) {
                    return null;
                }
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Full resolution with no subsampling, but RGB_565 stores 2 bytes per pixel with
                // no alpha: a 1080x1920 image takes about 4.1 MB instead of about 8.3 MB as
                // ARGB_8888.
                opts.inSampleSize = 1;
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                try {
                    // Catching Throwable also covers OutOfMemoryError from a large decode, which
                    // then yields null.
                    return BitmapFactory.decodeResource(getApplicationContext().getResources(), resId, opts);
                } catch (Throwable t) {
                    return null;
                }
            } else {
                WallpaperManager wm = WallpaperManager.getInstance(getApplicationContext());
                try {
                    // A null drawable, a drawable that is not a BitmapDrawable, or any other
                    // exception here drops through to the built-in drawable.
                    BitmapDrawable bd = (BitmapDrawable) wm.getDrawable();
                    return bd.getBitmap();
                } catch (Exception e) {}

                // A Drawable, not a Bitmap, so the caller draws it through its bounds instead of
                // scaling.
                return wm.getBuiltInDrawable();
            }
        }

        /**
         * 获取预览壁纸资源ID
         * @return 壁纸资源ID，0表示无
         */
        private int getPreviewResId() {
            return 0;
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);

        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // lockCanvas can return null when the surface is not ready, and then nothing is drawn.
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            Object obj = loadWallpaperBitmap(canvas.getWidth(), canvas.getHeight());
            if (obj instanceof Bitmap) {
                Bitmap value = (Bitmap) obj;
                // A recycled bitmap can no longer be drawn, so it is skipped.
                if (!value.isRecycled()) {
                    Paint paint = new Paint();
                    // The image is stretched to exactly the canvas size without keeping its aspect
                    // ratio: a 1000x1000 image on a 1080x1920 canvas is scaled 1.08 wide and 1.92
                    // tall, with bilinear filtering.
                    canvas.drawBitmap(Bitmap.createScaledBitmap(value, canvas.getWidth(), canvas.getHeight(), true), 0, 0, paint);
                    try {
                        holder.unlockCanvasAndPost(canvas);
                    } catch (Throwable ignored) {
                    }
                }
            } else if (obj instanceof Drawable) {
                Drawable value = (Drawable) obj;
                // A Drawable paints into its bounds, which default to empty, so without this it
                // would draw nothing.
                value.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                value.draw(canvas);
                try {
                    holder.unlockCanvasAndPost(canvas);
                } catch (Throwable ignored) {
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
        }


    }

}
