package app.player.state

/** The device's Wi-Fi connection: the network's name, its signal and whether it is connected. */
class ItemState(val ssid: String?, val rssi: Int, val connectionState: ConnectionState) {

    enum class ConnectionState { CONNECTED, CONNECTING, OFFLINE }

    /** The network's name, or empty when there is none. */
    fun title(): String = ssid.orEmpty()

    /** The signal level, 0..4. */
    fun summary(): String = if (connectionState == ConnectionState.OFFLINE) "0" else signalLevel(rssi).toString()

    override fun toString(): String = "ItemState($ssid, $rssi, $connectionState)"

    companion object {
        /** The level (0..4) of a signal strength in dBm, as the platform counts five levels. */
        @JvmStatic
        fun signalLevel(rssi: Int): Int = when {
            rssi <= -100 -> 0
            rssi >= -55 -> 4
            else -> (rssi + 100) * 4 / 45
        }
    }
}
