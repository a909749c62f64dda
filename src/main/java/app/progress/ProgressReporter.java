/*
 * Declares registering a ProgressCallback and setting an int progress value.
 */
package app.progress;

public interface ProgressReporter {
    void setOnProgressCallback(ProgressCallback callback);

    void setProgress(int percent);
}
