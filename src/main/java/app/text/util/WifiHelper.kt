/*
 * Wraps the platform WifiManager for switching Wi-Fi on and off, scanning, reading the current
 * connection and managing saved networks by SSID. The manager is fetched again on every call.
 * Methods ending in 2 catch exceptions and return false, null or WIFI_STATE_UNKNOWN, while the
 * network-management methods let exceptions reach the caller. addAndConnect chains forgetNetwork,
 * buildConfiguration, addNetwork, saveConfiguration and enableNetwork in that order.
 */
package app.text.util

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import app.util3.AppUtils
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

object WifiHelper {

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 207)

    /**
     * Security codes read by buildConfiguration; any other value yields a configuration with only
     * the SSID set.
     */
    const val SECURITY_OPEN = 1
    const val SECURITY_WEP = 2
    const val SECURITY_WPA = 3
    const val SECURITY_WPA2 = 4

    /**
     * Looks up the service from the application context; a null lookup throws
     * NullPointerException, and a service of another type fails the cast.
     */
    fun getWifiManager(): WifiManager =
        (AppUtils.getContext()
            .getSystemService(StringDecrypt.decrypt(byteArrayOf(), 108))
            ?: throw NullPointerException(StringDecrypt.decrypt(byteArrayOf(), 61))) as WifiManager

    /**
     * Returns true without touching the manager when Wi-Fi is already in, or moving toward, the
     * requested state. Otherwise it returns setWifiEnabled2's result and opens the settings screen
     * when that is false. Any exception, including one from opening settings, yields false.
     */
    fun setWifiEnabledOrPrompt(enabled: Boolean): Boolean {
        return try {
            val currentState = getWifiState2()

            if (enabled && (currentState == WifiManager.WIFI_STATE_ENABLED || currentState == WifiManager.WIFI_STATE_ENABLING)) {
                true
            } else if (!enabled && (currentState == WifiManager.WIFI_STATE_DISABLED || currentState == WifiManager.WIFI_STATE_DISABLING)) {
                true
            } else {
                val ok = setWifiEnabled2(enabled)
                if (!ok) {
                    // Abrir tela de configuração como fallback
                    openWifiSettings()
                }
                ok
            }
        } catch (e: Exception) {
            e.printStackTrace(); false
        }
    }


    fun openWifiSettings() {
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
        // context rather than from an Activity.
        val intent = Intent(StringDecrypt.decrypt(byteArrayOf(), 219)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        AppUtils.getContext().startActivity(intent)
    }

    fun startScan2(): Boolean {
        return try {
            getWifiManager().startScan()
        } catch (e: Exception) {
            e.printStackTrace(); false
        }
    }

    fun getScanResults2(): List<ScanResult>? {
        return try {
            getWifiManager().scanResults
        } catch (e: Exception) {
            e.printStackTrace(); null
        }
    }

    fun getConnectionInfo2(): WifiInfo? {
        return try {
            getWifiManager().connectionInfo
        } catch (e: Exception) {
            e.printStackTrace(); null
        }
    }

    fun isWifiEnabled2(): Boolean {
        return try {
            getWifiManager().isWifiEnabled
        } catch (e: Exception) {
            e.printStackTrace(); false
        }
    }

    /**
     * Removes one pair of surrounding double quotes, so "\"Home\"" becomes "Home"; a value quoted
     * on one side only, or not at all, is returned unchanged.
     */
    fun stripQuotes(ssid: String): String {
        var value = ssid
        if (value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length - 1)
        }
        return value
    }

    /**
     * Returns the first saved configuration whose SSID exactly equals quoteSsid's result, or null
     * when the manager reports no saved list.
     */
    @SuppressLint("MissingPermission")
    fun findConfiguredNetwork(ssid: String): WifiConfiguration? {
        val quoted = quoteSsid(ssid)
        val configs = getWifiManager().configuredNetworks ?: return null
        return configs.firstOrNull { it.SSID == quoted }
    }

    fun setWifiEnabled2(enabled: Boolean): Boolean {
        return try {
            @Suppress("DEPRECATION")
            getWifiManager().setWifiEnabled(enabled)
        } catch (e: Exception) {
            e.printStackTrace(); false
        }
    }

    fun getWifiState2(): Int {
        return try {
            getWifiManager().wifiState
        } catch (e: Exception) {
            e.printStackTrace(); WifiManager.WIFI_STATE_UNKNOWN
        }
    }

    fun quoteSsid(ssid: String): String {
        return "\"" + ssid + StringDecrypt.decrypt(byteArrayOf(), 182)
    }

    /**
     * Only connects to a network already saved for this SSID; when none matches, it logs a warning
     * and returns false without adding one.
     */
    fun connectToSsid(ssid: String): Boolean {
        val config = findConfiguredNetwork(ssid)
        return if (config != null) {
            enableNetwork(config.networkId)
        } else {
            LogHelper.logWarning(StringDecrypt.decrypt(byteArrayOf(), 221), StringDecoder.decode(byteArrayOf(), 24) + ssid)
            false
        }
    }

    /**
     * Uses the same lookup as connectToSsid; when nothing matches, it logs a warning and returns
     * false, a result addAndConnect ignores.
     */
    fun forgetNetwork(ssid: String): Boolean {
        val config = findConfiguredNetwork(ssid)
        return if (config != null) {
            removeNetwork(config.networkId)
        } else {
            LogHelper.logWarning(StringDecrypt.decrypt(byteArrayOf(), 43), StringDecoder.decode(byteArrayOf(), 75) + ssid)
            false
        }
    }

    /**
     * The log message puts "***" where the password would go, next to the SSID and security type.
     */
    fun addAndConnect(ssid: String, password: String?, securityType: Int): Boolean {
        LogHelper.logInfo(
            StringDecrypt.decrypt(byteArrayOf(), 220),
            StringDecoder.decode(byteArrayOf(), 27) + ssid + StringDecrypt.decrypt(byteArrayOf(), 152) + "***" + StringDecoder.decode(byteArrayOf(), 110) + securityType
        )

        val wm = getWifiManager()

        // Forget existing configuration for same SSID
        forgetNetwork(ssid)

        // Because the old entry was removed first, findConfiguredNetwork will match only this new
        // configuration for the SSID.
        val newConfig: WifiConfiguration = buildConfiguration(ssid, password, securityType)
        val netId = wm.addNetwork(newConfig)

        // addNetwork returns -1 when the platform rejects the configuration; nothing is saved or
        // enabled in that case.
        if (netId == -1) {
            LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 169), StringDecrypt.decrypt(byteArrayOf(), 109))
            return false
        }

        // Saving before enabling keeps the new entry even if the connection attempt then fails.
        wm.saveConfiguration()
        return enableNetwork(netId)
    }

    /**
     * Saves the configuration only after a successful removal; a failed removal is logged and the
     * saved list is left as it was.
     */
    fun removeNetwork(networkId: Int): Boolean {
        val wm = getWifiManager()
        val removed = wm.removeNetwork(networkId)
        if (removed) {
            wm.saveConfiguration()
        } else {
            LogHelper.logWarning(StringDecoder.decode(byteArrayOf(), 50), StringDecrypt.decrypt(byteArrayOf(), 55))
        }
        return removed
    }

    /**
     * Passing true disables the other saved networks so this one is tried. reconnect runs even
     * when enabling failed, and only enableNetwork's result is returned.
     */
    fun enableNetwork(networkId: Int): Boolean {
        val wm = getWifiManager()
        val ok = wm.enableNetwork(networkId, true)
        wm.reconnect()
        return ok
    }

    fun disconnect2(): Boolean {
        return getWifiManager().disconnect()
    }

    /**
     * Maps an RSSI in dBm to one of five levels, 0 through 4, with higher meaning stronger.
     */
    fun signalLevel(rssi: Int): Int {
        return WifiManager.calculateSignalLevel(rssi, 5)
    }

    /**
     * Returns false when Wi-Fi is off or connection info is missing. Otherwise the SSID the
     * platform reports in quotes is stripped and compared exactly with the unquoted argument.
     */
    fun isConnectedTo(ssid: String): Boolean {
        val wm = getWifiManager()
        if (!wm.isWifiEnabled) return false
        val info = getConnectionInfo2() ?: return false
        val connected = stripQuotes(info.ssid)
        return connected == ssid
    }

    /**
     * All five allowed bit sets are cleared first, so only the bits the chosen branch sets make up
     * the policy.
     */
    private fun buildConfiguration(ssid: String, password: String?, securityType: Int): WifiConfiguration {
        val conf = WifiConfiguration()

        // Start from empty allowed sets
        conf.allowedAuthAlgorithms.clear()
        conf.allowedGroupCiphers.clear()
        conf.allowedKeyManagement.clear()
        conf.allowedPairwiseCiphers.clear()
        conf.allowedProtocols.clear()

        // SSID (quoted)
        conf.SSID = "\"" + ssid + "\""

        when (securityType) {
            // Open networks use key management NONE with an empty WEP key in slot 0.
            SECURITY_OPEN -> {
                // Open network (no passphrase)
                conf.wepKeys[0] = ""
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                conf.wepTxKeyIndex = 0
            }

            // WEP stores the password as a quoted key in slot 0, transmits with index 0, and uses
            // key management NONE with shared-key authentication.
            SECURITY_WEP -> {
                // WEP network, key quoted
                conf.wepKeys[0] = "\"" + password + "\""
                conf.wepTxKeyIndex = 0
                conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                // WEP key management
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                conf.hiddenSSID = true
            }

            // WPA uses a quoted passphrase with WPA_PSK, TKIP for both pairwise and group ciphers,
            // the WPA protocol bit and open authentication.
            SECURITY_WPA -> {
                // WPA (WPA/TKIP), passphrase quoted
                conf.preSharedKey = "\"" + password + "\""
                // allowed key management - WPA_PSK
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                // pairwise ciphers - TKIP for WPA
                conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                // group ciphers
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)

                conf.hiddenSSID = true
                // protocols: WPA
                conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
                // auth algorithms - OPEN (for PSK)
                conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                conf.status = WifiConfiguration.Status.ENABLED
            }

            // WPA2 reuses WPA_PSK with the quoted passphrase and allows both TKIP and CCMP as
            // pairwise and group ciphers. The second CCMP group-cipher set changes nothing, since
            // that bit is already on.
            SECURITY_WPA2 -> {
                // WPA2 (TKIP / CCMP)
                conf.preSharedKey = "\"" + password + "\""
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                // pairwise ciphers: TKIP
                conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)

                // group ciphers: TKIP + CCMP
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)

                // auth algorithms
                conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)

                conf.hiddenSSID = true
                // pairwise ciphers: CCMP as well
                conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                conf.status = WifiConfiguration.Status.ENABLED
            }
        }

        return conf
    }
}
