package app.binding.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds each corner of an image by its own radius in pixels (left top, left bottom, right top, right bottom), as
 * the image binding adapter asks for when only some corners are rounded.
 */
class RoundedCornersTransformation(
    context: Context,
    private val leftTop: Int,
    private val leftBottom: Int,
    private val rightTop: Int,
    private val rightBottom: Int,
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val radii = floatArrayOf(
            leftTop.toFloat(), leftTop.toFloat(), rightTop.toFloat(), rightTop.toFloat(),
            rightBottom.toFloat(), rightBottom.toFloat(), leftBottom.toFloat(), leftBottom.toFloat()
        )
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        Canvas(result).drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("RoundedCornersTransformation($leftTop,$leftBottom,$rightTop,$rightBottom)".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is RoundedCornersTransformation &&
        other.leftTop == leftTop && other.leftBottom == leftBottom && other.rightTop == rightTop &&
        other.rightBottom == rightBottom

    override fun hashCode(): Int = ((leftTop * 31 + leftBottom) * 31 + rightTop) * 31 + rightBottom
}
