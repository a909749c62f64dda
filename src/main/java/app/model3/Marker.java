/*
 * Empty final class with no fields or methods of its own.
 */
package app.model3;

public final class Marker {
}
