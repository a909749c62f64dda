/*
 * Binds RangeStat to Float for the pm25 entries of AirQuality2, giving Gson a concrete field type.
 */
package app.data.remote.net.weather;

public final class FloatRangeSix extends RangeStat<Float> {
}
