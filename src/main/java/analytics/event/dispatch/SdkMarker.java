/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package analytics.event.dispatch;

public interface SdkMarker {}
