/*
 * A callback with one no-argument hook that runs on a clear event.
 */
package app.binding.listener;

public interface ClearListener {
    void onClear();
}
