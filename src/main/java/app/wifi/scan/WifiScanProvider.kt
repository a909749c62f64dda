/*
 * Adapts WifiRepository to TrackRepository. One call passes the current Wi-Fi info straight
 * through. The other turns scan results into WifiNetwork values, strongest first, with one entry
 * per SSID.
 */
package app.wifi.scan

import app.core.wifi.data.source.TrackRepository
import app.player.state.ItemState
import app.player.state.WifiNetwork

class WifiScanProvider : TrackRepository {

    override suspend fun readSingleResult(): ItemState? {
        val instance = WifiRepository.instance
        return instance.getWifiInfo()
    }

    override suspend fun getWifiNetworks(): List<WifiNetwork>? {
        // A null scan list from the repository is passed on as null rather than an empty list.
        val scanResults = WifiRepository.instance.getScanResults() ?: return null

        // Strongest signal first; keeps the first result of each non-empty SSID
        val seenSsids = LinkedHashSet<String>()
        // Sorting comes before filtering, so for a repeated SSID the entry kept has the highest
        // level; levels -70 and -50 on one SSID keep -50.
        val sortedResults = scanResults
            .sortedWith(SignalStrengthComparator())
            .filter {
                val isNew = !it.SSID.isNullOrEmpty() && !seenSsids.contains(it.SSID)
                seenSsids.add(it.SSID)
                isNew
            }
        return sortedResults.mapNotNull { result ->
            WifiNetwork(
                ssid = result.SSID,
                bssid = result.BSSID,
                level = result.level,
                capabilities = result.capabilities
            )
        }
    }
}
