/*
 * Builds a full-size Android view for a native ad. createAdView reads the ad's material type and
 * returns either a black FrameLayout holding the SDK's video view or a stretched ImageView. The
 * image path tries the first image URL, then the app icon URL, then a bundled mipmap resource. All
 * video ads share one listener object whose callbacks only write log lines.
 */
package ads.nativead.view

import android.mhlife.bigver.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.device.info2.SharedValue
import app.image.loader.ImageTransitionDelegate
import app.logging.logDebug
import app.logging.logError
import app.process.util.AppUtils
import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsNativeAd

object NativeAdViewFactory {

    @JvmField
    val keyString = StringDecoder.decodeBytes(byteArrayOf(), 70)

    /**
     * Material type 1 takes the video path; every other value, including types not known here,
     * gets an image view.
     */
    fun createAdView(ad: KsNativeAd): View {
        return if (ad.getMaterialType() == 1) createVideoView(ad)
        else createImageView(ad)
    }

    private fun createImageView(ad: KsNativeAd): ImageView {
        // 创建图片视图
        val imageView = ImageView(AppUtils.getContext())
        // -1 is MATCH_PARENT for width and height, so the image fills its parent, and FIT_XY then
        // stretches it to that size without keeping the aspect ratio.
        imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        // 加载图片（根据业务逻辑选择图片URL）
        val imageUrl: String = if (!ad.getImageList()
                .isNullOrEmpty()
        ) ad.getImageList()!![0].imageUrl else ""
        val iconImageUrl = ad.getAppIconUrl()
        // Only the first image-list entry is considered, and a null or empty list yields an empty
        // string. For example, an ad with no images but an icon URL loads the icon.
        val imageToLoad =
            if (imageUrl.length > 0) imageUrl else if (!iconImageUrl.isNullOrEmpty()) iconImageUrl else ""
        // The three candidate URLs are logged at debug level before anything is loaded.
        SharedValue.logDebug(
            StringDecrypt.decrypt(byteArrayOf(), 82),
            StringDecrypt.decrypt(byteArrayOf(), 156) + imageUrl
        )
        SharedValue.logDebug(
            StringDecrypt.decrypt(byteArrayOf(), 125),
            StringDecoder.decodeBytes(byteArrayOf(), 246) + iconImageUrl
        )
        SharedValue.logDebug(
            StringDecoder.decodeBytes(byteArrayOf(), 194),
            StringDecrypt.decrypt(byteArrayOf(), 174) + imageToLoad
        )
        // An empty string means neither URL was usable, so the bundled placeholder resource is
        // shown instead.
        if (imageToLoad.length > 0) {
            ImageTransitionDelegate.getInstance().loadImage(imageView, imageToLoad)
        } else {
            ImageTransitionDelegate.getInstance().loadImage(imageView, R.mipmap.b7t)
        }

        return imageView
    }

    /**
     * A single shared instance is handed to every video ad, so it carries no per-ad state.
     */
    private val videoPlayListener = object : KsNativeAd.VideoPlayListener {
        override fun onVideoPlayStart() {
            SharedValue.logDebug(
                StringDecrypt.decrypt(byteArrayOf(), 98),
                StringDecoder.decodeBytes(byteArrayOf(), 67)
            )
        }

        override fun onVideoPlayPause() {
            SharedValue.logDebug(
                StringDecoder.decodeBytes(byteArrayOf(), 220),
                StringDecoder.decodeBytes(byteArrayOf(), 227)
            )
        }

        override fun onVideoPlayResume() {
            SharedValue.logDebug(
                StringDecrypt.decrypt(byteArrayOf(), 115),
                StringDecrypt.decrypt(byteArrayOf(), 4)
            )
        }

        override fun onVideoPlayComplete() {
            SharedValue.logDebug(
                StringDecoder.decodeBytes(byteArrayOf(), 8),
                StringDecoder.decodeBytes(byteArrayOf(), 157)
            )
        }

        // The two player error codes are joined into the logged message at error level.
        override fun onVideoPlayError(what: Int, extra: Int) {
            SharedValue.logError(
                StringDecoder.decodeBytes(byteArrayOf(), 246),
                StringDecrypt.decrypt(byteArrayOf(), 44) + what + StringDecrypt.decrypt(byteArrayOf(), 251) + extra
            )
        }

        override fun onVideoPlayReady() {
            SharedValue.logDebug(
                StringDecrypt.decrypt(byteArrayOf(), 140),
                StringDecrypt.decrypt(byteArrayOf(), 173)
            )
        }
    }

    private fun createVideoView(ad: KsNativeAd): ViewGroup {
        val layout = FrameLayout(AppUtils.getContext())
        layout.setLayoutParams(FrameLayout.LayoutParams(-1, -1))
        // -16777216 is 0xFF000000, opaque black, visible wherever the video does not cover the
        // frame.
        layout.setBackgroundColor(-16777216)

        ad.setVideoPlayListener(videoPlayListener)

        val adConfig = KsAdVideoPlayConfig.Builder().videoAutoPlayType(3)
            .build()
        // The application context from AppUtils is used rather than an activity, and a new play
        // config is built for each call.
        val videoView = ad.getVideoView(AppUtils.getContext(), adConfig)
        // The video view is added with default layout params, and the caller attaches the returned
        // frame.
        layout.addView(videoView)


        return layout
    }
}
