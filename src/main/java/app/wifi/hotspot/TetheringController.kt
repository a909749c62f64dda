/*
 * Starts a local-only hotspot through WifiManager and keeps its state in two fields that the
 * system's callbacks, run on the main looper, set and clear. transition() starts a hotspot only
 * while no reservation is held, and disableHotspot() closes the reservation and clears both fields
 * at once.
 */
package app.wifi.hotspot

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import app.base.AppHolder
import app.wifi.hotspot.HotspotController.HotspotConfig

/**
 * The hotspot on Android 8 and later, where apps may only start a local-only hotspot: the system picks
 * its name and password, which transition() gives back in place of the ones asked for.
 */
@RequiresApi(Build.VERSION_CODES.O)
@SuppressLint("MissingPermission")
internal class TetheringController : StateMachine() {
    private var reservation: WifiManager.LocalOnlyHotspotReservation? = null
    private var active: HotspotConfig? = null

    private val wifiManager: WifiManager
        get() = AppHolder.getApplication().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /**
     * A start that is still waiting for onStarted reads as 0.
     */
    override fun getHotspotState(): Int = if (reservation != null) 1 else 0

    override fun transition(config: HotspotConfig): HotspotConfig {
        if (reservation == null) {
            wifiManager.startLocalOnlyHotspot(object : WifiManager.LocalOnlyHotspotCallback() {
                override fun onStarted(started: WifiManager.LocalOnlyHotspotReservation) {
                    reservation = started
                    @Suppress("DEPRECATION")
                    val wifi = started.wifiConfiguration
                    // A null SSID or key becomes an empty string; without a configuration the
                    // requested config is kept.
                    active = if (wifi != null) HotspotConfig(wifi.SSID ?: "", wifi.preSharedKey ?: "") else config
                }

                override fun onStopped() {
                    reservation = null
                    active = null
                }

                override fun onFailed(reason: Int) {
                    reservation = null
                    active = null
                }
            }, Handler(Looper.getMainLooper()))
        }
        // onStarted arrives later, so the first call returns config itself; only a call made after
        // it returns the system's name and password.
        return active ?: config
    }

    override fun disableHotspot() {
        reservation?.close()
        reservation = null
        active = null
    }
}
