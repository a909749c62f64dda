/*
 * Adds typed events, binding to a controller and event dispatcher, and a displayable view to the
 * playback callbacks.
 */
package app.player.listener;

import android.view.View;

import androidx.annotation.NonNull;

import app.gesture.event.EventDispatcher;
import app.gesture.event.TypedEvent;

public interface ViewPlayerListener extends PlayerListener {

    void onPlayerEvent(TypedEvent event);

    void bindPlayer(@NonNull VideoPlayerControl controller, @NonNull EventDispatcher eventDispatcher);

    View getView();
}
