/*
 * A callback with one no-argument hook that signals that a drag has begun.
 */
package app.binding.listener;

public interface DragStartListener {
    void onDragStart();
}
