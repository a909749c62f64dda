/*
 * Controls screen brightness for the app. It launches a system settings screen through a launcher
 * the caller supplies, and it reads a maximum brightness from system resources, falling back to
 * 255. It also reads an integer system setting. setWindowBrightness first writes 0 to a system
 * setting, then scales the requested value against the cached maximum and applies it to the
 * activity's window only. The maximum is looked up once, lazily, the first time getMaxBrightness
 * is called.
 */
package screen.brightness.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import app.text.decrypt.StringDecrypt
import app.viewmodel.BaseViewModel
import com.b.x.StringDecoder

class BrightnessHelper : BaseViewModel() {

    /**
     * The intent action and the URI prefix are decoded strings, and the package name is appended
     * so the settings screen opens for this app. The result goes to whoever registered the
     * launcher.
     */
    fun openWriteSettings(context: Context, settingsLauncher: ActivityResultLauncher<Intent>) {
        settingsLauncher.launch(
            Intent(
                StringDecoder.decodeBytes(byteArrayOf(), 117),
                Uri.parse(
                    StringDecoder.decodeBytes(byteArrayOf(), 145) + context.getPackageName()
                )
            )
        )
    }

    /**
     * Lazy, so the resource lookup runs at most once per instance and later changes to the system
     * value are not seen.
     */
    private val cachedMaxBrightness by lazy { getSystemMaxBrightness() }

    fun getSystemMaxBrightness(): Int {
        try {
            val res = Resources.getSystem()
            val id = res.getIdentifier(
                StringDecoder.decodeBytes(
                    byteArrayOf(),
                    27
                ), StringDecrypt.decrypt2(
                    byteArrayOf(),
                    79
                ),
                StringDecrypt.decrypt2(
                    byteArrayOf(),
                    188
                )
            )
            // getIdentifier returns 0 when no resource matches, so 255 is the fallback both here
            // and on any exception.
            return if (id != 0) {
                res.getInteger(id)
            } else {
                255
            }
        } catch (e: Exception) {
            return 255
        }
    }

    // Check if we have permission to modify system settings.
    fun canWriteSettings(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.System.canWrite(context) else true

    fun getMaxBrightness(): Int = cachedMaxBrightness


    // Writes 0 to a system setting before the window brightness is changed
    fun setManualBrightnessMode(context: Context) {
        val settingKey =
            StringDecoder.decodeBytes(byteArrayOf(), 15)
        Settings.System.putInt(
            context.getContentResolver(),
            settingKey,
            0
        )
    }

    // Reads an integer system setting; returns 0 if it cannot be read
    fun getBrightness(context: Context): Int {
        val contentResolver = context.getContentResolver()
        // Starts at 0, so a failed read returns 0 instead of throwing.
        var b: Int = 0
        try {
            b = Settings.System.getInt(
                contentResolver,
                StringDecrypt.decrypt2(
                    byteArrayOf(),
                    20
                )
            );
        } catch (e: Exception) {
            e.printStackTrace();
        }
        return b
    }

    fun getCurrentBrightness(context: Context): Int = getBrightness(context)

    // Sets brightness of the app window only
    fun setWindowBrightness(context: Context, brightness: Int) {
        // A context that is not an Activity is silently ignored, since only an activity has a
        // window to adjust.
        val activity = context as? Activity
        if (activity != null) {
            // Settings.System.putInt can throw SecurityException when the app lacks write-settings
            // access, which canWriteSettings reports.
            setManualBrightnessMode(context)
            val window = activity.getWindow()
            val windowLayoutParams = window.getAttributes()
            // Dividing by 1f forces float division. For example, 128 with a maximum of 255 gives
            // about 0.502, the 0 to 1 fraction that screenBrightness expects.
            windowLayoutParams.screenBrightness = brightness / 1f / getMaxBrightness()
            // The changed params take effect only once they are set back on the window.
            window.setAttributes(windowLayoutParams)
        }
    }

}
