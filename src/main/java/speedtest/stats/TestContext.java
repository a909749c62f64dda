/*
 * Empty marker interface taken by the SpeedMonitor constructor, which does not use it.
 */
package speedtest.stats;

public interface TestContext {
}
