package app.binding.listener;

/**
 * Marker interface.
 */
public interface Draggable{
}
