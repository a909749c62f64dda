/*
 * Marker type with no methods; RequestBuilder keeps one in its index field.
 */
package app.event;

public interface Marker {
}
