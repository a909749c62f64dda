/*
 * An interface with no members, passed to AdHost.showInterstitial.
 */
package ads.lifecycle;

public interface HostMarker {
}
