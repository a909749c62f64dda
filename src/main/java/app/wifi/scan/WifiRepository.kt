package app.wifi.scan

import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import app.base.AppHolder
import app.player.state.ItemState

/** The device's Wi-Fi: the current connection and the last scan's results. */
class WifiRepository private constructor() {

    private fun wifiManager(): WifiManager? =
        AppHolder.instance.getApplication().applicationContext.getSystemService(WifiManager::class.java)

    /** The current connection, or null when Wi-Fi is off or cannot be read. */
    fun getWifiInfo(): ItemState? {
        val wm = wifiManager() ?: return null
        if (!wm.isWifiEnabled) return null
        @Suppress("DEPRECATION")
        val info = wm.connectionInfo ?: return null
        val state = when (info.supplicantState) {
            SupplicantState.COMPLETED -> ItemState.ConnectionState.CONNECTED
            SupplicantState.ASSOCIATING, SupplicantState.ASSOCIATED, SupplicantState.AUTHENTICATING,
            SupplicantState.FOUR_WAY_HANDSHAKE, SupplicantState.GROUP_HANDSHAKE -> ItemState.ConnectionState.CONNECTING
            else -> ItemState.ConnectionState.OFFLINE
        }
        @Suppress("DEPRECATION")
        return ItemState(info.ssid?.removeSurrounding("\""), info.rssi, state)
    }

    /** The last scan's results, or null when they cannot be read (no permission, no Wi-Fi). */
    fun getScanResults(): List<ScanResult>? = try {
        wifiManager()?.scanResults
    } catch (e: SecurityException) {
        null
    }

    companion object {
        @JvmStatic
        val instance: WifiRepository by lazy { WifiRepository() }
    }
}
