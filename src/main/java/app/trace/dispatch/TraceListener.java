/*
 * Callback that receives each TraceRecord the dispatcher delivers.
 */
package app.trace.dispatch;

public interface TraceListener {
    void onTrace(TraceRecord traceRecord);
}
