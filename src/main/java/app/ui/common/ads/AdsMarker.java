/*
 * An interface with no members, usable only as a marker type.
 */
package app.ui.common.ads;

public interface AdsMarker {
}
