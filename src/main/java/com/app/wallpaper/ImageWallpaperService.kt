/*
 * Live wallpaper service that draws one still image when its surface is created. In preview it
 * uses a bitmap decoded from the resource id of the current preference entry; otherwise it uses
 * the system wallpaper, or the built-in one if reading that throws. After the draw attempt it
 * sends one of two tracker events, chosen by preview mode. The companion starts an activity for a
 * decoded action and passes this service as a component extra.
 */
package com.app.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.core.graphics.drawable.toBitmapOrNull
import app.base.AppHolder
import app.di.databinding.listed.Log2.logLegacyError
import app.telvezo.EventTracker
import app.prefs.loader.PrefRequest
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

class ImageWallpaperService : WallpaperService() {

    companion object Launcher {

        /**
         * Starts an activity with this service as the wallpaper component.
         */
        fun launchWallpaperPicker(context: Context) {
            val intent = Intent(StringDecoder.s(byteArrayOf(), 171))
            intent.putExtra(
                StringDecrypt.s(byteArrayOf(), 222),
                ComponentName(AppHolder.holder.app.packageName, ImageWallpaperService::class.java.name)
            )
            // A non-activity context has no task to join, so NEW_TASK is needed; assigning flags
            // replaces any flags already set.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun onCreateEngine(): Engine = WallpaperEngine()

    inner class WallpaperEngine : Engine() {
        // Decoded once per engine on first preview use; RGB_565 takes two bytes per pixel and
        // sample size 1 keeps full resolution. The !! throws when there is no current entry or its
        // resId is null.
        val wallpaperBitmap by lazy {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inSampleSize = 1
            val resid = PrefRequest.holder.resolve().current?.resId
            BitmapFactory.decodeResource(resources, resid!!, options)
        }

        private fun loadWallpaper(): Any? {
            // The result can be a Bitmap, a Drawable or null, and onSurfaceCreated branches on its
            // runtime type.
            return if (isPreview) wallpaperBitmap else {
                try {
                    // toBitmapOrNull can give null, which leads to no drawing at all.
                    WallpaperManager.getInstance(AppHolder.holder.app).drawable?.toBitmapOrNull()
                } catch (e: Exception) {
                    logLegacyError(
                        StringDecrypt.s(byteArrayOf(), 98),
                        StringDecoder.s(byteArrayOf(), 192)
                    )
                    // This fallback is a Drawable, so drawing takes the Drawable branch.
                    WallpaperManager.getInstance(AppHolder.holder.app).builtInDrawable
                }
            }
        }

        override fun onCreate(surfaceHolder: SurfaceHolder?) {
            super.onCreate(surfaceHolder)
            setTouchEventsEnabled(true)
        }

        override fun onSurfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder?) {
            super.onSurfaceCreated(holder)
            val canvas = surfaceHolder.lockCanvas()
            if (canvas != null) {
                val bg = loadWallpaper()
                if (bg is Bitmap && !bg.isRecycled) {
                    // Stretches with filtering to the exact canvas size, ignoring aspect ratio;
                    // for example a 1080x1920 bitmap on a 1440x2560 surface becomes 1440x2560.
                    canvas.drawBitmap(Bitmap.createScaledBitmap(bg, canvas.width, canvas.height, true), 0F, 0F, Paint())
                    surfaceHolder.unlockCanvasAndPost(canvas)
                } else if (bg is Drawable) {
                    bg.setBounds(0, 0, canvas.width, canvas.height)
                    bg.draw(canvas)
                    surfaceHolder.unlockCanvasAndPost(canvas)
                }
            }
            // The event is sent whether or not anything was drawn.
            if (isPreview) {
                EventTracker.sendRaw(StringDecoder.s(byteArrayOf(), 201))
            } else {
                EventTracker.sendRaw(StringDecrypt.s(byteArrayOf(), 186))
            }
        }
    }
}
