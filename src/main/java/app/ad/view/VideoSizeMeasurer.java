/*
 * Computes the measured size and the gravity for a video view from the stored video size, the
 * screen aspect ratio and a large-screen check. setVideoSize must be given positive values first;
 * until then measure returns the default sizes and adjustLayoutParams only centres. Landscape
 * video fits one side by aspect. Portrait video is widened to fill the height, and on tall screens
 * the status bar height is left free.
 */
package app.ad.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.text.codec.StringDecoder;

import app.cache.util.AdLogger;
import app.cache.util.DeviceInfo2;
import app.cache.util.ScreenUtils2;
import app.config7.AppConfig2;
import app.draw.ui.DrawFragment;
import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;

public class VideoSizeMeasurer {
    public int videoWidth;
    public int videoHeight;
    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        int screenWidth = ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext());
        int screenHeight = ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext());
        // scale is screen height over width. A 1080 by 2340 screen gives about 2.17, so it counts
        // as tall (2 or more).
        float scale = screenHeight / Float.valueOf(screenWidth);
        if (videoWidth > 0 && videoHeight > 0) {
            if (videoWidth >= videoHeight) {
                AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 113),
                        StringDecrypt.decrypt2(new byte[]{}, 185) + videoWidth + StringDecoder.decodeBytes(new byte[]{}, 248) + videoHeight);
                // On a landscape screen (scale below 1) the width follows the height; for example,
                // height 1080 with a 1920x1080 video gives width 1920. Otherwise the height
                // follows the width.
                if (scale < 1) {
                    width = Float.valueOf(height / Float.valueOf(videoHeight) * videoWidth).intValue();
                } else {
                    height = Float.valueOf(width / Float.valueOf(videoWidth) * videoHeight).intValue();
                }
            } else {
                // Portrait video takes this branch on screens below 2:1, or when tall-screen
                // adaptation is off in AppConfig2.
                if (scale < 2 || !AppConfig2.getInstance().isTallScreenAdapt()) {
                    AdLogger.log(StringDecoder.decodeBytes(new byte[]{}, 219),
                            StringDecrypt.decrypt2(new byte[]{}, 33) + screenWidth + StringDecrypt.decrypt2(new byte[]{}, 146) + screenHeight);
                    if (scale < 1) {
                        width = Float.valueOf(height / Float.valueOf(videoHeight) * videoWidth).intValue();
                    } else {
                        // Example: width 1080 with a 720x1280 video gives width 1079 and maxHeight
                        // 1079*1280/720-1 = 1917. An available height of 1920 exceeds that, so
                        // width becomes 1079*1920/1917 = 1080 and the video overflows slightly
                        // instead of letterboxing.
                        width--;
                        int maxHeight = (width * videoHeight) / videoWidth - 1;
                        // On a large screen the height is cut to maxHeight instead, so the video
                        // is letterboxed rather than widened.
                        if (maxHeight < height && !isLargeScreen()) {
                            width = (width * height) / maxHeight;
                        } else {
                            height = maxHeight;
                        }
                    }
                } else if (scale >= 2) {
                    // Tall screens: keep the status bar area free
                    int statusBarHeight = ScreenUtils2.getStatusBarHeight(AppContextHolder.getAppContext());
                    AdLogger.log(StringDecrypt.decrypt2(new byte[]{}, 89), StringDecoder.decodeBytes(new byte[]{}, 216) + screenWidth + StringDecoder.decodeBytes(new byte[]{}, 214) + screenHeight + StringDecoder.decodeBytes(new byte[]{}, 220) + statusBarHeight);
                    width--;
                    // The status bar height is removed from the available height before the same
                    // fill-or-clip choice as above, here without the large-screen exception.
                    height -= statusBarHeight;
                    int maxHeight2 = (width * videoHeight) / videoWidth - 1;
                    if (maxHeight2 < height) {
                        width = (width * height) / maxHeight2;
                    } else {
                        height = maxHeight2;
                    }
                }
            }
        }
        return new int[]{width, height};
    }

    public ViewGroup.LayoutParams adjustLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp == null) {
            return lp;
        }
        // Only FrameLayout params get a gravity; other kinds are returned unchanged.
        if (lp instanceof FrameLayout.LayoutParams) {
            int screenWidth = ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext());
            int screenHeight = ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext());
            float scale = screenHeight / Float.valueOf(screenWidth);
            FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) lp;
            frameLayoutParams.gravity = Gravity.CENTER;
            // Portrait video on a tall screen is anchored to the bottom, matching measure leaving
            // the status bar height free at the top.
            if (scale >= 2 && videoWidth < videoHeight) {
                frameLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            }
            // The large-screen rule overrides the others. If the video scaled to screen width is
            // shorter than the screen, it is centred; otherwise it is pinned to the top. For
            // example, a 1080-wide screen with a 1920x1080 video gives 607, below the screen
            // height, so it is centred.
            if (isLargeScreen()) {
                if (videoWidth > 0 && videoHeight > 0) {
                    int i = (screenWidth * videoHeight) / videoWidth;
                    if (i < screenHeight) {
                        frameLayoutParams.gravity = Gravity.CENTER;
                    } else {
                        frameLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    }
                }
            }
        }
        return lp;
    }

    /**
     * True for an unknown device model, or when DrawFragment's static fields hold 1920 and 1080.
     */
    public static boolean isLargeScreen() {
        int frameW = DrawFragment.sLastPageIndex;
        int w = DrawFragment.sCurrentSceneId;
        return DeviceInfo2.isUnknownModel() || (w == 1920 && frameW == 1080);
    }
    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }
}
