package app.device.info2

import app.cache.util.DeviceInfo

/** The device's ROM: whether it is the one with its own version property, and that version. */
object DeviceProps {
    @JvmStatic
    fun isSpecialBrand(): Boolean = DeviceInfo.hasSystemClass()

    @JvmStatic
    fun queryStringProperty(): String? = DeviceInfo.loadCachedValue()
}
