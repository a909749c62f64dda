/*
 * Marker interface that declares no methods.
 */
package app.marker.api;

public interface Marker {
}
