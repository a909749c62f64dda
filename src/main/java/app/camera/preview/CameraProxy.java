/*
 * Drives camera 0 through the android.hardware.Camera API and feeds each preview frame to a
 * FrameProcessor. The expected order starts with onSizeChanged, which opens the camera, applies a
 * preview size and display orientation, then registers surfaceCallback. The holder then calls
 * surfaceCreated, which attaches the display and previewCallback, and surfaceChanged, which starts
 * the preview. Each frame passes through onPreviewFrame to listener.processFrame with its width
 * and height. Failures go to the listener as negative codes rather than being thrown, and stop
 * tears everything down so a later onSizeChanged can reopen the camera.
 */
package app.camera.preview;

import android.content.Context;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.measure.processing.FrameProcessor;
import app.di.databinding.listed.Log2;

import java.io.IOException;
import java.util.List;

public class CameraProxy implements PreviewListener {

    public SurfaceView surfaceView;
    public FrameProcessor listener;
    /**
     * Null until onSizeChanged opens it and again after stop; setMirrored and stop check for null,
     * the other methods expect an open camera.
     */
    public Camera camera;
    public Context context;
    /**
     * Registered by setupSurfaceView and removed by stop, so surface events only reach the camera
     * between those two calls.
     */
    public SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
            Log2.INSTANCE.logLegacyWarn("CameraProxy","执行surfaceChanged" + holder);
            // Runs after surfaceCreated and again on each later size or format change, so the
            // preview starts only once the display has been attached.
            camera.startPreview();
        }

        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            Log2.INSTANCE.logLegacyWarn("CameraProxy","执行surfaceCreated" + holder);
            try {
                // If attaching the display throws, -7 is reported and the preview callback is
                // never set, so no frames arrive.
                camera.setPreviewDisplay(surfaceView.getHolder());
                camera.setPreviewCallback(previewCallback);
            } catch (IOException e) {
                listener.reportError(-7);
                e.printStackTrace();
            }
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            Log2.INSTANCE.logLegacyWarn("CameraProxy","执行surfaceDestroyed" + holder);
        }
    };

    public Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            // The size is read fresh on every frame, so the width and height passed on match
            // whatever setPreviewSize last applied; a null size is reported as -2 and the frame is
            // dropped.
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (size == null) {
                listener.reportError(-2);
                return;
            }
            if (data == null) {
                listener.reportError(-3);
                return;
            }

            int w = size.width;
            int h = size.height;
            // data is in the camera's preview format, which this code never changes from its
            // default.
            listener.processFrame(data, w, h);
        }

    };

    public CameraProxy(Context context, SurfaceView surfaceView, FrameProcessor listener) {
        this.context = context;
        this.surfaceView = surfaceView;
        this.listener = listener;
    }

    /**
     * Front example: orientation 270, screen 90 gives (270 + 90) % 360 = 0, then 360 - 0 = 360,
     * and the outer % 360 turns that into 0. Back example: orientation 90, screen 270 gives (90 -
     * 270 + 360) % 360 = 180. Adding 360 keeps the back-camera value non-negative before the
     * modulo.
     */
    public final int calculateDisplayOrientation(int screenOrientationDegrees, Camera.CameraInfo info) {
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - ((info.orientation + screenOrientationDegrees) % 360)) % 360;
        } else {  // back-facing
            return (info.orientation - screenOrientationDegrees + 360) % 360;
        }
    }

    @Override
    public void setMirrored(boolean mirrored) {
        if(camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if(mirrored) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        camera.setParameters(parameters);
    }

    @Override
    public void stop() {
        if (camera != null) {
            // Clearing the frame callback before stopping and releasing keeps onPreviewFrame from
            // running against a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling the field lets a later onSizeChanged open the camera again.
            camera = null;
        }
        surfaceView.getHolder().removeCallback(surfaceCallback);
        Log2.INSTANCE.logLegacyWarn("CameraProxy","执行stopcamera" + camera + " surfaceview=" + surfaceView.getHolder() + " surfaceCallback=" + surfaceCallback);
    }

    /**
     * cameraSize bounds both width and height, so the chosen size must fit inside a cameraSize
     * square. Any exception, including one from a null camera, is reported as -6.
     */
    public final void setPreviewSize(int cameraSize) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = findBestPreviewSize(cameraSize, cameraSize, parameters);
            if (size != null) {
                Log2.INSTANCE.logLegacyWarn("CameraProxy"," size.width=" + size.width + "height=" + size.height);
                parameters.setPreviewSize(size.width, size.height);
            } else {
                Log2.INSTANCE.logLegacyWarn("CameraProxy","cameraSize=" + cameraSize);
                // findBestPreviewSize gives null only for an empty size list; the square
                // cameraSize is then requested as is.
                parameters.setPreviewSize(cameraSize, cameraSize);
            }
            camera.setParameters(parameters);
            // Because orientation is set here, each size change also re-reads the screen rotation.
            updateDisplayOrientation();
        } catch (Exception e) {
            listener.reportError(-6);
            e.printStackTrace();
        }
    }

    public final void setupSurfaceView() {
        // surfaceCallback receives only the surface events the holder reports after this
        // registration.
        surfaceView.setKeepScreenOn(true);
        surfaceView.getHolder().addCallback(surfaceCallback);
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        Log2.INSTANCE.logLegacyWarn("CameraProxy","初始化surfaceview的配置surfaceView.getVisibility = " + surfaceView.getVisibility() + " holder = " + surfaceView.getHolder() + " surfacecallback = " + surfaceCallback);
    }

    @Override
    public void onSizeChanged(int surfaceSize) {
        if (camera == null) {
            // Camera id 0 is also hardcoded in updateDisplayOrientation, so both must change
            // together.
            camera = Camera.open(0);
            if (camera != null) {
                setPreviewSize(surfaceSize);
            } else {
                // -1 is reported and the surface callback is left unregistered.
                listener.reportError(-1);
                return;
            }
        }
        // This also runs when the camera is already open, so each repeated size change registers
        // surfaceCallback again.
        setupSurfaceView();
        Log2.INSTANCE.logLegacyWarn("CameraProxy","执行startCamera = " + camera);
    }

    public final void updateDisplayOrientation() {
        int mCameraId = 0;
        Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        int degree = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A rotation outside the four constants leaves degree at 0.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        int mDisplayOrientation = calculateDisplayOrientation(degree, info);
        Log2.INSTANCE.logLegacyWarn("CameraProxy","角度是mDisplayOrientation=" + mDisplayOrientation +" degree = " + degree);
        // Reached only through setPreviewSize, whose catch turns a failure here into -6.
        camera.setDisplayOrientation(mDisplayOrientation);
    }

    // Ends with the supported preview size of the smallest area, whether or not it fits the surface
    public final Camera.Size findBestPreviewSize(int surfaceWidth, int surfaceHeight, Camera.Parameters parameters) {
        // With a 640x640 surface and sizes 1280x720, 640x480, 320x240: 1280x720 seeds bestSize,
        // 640x480 has a smaller area and replaces it, 320x240 is smaller again and is returned. An
        // empty list returns null.
        Camera.Size bestSize = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        for (Camera.Size s : sizes) {
            // A surface width or height of 0 makes every size count as fitting.
            if ((s.width <= surfaceWidth && s.height <= surfaceHeight) //控制不大于SurfaceView的宽高
                    || surfaceWidth == 0 || surfaceHeight == 0) {
                // Ties keep the earlier size, since only a strictly smaller area reaches the
                // assignment.
                if (bestSize != null && s.width * s.height >= bestSize.width * bestSize.height) {
                    continue;
                }
            } else {
                // The first size that does not fit seeds bestSize; it then compares equal to
                // itself and is kept.
                if (bestSize == null) {
                    bestSize = s;
                }
                if (s.width * s.height >= bestSize.width * bestSize.height) {
                    continue;
                }
            }
            bestSize = s;
        }
        return bestSize;
    }

}
