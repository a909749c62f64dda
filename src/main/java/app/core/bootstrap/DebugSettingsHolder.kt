package app.core.bootstrap

/** The debug flag that the session sets (`setNotifyEnabled`) and the telemetry reads (`isEnabled`). */
class DebugSettingsHolder private constructor() {
    @Volatile
    private var enabled = false

    fun setNotifyEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isEnabled(): Boolean = enabled

    companion object {
        @JvmField
        val instance = DebugSettingsHolder()

        @JvmStatic
        fun getInstance(): DebugSettingsHolder = instance
    }
}
