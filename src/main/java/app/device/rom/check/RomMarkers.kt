package app.device.rom.check

import app.device.rom.RomNameReader

/**
 * Which vendor ROM the device runs: each marker is set when the system property that names that
 * vendor's ROM version (RomNameReader.PROP_KEY_A to D) has a value.
 */
object RomMarkers {
    private val reader = RomNameReader()

    private fun hasProperty(key: String): Boolean = key.isNotEmpty() && reader.getProperty(key).isNotEmpty()

    @JvmStatic
    fun isMarkerOne(): Boolean = hasProperty(RomNameReader.PROP_KEY_A)

    @JvmStatic
    fun isMarkerTwo(): Boolean = hasProperty(RomNameReader.PROP_KEY_B)

    @JvmStatic
    fun isMarkerThree(): Boolean = hasProperty(RomNameReader.PROP_KEY_C)

    @JvmStatic
    fun isMarkerFour(): Boolean = hasProperty(RomNameReader.PROP_KEY_D)
}
