package app.cache.storage

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.mhlife.bigver.R
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.widget.TextView

/**
 * The system font size: reads and writes Settings.System.FONT_SCALE (writing needs the WRITE_SETTINGS
 * grant, which createWriteSettingsIntent asks for), and remembers whether the app changed it, so that
 * the font-size page offers a reset.
 */
object SystemSettingsHelper {
    private const val PREFS_NAME = "system_settings"
    private const val KEY_OVERRIDDEN = "font_scale_overridden"

    private var prefs: SharedPreferences? = null

    private fun prefs(context: Context): SharedPreferences =
        prefs ?: context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .also { prefs = it }

    /** The system font scale, 1.0 when unset. */
    fun getScreenBrightness(context: Context): Float {
        prefs(context)
        return Settings.System.getFloat(context.contentResolver, Settings.System.FONT_SCALE, 1.0f)
    }

    fun canWriteSettings(context: Context): Boolean = Settings.System.canWrite(context)

    fun createWriteSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Writes the system font scale; false when the grant is missing. */
    fun setScreenBrightness(context: Context, scale: Float): Boolean {
        if (!canWriteSettings(context)) return false
        val written = Settings.System.putFloat(context.contentResolver, Settings.System.FONT_SCALE, scale)
        if (written) prefs(context).edit().putBoolean(KEY_OVERRIDDEN, scale != 1.0f).apply()
        return written
    }

    fun isBrightnessOverridden(): Boolean = prefs?.getBoolean(KEY_OVERRIDDEN, false) ?: false

    fun setBrightnessOverridden(overridden: Boolean) {
        prefs?.edit()?.putBoolean(KEY_OVERRIDDEN, overridden)?.apply()
    }

    /** Shows text at the given scale of its size as first laid out, before the system scale is set. */
    fun applyTextScale(textView: TextView, scale: Float) {
        val key = R.id.tools_text_scale_base
        val base = textView.getTag(key) as? Float ?: textView.textSize.also { textView.setTag(key, it) }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, base * scale)
    }
}
