/*
 * Binds RangeStat to WindInfo, so avg, max and min each hold a direction and speed.
 */
package app.data.remote.net.weather;

public final class WindRange extends RangeStat<WindInfo> {
}
