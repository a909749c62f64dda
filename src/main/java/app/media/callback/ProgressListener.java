/*
 * Empty callback type passed first to PlayerController.bindProgress.
 */
package app.media.callback;

public interface ProgressListener {
}
