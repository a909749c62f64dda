/*
 * Answers connectivity questions through the application from AppContext: whether a network is
 * active, whether it is Wi-Fi or cellular, a coarse generation class, and Wi-Fi SSID and interface
 * details. On API 29 and above the checks read NetworkCapabilities of the active network, and
 * below that they use the deprecated NetworkInfo. getNetworkClass runs isConnected and then
 * isWifiConnected before it asks TelephonyManager, so the order of those checks decides its
 * result. The three connection checks, getWifiInfo and hasWlanInterface catch exceptions and
 * return false or null instead of throwing.
 */
package app.file.crypto

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.annotation.RequiresPermission
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.net.NetworkInterface

object NetworkHelper {
    /**
     * Result codes of getNetworkClass; they start at 1, so 0 is never returned.
     */
    const val TYPE_DISCONNECTED = 1
    const val TYPE_2G = 2
    const val TYPE_3G = 3
    const val TYPE_4G = 4
    const val TYPE_5G = 5
    const val TYPE_WIFI = 6
    const val TYPE_OTHER = 7
    
    fun getConnectivityManager(): ConnectivityManager {
        val application = AppContext.getApplication()
        // An unknown service name yields null, and the cast then throws; this method does not
        // catch that exception itself.
        return application.getSystemService(StringDecoder.decode(byteArrayOf(), 242)) as ConnectivityManager
    }
    
    @Suppress("DEPRECATION")
    fun getActiveNetworkInfo3(): NetworkInfo? {
        val cm = getConnectivityManager()
        // Null when no network is active.
        return cm.activeNetworkInfo
    }
    
    fun isConnected(): Boolean {
        return try {
            val cm = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                // Only cellular, Wi-Fi and Ethernet transports count; other transports such as
                // Bluetooth report false, as do null capabilities when there is no active network.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
            } else {
                @Suppress("DEPRECATION")
                val activeNetwork = cm.activeNetworkInfo
                @Suppress("DEPRECATION")
                activeNetwork?.isConnected == true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    fun isWifiConnected(): Boolean {
        return try {
            val cm = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                // Tests the transport type only, not whether the network can actually reach the
                // internet.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = cm.activeNetworkInfo
                networkInfo?.let {
                    @Suppress("DEPRECATION")
                    it.isConnected && it.type == ConnectivityManager.TYPE_WIFI
                } ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    fun isMobileConnected(): Boolean {
        return try {
            val cm = getConnectivityManager()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                // Cellular transport on the active network only, so this is false while Wi-Fi is
                // the active network even if mobile data is up.
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
            } else {
                @Suppress("DEPRECATION")
                val networkInfo = cm.activeNetworkInfo
                networkInfo?.let {
                    @Suppress("DEPRECATION")
                    it.isConnected && it.type == ConnectivityManager.TYPE_MOBILE
                } ?: false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    @RequiresPermission("android.permission.READ_PHONE_STATE")
    fun getNetworkClass(): Int {
        // The order matters: disconnected is checked first, then Wi-Fi, so an active Wi-Fi network
        // wins, while an Ethernet connection passes both checks and is classified by the telephony
        // network type.
        if (!isConnected()) {
            return TYPE_DISCONNECTED
        }
        
        if (isWifiConnected()) {
            return TYPE_WIFI
        }
        
        val application = AppContext.getApplication()
        // Unlike the checks above, nothing from here to the end of the method is wrapped in a try
        // block.
        val telephonyManager = application.getSystemService(StringDecoder.decode(byteArrayOf(), 41)) as TelephonyManager
        
        @Suppress("DEPRECATION")
        return when (telephonyManager.networkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_IDEN -> TYPE_2G
            
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_UMTS -> TYPE_3G
            
            TelephonyManager.NETWORK_TYPE_LTE -> TYPE_4G
            
            // NR maps to 5G; any type not listed, including the unknown type, falls through to
            // TYPE_OTHER.
            TelephonyManager.NETWORK_TYPE_NR -> TYPE_5G
            
            else -> TYPE_OTHER
        }
    }
    
    fun getWifiManager(): WifiManager {
        val application = AppContext.getApplication()
        // The service is looked up through applicationContext.
        return application.applicationContext.getSystemService(StringDecrypt.decode(byteArrayOf(), 97)) as WifiManager
    }
    
    fun getWifiInfo(): WifiInfo? {
        // Returns null when the manager cannot be obtained or the lookup throws.
        return try {
            val wifiManager = getWifiManager()
            @Suppress("DEPRECATION")
            wifiManager.connectionInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    fun unquote(string: String): String {
        return when {
            // Strips a single pair of surrounding double quotes: the quoted value "Home" comes
            // back as Home, and a value without quotes is returned unchanged.
            string.startsWith('\"') && string.endsWith('\"') -> 
                string.substring(1, string.length - 1)
            else -> string
        }
    }
    
    fun getWifiSsid(): String {
        // Empty when Wi-Fi information is unavailable or the SSID is null.
        val wifiInfo = getWifiInfo() ?: return ""
        @Suppress("DEPRECATION")
        return unquote(wifiInfo.ssid ?: "")
    }
    
    fun hasWlanInterface(): Boolean {
        return try {
            val networkInterfaces = NetworkInterface.getNetworkInterfaces()
                ?: return false
            
            networkInterfaces.toList().any { networkInterface ->
                val name = networkInterface.name
                // An interface counts only when it is up, has at least one address and its name
                // equals one of the two decoded names.
                networkInterface.isUp && 
                networkInterface.interfaceAddresses.isNotEmpty() &&
                (StringDecrypt.decode(byteArrayOf(), 60) == name || StringDecrypt.decode(byteArrayOf(), 185) == name)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }
    
    fun intToIp(i: Int): String {
        return "${i and 255}.${i shr 8 and 255}.${i shr 16 and 255}.${i shr 24 and 255}"
    }
}
