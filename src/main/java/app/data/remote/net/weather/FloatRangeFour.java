/*
 * Binds RangeStat to Float, giving Gson a concrete type for avg, max and min.
 */
package app.data.remote.net.weather;

public final class FloatRangeFour extends RangeStat<Float> {
}
