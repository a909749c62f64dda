/*
 * Reads screen sizes and dimension pixel values from the application context on first use, caches
 * them, and offers setters that overwrite each cache. Zero marks an unset cache, so a real zero is
 * read again on every call, and setting zero forces a fresh read. dp48 is computed when the object
 * is first touched, so AppHolder must already have its provider by then.
 */
package app.base

import android.content.Context
import android.content.res.Resources
import android.mhlife.bigver.R
import app.text.decrypt.StringDecrypt
import com.decode.strings.StringDecoder
import cacheSize.display.util.DpConverter
import kotlin.math.roundToInt

object ScreenDimens {
    private var widthCache = 0
    private var heightCache = 0
    private var cachedDpUnit = 0
    private var cachedSpacing = 0
    private var cachedHeaderOffset = 0
    private var cachedE03Offset = 0
    
    /**
     * The application is fetched through AppHolder only on first use.
     */
    private val contextProvider = lazy(ApplicationProvider)
    
    private val context: Context
        get() = contextProvider.value
        
    val dp48: Int = DpConverter.dpToPx(context, 48)
    
    fun getScreenWidth(): Int {
        if(widthCache == 0) {
            widthCache = context.resources.displayMetrics.widthPixels
        }
        return widthCache
    }
    
    fun getScreenHeight(): Int {
        if(heightCache == 0) {
            heightCache = context.resources.displayMetrics.heightPixels
        }
        return heightCache
    }
    
    fun getSystemDimenPixels(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier(
            StringDecrypt.decrypt(byteArrayOf(), 87),
            StringDecrypt.decrypt(byteArrayOf(), 182),
            StringDecoder.decodeBytes(byteArrayOf(), 67)
        )
        // Returns zero when the name is not found.
        return if (id != 0) resources.getDimensionPixelSize(id) else 0
    }
    
    /**
     * Splits the width left after gaps and padding evenly. For example, 1080 wide with 3 columns,
     * 24 spacing and 16 padding on each side gives (1080 − 48 − 32) / 3 = 333.3, rounded to 333.
     * columns must be at least 1.
     */
    fun computeColumnWidth(totalWidth: Int, columns: Int, spacing: Int, paddingStart: Int, paddingEnd: Int): Int {
        return (totalWidth - spacing * (columns - 1) - paddingStart - paddingEnd).toFloat()
            .div(columns).roundToInt()
    }
    
    fun computeGridWidth(columns: Int, spacing: Int, paddingStart: Int, paddingEnd: Int): Int {
        // The same split, applied across the cached full screen width.
        return computeColumnWidth(getScreenWidth(), columns, spacing, paddingStart, paddingEnd)
    }
    
    fun getDpUnit(): Int {
        if(cachedDpUnit == 0) {
            cachedDpUnit = DpConverter.dpToPx(context, 1)
        }
        return cachedDpUnit
    }
    
    fun setDpUnit(value: Int) {
        cachedDpUnit = value
    }
    
    fun getSpacing(): Int {
        if(cachedSpacing == 0) {
            cachedSpacing = DpConverter.dpToPx(context, 24)
        }
        return cachedSpacing
    }
    
    fun setSpacing(value: Int) {
        cachedSpacing = value
    }
    
    fun getHeaderOffset(): Int {
        if (cachedHeaderOffset == 0) {
            // getDimensionPixelOffset truncates the value to whole pixels.
            cachedHeaderOffset = context.resources.getDimensionPixelOffset(R.dimen.h0a)
        }
        return cachedHeaderOffset
    }
    
    fun getE03Offset(): Int {
        if (cachedE03Offset == 0) {
            cachedE03Offset = context.resources.getDimensionPixelOffset(R.dimen.e03)
        }
        return cachedE03Offset
    }
    
    fun setScreenWidth(value: Int) {
        widthCache = value
    }
    
    fun setScreenHeight(value: Int) {
        heightCache = value
    }
    
    fun setHeaderOffset(value: Int) {
        cachedHeaderOffset = value
    }
    
    fun setE03Offset(value: Int) {
        cachedE03Offset = value
    }
}
