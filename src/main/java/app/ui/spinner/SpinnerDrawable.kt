/*
 * Draws a rectangular border whose sweep-gradient stroke rotates around the centre of the bounds,
 * and animates itself. A bounds change makes the inner renderer rebuild the path and paint. Each
 * draw rotates the gradient by the elapsed time and, while running, schedules the next
 * invalidation. Start and stop only set or clear the renderer's start time, and stop also removes
 * any pending invalidation.
 */
package app.ui.spinner

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SweepGradient
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock

class SpinnerDrawable(
        var strokeWidth: Float,
        var cornerRadius: Float,
        var durationMs: Long,
        val colors: IntArray
) : Drawable(), Animatable {
    private val renderer by lazy { BorderRenderer() }

    private val invalidator = Runnable {
        invalidateSelf()
    }

    private fun getDegreesPerMs(): Float {
        return 360f / durationMs
    }

    override fun draw(canvas: Canvas) {
        val start = System.currentTimeMillis()
        renderer.draw2(canvas)
        val finish = System.currentTimeMillis()
        val delta = finish - start
        // Each draw posts the next invalidation only while running, so the frame loop ends once
        // stop clears the start time.
        if (isRunning) {
            // Aim for a frame roughly every 16 ms, minus the time spent drawing
            scheduleSelf(invalidator, SystemClock.uptimeMillis() + (16 - delta).coerceAtLeast(1))
        }
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity() = PixelFormat.TRANSLUCENT

    override fun isRunning() = renderer.isRunning

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        renderer.updateBounds(bounds)
    }

    /**
     * This only records the start time; frames begin with the next draw call, which then keeps
     * rescheduling.
     */
    override fun start() {
        if (!isRunning) {
            renderer.start()
        }
    }

    override fun stop() {
        if (isRunning) {
            renderer.stop()
        }
        unscheduleSelf(invalidator)
    }

    inner class BorderRenderer : Animatable {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val rect = Rect()
        private lateinit var path: Path
        /**
         * Degrees per millisecond; it stays 2 until updateBounds sets it from durationMs.
         */
        private var sweepScale = 2f
        private var startTime = 0L

        private val elapsedMs get() = SystemClock.uptimeMillis() - startTime

        private fun applyRotation(degrees: Float) {
            val shader = paint.shader ?: return
            val matrix = Matrix()
            shader.getLocalMatrix(matrix)
            // setRotate replaces the matrix with a rotation about the border's centre, so the
            // gradient spins in place.
            matrix.setRotate(degrees, rect.centerX().toFloat(), rect.centerY().toFloat())
            shader.setLocalMatrix(matrix)
        }

        fun draw2(canvas: Canvas) {
            // The path exists only after the first bounds change, so nothing is drawn before then.
            if (!::path.isInitialized) return
            canvas.save()
            applyRotation(sweepAngle)
            canvas.drawPath(path, paint)
            canvas.restore()
        }

        /**
         * The angle wraps each cycle: with durationMs 1000, sweepScale is 0.36, so 2500 ms elapsed
         * gives 500 × 0.36 = 180 degrees. durationMs must be non-zero, or the modulo throws.
         */
        val sweepAngle get() = (elapsedMs % durationMs) * sweepScale

        fun updateBounds(bounds: Rect) {
            rect.set(bounds)
            path = Path()
            // Insetting by half the stroke keeps the stroke, which is centred on the path, inside
            // the bounds.
            val inset = (strokeWidth / 2).toInt()
            rect.inset(inset, inset)
            path.moveTo(rect.left.toFloat(), rect.top.toFloat())
            path.lineTo(rect.right.toFloat(), rect.top.toFloat())
            path.lineTo(rect.right.toFloat(), rect.bottom.toFloat())
            path.lineTo(rect.left.toFloat(), rect.bottom.toFloat())
            path.close()
            val sweepGradient = SweepGradient(rect.centerX().toFloat(), rect.centerY().toFloat(), colors, null)
            paint.shader = sweepGradient
            paint.pathEffect = CornerPathEffect(cornerRadius)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            sweepScale = getDegreesPerMs()
        }

        override fun isRunning() = startTime > 0

        override fun start() {
            startTime = SystemClock.uptimeMillis()
        }

        override fun stop() {
            startTime = 0
        }
    }
}
