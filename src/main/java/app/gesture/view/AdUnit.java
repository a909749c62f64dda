/*
 * Base relative layout for player overlays. bindPlayer stores the player control and the event
 * dispatcher that subclasses use, so it must run before any subclass posts events.
 */
package app.gesture.view;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.gesture.event.EventDispatcher;
import app.player.listener.VideoPlayerControl;
import app.player.listener.ViewPlayerListener;

public abstract class AdUnit extends RelativeLayout implements ViewPlayerListener {

    /**
     * Null until bindPlayer is called.
     */
    public EventDispatcher listener;
    public VideoPlayerControl item;

    public AdUnit(@NonNull Context context){
        super(context);
    }

    @Override
    public void bindPlayer(@NonNull VideoPlayerControl item,@NonNull EventDispatcher event){
        this.item = item;
        this.listener = event;
    }
}
