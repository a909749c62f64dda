/*
 * Handler that runs each message on the given Looper and passes it to a callback that is held only
 * weakly.
 */
package sdk.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class MessageHandler extends Handler {

    /**
     * Held weakly so queued messages, which keep this handler alive, do not also keep the
     * callback's owner alive.
     */
    public WeakReference<MessageCallback> callbackRef;

    public MessageHandler(Looper looper, MessageCallback callback) {
        super(looper);
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the callback has been collected, or for a null message, the message is dropped
        // without any effect.
        MessageCallback callback = callbackRef.get();
        if (callback != null && msg != null) {
            callback.handleMsg(msg);
        }
    }

    public interface MessageCallback {
        void handleMsg(Message msg);
    }
}
