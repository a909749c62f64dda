/*
 * Switches the device's access point on and off through one of two StateMachine implementations,
 * which getImpl returns. startHotspot turns Wi-Fi off and logs, then hands the config to the
 * implementation's transition. stopHotspot asks the implementation to disable the hotspot. The
 * WifiManager and the implementation are each created lazily on first use and then reused.
 */
package app.wifi.hotspot

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Parcelable
import app.base.AppHolder
import app.log2.Logger2
import app.log2.Logger2.TagLogger
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import kotlinx.android.parcel.Parcelize

@SuppressLint("MissingPermission")
object HotspotController {
    @JvmField
    val LOG_TAG = StringDecrypt.decrypt2(byteArrayOf(), 50)
    // Android O and newer use the tethering based controller
    private val hotspotImplLazy = lazy {
        // The choice is made once, on the first getImpl, and is kept for the life of the process.
        if (Build.VERSION.SDK_INT >= 26) {
            TetheringController()
        } else {
            HotspotController2()
        }
    }
    private val wifiManagerLazy = lazy {
        getAppContext().getSystemService(StringDecrypt.decrypt2(byteArrayOf(), 134)) as WifiManager
    }

    private fun getWifiManager(): WifiManager = wifiManagerLazy.value

    /**
     * Only a state equal to AP_STATE_ENABLED (1) counts as on; any other value reads as off.
     */
    private fun isApEnabled(): Boolean = getApState() == AP_STATE_ENABLED

    private fun getImpl(): StateMachine {
        return hotspotImplLazy.value
    }

    private fun getAppContext(): Context {
        return AppHolder.getApplication()
    }

    fun disableWifi() {
        // Only a Wi-Fi radio that is on gets switched off, and the log line is written either way.
        if (getWifiManager().isWifiEnabled) {
            getWifiManager().setWifiEnabled(false)
        }
        getPreferences().logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 225))
    }

    fun getApState(): Int {
        return getImpl().hotspotState
    }

    fun getPreferences(): TagLogger {
        return Logger2.getLoggerFor(StringDecoder.decodeBytes(byteArrayOf(), 81))
    }

    /**
     * Wi-Fi is turned off before the transition is requested. The returned config is the
     * implementation's answer and is not necessarily the one passed in.
     */
    fun startHotspot(config: HotspotConfig): HotspotConfig {
        disableWifi()
        getPreferences().logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 40) + config.ssid + StringDecrypt.decrypt2(byteArrayOf(), 236) + config.passwd + "}")
        return getImpl().transition(config)
    }

    fun stopHotspot() {
        getPreferences().logVerbose(StringDecoder.decodeBytes(byteArrayOf(), 101))
        getImpl().disableHotspot()
    }

    const val AP_STATE_DISABLED = 0

    @Parcelize
    data class HotspotConfig(val ssid: String, val passwd: String) : Parcelable {

        /**
         * Builds a WPA2-PSK access-point configuration. The SSID and pre-shared key are copied in
         * as given, the RSN protocol and WPA_PSK key management are allowed, and both TKIP and
         * CCMP are enabled for group and pairwise ciphers.
         */
        fun toWifiConfiguration(): WifiConfiguration {
            val conf = WifiConfiguration()

            conf.apply {
                // Landroid/net/wifi/WifiConfiguration;->SSID:Ljava/lang/String
                SSID = ssid
                // Landroid/net/wifi/WifiConfiguration;->preSharedKey:Ljava/lang/String
                preSharedKey = passwd
                // Landroid/net/wifi/WifiConfiguration;->status:I
                status = WifiConfiguration.Status.ENABLED
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                allowedProtocols.set(WifiConfiguration.Protocol.RSN)
            }
            return conf
        }

    }

    const val AP_STATE_ENABLED = 1

}
