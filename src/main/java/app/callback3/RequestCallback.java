/*
 * Callback interface with failure and error hooks, each given the headers and the exception,
 * annotated for worker-thread calls.
 */
package app.callback3;

import androidx.annotation.WorkerThread;

import java.util.Map;

public interface RequestCallback
{
    @WorkerThread void onFailure(Map<String, String> headers, Exception ex);
    @WorkerThread void onError(Map<String, String> headers, Exception ex);
}
