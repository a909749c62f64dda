/*
 * Single-method contract for producing a result on a worker thread, typed as a plain Object.
 */
package ad.request.model;

import androidx.annotation.WorkerThread;

public interface ResultLoader {
    @WorkerThread
    Object loadResult();
}
