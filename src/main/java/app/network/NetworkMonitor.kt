/*
 * Works out and caches a short label describing the device's current network, and watches
 * connectivity so that label is recomputed after changes. getNetworkType walks a fixed order:
 * permission check, connected check, Wi-Fi check, then a telephony-based lookup in
 * resolveNetworkType, storing whichever label it reaches in cachedNetworkType.
 * ConnectivityCallback, once registered through registerCallback, empties that cache on each
 * availability, capability or loss event and records an event through AdSdkHelper.
 * unregisterCallback detaches the callback that registerCallback stored in callbackHolder.
 */
package app.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.sdk.core.base.AdSdkHelper
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

object NetworkMonitor {
    
    /**
     * Last label returned by getNetworkType; an empty string means nothing is cached, which is the
     * state clearCache and every callback event put it back into.
     */
    private var cachedNetworkType: String = ""
    /**
     * Keeps the registered callback so unregisterCallback can pass the same object back to
     * ConnectivityManager.
     */
    private val callbackHolder = ConnectivityCallbackHolder()
    
    fun getNetworkType(context: Context): String {
        try {
            // A cached label is reused, except when it equals the label stored by the exception
            // path below (both come from decrypt2 with 168), so a failed lookup is retried on the
            // next call rather than kept.
            if (cachedNetworkType.isNotEmpty()) {
                if (StringDecrypt.decrypt2(byteArrayOf(), 168) != cachedNetworkType) {
                    return cachedNetworkType
                }
            }
            
            // Without the network-state permission no further lookups are attempted and a fixed
            // label is cached.
            if (!hasNetworkStatePermission(context)) {
                cachedNetworkType = StringDecoder.decodeBytes(byteArrayOf(), 224)
                return cachedNetworkType
            }
            
            // The non-null cast throws if the service is unavailable, which lands in the catch
            // block and yields the fallback label.
            val connectivityManager = context.getSystemService(
                StringDecrypt.decrypt2(byteArrayOf(), 98)
            ) as ConnectivityManager
            
            if (!isConnected(connectivityManager)) {
                cachedNetworkType = StringDecrypt.decrypt2(byteArrayOf(), 112)
                return cachedNetworkType
            }
            
            // Wi-Fi is checked before telephony, so a device on both Wi-Fi and cellular reports
            // the Wi-Fi label.
            if (isWifiConnected(connectivityManager)) {
                cachedNetworkType = StringDecrypt.decrypt2(byteArrayOf(), 155)
                return cachedNetworkType
            }
            
            val telephonyManager = context.getSystemService(
                StringDecrypt.decrypt2(byteArrayOf(), 234)
            ) as TelephonyManager
            
            cachedNetworkType = resolveNetworkType(context, telephonyManager, connectivityManager)
            return cachedNetworkType
        } catch (e: Exception) {
            // Any exception along the way caches this label, which the check at the top treats as
            // "not cached".
            cachedNetworkType = StringDecrypt.decrypt2(byteArrayOf(), 168)
            return cachedNetworkType
        }
    }
    
    fun clearCache() {
        cachedNetworkType = ""
    }
    
    @SuppressLint("MissingPermission")
    fun registerCallback(context: Context) {
        if (!hasNetworkStatePermission(context)) return
        try {
            // The callback is stored before registration, so the holder always refers to the most
            // recently created callback.
            val callback = ConnectivityCallback()
            callbackHolder.callback = callback
            val request = NetworkRequest.Builder().build()
            val connectivityManager = context.getSystemService(
                StringDecoder.decodeBytes(byteArrayOf(), 203)
            ) as? ConnectivityManager
            connectivityManager?.registerNetworkCallback(request, callback)
        } catch (e: Throwable) {
            // registration failures are ignored
        }
    }
    
    fun unregisterCallback(context: Context) {
        // Only acts if a callback was stored; clearing the holder afterwards makes a second call a
        // no-op.
        val callback = callbackHolder.callback
        if (callback != null) {
            val connectivityManager = context.getSystemService(
                StringDecrypt.decrypt2(byteArrayOf(), 191)
            ) as? ConnectivityManager
            connectivityManager?.unregisterNetworkCallback(callback)
            callbackHolder.callback = null
        }
    }
    
    fun isNetworkAvailable(context: Context): Boolean {
        // With no permission to inspect connectivity, the network is reported as available rather
        // than blocking callers.
        if (!hasNetworkStatePermission(context)) {
            return true
        }
        return try {
            val connectivityManager = context.getSystemService(
                StringDecrypt.decrypt2(byteArrayOf(), 34)
            ) as ConnectivityManager
            isConnected(connectivityManager)
        } catch (e: Throwable) {
            false
        }
    }
    
    /**
     * 是否有网络状态权限
     */
    fun hasNetworkStatePermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, 
            StringDecoder.decodeBytes(byteArrayOf(), 102)
        ) == PackageManager.PERMISSION_GRANTED
    }
    
    /**
     * 是否已连接网络
     */
    @SuppressLint("MissingPermission")
    private fun isConnected(connectivityManager: ConnectivityManager?): Boolean {
        // On API 23 and above a network counts as connected only when there is an active network
        // whose capabilities pass hasValidTransport; older releases rely on
        // NetworkInfo.isConnected.
        return if (connectivityManager == null) {
            false
        } else {
            if (Build.VERSION.SDK_INT >= 23) {
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    capabilities?.let(::hasValidTransport) ?: false
                } else {
                    false
                }
            } else {
                val networkInfo = connectivityManager.activeNetworkInfo
                networkInfo?.isConnected ?: false
            }
        }
    }
    
    /**
     * 是否连接到Wi-Fi（网络能力判断）
     */
    @SuppressLint("MissingPermission")
    private fun isWifiConnected(connectivityManager: ConnectivityManager): Boolean {
        // On older releases the Wi-Fi NetworkInfo is accepted while still connecting, so this
        // check is looser there than on API 23 and above.
        return if (Build.VERSION.SDK_INT >= 23) {
            val network = connectivityManager.activeNetwork
            if (network != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
            } else {
                false
            }
        } else {
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            networkInfo?.isConnectedOrConnecting ?: false
        }
    }
    
    /**
     * 判断网络传输类型是否有效
     */
    @SuppressLint("ObsoleteSdkInt", "WrongConstant")
    fun hasValidTransport(capabilities: NetworkCapabilities?): Boolean {
        // Returns true as soon as any of the listed transports or the listed capability is
        // present; null capabilities, or releases below 21, give false.
        if (capabilities == null) {
            return false
        }
        return if (Build.VERSION.SDK_INT < 21) {
            false
        } else {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) 
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) 
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) 
                || capabilities.hasTransport(7) || capabilities.hasTransport(4) 
                || capabilities.hasCapability(16)
        }
    }
    
    /**
     * 解析网络类型
     */
    @SuppressLint("MissingPermission")
    private fun resolveNetworkType(
        context: Context,
        telephonyManager: TelephonyManager?,
        connectivityManager: ConnectivityManager?
    ): String {
        // Zero means no type is known yet and triggers the fallback below.
        var typeValue = 0
        
        if (telephonyManager != null) {
            // On API 30 and above dataNetworkType is read only with the permission checked here or
            // carrier privileges; otherwise the older networkType is read, and any exception from
            // it leaves the value at 0.
            typeValue = if (Build.VERSION.SDK_INT >= 30 && 
                (SystemInfo.hasPermission(context, StringDecoder.decodeBytes(byteArrayOf(), 228)) 
                    || telephonyManager.hasCarrierPrivileges())) {
                telephonyManager.dataNetworkType
            } else {
                try {
                    telephonyManager.networkType
                } catch (e: Exception) {
                    0
                }
            }
        }
        
        // If telephony gave nothing, API 30 and above returns a fixed label at once, while older
        // releases fall back to the subtype of the active NetworkInfo, which may also stay 0.
        if (typeValue == 0) {
            if (Build.VERSION.SDK_INT >= 30) {
                return StringDecrypt.decrypt2(byteArrayOf(), 68)
            }
            connectivityManager?.activeNetworkInfo?.let {
                typeValue = it.subtype
            }
        }
        
        // Buckets the raw type code into one of five labels; for example a value of 13 falls in
        // the third branch, and 0 or any unlisted code falls through to else.
        return when (typeValue) {
            1, 2, 4, 7, 11 -> StringDecrypt.decrypt2(byteArrayOf(), 119)
            3, 5, 6, 8, 9, 10, 12, 14, 15 -> StringDecrypt.decrypt2(byteArrayOf(), 195)
            13, 18, 19 -> StringDecoder.decodeBytes(byteArrayOf(), 155)
            20 -> StringDecrypt.decrypt2(byteArrayOf(), 188)
            else -> StringDecrypt.decrypt2(byteArrayOf(), 123)
        }
    }
    
    /**
     * 网络回调处理
     */
    class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
        /**
         * Each of the three events empties the cache so the next getNetworkType call recomputes,
         * then records an event through AdSdkHelper's eventContext.
         */
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            clearCache()
            AdSdkHelper.getInstance().eventContext.beginMarker(
                StringDecoder.decodeBytes(byteArrayOf(), 103),
                StringDecoder.decodeBytes(byteArrayOf(), 97)
            )
        }
        
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, capabilities)
            clearCache()
            AdSdkHelper.getInstance().eventContext.beginMarker(
                StringDecrypt.decrypt2(byteArrayOf(), 106),
                StringDecoder.decodeBytes(byteArrayOf(), 248)
            )
        }
        
        override fun onLost(network: Network) {
            super.onLost(network)
            clearCache()
            AdSdkHelper.getInstance().eventContext.beginMarker(
                StringDecoder.decodeBytes(byteArrayOf(), 73),
                StringDecoder.decodeBytes(byteArrayOf(), 126)
            )
        }
    }
    
    /**
     * 回调持有者
     */
    private class ConnectivityCallbackHolder {
        var callback: ConnectivityCallback? = null
    }
}
