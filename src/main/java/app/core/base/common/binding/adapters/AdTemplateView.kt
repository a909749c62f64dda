/*
 * Redraws a source bitmap into a pooled bitmap of the same size, painting only inside a rounded
 * rectangle. Each of the four corner radii is converted from dp to pixels once, at construction.
 * The raw dp values also form a text key whose bytes feed the disk cache digest. equals and
 * hashCode let caches tell instances apart by their radii.
 */
package app.core.base.common.binding.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import app.imaging.loader.load.AppInfoProvider
import app.imaging.loader.load.engine.pool.AdContext
import app.imaging.loader.load.resource.bitmap.ImageTransformation
import app.text.decrypt.StringDecrypt
import java.security.MessageDigest

/** Clips a bitmap to a rectangle whose four corners each get their own radius, given in dp. */
class AdTemplateView(
    context: Context,
    tl: Float = 0f,
    bl: Float = 0f,
    tr: Float = 0f,
    br: Float = 0f
) : ImageTransformation() {
    /**
     * Inside this initializer, tl, tr, bl and br still mean the constructor's dp arguments, not
     * the pixel properties below. So the key text carries the unconverted values, in top-left,
     * top-right, bottom-left, bottom-right order.
     */
    private val adCache = StringDecrypt.decrypt2(byteArrayOf(), 74)
        .plus(tl)
        .plus(tr)
        .plus(bl)
        .plus(br)
    private val tl = context.dpToPx(tl).toFloat()
    private val tr = context.dpToPx(tr).toFloat()
    private val bl = context.dpToPx(bl).toFloat()
    private val br = context.dpToPx(br).toFloat()
    /**
     * This must stay below adCache, because properties initialize in declaration order.
     */
    private val keyBytes = adCache.toByteArray(AppInfoProvider.CHARSET)

    fun Context.dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 8 dp at density 2.625 gives
        // 21.5, which is stored as 21.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun updateDiskCacheKey(digest: MessageDigest) {
        digest.update(keyBytes)
    }

    override fun transform(pool: AdContext, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {

        val width = toTransform.width
        val height = toTransform.height

        val outBitmap = pool.getBitmap(
            width, height,
            Bitmap.Config.ARGB_8888
        )

        outBitmap.setHasAlpha(true)
        val canvas = Canvas(outBitmap)

        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val ovalRect = RectF(
            0f, 0f,(width.toFloat()), height.toFloat()
        )

        // Path reads x and y radius pairs clockwise from the top-left corner, so each corner
        // repeats its value to stay circular.
        val radii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)

        val path = Path()
        path.addRoundRect(ovalRect, radii, Path.Direction.CW)

        canvas.drawPath(path, paint)
        return outBitmap
    }

    override fun equals(other: Any?): Boolean {
        return other is AdTemplateView
                && tl == other.tl
                && tr == other.tr
                && bl == other.bl
                && br == other.br
    }

    override fun hashCode(): Int {
        return adCache.hashCode() + tl.hashCode() + tr.hashCode() + bl.hashCode() + br.hashCode()
    }
}
