/*
 * Empty marker interface implemented by Measurement and passed to SpeedTester.onResult.
 */
package speedtest.stats;

public interface Result2 {
}
