package app.player.state

/** A Wi-Fi network found by a scan. */
data class WifiNetwork(val ssid: String, val bssid: String?, val level: Int, val capabilities: String?)
