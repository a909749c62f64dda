/*
 * Checks whether ads are enabled, whether a request's size and code fit, and whether a slot is
 * valid.
 */
package app.ads.sdk.core.config.listener;

public interface AdStateChecker {
    boolean isEnabled();
    boolean checkRequest(int width, int height, String code);
    boolean isSlotValid(int slotId);
}
