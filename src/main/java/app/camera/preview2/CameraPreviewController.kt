/*
 * Shows a CameraX preview of the chosen camera (the back camera by default) bound to a lifecycle
 * owner, and drives zoom from pinch gestures on the preview view. startCamera gets the camera
 * provider asynchronously, binds the preview, stores the camera's info and control, applies the
 * saved zoomLevel percentage and then installs the pinch handler. The pinch handler depends on the
 * fields that binding sets, and it writes its result back into zoomLevel and the seek bar.
 */
package app.camera.preview2

import android.annotation.SuppressLint
import android.content.Context
import android.view.ScaleGestureDetector
import android.widget.SeekBar
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import ads.fragment.Logger2
import com.runtime.strings.StringDecoder

class CameraPreviewController(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val zoomSeekBar: SeekBar
) {
    var cameraProvider: ProcessCameraProvider? = null
    private var preview: Preview? = null
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    private var camera: Camera? = null
    var cameraInfo: CameraInfo? = null
        private set
    var cameraControl: CameraControl? = null
        private set
    var zoomLevel = 0
    var isEnabled = false

    @SuppressLint("RestrictedApi", "WrongConstant")
    fun startCamera() {
        // The provider arrives as a future, and the listener runs on the main executor, so every
        // field below is set on the main thread.
        val f = ProcessCameraProvider.getInstance(context)
        f.addListener({
            cameraProvider = f.get()
            val p = Preview.Builder().build()
            p.setSurfaceProvider(previewView.surfaceProvider)
            preview = p

            try {
                // Clears earlier bindings so that a repeat call replaces the previous use cases
                // instead of adding to them.
                cameraProvider?.unbindAll()
                camera = cameraProvider!!.bindToLifecycle(
                    lifecycleOwner,
                    cameraSelector,
                    preview
                )
                cameraInfo = camera!!.cameraInfo
                cameraControl = camera!!.cameraControl
                // zoomLevel is kept as a 0..100 percentage
                cameraControl?.setLinearZoom((zoomLevel / 100f))
                // Installed only after cameraInfo and cameraControl are set, because onScale reads
                // both.
                setupPinchZoom()
            } catch (e: Exception) {
                // A binding failure is only logged, so the camera fields keep whatever values they
                // held before.
                Logger2.logKeyValue(
                    StringDecoder.decodeBytes(byteArrayOf(), 54), e.message ?: ""
                )
            }
        }, ContextCompat.getMainExecutor(context))
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupPinchZoom() {
        val scaleGestureDetector = ScaleGestureDetector(
            context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Before any camera is bound, the gesture is not consumed and zoom is left
                    // unchanged.
                    val info = cameraInfo ?: return false
                    val currentZoomRatio = info.zoomState.value!!.zoomRatio
                    // The scale factor is above 1 when the fingers spread, so 2.0 × 1.1 asks for
                    // 2.2.
                    val newZoomRatio = currentZoomRatio * detector.scaleFactor
                    cameraControl!!.setZoomRatio(newZoomRatio)
                    // Map the applied zoom ratio onto the seek bar's 0..100 range
                    val zoomRatio = info.zoomState.value!!.zoomRatio
                    // For example, a ratio of 2.5 with a maximum of 4 gives (2.5 − 1) / (4 − 1) =
                    // 0.5, so zoomLevel becomes 50.
                    val ratio = (zoomRatio - 1) / 1F / (info.zoomState.value!!.maxZoomRatio - 1)
                    zoomLevel = (ratio * 100).toInt()
                    zoomSeekBar.progress = zoomLevel
                    return true
                }
            })

        previewView.setOnTouchListener { _, event ->
            scaleGestureDetector.onTouchEvent(event)
            // Returning true consumes every touch on the preview, so the view's own touch handling
            // never receives it.
            true
        }
    }
}
