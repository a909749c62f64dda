package app.measure.processing

/**
 * Receives the preview frames (NV21) that `app.camera.preview` takes, and the errors of the camera.
 */
interface FrameProcessor {
    fun processFrame(data: ByteArray, width: Int, height: Int)

    fun reportError(code: Int)
}
