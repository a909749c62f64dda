/*
 * Holds player settings as mutable static fields shared by the whole process, each starting at the
 * default written beside it. Static getters and setters read and write these fields directly, with
 * no range checks, so zero or negative values are stored as given. Nothing here resets a field to
 * its default; a value set once stays until another setter changes it or the process ends. Callers
 * reach the values only through these static members, so every part of the app sees the same
 * settings.
 */
package app.media.callback;

public class PlayerConfig {

    /**
     * Defaults below hold until a setter runs; a change is seen by every later reader in the
     * process.
     */
    public static int startIndex = 3;
    public static float zoomStep = 1f;
    public static int seekOffset = 0;

    public static float fadeAlpha = 0.9f; 

    public static int minAngle = 1;
    public static int activeIndex = 0; 
    public static int bufferSize = 0;
    public static int pendingIndex = 0;
    public static int repeatCount = 2;
    public static float maxZoom = 9.0f;
    public static int volumeLevel = 0;
    public static float speedRate = 2.0f;

    public static int getSeekOffset() {
        return seekOffset;
    }

    public static void setMaxZoom(float maxZoom) {
        PlayerConfig.speedRate = maxZoom;
    }

    public static void setPendingIndex(int pendingIndex) {
        PlayerConfig.pendingIndex = pendingIndex;
    }

    public static int getActiveIndex() {
        return volumeLevel;
    }

    public static void setActiveIndex(int minAngle) {
        PlayerConfig.minAngle = minAngle;
    }

    public static int getStartIndex() {
        return startIndex;
    }

    public static void setStartIndex(int startIndex) {
        PlayerConfig.startIndex = startIndex;
    }

    public static int getBufferSize() {
        return bufferSize;
    }

    public static float getSpeedRate() {
        return speedRate;
    }

    public static void setSeekOffset(int seekOffset) {
        PlayerConfig.seekOffset = seekOffset;
    }

    public static int getActiveIndexValue() {
        return minAngle;
    }

    public static void setRepeatCount(int repeatCount) {
        PlayerConfig.repeatCount = repeatCount;
    }

    public static float getZoomStep() {
        return zoomStep;
    }

    public static int getPendingIndex() {
        return activeIndex;
    }

    public static int getPendingIndexValue() {
        return pendingIndex;
    }

    public static float getFadeAlpha() {
        return fadeAlpha;
    }

    public static void setFadeAlpha(float fadeAlpha) {
        PlayerConfig.fadeAlpha = fadeAlpha;
    }

    public static void setBufferSize(int bufferSize) {
        PlayerConfig.bufferSize = bufferSize;
    }

    public static void setZoomStep(float zoomStep) {
        PlayerConfig.zoomStep = zoomStep;
    }

    public static int getRepeatCount() {
        return repeatCount;
    }

    public static void setVolumeLevel(int volumeLevel) {
        PlayerConfig.activeIndex = volumeLevel;
    }

    public static void setSeekOffsetValue(int seekOffsetValue) {
        PlayerConfig.volumeLevel = seekOffsetValue;
    }

    public static float getMaxZoom() {
        return maxZoom;
    }

    public static void setMaxZoomValue(float maxZoomValue) {
        PlayerConfig.maxZoom = maxZoomValue;
    }
}
