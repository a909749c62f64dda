/*
 * Builds the on-screen view for a unified native ad from the com.qq.e ad SDK and passes bidding
 * outcomes back to that SDK. createAdView picks a MediaView when the ad's pattern type is 2 and an
 * ImageView otherwise, then binds the ad data to that view either at once, if it is already laid
 * out, or on its first layout change. Video playback events come back through a
 * NativeADMediaListener whose callbacks only write log entries through SharedValue. reportBidWin
 * and reportBidLoss log the prices and, when a bidding object is given, send the win or loss
 * notification; both return true.
 */
package ad.gdt.interstitial

import android.mhlife.bigver.R
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.ad.gdt.log.channel.AdLogger.SharedValue
import app.process.util.AppUtils
import app.base.logger.log
import app.text.decrypt.StringDecrypt
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.pi.IBidding
import com.qq.e.comm.util.AdError
import com.text.codec.StringDecoder

/**
 * Stateless singleton: each call works only on its arguments, so calls need no particular order.
 */
object NativeAdViewFactory {

    private val logTag: String = StringDecrypt.decrypt(byteArrayOf(), 31)

    /**
     * Returns the view unbound when binding has to wait for layout, so the caller must attach it
     * to a hierarchy that gets laid out, or the ad data is never bound.
     */
    fun createAdView(adData: NativeUnifiedADData): View {
        val view: View
        if (adData.adPatternType == 2) {
            // Video ad - MediaView
            val mediaView = MediaView(AppUtils.getContext())
            // -1 in both dimensions is MATCH_PARENT, so the video fills whatever container the
            // caller puts it in.
            mediaView.layoutParams = FrameLayout.LayoutParams(-1, -1)
            mediaView.setBackgroundColor(-16777216)
            // Built before the laid-out check so that the immediate path and the deferred path
            // bind with the same options.
            val videoOption = VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build()
            view = mediaView
            // Binding needs a view that has been through layout with no layout pending; a view
            // created a moment ago fails this test and takes the deferred branch instead.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                // The listener only logs events and never changes playback or the view. The same
                // listener appears again in the deferred branch, so any change to one copy must be
                // made in both.
                adData.bindMediaView(mediaView, videoOption, object : NativeADMediaListener {
                    override fun onVideoClicked() {
                        SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 148), StringDecrypt.decrypt(byteArrayOf(), 71))
                    }

                    override fun onVideoCompleted() {
                        SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 104), StringDecoder.decode(byteArrayOf(), 182))
                    }

                    override fun onVideoError(error: AdError?) {
                        // A null error falls back to code 0 and an empty message, so the log call
                        // still runs without a null check.
                        val code = error?.errorCode ?: 0
                        val msg = error?.errorMsg ?: ""
                        SharedValue.log(
                            StringDecrypt.decrypt(byteArrayOf(), 161),
                            StringDecrypt.decrypt(byteArrayOf(), 27) + code + StringDecoder.decode(byteArrayOf(), 2) + msg
                        )
                    }

                    override fun onVideoInit() {
                        SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 132), StringDecrypt.decrypt(byteArrayOf(), 242))
                    }

                    override fun onVideoLoaded(progress: Int) {
                        SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 129), StringDecoder.decode(byteArrayOf(), 122))
                    }

                    override fun onVideoLoading() {
                        SharedValue.log(StringDecoder.decode(byteArrayOf(), 30), StringDecrypt.decrypt(byteArrayOf(), 62))
                    }

                    override fun onVideoPause() {
                        SharedValue.log(StringDecoder.decode(byteArrayOf(), 207), StringDecrypt.decrypt(byteArrayOf(), 3))
                    }

                    override fun onVideoReady() {
                        SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 102), StringDecrypt.decrypt(byteArrayOf(), 199))
                    }

                    override fun onVideoStart() {
                        SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 2), StringDecrypt.decrypt(byteArrayOf(), 206))
                    }

                    override fun onVideoResume() {
                        SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 160))
                    }

                    override fun onVideoStop() {
                        SharedValue.log(StringDecoder.decode(byteArrayOf(), 73), StringDecrypt.decrypt(byteArrayOf(), 6))
                    }
                })
            } else {
                // Defers binding until the view first receives a size from a layout pass.
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed before binding so the ad data is bound only once, even though
                        // later relayouts such as rotation or resizing would call onLayoutChange
                        // again.
                        v.removeOnLayoutChangeListener(this)
                        // Identical to the immediate-path bind, so both paths produce the same
                        // playback logging.
                        adData.bindMediaView(mediaView, videoOption, object : NativeADMediaListener {
                            override fun onVideoClicked() {
                                SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 148), StringDecrypt.decrypt(byteArrayOf(), 71))
                            }

                            override fun onVideoCompleted() {
                                SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 104), StringDecoder.decode(byteArrayOf(), 182))
                            }

                            override fun onVideoError(error: AdError?) {
                                val code = error?.errorCode ?: 0
                                val msg = error?.errorMsg ?: ""
                                SharedValue.log(
                                    StringDecrypt.decrypt(byteArrayOf(), 161),
                                    StringDecrypt.decrypt(byteArrayOf(), 27) + code + StringDecoder.decode(byteArrayOf(), 2) + msg
                                )
                            }

                            override fun onVideoInit() {
                                SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 132), StringDecrypt.decrypt(byteArrayOf(), 242))
                            }

                            override fun onVideoLoaded(progress: Int) {
                                SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 129), StringDecoder.decode(byteArrayOf(), 122))
                            }

                            override fun onVideoLoading() {
                                SharedValue.log(StringDecoder.decode(byteArrayOf(), 30), StringDecrypt.decrypt(byteArrayOf(), 62))
                            }

                            override fun onVideoPause() {
                                SharedValue.log(StringDecoder.decode(byteArrayOf(), 207), StringDecrypt.decrypt(byteArrayOf(), 3))
                            }

                            override fun onVideoReady() {
                                SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 102), StringDecrypt.decrypt(byteArrayOf(), 199))
                            }

                            override fun onVideoStart() {
                                SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 2), StringDecrypt.decrypt(byteArrayOf(), 206))
                            }

                            override fun onVideoResume() {
                                SharedValue.log(StringDecrypt.decrypt(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 160))
                            }

                            override fun onVideoStop() {
                                SharedValue.log(StringDecoder.decode(byteArrayOf(), 73), StringDecrypt.decrypt(byteArrayOf(), 6))
                            }
                        })
                    }
                })
            }
        } else {
            // Image ad
            val imageView = ImageView(AppUtils.getContext())
            imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // bindImageViews takes a list, so the single ImageView is wrapped in a one-element
            // list. The deferred listener captures that same list.
            val container = arrayListOf(imageView)
            view = imageView
            // Same laid-out test as the video branch. On this path the ad resource id
            // R.mipmap.ad_default_image is passed alongside the list.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                adData.bindImageViews(container, R.mipmap.ad_default_image)
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // One-shot listener, as in the video branch: removing it first keeps
                        // repeated layout passes from binding the images again.
                        v.removeOnLayoutChangeListener(this)
                        adData.bindImageViews(container, R.mipmap.ad_default_image)
                    }
                })
            }
        }
        // The returned view is either the MediaView or the ImageView, never a wrapper, so the
        // caller adds it directly to its own container.
        return view
    }

    /**
     * The price is logged before the null check, so a win is still logged when bidding is null and
     * no notification is sent.
     */
    fun reportBidWin(bidding: IBidding?, price: Int): Boolean {
        SharedValue.log(StringDecoder.decode(byteArrayOf(), 20), StringDecrypt.decrypt(byteArrayOf(), 27) + price)
        bidding?.sendWinNotification(price)
        // Always true, whether or not a notification was sent, so the result cannot tell callers
        // whether the SDK was reached.
        return true
    }

    /**
     * lossReason is the caller's own code and is translated below. bidPrice and adnId are logged
     * and passed on unchanged.
     */
    fun reportBidLoss(bidding: IBidding?, bidPrice: Int, lossReason: Int, adnId: String): Boolean {
        SharedValue.log(
            StringDecrypt.decrypt(byteArrayOf(), 162),
            StringDecoder.decode(byteArrayOf(), 31) + bidPrice + StringDecoder.decode(byteArrayOf(), 14) + lossReason +
                StringDecrypt.decrypt(byteArrayOf(), 73) + adnId
        )
        // Map the caller's loss code to the reason code reported to the SDK
        val reason = when (lossReason) {
            // Codes 1 and 2 report SDK reason 1. Any code not listed also reports 1, so for
            // example lossReason 5 is sent as 1.
            1, 2 -> 1
            // Only 99 maps to a different SDK reason: lossReason 99 is sent as 10001.
            99 -> 10001
            else -> 1
        }
        // When bidding is null, the loss is logged and nothing is sent, but the method still
        // returns true.
        bidding?.sendLossNotification(bidPrice, reason, adnId)
        return true
    }
}
