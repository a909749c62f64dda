package app.core.wifi.data.source

import app.player.state.ItemState
import app.player.state.WifiNetwork

/** Where the Wi-Fi page reads the current connection and the networks around. */
interface TrackRepository {
    suspend fun readSingleResult(): ItemState?
    suspend fun getWifiNetworks(): List<WifiNetwork>?
}
