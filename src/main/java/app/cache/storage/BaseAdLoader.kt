package app.cache.storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.widget.TextView

import app.text.decrypt.StringDecrypt.Companion.decrypt

import com.b.x.StringDecoder.decodeBytes

// Helpers for reading and writing system settings; writes need the
// android.permission.WRITE_SETTINGS permission.
object BaseAdLoader {

    private const val TEXT_SCALE_FACTOR = 17f

    var brightnessOverridden = false
        set(value) {
            field = value
        }

    fun Context.createWriteSettingsIntent(): Intent = Intent(decodeBytes(byteArrayOf(),221)).apply {
        data = Uri.parse(decodeBytes(byteArrayOf(), 25) + packageName)
    }

    fun Context.canWriteSettings() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        Settings.System.canWrite(this)
    } else
        false


    fun TextView.applyTextScale(orientation: Float) =
        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, orientation * TEXT_SCALE_FACTOR)

    /**
     * Reads the stored float system setting.
     * @param context The context to access system settings.
     * @throws Settings.SettingNotFoundException if the setting is not present.
     */
    fun getScreenBrightness(context: Context): Float {
        return try {
            Settings.System.getFloat(
                context.contentResolver,
                decrypt(byteArrayOf(), 45)
            )
        } catch (e: Settings.SettingNotFoundException) {
           throw e
        }
    }

    /**
     * Writes the float system setting and marks it as overridden.
     * @param context The context to access system settings.
     * @param brightness The value to store.
     */
    fun setScreenBrightness(context: Context, brightness: Float) {
        brightnessOverridden = true
        Settings.System.putFloat(
            context.contentResolver,
            decrypt(byteArrayOf(), 72),
            brightness
        )
    }
}
