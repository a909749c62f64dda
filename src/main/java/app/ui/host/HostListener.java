/*
 * Listener that closes and decides whether an ActivityHost is handled.
 */
package app.ui.host;

public interface HostListener {
    void close();
    boolean isHandled(ActivityHost h);
}
