/*
 * Fixes RangeStat to AirQuality.CountryValue, so Gson reads avg, max and min as that type.
 */
package app.data.remote.net.weather;

public final class AqiRange extends RangeStat<AirQuality.CountryValue> {
}
