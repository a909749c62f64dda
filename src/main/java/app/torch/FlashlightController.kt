/*
 * Switches the device torch on and off and records the result in the shared torchOn flag. turnOn
 * first calls initCameraManager to fetch the camera service. On API 23 and later, both directions
 * set torch mode through that service. Older levels drive a Camera object's flash mode and preview
 * instead. turnOff returns early when torchOn is false.
 */
package app.torch

import android.content.pm.FeatureInfo
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.text.decrypt.StringDecrypt
import app.process.util.AppUtils
import com.b.x.StringDecoder

object FlashlightController {

    private lateinit var cameraManager: CameraManager

    private lateinit var camera: Camera

    var torchOn: Boolean = false

    fun turnOn() {
        initCameraManager()
        if (torchOn) return

        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // A failure here is only printed, so torchOn is still set to true below.
                cameraManager.setTorchMode(StringDecoder.decode(byteArrayOf(), 138), true)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            // Legacy camera API: turn on the flash for each matching system feature
            for (availableFeature: FeatureInfo in AppUtils.getContext().packageManager.systemAvailableFeatures) {
                if (StringDecoder.decode(byteArrayOf(), 48) == availableFeature.name) {
                    val parameters = camera.getParameters()
                    parameters.setFlashMode(StringDecoder.decode(byteArrayOf(), 133))
                    camera.setParameters(parameters)
                    camera.startPreview()
                }
            }

        }
        torchOn = true
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun turnOff() {
        if (!torchOn) return
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                cameraManager.setTorchMode(StringDecrypt.decrypt1(byteArrayOf(), 144), false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Undoes the older-API turnOn path by stopping the preview and then releasing the
            // Camera.
            camera.stopPreview()
            camera.release()
        }
        torchOn = false
    }

    /**
     * Resets torchOn to false. On API 21 and later, it stores the looked-up system service as the
     * CameraManager and throws NullPointerException if the lookup returns null.
     */
    fun initCameraManager() {
        torchOn = false
        if (Build.VERSION.SDK_INT >= 21) {
            val any: Any? = AppUtils.getContext().getSystemService(StringDecrypt.decrypt1(byteArrayOf(), 66))
            if (any != null) {
                cameraManager = any as CameraManager
                return
            }
            throw NullPointerException(StringDecoder.decode(byteArrayOf(), 103))
        }
    }
}
