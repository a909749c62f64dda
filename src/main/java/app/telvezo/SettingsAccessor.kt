package app.telvezo

import android.content.Context
import app.base.AppHolder

/** Keeps when the user accepted the first-run agreement (the agreement dialog records it on confirm). */
object SettingsAccessor {
    const val PREFS = "settings_accessor"
    const val KEY_AGREEMENT_TIME = "agreement_time"

    val instance: SettingsAccessor get() = this

    fun recordTime(time: Long) {
        AppHolder.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putLong(KEY_AGREEMENT_TIME, time).apply()
    }
}
