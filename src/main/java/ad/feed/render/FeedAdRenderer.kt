/*
 * Builds the Android view that shows one feed ad. Video ads get a black full-size frame that holds
 * the SDK's own ad view. Other ads get a full-size image view that loads a remote picture. For
 * video, the frame's height is set only after layout, through a posted task, because the width is
 * not known before then.
 */
package ad.feed.render

import android.graphics.Color
import android.mhlife.bigver.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.debug.logger.logDebug
import app.device.info2.SharedValue
import app.process.util.AppUtils
import app.image.loader.ImageTransitionDelegate
import app.main.core.view.ext.resize
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.bytedance.sdk.openadsdk.TTFeedAd

object FeedAdRenderer {
    @JvmField
    val textValue: String = StringDecoder.decodeBytes(byteArrayOf(), 0x8c)
    
    // Keeps the layout's width and sets its height to match the ad's aspect ratio
    private fun adjustLayoutRatio(layout: FrameLayout, ad: TTFeedAd) {
        val width = layout.width
        // For example, an ad of 640x360 gives a ratio of about 1.78, so a 1080-wide layout becomes
        // 607 high after truncation.
        val ratio = ad.adViewWidth.toDouble() / ad.adViewHeight
        val computedHeight = (width / ratio).toInt()
        layout.resize(width, computedHeight)
    }
    
    fun createAdView(ad: TTFeedAd): View {
        // Image mode 5 is a video feed ad
        return if (ad.imageMode == 5) {
            val frame = FrameLayout(AppUtils.getContext()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                setBackgroundColor(Color.BLACK)
            }
            
            val adView: View = ad.adView
            // This is posted so it runs after the frame has been measured. Run right away,
            // layout.width would still be 0 and the height would come out as 0.
            frame.post { adjustLayoutRatio(frame, ad) }
            
            // A view can have only one parent, so the ad view is added only when it is detached.
            // If it is still attached elsewhere, the frame is returned empty.
            if (adView.parent == null) {
                frame.removeAllViews()
                frame.addView(adView)
            }
            
            ad.setVideoAdListener(EmptyVideoAdListener())
            frame
        } else {
            val img = ImageView(AppUtils.getContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // FIT_XY stretches the image to fill the view and ignores its aspect ratio, unlike
                // the video path.
                scaleType = ImageView.ScaleType.FIT_XY
                
                val ttImage = ad.imageList[0]
                val icon = ad.icon
                // The first image is preferred, then the ad icon. If neither is valid, the URL is
                // empty.
                val url: String = when {
                    ttImage.isValid -> ttImage.imageUrl
                    icon.isValid -> icon.imageUrl
                    else -> null.orEmpty()
                }
                
                SharedValue.logDebug(StringDecoder.decodeBytes(byteArrayOf(), 0x3e), StringDecrypt.decrypt2(byteArrayOf(), 0x58) + url)
                
                // An empty URL loads the bundled mipmap placeholder instead.
                if (url.isNotEmpty()) {
                    ImageTransitionDelegate.getInstance().loadImage(this, url)
                } else {
                    ImageTransitionDelegate.getInstance().loadImage(this, R.mipmap.b7t)
                }
            }
            img
        }
    }
    
    /**
     * Implements every video callback with an empty body, so all playback events are received and
     * ignored.
     */
    class EmptyVideoAdListener : TTFeedAd.VideoAdListener {
        override fun onVideoAdStartPlay(ad: TTFeedAd) {}
        override fun onVideoAdPaused(ad: TTFeedAd) {}
        override fun onVideoAdContinuePlay(ad: TTFeedAd) {}
        override fun onProgressUpdate(current: Long, duration: Long) {}
        override fun onVideoLoad(ad: TTFeedAd) {}
        override fun onVideoError(errCode: Int, extra: Int) {}
        override fun onVideoAdComplete(ad: TTFeedAd) {}
    }
}
