/*
 * Receives a single typed event through one callback method.
 */
package app.player.listener;

import app.gesture.event.TypedEvent;

public interface PlayerEventCallback {
    void onEvent(TypedEvent event);
}
