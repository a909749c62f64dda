/*
 * A frame layout that acts as a single ViewPlayerListener and forwards each player callback and
 * typed event to the listeners it holds, skipping null entries. bindPlayer stores the controller
 * and dispatcher, and addListener hands those stored values to each listener as it is added and
 * attaches that listener's view at full size. Binding happens only when a listener is added, so
 * bindPlayer needs to run before addListener; a listener added earlier keeps whatever was stored
 * at that time, which may be null.
 */
package app.player.listener;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.gesture.event.EventDispatcher;
import app.gesture.event.TypedEvent;

import java.util.LinkedList;
import java.util.List;

public class ListenerFrameLayout extends FrameLayout implements ViewPlayerListener {

    /**
     * Kept in insertion order, so callbacks reach listeners in the order they were added; the same
     * listener added twice is called twice.
     */
    public List<ViewPlayerListener> listeners = new LinkedList<>();
    public VideoPlayerControl controller;
    public EventDispatcher boundData;

    public ListenerFrameLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Runs once from the constructor and does nothing here, so construction adds no child views.
     */
    public void initView(Context context) {

    }

    /**
     * Each non-null listener receives the same event object, in list order.
     */
    @Override
    public void onPlayerEvent(TypedEvent event) {
        if (listeners != null) {
            for (ViewPlayerListener listener : listeners) {
                if (listener != null) listener.onPlayerEvent(event);
            }
        }
    }

    @Override
    public void bindPlayer(@NonNull VideoPlayerControl controller, @NonNull EventDispatcher eventDispatcher) {
        this.controller = controller;
        this.boundData = eventDispatcher;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlay() {
        if (listeners != null) {
            for (PlayerListener listener : listeners) {
                if (listener != null) listener.onPlay();
            }
        }
    }

    @Override
    public void onPause() {
        if (listeners != null) {
            for (PlayerListener listener : listeners) {
                if (listener != null) listener.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        if (listeners != null) {
            for (PlayerListener listener : listeners) {
                if (listener != null) listener.onStop();
            }
        }
    }

    @Override
    public void onError(int code, String message, Throwable e) {
        if (listeners != null) {
            for (PlayerListener listener : listeners) {
                if (listener != null) listener.onError(code, message, e);
            }
        }
    }

    /**
     * A null listener is ignored. A listener receives the controller and dispatcher stored at this
     * moment, and its view, if present, is added as a child that fills this layout.
     */
    public void addListener(ViewPlayerListener listener) {
        if (listener != null) {
            listeners.add(listener);
            listener.bindPlayer(controller, boundData);
            if (listener.getView() != null)
                addView(listener.getView(), new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        if (listeners != null) {
            for (PlayerListener listener : listeners) {
                if (listener != null) listener.onSizeChanged(width, height);
            }
        }
    }

    @Override
    public void onProgress(int percent, int position) {
        if (listeners != null) {
            for (PlayerListener listener : listeners) {
                if (listener != null) listener.onProgress(percent, position);
            }
        }
    }

    @Override
    public void onSeek(long position) {
        if (listeners != null) {
            for (PlayerListener listener : listeners) {
                if (listener != null) listener.onSeek(position);
            }
        }
    }
}
