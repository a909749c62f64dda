/*
 * Produces the device OS description and the VPN state that AdReport records. getDeviceInfo works
 * out the description once and keeps it in cachedInfo. It prefers a system property on brands that
 * DeviceProps flags, and otherwise uses the SDK-based label from getVersionName. isVpnActive
 * returns false when the permission check fails or when any call throws, so a false result can
 * mean either no VPN or an unknown state.
 */
package app.ad.device

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.core.content.ContextCompat
import app.device.info2.DeviceProps
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

object DeviceInfo {
    /**
     * An empty value means the description is not computed yet. The outer check in getDeviceInfo
     * reads it without taking the lock.
     */
    private var cachedInfo: String = ""

    fun getDeviceInfo(): String {
        if (cachedInfo.isNullOrEmpty()) {
            synchronized(this) {
                // The brand path only fills cachedInfo when the property is non-empty. Otherwise
                // the SDK-based name below fills it.
                if (DeviceProps.isSpecialBrand()) {
                    val prop = DeviceProps.queryStringProperty()
                    if (!prop.isNullOrEmpty()) {
                        // A decoded prefix is put in front of the property value.
                        cachedInfo = StringDecoder.decode(byteArrayOf(), 17) + prop
                    }
                }

                if (cachedInfo.isNullOrEmpty()) {
                    cachedInfo = getVersionName(Build.VERSION.SDK_INT)
                }
            }
        }

        return cachedInfo
    }

    /**
     * Levels 16 through 33 each pick their own decoded label. Any other level falls to else with
     * an empty label.
     */
    fun getVersionName(apiLevel: Int): String {
        val v = when (apiLevel) {
            16 -> StringDecoder.decode(byteArrayOf(), 57)
            17 -> StringDecrypt.decrypt(byteArrayOf(), 24)
            18 -> StringDecrypt.decrypt(byteArrayOf(), 22)
            19 -> StringDecoder.decode(byteArrayOf(), 217)
            20 -> StringDecoder.decode(byteArrayOf(), 143)
            21 -> StringDecrypt.decrypt(byteArrayOf(), 139)
            22 -> StringDecrypt.decrypt(byteArrayOf(), 126)
            23 -> StringDecrypt.decrypt(byteArrayOf(), 237)
            24 -> StringDecrypt.decrypt(byteArrayOf(), 125)
            25 -> StringDecoder.decode(byteArrayOf(), 7)
            26 -> StringDecrypt.decrypt(byteArrayOf(), 0)
            27 -> StringDecrypt.decrypt(byteArrayOf(), 96)
            28 -> StringDecrypt.decrypt(byteArrayOf(), 23)
            29 -> StringDecrypt.decrypt(byteArrayOf(), 15)
            30 -> StringDecrypt.decrypt(byteArrayOf(), 140)
            31 -> StringDecrypt.decrypt(byteArrayOf(), 73)
            32 -> StringDecrypt.decrypt(byteArrayOf(), 185)
            33 -> StringDecoder.decode(byteArrayOf(), 9)
            else -> ""
        }

        // Any level above 33 returns one shared string and ignores the table, so 40 goes here.
        // Below that, an empty label such as level 10's gives the decoded default, and a non-empty
        // one gets a decoded prefix.
        return if (apiLevel > 33) StringDecrypt.decrypt(byteArrayOf(), 62)
        else {
            if (v.isEmpty()) StringDecoder.decode(byteArrayOf(), 104)
            else StringDecoder.decode(byteArrayOf(), 211) + v
        }
    }

    @SuppressLint("MissingPermission")
    fun isVpnActive(context: Context): Boolean {
        // Returns false without touching the network service unless the permission named by the
        // decoded string is granted. A result of 0 means granted.
        if (ContextCompat.checkSelfPermission(context, StringDecrypt.decrypt(byteArrayOf(), 79)) != 0) {
            return false
        }

        return try {
            // The service name is decoded at runtime. If the cast to ConnectivityManager fails,
            // the catch below returns false.
            val cm = context.getSystemService(
                StringDecoder.decode(byteArrayOf(-29, -116, -32, -125, -18, -77, -43, 23, 65, 68, 2, -30), 236)
            ) as ConnectivityManager
            // Below API 23 every network is scanned, and any network with VPN transport counts.
            // From API 23 only the active network is checked, and a null network or null
            // capabilities gives false through the == true comparison.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                cm.allNetworks.any { net ->
                    val caps = cm.getNetworkCapabilities(net)
                    caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                }
            } else {
                cm.getNetworkCapabilities(cm.activeNetwork)
                    ?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
            }
        } catch (t: Throwable) {
            // Any failure is reported as no VPN.
            false
        }
    }
}
