/*
 * Marker interface with no members; PendantViewFactory accepts one in its constructor.
 */
package sdk.impl;

public interface AdUnit {
}
