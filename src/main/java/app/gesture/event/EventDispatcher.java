/*
 * Delivers TypedEvent objects to a single listener on the main thread. post wraps an event in a
 * message with what 111 on a main-looper WeakHandler, and onMessage unwraps it when a listener is
 * set.
 */
package app.gesture.event;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.cache.util.WeakHandler;

public final class EventDispatcher implements WeakHandler.Callback2 {
    public final WeakHandler handler = new WeakHandler(Looper.getMainLooper(), this);
    public Listener listener;

    public void setListener(@NonNull Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onMessage(Message message) {
        if (listener != null) {
            // Messages with another what or payload type are ignored, and an event that arrives
            // while no listener is set is dropped.
            if ((message.what == 111) && (message.obj instanceof TypedEvent)) {
                listener.onEvent((TypedEvent) message.obj);
            }
        }
    }

    public void post(TypedEvent event) {
        handler.sendMessage(handler.obtainMessage(111, event));
    }


    public static EventDispatcher create() {
        return new EventDispatcher();
    }

    public interface Listener {
        void onEvent(TypedEvent event);
    }


}
