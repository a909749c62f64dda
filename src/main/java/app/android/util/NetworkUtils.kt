/*
 * Answers connectivity questions for the device by querying the platform ConnectivityManager,
 * WifiManager and TelephonyManager through a Context. The transport checks share
 * getConnectivityManager, use the capability API on Android Q and newer and the deprecated
 * NetworkInfo path below it, and turn any exception into false. getNetworkType2 builds on them: it
 * asks isNetworkAvailable first, then isWifiConnected, and only after both reads the telephony
 * radio type. getWifiSsid likewise needs isWifiConnected to pass before it reads Wi-Fi state,
 * while intToIp is a standalone formatter.
 */
package app.android.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.text.decrypt.StringDecrypt
import com.text.codec.StringDecoder

object NetworkUtils {

    /**
     * Unlike the other checks, gets the manager through ContextCompat, so a missing service yields
     * false rather than a cast failure; no active network also gives false.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager::class.java) ?: return false
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo?.isConnected ?: false
    }

    /**
     * Finds the configured network whose networkId equals the current connection's and returns its
     * SSID with a decoded substring removed; not being on Wi-Fi, any null along the way, no match,
     * or any Throwable all give an empty string.
     */
    fun getWifiSsid(context: Context): String {
        if (!isWifiConnected(context)) {
            return ""
        }
        val wifi = context.applicationContext.getSystemService(StringDecoder.decode(byteArrayOf(), 31)) as WifiManager?
            ?: return ""
        return try {
            val curNet = wifi.connectionInfo ?: return ""
            val list = wifi.configuredNetworks ?: return ""
            for (net in list) {
                if (net == null || net.networkId != curNet.networkId) {
                    continue
                }
                val ssid = net.SSID ?: continue
                return ssid.replace(StringDecoder.decode(byteArrayOf(), 86), "")
            }
            ""
        } catch (_: Throwable) {
            ""
        }
    }

    /**
     * Casts with as, so a null service throws here; the transport checks rely on their catch
     * blocks to turn that into false.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager {
        val connectivityManager = context.getSystemService(StringDecrypt.decrypt(byteArrayOf(), 27)) as ConnectivityManager
        return connectivityManager
    }

    fun getActiveNetworkInfo2(context: Context): NetworkInfo? {
        val connectivityManager = getConnectivityManager(context)
        return connectivityManager.activeNetworkInfo
    }

    fun isWifiConnected(context: Context): Boolean {
        return try {
            val cm: ConnectivityManager = getConnectivityManager(context)
            // On Q and newer a null capabilities object, as when there is no active network, means
            // false; older versions need a connected NetworkInfo whose type is TYPE_WIFI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nc = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
                nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } else {
                @Suppress("DEPRECATION")
                val nwi = cm.activeNetworkInfo
                nwi != null && nwi.isConnected && nwi.type == ConnectivityManager.TYPE_WIFI
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Mirrors isWifiConnected, testing the cellular transport on Q and newer and TYPE_MOBILE below
     * it.
     */
    fun isMobileConnected(context: Context): Boolean {
        return try {
            val cm: ConnectivityManager = getConnectivityManager(context)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nc = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } else {
                @Suppress("DEPRECATION")
                val nwi = cm.activeNetworkInfo
                nwi != null && nwi.isConnected && nwi.type == ConnectivityManager.TYPE_MOBILE
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isNetworkAvailable(context: Context): Boolean {
        return try {
            val cm: ConnectivityManager = getConnectivityManager(context)
            // On Q and newer only cellular, Wi-Fi or Ethernet transports count, so an active
            // network on any other transport reports false; below Q any connected NetworkInfo
            // counts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val nc = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
                nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } else {
                @Suppress("DEPRECATION")
                val nwi = cm.activeNetworkInfo ?: return false
                nwi.isConnected
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Codes returned by getNetworkType2; they start at 1, so 0 is never returned.
     */
    const val TYPE_NONE = 1
    const val TYPE_2G = 2
    const val TYPE_3G = 3
    const val TYPE_4G = 4
    const val TYPE_5G = 5
    const val TYPE_WIFI = 6
    const val TYPE_UNKNOWN = 7

    // Returns one of the TYPE_* codes above
    fun getNetworkType2(context: Context): Int {
        // The order matters: with no usable network the answer is TYPE_NONE before Wi-Fi or the
        // radio is consulted, and Wi-Fi wins over any cellular type present at the same time.
        if (!isNetworkAvailable(context)) {
            return TYPE_NONE
        }

        // Wi-Fi
        if (isWifiConnected(context)) {
            return TYPE_WIFI
        }

        val telephonyManager = context.getSystemService(StringDecrypt.decrypt(byteArrayOf(), 162)) as TelephonyManager
        // Radio types not listed here, such as NETWORK_TYPE_UNKNOWN, fall to TYPE_UNKNOWN.
        return when (telephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_NR -> {
                TYPE_5G
            }

            TelephonyManager.NETWORK_TYPE_LTE -> {
                TYPE_4G
            }

            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_UMTS -> {
                TYPE_3G
            }

            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_1xRTT -> {
                TYPE_2G
            }

            else -> {
                TYPE_UNKNOWN
            }
        }
    }

    fun isVpnConnected(context: Context): Boolean {
        return try {
            val connectivityManager = context.getSystemService(StringDecoder.decode(byteArrayOf(), 231)) as ConnectivityManager
            var vpnNetwork: Network? = null
            // Below M the active network is never read, so the result is false; otherwise the
            // capabilities' text form is split and the first piece, lowercased, is tested for a
            // decrypted marker, with at least two pieces required.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                vpnNetwork = connectivityManager.activeNetwork
            }
            if (vpnNetwork == null) {
                return false
            }
            val networkCapabilities = connectivityManager.getNetworkCapabilities(vpnNetwork)
            val capArr = networkCapabilities.toString().split(*arrayOf<String>())
            return capArr.size > 1 && capArr[0].lowercase().contains(StringDecrypt.decrypt(byteArrayOf(), 147))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // Formats a little-endian packed IPv4 address as dotted text
    fun intToIp(paramInt: Int): String {
        // The lowest byte becomes the first octet, so 0x0100A8C0 gives 192.168.0.1.
        return "" + (paramInt and 0xFF) + "." + (paramInt shr 8 and 0xFF) + "." + (paramInt shr 16 and 0xFF) + "." + (paramInt shr 24 and 0xFF)
    }
}
