/*
 * Creates a TaskQueue from a pattern string, registers and unregisters ObjectFilter instances, and
 * reports readiness.
 */
package app.ads.sdk.core.config.factory.state;

public interface AdEventSource {
    TaskQueue createSource(String filterAcceptPattern);

    void addFilter(ObjectFilter filter);

    void removeFilter(ObjectFilter filter);

    boolean isReady();

}
