/*
 * Empty listener type that PlayerController.addListener accepts.
 */
package app.media.callback;

public interface PlayerListener {
}
