/*
 * Drawable with a fixed intrinsic size that fills its bounds, shrunk by four insets, with one
 * solid color. A transparent color draws nothing, and alpha and color filters are ignored.
 */
package app.ui.widget.view.layout.util.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class InsetColorDrawable: Drawable {
    private val width: Int;
    private val height: Int;
    /**
     * Paint and rect are created on the first draw and reused on later draws.
     */
    private val paint by lazy { Paint() }
    private val rect by lazy { Rect() }
    private var insetLeft: Int = 0;
    private var insetTop: Int = 0;
    private var insetRight: Int = 0;
    private var insetBottom: Int = 0;
    private var color: Int = Color.TRANSPARENT;
    constructor(size: Int): this(size, size);
    constructor(width: Int, height: Int){
        this.width = width;
        this.height = height;
    };
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {};
    override fun getOpacity(): Int {
        // Reports transparent whatever color is set.
        return PixelFormat.TRANSPARENT;
    };
    fun setInsets(left: Int, top: Int, right: Int, bottom: Int){
        insetLeft = left;
        insetTop = top;
        insetRight = right;
        insetBottom = bottom;
    };
    override fun draw(canvas: Canvas) {
        // Bounds of 0,0,100,50 with insets of 10,5,10,5 fill the rect 10,5,90,45.
        if (color != Color.TRANSPARENT){
            paint.setColor(color);
            rect.set(bounds);
            rect.left += insetLeft;
            rect.top += insetTop;
            rect.right -= insetRight;
            rect.bottom -= insetBottom;
            canvas.drawRect(rect, paint);
        }
    };
    fun setColor2(color: Int){
        // Does not call invalidateSelf, so the new color appears only at the next draw.
        this.color = color;
    };
    fun getColor(): Int{
        return this.color;
    };
    override fun getIntrinsicHeight(): Int {
        return height;
    };
    override fun getIntrinsicWidth(): Int {
        return width;
    };
};
