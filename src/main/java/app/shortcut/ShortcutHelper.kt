/*
 * Adds one dynamic launcher shortcut that opens SplashActivity, and only on API 25 (N_MR1) or
 * later. The shortcut id, short label and intent action come from StringDecoder and StringDecrypt
 * calls.
 */
package app.shortcut

import android.app.Application
import android.content.Intent
import android.mhlife.bigver.R
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.text.decrypt.StringDecrypt
import com.app.splash.SplashActivity
import com.b.x.StringDecoder

/**
 * @desc ShortcutHelper
 */
object ShortcutHelper {
    fun addShortcuts(context: Application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val si = ShortcutInfoCompat.Builder(context, StringDecoder.decode(byteArrayOf(), 27))
                .setShortLabel(StringDecrypt.decrypt2(byteArrayOf(), 151))
                .setIcon(IconCompat.createWithResource(context, R.drawable.sgh))
                .setIntent(Intent(StringDecoder.decode(byteArrayOf(), 82), null, context, SplashActivity::class.java))
                .build()
            // Reusing the same id replaces the existing dynamic shortcut instead of adding a
            // second one, so calling this again is harmless.
            ShortcutManagerCompat.addDynamicShortcuts(context, mutableListOf(si))
        }
    }
}
