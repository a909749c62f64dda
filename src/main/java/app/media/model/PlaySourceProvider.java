/*
 * Supplies the id of the play source now in use, as a string.
 */
package app.media.model;

public interface PlaySourceProvider {
    String getCurrentPlaySourceId();
}
