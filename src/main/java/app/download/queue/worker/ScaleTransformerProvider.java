/*
 * Implements the provider by constructing a new TaskSyncJob on every createTransformer call.
 */
package app.download.queue.worker;

import app.download.queue.Job2;
import app.download.queue.PageTransformerProvider;

public final class ScaleTransformerProvider implements PageTransformerProvider {
    @Override
    public Job2 createTransformer() {
        return new TaskSyncJob();
    }
}
