/*
 * Builds the view that displays one native ad response: a video player for video material,
 * otherwise a full-size image view. The single factory method logs the material type and then
 * branches. The video branch routes playback callbacks to the stat logger and defers rendering.
 * The image branch picks one URL from three sources and hands it to the image loader, falling back
 * to a bundled resource. No state is kept between calls.
 */
package app.ads.nativeview

import android.graphics.Color
import android.mhlife.bigver.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ads.sdk.core.config.context.ProxyActivity
import app.ads.sdk.core.stat.AdStatLogger
import app.common.log.logEvent
import app.image.loader.ImageTransitionDelegate
import app.init.config.ActivityTracker
import app.process.util.AppUtils
import app.text.decrypt.StringDecrypt
import com.strings.decoder.StringDecoder
import com.baidu.mobads.sdk.api.INativeVideoListener
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.XNativeView

object NativeAdViewFactory {

    @JvmField
    val tag: String = StringDecoder.decode(byteArrayOf(), 171)

    /**
     * The returned view has no parent yet, so the caller must add it to a container. The video
     * view carries FrameLayout params and the image view carries plain ViewGroup params.
     */
    fun createView(item: NativeResponse): View {
        AdStatLogger.logEvent(
            StringDecrypt.decrypt(byteArrayOf(), 231),
            StringDecrypt.decrypt(byteArrayOf(), 96) + item.getMaterialType()
        )
        
        if (item.getMaterialType() == NativeResponse.MaterialType.VIDEO) {
            // The player uses the currently tracked activity and falls back to the proxy activity
            // when none is tracked. The image branch uses the application context instead.
            val context = ActivityTracker.getInstance().currentActivity
                ?: ProxyActivity.getActivity()

            val videoView = XNativeView(context).apply {
                setShowProgress(true)
                setProgressBarColor(Color.GRAY)
                setProgressBackgroundColor(Color.BLACK)
                setProgressHeightInDp(1)
                layoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundColor(Color.BLACK)
                
                // Each playback callback only records a stat event and never changes the view or
                // its playback.
                setNativeVideoListener(object : INativeVideoListener {
                    override fun onResume() {
                        AdStatLogger.logEvent(
                            StringDecoder.decode(byteArrayOf(), 182),
                            StringDecrypt.decrypt(byteArrayOf(), 203)
                        )
                    }
                    override fun onRenderingStart() {
                        AdStatLogger.logEvent(
                            StringDecoder.decode(byteArrayOf(), 17),
                            StringDecoder.decode(byteArrayOf(), 124)
                        )
                    }
                    override fun onPause() {
                        AdStatLogger.logEvent(
                            StringDecoder.decode(byteArrayOf(), 119),
                            StringDecrypt.decrypt(byteArrayOf(), 232)
                        )
                    }
                    override fun onError() {
                        AdStatLogger.logEvent(
                            StringDecoder.decode(byteArrayOf(), 13),
                            StringDecoder.decode(byteArrayOf(), 24)
                        )
                    }
                    override fun onCompletion() {
                        AdStatLogger.logEvent(
                            StringDecoder.decode(byteArrayOf(), 214),
                            StringDecrypt.decrypt(byteArrayOf(), 79)
                        )
                    }
                })
                
                // The item must be set before render runs. Posting defers render to the UI thread,
                // and Android holds a posted runnable until the view is attached, so rendering
                // happens after the caller has added the view.
                setNativeItem(item)
                post {
                    render()
                }
            }
            return videoView
        }

        val imageView = ImageView(AppUtils.getContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // FIT_XY stretches the image to fill both dimensions and ignores its aspect ratio.
            scaleType = ImageView.ScaleType.FIT_XY
            
            var imageUrl = item.getImageUrl()
            
            val multiPicUrls = item.getMultiPicUrls()
            var multiImage = ""
            // Only the first picture is used, and the null and empty checks keep the index access
            // from failing.
            if (multiPicUrls != null && !multiPicUrls.isEmpty()) {
                multiImage = item.getMultiPicUrls()[0]
            }
            
            var iconUrl = item.getIconUrl()
            // This stays empty when all three sources are null or empty.
            var finalUrl = ""
            
            // Prefer the main image, then the first multi-picture, then the icon
            if (!imageUrl.isNullOrEmpty()) {
                finalUrl = imageUrl
            } else if (multiImage.isNotEmpty()) {
                finalUrl = multiImage
            } else if (!iconUrl.isNullOrEmpty()) {
                finalUrl = iconUrl
            }

            // A null URL is concatenated into the logged text as "null" rather than failing.
            AdStatLogger.logEvent(
                StringDecrypt.decrypt(byteArrayOf(), 212),
                StringDecoder.decode(byteArrayOf(), 241) + imageUrl
            )
            AdStatLogger.logEvent(
                StringDecoder.decode(byteArrayOf(), 100),
                StringDecrypt.decrypt(byteArrayOf(), 1) + multiImage
            )
            AdStatLogger.logEvent(
                StringDecoder.decode(byteArrayOf(), 15),
                StringDecoder.decode(byteArrayOf(), 235) + iconUrl
            )
            AdStatLogger.logEvent(
                StringDecrypt.decrypt(byteArrayOf(), 253),
                StringDecrypt.decrypt(byteArrayOf(), 184) + finalUrl
            )

            // For example, with a null image URL, a picture list of ["a"] and an icon URL of "b",
            // finalUrl is "a". When it is empty, a bundled mipmap image is shown instead.
            if (finalUrl.isNotEmpty()) {
                ImageTransitionDelegate.getInstance().loadImage(this, finalUrl)
            } else {
                ImageTransitionDelegate.getInstance().loadImage(this, R.mipmap.b7t)
            }
        }
        return imageView
    }
}
