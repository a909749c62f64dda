package app.cache.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.view.View;
import android.webkit.WebView;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;

public class ScreenCapture {

    public static Bitmap captureView(View view, int maxBytes) {
        Bitmap bitmap = null;
        if (view == null) {
            return null;
        }
        try {
            view.destroyDrawingCache();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            bitmap = view.getDrawingCache();
            if (maxBytes > 0 && bitmap != null) {
                if (isNullOrRecycled(bitmap)) {
                    return null;
                }
                if (bitmap.getHeight() * bitmap.getRowBytes() >= maxBytes) {
                    if (isNullOrRecycled(bitmap)) {
                        return null;
                    }
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 720, 0);
                }
                if (isNullOrRecycled(bitmap)) {
                    return null;
                }
                if (bitmap.getHeight() * bitmap.getRowBytes() >= maxBytes) {
                    if (isNullOrRecycled(bitmap)) {
                        return null;
                    }
                    bitmap = BitmapUtils.compressToSize(bitmap, maxBytes);
                }
            }
        } catch (Throwable unused) {
        }
        if (isNullOrRecycled(bitmap)) {
            return null;
        }
        return bitmap;
    }

    public static Bitmap captureWebView(WebView webView) {
        if (webView == null) {
            return null;
        }
        try {
            Bitmap captureView = captureView(webView, 0);
            return captureView == null ? drawPicture(webView) : captureView;
        } catch (Throwable unused) {
            return null;
        }
    }

    public static Bitmap drawPicture(WebView webView) {
        Bitmap bitmap = null;
        try {
            Picture picture = webView.capturePicture();
            if (picture == null) {
                return null;
            }
            if (picture.getWidth() > 0 && picture.getHeight() > 0) {
                Bitmap createBitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
                picture.draw(new Canvas(createBitmap));
                bitmap = createBitmap;
            }
        } catch (Throwable unused) {
        }
        return bitmap;
    }

    /**
     * Samples a downscaled copy of the bitmap and returns true once at least 70% of the
     * pixels exactly match the given color; returns false as soon as more than 1% differ
     * in RGB without all of them being exact matches.
     */
    public static boolean checkBitmapColors(Bitmap bitmap, int color) {
        AdLogger.logWarnTagged(StringDecrypt.decrypt2(new byte[]{}, 6), StringDecoder.decodeBytes(new byte[]{}, 53) + bitmap);
        if (bitmap == null) {
            return false;
        }
        try {
            if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 || bitmap.isRecycled()) {
                return false;
            }
            int alpha = Color.alpha(color);
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (isNullOrRecycled(bitmap)) {
                return false;
            }
            Bitmap scaleBitmap = BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() / 6, bitmap.getHeight() / 6);
            if (isNullOrRecycled(bitmap) || isNullOrRecycled(scaleBitmap)) {
                return false;
            }
            int width = scaleBitmap.getWidth();
            int height = scaleBitmap.getHeight();
            double pixelCount = (double) (height * width);
            long differentLimit = (long) (0.01d * pixelCount);
            long matchThreshold = (long) (pixelCount * 0.7d);
            int differentCount = 0;
            int y = 0;
            int matchCount = 0;
            while (y < height) {
                int x = 0;
                while (x < width) {
                    if (isNullOrRecycled(scaleBitmap)) {
                        return false;
                    }
                    int pixel = scaleBitmap.getPixel(x, y);
                    int red2 = Color.red(pixel);
                    int green2 = Color.green(pixel);
                    int blue2 = Color.blue(pixel);
                    int alpha2 = Color.alpha(pixel);
                    if (red != red2 || green != green2 || blue != blue2) {
                        differentCount++;
                    }
                    if (red2 == red && green2 == green && blue2 == blue && alpha2 == alpha) {
                        matchCount++;
                    }
                    if (((long) differentCount) > differentLimit && matchCount != differentCount) {
                        AdLogger.logWarnTagged(StringDecrypt.decrypt2(new byte[]{115, 57, 117, 56, 48, 114, 72, 89, 111, 109, 65, 48, 80, 86, 113, 51, 108, 114, 67, 104, 10}, 62), StringDecrypt.decrypt2(new byte[]{52, 89, 110, 117, 103, 79, 79, 75, 47, 84, 82, 67, 82, 120, 68, 43, 47, 56, 98, 119, 70, 102, 81, 67, 48, 56, 90, 118, 67, 53, 119, 120, 90, 99, 72, 57, 52, 48, 117, 98, 80, 71, 77, 77, 84, 110, 103, 61, 10}, 65));
                        return false;
                    } else if (((long) matchCount) >= matchThreshold) {
                        AdLogger.logWarnTagged(StringDecrypt.decrypt2(new byte[]{99, 82, 108, 43, 69, 72, 77, 97, 89, 75, 76, 50, 47, 53, 104, 49, 86, 72, 74, 106, 10}, 201), StringDecrypt.decrypt2(new byte[]{79, 86, 69, 50, 87, 68, 116, 83, 74, 101, 121, 97, 110, 56, 103, 109, 74, 120, 52, 111, 122, 83, 122, 97, 67, 120, 54, 51, 48, 48, 84, 112, 118, 82, 107, 53, 76, 100, 85, 89, 113, 80, 77, 61, 10}, 21));
                        return true;
                    } else {
                        x++;
                    }
                }
                y++;
            }
        } catch (Throwable th) {
            AdLogger.logErrorWithThrowable(StringDecrypt.decrypt2(new byte[]{}, 102), StringDecoder.decodeBytes(new byte[]{}, 116), th);
        }
        return false;
    }

    public static boolean isNullOrRecycled(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled();
    }
}
