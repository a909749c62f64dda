package app.wifi.scan

import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import app.base.AppHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiScanProviderTest {

    private val wifi get() = AppHolder.instance.getApplication().applicationContext.getSystemService(WifiManager::class.java)

    @Suppress("DEPRECATION")
    private fun result(ssid: String?, bssid: String, level: Int) = ScanResult().apply {
        SSID = ssid; BSSID = bssid; this.level = level; capabilities = "[WPA2-PSK]"
    }

    // Job 11: the Wi-Fi list shows each named network once, at its strongest signal, strongest first.
    @Test
    fun scanListsEachNamedNetworkOnceStrongestFirst() = runBlocking {
        wifi.isWifiEnabled = true
        shadowOf(wifi).setScanResults(listOf(
            result("home", "aa", -70), result("cafe", "bb", -50), result("home", "cc", -40), result("", "dd", -30)
        ))

        val networks = WifiScanProvider().getWifiNetworks()!!

        assertEquals(listOf("home" to "cc", "cafe" to "bb"), networks.map { it.ssid to it.bssid })
    }

    @Test
    fun noConnectionWhileWifiIsOff() = runBlocking {
        wifi.isWifiEnabled = false
        assertNull(WifiScanProvider().readSingleResult())
    }
}
