/*
 * Empty callback type passed second to PlayerController.bindProgress.
 */
package app.media.callback;

public interface StateListener {
}
