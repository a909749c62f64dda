/*
 * Callback with one method that receives a progress value as an int.
 */
package app.progress;

public interface ProgressCallback {
    void onProgress(int percent);
}
