/*
 * Runnable that, when run, calls onSuccess on the listener of the wrapped NetworkReportTask.
 */
package analytics.event.dispatch;

public class SuccessRunnable implements Runnable {
    public final NetworkReportTask target;

    
    public SuccessRunnable(NetworkReportTask task) {
        this.target = task;
    }

    @Override
    public void run() {
        this.target.listener.onSuccess();
    }
}
