/*
 * Callback that receives text messages wrapped in Message2, whose text may be null; because of
 * @AnyThread, implementations must accept calls from any thread.
 */
package app.event;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Listener {

    /**
     * Simple message holder.
     */
    public final static class Message2 {

        @Nullable
        public final String text;

        public Message2(@Nullable final String text) {
            this.text = text;
        }
    }

    @AnyThread
    void onMessage(@NonNull final Message2 message);

}
