/*
 * Shows a Camera2 preview in a SurfaceView while a YUV ImageReader on the same capture session
 * hands each frame, repacked into one NV21-style array, to a FrameProcessor. onSizeChanged records
 * the view size on the view's queue and calls startCamera, which must start the handler thread
 * before openCamera because that handler is passed to the camera, session and reader callbacks.
 * configureCamera picks the first camera with a stream configuration map, fixes previewSize and
 * builds the reader. onOpened then builds the session, and onConfigured starts the repeating
 * request. stop closes session, device and reader before ending the thread.
 */
package app.camera.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import app.measure.processing.FrameProcessor;
import app.camera.yuv.YuvUtils;
import app.log2.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class Camera2Preview implements PreviewListener {

    public static final String TAG = "ILLl111IL";
    public String cameraId;
    public Context context;
    public HandlerThread backgroundThread;
    public ImageReader imageReader;
    public CameraDevice cameraDevice;
    public SurfaceView surfaceView;
    /**
     * Null until onSizeChanged runs; chooseOptimalSize then falls back to the widest size's own
     * ratio.
     */
    public Point viewSize;
    public CaptureRequest.Builder previewRequestBuilder;
    public CameraCaptureSession captureSession;
    public Handler backgroundHandler;
    public FrameProcessor frameConsumer;
    /**
     * Set by configureCamera before the reader's listener is registered, and read by FrameListener
     * on every frame for the frame's height and reported size.
     */
    public Size previewSize;

    public Camera2Preview(Context appContext, SurfaceView surface,
                          FrameProcessor frameProcessor) {
        context = appContext;
        surfaceView = surface;
        frameConsumer = frameProcessor;
    }

    /**
     * Runs on backgroundHandler's thread. The plane arrays are allocated from the first frame and
     * reused, and frameLock is held while they are filled and packed.
     */
    public class FrameListener implements ImageReader.OnImageAvailableListener {
        public byte[] y;
        public byte[] u;
        public byte[] v;
        public ReentrantLock frameLock = new ReentrantLock();

        @Override
        public void onImageAvailable(ImageReader imageReader) {
            Image image = imageReader.acquireNextImage();

            if (image.getFormat() == ImageFormat.YUV_420_888) {
                Image.Plane[] planes = image.getPlanes();

                frameLock.lock();

                if (y == null) {
                    // Each array is sized to the bytes between the plane buffer's position and
                    // limit, so a plane with row padding gives an array larger than width times
                    // height.
                    y = new byte[planes[0].getBuffer().limit() - planes[0].getBuffer().position()];
                    u = new byte[planes[1].getBuffer().limit() - planes[1].getBuffer().position()];
                    v = new byte[planes[2].getBuffer().limit() - planes[2].getBuffer().position()];
                }

                // A frame whose Y plane holds a different byte count than the first frame is
                // skipped, and its image is still closed below.
                if (image.getPlanes()[0].getBuffer().remaining() == y.length) {
                    planes[0].getBuffer().get(y);
                    planes[1].getBuffer().get(u);
                    planes[2].getBuffer().get(v);

                    int rowStride = planes[0].getRowStride();
                    // Room for a full-stride Y plane plus half as much chroma: with stride 640 and
                    // height 480 this is 640*480*3/2 = 460800 bytes.
                    byte[] outputFrame = new byte[rowStride * previewSize.getHeight() * 3 / 2];
                    YuvUtils.packNv21(y, u, v,
                            outputFrame,
                            rowStride,
                            previewSize.getHeight()
                    );

                    // The consumer is given the preview width, while rows in outputFrame are
                    // rowStride bytes apart.
                    frameConsumer.processFrame(
                            outputFrame,
                            previewSize.getWidth(),
                            previewSize.getHeight()
                    );
                }
                frameLock.unlock();
            }

            // Closing returns the buffer to the reader, which allows two images at once; frames in
            // other formats are closed without processing.
            image.close();
        }
    }

    public CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // The session can only be built once the device is open, since createPreviewSession
            // reads cameraDevice.
            cameraDevice = camera;
            createPreviewSession();
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // Clearing cameraDevice lets onConfigured and closeCamera see that the device is gone.
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int i) {
            Logger2.logLegacyWarn(TAG, "onError error=" + i);
            camera.close();
            cameraDevice = null;
        }
    };

    public CameraCaptureSession.StateCallback sessionStateCallback =
            new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    // A session can finish configuring after the device was closed and cleared; no
                    // request is started then.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;

                    try {
                        // The repeating request keeps streaming to both the SurfaceView and the
                        // ImageReader until the session closes; the empty callback ignores
                        // per-capture results.
                        captureSession.setRepeatingRequest(
                                previewRequestBuilder.build(),
                                new CameraCaptureSession.CaptureCallback() {
                                },
                                backgroundHandler
                        );
                    } catch (CameraAccessException e) {
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                }
            };

    /**
     * The caller must already hold the camera permission, since the lint check is suppressed here.
     * An exception from opening is only printed.
     */
    @SuppressLint("MissingPermission")
    public final void openCamera(Class screenType) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(
                Context.CAMERA_SERVICE);
        chooseCamera(cameraManager, screenType);
        try {
            cameraManager.openCamera(cameraId, cameraStateCallback, backgroundHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stop() {
        closeCamera();
        stopBackgroundThread();
    }

    public final void startBackgroundThread() {
        backgroundThread = new HandlerThread("camera2HandlerThread");
        backgroundThread.start();
        // The handler is bound to this thread's looper, so camera, session and frame callbacks all
        // run on it.
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    public final void chooseCamera(CameraManager cameraManager, Class screenType) {
        try {
            // Stops at the first id that configureCamera accepts; a RuntimeException thrown there
            // lands in the catch below and ends the search.
            for (String id : cameraManager.getCameraIdList()) {
                if (configureCamera(cameraManager, id, screenType)) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean configureCamera(CameraManager cameraManager, String id, Class screenType) {
        try {
            CameraCharacteristics cameraCharacteristics =
                    cameraManager.getCameraCharacteristics(id);
            StreamConfigurationMap streamConfigurationMap =
                    cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (streamConfigurationMap == null) {
                return false;
            }

            // Sizes the camera can output to the given class, which is SurfaceHolder when reached
            // from onSizeChanged.
            List<Size> sizeList = new ArrayList<>(Arrays.asList(
                    streamConfigurationMap.getOutputSizes(screenType)));
            previewSize = chooseOptimalSize(sizeList);
            // The reader uses previewSize so both targets get the same resolution, and it holds at
            // most two images at once.
            imageReader = ImageReader.newInstance(
                    previewSize.getWidth(),
                    previewSize.getHeight(),
                    ImageFormat.YUV_420_888,
                    2);
            imageReader.setOnImageAvailableListener(new FrameListener(), backgroundHandler);
            this.cameraId = id;
            return true;
        } catch (CameraAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Synchronized, so two calls on this instance run one after the other rather than interleaving
     * thread start and camera open.
     */
    public final synchronized void startCamera(Class screenType) {
        startBackgroundThread();
        openCamera(screenType);
    }


    @Override
    public void onSizeChanged(int width) {
        // Posting defers reading the view's width and height until the view's message queue runs
        // the task; the width argument is not used.
        surfaceView.post(new Runnable() {
            @Override
            public void run() {
                viewSize = new Point(surfaceView.getWidth(), surfaceView.getHeight());
                startCamera(SurfaceHolder.class);
            }
        });
    }

    public final void stopBackgroundThread() {
        // quitSafely lets already queued callbacks finish, and join waits for the thread to end
        // before the fields are cleared.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setMirrored(boolean isMirrored) {
        return;
    }

    public final void createPreviewSession() {
        try {
            // Both surfaces are added as request targets and as session outputs, because a request
            // may only target surfaces its session was created with.
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surfaceView.getHolder().getSurface());
            previewRequestBuilder.addTarget(imageReader.getSurface());
            cameraDevice.createCaptureSession(
                    Arrays.asList(surfaceView.getHolder().getSurface(), imageReader.getSurface()),
                    sessionStateCallback,
                    backgroundHandler
            );
        } catch (CameraAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public final void closeCamera() {
        // Order is session, device, then reader; each field is nulled so a repeated call skips it.
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        // openCamera reads context, so it must be set again before this instance opens a camera
        // again.
        context = null;
    }

    /**
     * Picks the size whose height/width ratio is closest to the view's (or the widest size's)
     * ratio, looking at sizes from widest to narrowest.
     */
    public final Size chooseOptimalSize(List<Size> sizes) {
        Size previewSize = sizes.get(0);

        Size[] unifySizes = sizes.toArray(new Size[0]);

        // Orders sizes by width, widest first, and within equal widths by height, tallest first.
        Arrays.sort(unifySizes, new Comparator<Size>() {
            @Override
            public int compare(Size lhs, Size rhs) {
                if (lhs.getWidth() > rhs.getWidth()) {
                    return -1;
                } else if (lhs.getWidth() == rhs.getWidth()) {
                    return lhs.getHeight() > rhs.getHeight() ? -1 : 1;
                } else {
                    return 1;
                }
            }
        });

        sizes = new ArrayList<Size>(Arrays.asList(unifySizes));

        if (sizes.size() == 0) {
            return previewSize;
        }

        previewSize = sizes.get(0);
        // The target is short side over long side after the flip below, so a 1080x2160 view and a
        // 2160x1080 view both give 0.5.
        float previewRatio = viewSize != null ?
                (float) viewSize.x / viewSize.y :
                (float) previewSize.getWidth() / previewSize.getHeight();
        if (previewRatio > 1) {
            previewRatio = 1 / previewRatio;
        }

        float ratioSelect, ratioCandidate;
        for (Size size : sizes) {
            ratioSelect = (float) previewSize.getHeight() / previewSize.getWidth();
            ratioCandidate = (float) size.getHeight() / size.getWidth();
            // Strict less-than keeps the earlier, wider size on ties. Example: sorted 1920x1080
            // (0.5625), 1600x1200 (0.75), 640x480 (0.75) against 0.5 keeps 1920x1080.
            if (Math.abs(ratioCandidate - previewRatio) < Math.abs(ratioSelect - previewRatio)) {
                previewSize = size;
            }
        }
        return previewSize;
    }
}
