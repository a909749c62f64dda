/*
 * Empty callback type that PlayerController.addErrorListener accepts.
 */
package app.media.callback;

public interface ErrorListener {
}
