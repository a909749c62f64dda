package app.wifi.hotspot

import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import app.base.AppHolder
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import app.wifi.hotspot.HotspotController.HotspotConfig
import com.string.codec.StringDecoder

internal open class HotspotController2 : StateMachine()
{

	private val wifiManagerLazy: Lazy<WifiManager> = lazy()
	{
		val systemService = context.getSystemService(StringDecrypt.decrypt2(byteArrayOf(), 233))
        systemService as WifiManager
	}

	override fun disableHotspot()
	{

		// disable existing hotspot:
		HotspotController.getPreferences().logVerbose(StringDecrypt.decrypt2(byteArrayOf(), 13))

		try
		{
			val wifimanager = wifiManager.javaClass
			val method = wifimanager.getMethod(StringDecoder.decodeBytes(byteArrayOf(), 209), WifiConfiguration::class.java, Boolean::class.javaPrimitiveType)
			method.invoke(wifiManager, null, false)
		} catch (ex: Exception)
		{
			HotspotController.getPreferences().logFormatted(ex, StringDecoder.decodeBytes(byteArrayOf(), 80))
		}

	}

	override fun transition(config: HotspotConfig): HotspotConfig
	{


		// wifi configuration for hotspot:
		HotspotController.getPreferences().logVerbose(StringDecoder.decodeBytes(byteArrayOf(), 246) + config.ssid + StringDecrypt.decrypt2(byteArrayOf(), 217) + "****" + "}")

		val wifiConfig = config.toWifiConfiguration()

		try
		{
			// disable existing hotspot:
			if (getHotspotState() == 1)
			{
				HotspotController.disableWifi()
				disableHotspot()
			}

			// set new config and enable:
			val wifimanager = wifiManager.javaClass
			val method = wifimanager.getMethod(StringDecrypt.decrypt2(byteArrayOf(), 29), WifiConfiguration::class.java, Boolean::class.javaPrimitiveType)
			method.invoke(wifiManager, wifiConfig, true)
		} catch (ex: Exception)
		{
			HotspotController.getPreferences().logFormatted(ex, StringDecrypt.decrypt2(byteArrayOf(), 234))
		}

		// return config:
		return config
	}

	override fun getHotspotState(): Int
	{
		var ret: Int
		try
		{
			val method = wifiManager.javaClass.getDeclaredMethod(StringDecoder.decodeBytes(byteArrayOf(), 180))
			method.isAccessible = true
            val rel = method.invoke(wifiManager)
			ret = if (rel as Boolean) 1 else 0
		} catch (thr: Throwable)
		{
			ret = 0
		}

		return ret
	}

	val wifiManager: WifiManager
		get() = wifiManagerLazy.value

	open val preferences: Logger2.TagLogger
		get() = Logger2.getLoggerFor(StringDecoder.decodeBytes(byteArrayOf(), 66))

    val context: Context
        get() = AppHolder.instance.application
}
