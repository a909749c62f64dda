/*
 * Declares the mirroring, stop and size-change calls a preview implements.
 */
package app.camera.preview;

public interface PreviewListener {
    void setMirrored(boolean mirrored);
    void stop();
    void onSizeChanged(int width);
}
