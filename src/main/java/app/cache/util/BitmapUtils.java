/*
 * Two size limits for bitmaps. compressToSize re-encodes a bitmap to PNG at falling qualities
 * until the bytes fit or the qualities run out, and then decodes the result. scaleBitmap scales a
 * bitmap that is too wide to the width limit, keeping its aspect, then cuts away the bottom if it
 * is still too tall. Both return null for null input.
 */
package app.cache.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.text.decrypt.StringDecrypt;

import com.base.codec.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    /**
     * 压缩至指定大小
     */
    public static Bitmap compressToSize(Bitmap bitmap, int maxSize) {
        if (bitmap == null) {
            return null;
        }

        // rowBytes times height is the pixel memory in bytes; below maxSize the bitmap comes back
        // unchanged.
        if (bitmap.getRowBytes() * bitmap.getHeight() >= maxSize) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            // The loop tries 90, 80 and so on down to 0, then stops at -10 even when the output is
            // still larger than maxSize.
            int quality = 90;
            // compress() rejects a quality below 0
            while (baos.toByteArray().length > maxSize && quality >= 0) {
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
                quality -= 10;
            }
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            // The returned bitmap is a new decoded one; the input bitmap is not recycled here.
            bitmap = BitmapFactory.decodeStream(bais, null, null);
        }

        return bitmap;
    }

    /**
     * 缩放位图
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return null;
        }
        // A recycled bitmap is handed back as it is, since its pixels can no longer be read.
        if (bitmap.isRecycled()) {
            return bitmap;
        }

        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();
        int tmpWidth = originWidth;
        int tmpHeight = originHeight;
        // These log lines carry the original width and height, and they print only while DebugLog
        // is enabled.
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 168), originWidth + StringDecoder.decodeHex(new byte[]{}, 94));
        DebugLog.log(StringDecoder.decodeHex(new byte[]{}, 16), originHeight + StringDecrypt.decrypt2(new byte[]{}, 163));
        // A bitmap strictly smaller on both sides is returned; a side equal to its limit goes on,
        // but nothing changes it.
        if (originWidth < maxWidth && originHeight < maxHeight) {
            return bitmap;
        }

        if (originWidth > maxWidth) {
            tmpWidth = maxWidth;
            double ratio = originWidth * 1.0 / tmpWidth;
            // The height follows the same ratio, rounded down: 2000x1500 with maxWidth 1000 gives
            // a ratio of 2 and a height of 750.
            tmpHeight = (int) Math.floor(originHeight / ratio);

            if (tmpWidth > 0 && tmpHeight > 0) {
                if (!bitmap.isRecycled()) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, tmpWidth, tmpHeight, false);
                }
            }
        }

        // compare the height after scaling, not the original one
        if (tmpHeight > maxHeight) {
            // This step crops rather than rescales and keeps the top rows: after the step above,
            // 1000x750 with maxHeight 600 becomes its top 1000x600.
            tmpHeight = maxHeight;
            if (tmpWidth > 0 && tmpHeight > 0) {
                if (!bitmap.isRecycled()) {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, tmpWidth, tmpHeight);
                }
            }
        }
        DebugLog.log(StringDecoder.decodeHex(new byte[]{}, 0), tmpWidth + StringDecrypt.decrypt2(new byte[]{}, 213));
        DebugLog.log(StringDecoder.decodeHex(new byte[]{}, 101), tmpHeight + StringDecoder.decodeHex(new byte[]{}, 209));

        return bitmap;
    }
}
