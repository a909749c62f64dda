package app.camera.yuv;

import android.graphics.Color;

import app.log2.Logger2;

/**
 * Helpers for YUV frame data.
 */
public abstract class YuvUtils {
    /**
     * Get the average RGB value of an NV21 frame.
     *
     * @param data   The frame data
     * @param width  Frame width
     * @param height Frame height
     * @return The first element is red value, second element is green value, last element is blue
     * value, or null if data is null
     */
    public static int[] averageRgb(byte[] data, int width, int height) {
        // A null frame gives null here, while yuvToAverageRgb returns {0, 0, 0} for null.
        if (data == null) {
            return null;
        }
        return yuvToAverageRgb(data, width, height);
    }

    /**
     * Copies the Y plane into dst, then writes the V and U plane bytes starting at
     * yStride * height.
     *
     * @param y       Y plane data of YUV frame
     * @param u       U plane data of YUV frame
     * @param v       V plane data of YUV frame
     * @param dst     Destination byte array
     * @param yStride Row stride of Y plane data
     * @param height  Frame height
     */
    public static void packNv21(
            byte[] y, byte[] u, byte[] v, byte[] dst,
            int yStride, int height) {
        System.arraycopy(y, 0, dst, 0, y.length);
        Logger2.logLegacyWarn("ImageProcessingUtils", " v = " + v.length);
        // The loop stops once the write position reaches the combined length of all three planes.
        int vus = y.length + u.length + v.length;
        // The write position advances by one byte per V/U pair.
        for (int i = yStride * height, j = 0, k = 0; i < vus; j++) {
            dst[i++] = v[j];
            dst[i] = u[k++];
        }
    }

    /**
     * Get the average RGB value of an NV21 frame, converting each YUV pixel to RGB first.
     *
     * @param data   The frame data
     * @param width  Frame width
     * @param height Frame height
     * @return The first element is red value, second element is green value, last element is blue
     * value
     */
    public static int[] yuvToAverageRgb(byte[] data, int width, int height) {
        int[] result = new int[3];

        if (data == null) {
            return result;
        }

        // This is both the offset where the interleaved chroma starts and the divisor for the
        // averages. A zero width or height makes the divisions below throw ArithmeticException.
        int frameSize = width * height;

        int r, g, b, y1192, y, x;
        int rSum = 0, gSum = 0, bSum = 0;

        for (int j = 0, yp = 0; j < height; j++) {
            // Each chroma row serves two luma rows. For width 640, rows 4 and 5 both read from
            // frameSize + 1280.
            int uvp = frameSize + (j >> 1) * width, u_ = 0, v_ = 0;
            for (int i = 0; i < width; i++, yp++) {
                y = (0xff & data[yp]) - 16;
                if (y < 0) {
                    y = 0;
                }
                // One V/U pair covers two adjacent pixels, and V comes first as in NV21.
                if ((i & 1) == 0) {
                    v_ = (0xff & data[uvp++]) - 128;
                    u_ = (0xff & data[uvp++]) - 128;
                }

                y1192 = 1192 * y;
                r = (y1192 + 1634 * v_);
                g = (y1192 - 833 * v_ - 400 * u_);
                b = (y1192 + 2066 * u_);

                // Channels are 18-bit values with 10 bits below the 8-bit colour, so 262143 is
                // 2^18 - 1. The shifts below keep bits 10 to 17: r = 262143 gives red 255.
                r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
                g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
                b = b < 0 ? 0 : (b > 262143 ? 262143 : b);
                x = 0xff000000 | ((r << 6) & 0xff0000) |
                        ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
                // Each sum grows by at most 255 per pixel, so an int holds frames up to about 8.4
                // million pixels.
                rSum += (x >> 16) & 0xff;
                gSum += Color.green(x);
                bSum += Color.blue(x);
            }
        }
        rSum /= frameSize;
        gSum /= frameSize;
        bSum /= frameSize;
        result[0] = rSum;
        result[1] = gSum;
        result[2] = bSum;
        return result;
    }
}
