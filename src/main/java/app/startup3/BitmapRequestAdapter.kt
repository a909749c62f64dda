/*
 * Implements AdTemplateView by forwarding every load to the AdHost singleton and returning its
 * Boolean unchanged. Callback-based loads rebuild AdHost's result as a Slot from its type, label
 * and value before passing it to the caller's ResultCallback. Loads into an ImageView hand the
 * view straight to AdHost, so the view is updated there rather than through a callback.
 */
package app.startup3

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.ads.core.media.image.AdTemplateView
import app.download.model.ResultCallback
import app.ads.core.model.Slot
import app.sdk.image.loader.AdHost

/**
 * 将图片加载请求委托给 AdHost 的适配器
 */
class BitmapRequestAdapter : AdTemplateView {

    /**
     * Unlike loadBitmap, no corner radius is forwarded here.
     */
    override fun loadBitmapWithCallback(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        callback: ResultCallback<Slot<Bitmap>>
    ): Boolean  {
        // 委托 AdHost 加载单张 Bitmap
        return AdHost.instance.loadBitmapWithCallback(context, url, width, height) { t ->
            callback.accept(Slot(t.type, t.label, t.value))
        }
    }

    /**
     * Same Slot conversion as loadBitmapWithCallback, with borderRadius passed through to AdHost.
     */
    override fun loadBitmap(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        borderRadius: Int,
        callback: ResultCallback<Slot<Bitmap>>
    ): Boolean {
        return AdHost.instance.loadBitmap(context, url, width, height, borderRadius) { t ->
            callback.accept(Slot(t.type, t.label, t.value))
        }
    }

    override fun loadInto(
        imageView: ImageView,
        url: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        borderRadius: Int
    ): Boolean {
        // 直接委托给 AdHost
        return AdHost.instance.loadInto(imageView, url, width, height, placeholder, borderRadius)
    }

    /**
     * Calls AdHost's loadWithoutTransition instead of loadInto and also forwards
     * downsampleStrategy.
     */
    override fun loadIntoWithSize(
        imageView: ImageView,
        url: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        borderRadius: Int,
        downsampleStrategy: Int
    ): Boolean {
        // 第一个尺寸参数（width）不传给加载器
        return AdHost.instance.loadWithoutTransition(imageView, url, height, placeholder, borderRadius, downsampleStrategy)
    }

    /**
     * Same Slot conversion as loadBitmapWithCallback, routed to AdHost's GIF loader.
     */
    override fun loadGif(
        context: Context,
        url: Any,
        width: Int,
        height: Int,
        callback: ResultCallback<Slot<Bitmap>>
    ): Boolean {
        return AdHost.instance.loadGif(context, url, width, height) { t ->
            callback.accept(Slot(t.type, t.label, t.value))
        }
    }

    /**
     * GIF counterpart of loadInto, taking the same arguments.
     */
    override fun loadGifInto(
        imageView: ImageView,
        url: Any,
        width: Int,
        height: Int,
        placeholder: Int,
        borderRadius: Int
    ): Boolean {
        return AdHost.instance.loadGifInto(imageView, url, width, height, placeholder, borderRadius)
    }
}
