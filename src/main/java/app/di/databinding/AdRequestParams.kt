package app.di.databinding

import android.content.res.Resources

/** Screen measures of the binding dialogs. */
object AdRequestParams {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
