/*
 * An interface with no members, usable only as a marker type.
 */
package app.ui.config.flags;

public interface FlagsMarker {
}
