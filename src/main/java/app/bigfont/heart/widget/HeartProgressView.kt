/*
 * Draws a circular progress ring: a light grey full-circle track, with a red arc over it that
 * starts at twelve o'clock and sweeps clockwise in proportion to progress out of 100. setProgress
 * jumps straight to a value, while retryBackoff animates from one value to another. Both cancel
 * any running animation first, so the latest call alone drives the ring. Each change is clamped to
 * 0..100 and calls invalidate so onDraw repaints.
 */
package app.bigfont.heart.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The ring of the heart-rate page: how far the measurement (0 to 100) has come. */
class HeartProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var progress: Float = 0f
        private set

    private var animator: ValueAnimator? = null
    private val bounds = RectF()
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
    }
    private val bar = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.RED
        strokeCap = Paint.Cap.ROUND
    }

    fun setProgress(value: Float) {
        animator?.cancel()
        progress = value.coerceIn(0f, 100f)
        invalidate()
    }

    /** Winds the ring back from one value to another over the given time. */
    fun retryBackoff(from: Float, to: Float, duration: Long) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            addUpdateListener {
                progress = (it.animatedValue as Float).coerceIn(0f, 100f)
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for a 160 dp square (480 px at density 3); resolveSize lets an exact or smaller
        // parent spec win.
        val size = (160 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is a twelfth of the shorter side, and the arc box is inset by half a stroke
        // on each side so the thick line stays inside the view. For a 480 px square: stroke 40,
        // side 440, box 20..460.
        val stroke = minOf(width, height) / 12f
        track.strokeWidth = stroke
        bar.strokeWidth = stroke
        val side = minOf(width, height) - stroke
        bounds.set((width - side) / 2f, (height - side) / 2f, (width + side) / 2f, (height + side) / 2f)
        canvas.drawArc(bounds, 0f, 360f, false, track)
        // -90 degrees is the top; progress 25 sweeps 90 degrees, ending at three o'clock.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, bar)
    }
}
