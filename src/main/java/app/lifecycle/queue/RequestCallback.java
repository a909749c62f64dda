package app.lifecycle.queue;

import androidx.annotation.NonNull;

public interface RequestCallback {

    void process(@NonNull RouteRequest request);

    interface Continuation2 {

        void resume();
    }
}
