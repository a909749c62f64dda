/*
 * Describes one ad by type and unit id, and whether it is done.
 */
package app.ads.sdk.core.config;

public interface AdInfo2 {
    String getAdType();

    String getAdUnitId();

    boolean isDone();
}
