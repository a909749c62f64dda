package app.gl.texture;

import static android.opengl.GLES20.GL_COLOR_BUFFER_BIT;
import static android.opengl.GLES20.GL_NO_ERROR;
import static android.opengl.GLES20.GL_RGBA;
import static android.opengl.GLES20.GL_UNSIGNED_BYTE;
import static android.opengl.GLES20.glClear;
import static android.opengl.GLES20.glClearColor;
import static android.opengl.GLES20.glFinish;
import static android.opengl.GLES20.glGetError;
import static android.opengl.GLES20.glReadPixels;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public abstract class BaseFragment implements Handler.Callback {
    public static String TAG = StringDecrypt.decrypt2(new byte[]{}, 158);
    private static final long IDLE_TIMEOUT_MS = 120_000L;

    // Render thread messages
    private static final int MSG_PREPARE = 1;
    private static final int MSG_DISPATCH = 2;
    private static final int MSG_SHUTDOWN = 3;
    private static final int MSG_ATTACH_SURFACE = 4;
    private static final int MSG_POOL_ACQUIRE = 9;
    private static final int MSG_DETACH_SURFACE = 10;
    private static final int MSG_IDLE_CHECK = 11;
    private static final int MSG_WINDOW_INIT = 13;
    private static final int MSG_READ_PIXELS = 14;

    // Callback handler messages
    private static final int MSG_ERROR = 6;
    private static final int MSG_STATE_CHANGE = 7;
    private static final int MSG_FRAME_READY = 8;

    private static final int STATE_ERROR = -1;
    private static final int STATE_INIT = 0;
    private static final int STATE_PREPARED = 1;

    private static final int ERROR_INIT_FAILED = 0;

    public final float[] VERTEX_COORDS = {
            -1f, -1f, 0f,
             1f, -1f, 0f,
            -1f,  1f, 0f,
             1f,  1f, 0f
    };
    public final float[] TEXTURE_COORDS = {
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f
    };
    public final float[] FLIP_TEX_COORDS = {
            -1f, -1f,
             1f, -1f,
             1f,  1f,
            -1f,  1f
    };

    public interface StateListener {
        void onStateChanged(int state);
    }
    public interface ErrorListener {
        void onError(int code, String message);
    }

    public final Object lock = new Object();
    public StateListener stateListener;
    public ErrorListener errorListener;
    public Handler callbackHandler;
    public volatile int state;
    public String lastError;

    // Render thread
    public HandlerThread renderThread;
    public volatile Handler renderHandler;
    public Object readyLock = new Object();

    public EGLConfig eglConfig;
    public EGLSurface eglSurface;
    public EGLContext eglContext;
    public EGLDisplay eglDisplay;

    public TexturePool frameProvider;
    public int frameWidth;
    public int pendingHeight;
    public long lastTimestamp;

    public List<EglSurfaceTexture> pendingRequests;
    public boolean keepAlive;
    public int maxFrames;

    public int frameCount;
    public int completedCount;
    public int lastRequestId;
    public int bufferWidth;
    public int bufferHeight;

    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    public FloatBuffer flushRetries;
    public float[] transformMatrix = new float[16];

    public abstract void onPrepare();
    public abstract void onRelease();
    public abstract void releaseResources();
    public abstract boolean shouldProcess(EglSurfaceTexture request);

    // Subclass hook for messages the render thread does not handle itself
    public abstract void onCustomMessage(Message msg);

    public final void processRenderRequest(Message msg) {
        Bundle b = msg.getData();
        if (b == null) throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 44));
        EglSurfaceTexture req = (EglSurfaceTexture) b.getSerializable(StringDecoder.decodeBytes(new byte[]{}, 168));
        if (req == null) throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 121));

        boolean shouldAttach = lastTimestamp == 0 || req.matchesToken(lastTimestamp);
        if (req.attachSurface(shouldAttach, eglSurface)) {
            lastTimestamp = req.getFrameToken();
            LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 222) + lastTimestamp);
        }

        Object o2 = msg.obj;
        if (o2 != null) synchronized (o2) { o2.notify(); }
        LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 168));
    }

    public final void syncTimestamp(EglSurfaceTexture req) {
        if (req == null) return;
        LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 138) + req);
        if (!req.matchesToken(lastTimestamp)) {
            req.tryMakeCurrent();
            lastTimestamp = req.getFrameToken();
            LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 213) + lastTimestamp);
        }
    }
    public final void attachWindowSurface(Message msg) {
        LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 6));
        Message o = (Message) msg.obj;
        if (state < STATE_PREPARED) {
            LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 154) + state);
            completeMessage(o);
            return;
        }
        Bundle b1 = msg.getData();
        Surface surface = b1.getParcelable(StringDecoder.decodeBytes(new byte[]{}, 186));
        try {
            LogDelegate.log2(TAG, this + StringDecrypt.decrypt2(new byte[]{}, 52) + surface);
            int[] surfaceAttribs = {
                    EGL14.EGL_NONE
            };
            EGLSurface newSurface = EGL14.eglCreateWindowSurface(
                        eglDisplay, eglConfig, surface,
                        surfaceAttribs,
                        0);
            if (newSurface == EGL14.EGL_NO_SURFACE) {
                LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 94) + GLUtils.getEGLErrorString(EGL14.eglGetError()));
                completeMessage(o);
                return;
            }
            if (EGL14.eglMakeCurrent(eglDisplay, newSurface, newSurface, eglContext)) {
                glClearColor(0f, 0f, 0f, 1f);
                glClear(GL_COLOR_BUFFER_BIT);
                EGL14.eglSwapBuffers(eglDisplay, newSurface);
                EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);
                EGL14.eglDestroySurface(eglDisplay, newSurface);
            } else {
                LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 29) + newSurface);
                completeMessage(o);
                return;
            }
        } catch (Exception e) {
            LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 43));
        }
        completeMessage(o);
    }

    public BaseFragment(boolean keepAlive, int maxFrames) {
        LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 44));
        state = STATE_INIT;
        lastError = null;
        eglSurface = EGL14.EGL_NO_SURFACE;
        eglContext = EGL14.EGL_NO_CONTEXT;
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        lastTimestamp = 0;
        this.keepAlive = keepAlive;
        this.maxFrames = maxFrames;

        frameProvider = new TexturePool();
        pendingRequests = new ArrayList<>();

        renderThread = new HandlerThread(StringDecrypt.decrypt2(new byte[]{}, 200));
        renderThread.start();
        renderHandler = new Handler(renderThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PREPARE:
                        startRender(msg.obj);
                        break;
                    case MSG_DISPATCH:
                        dispatchRequest((EglSurfaceTexture) msg.obj);
                        break;
                    case MSG_SHUTDOWN:
                        shutdown();
                        break;
                    case MSG_ATTACH_SURFACE:
                        processRenderRequest(msg);
                        break;
                    case MSG_DETACH_SURFACE:
                        syncTimestamp((EglSurfaceTexture) msg.obj);
                        break;
                    case MSG_IDLE_CHECK:
                        releaseIfIdle();
                        break;
                    case MSG_POOL_ACQUIRE:
                        fetchFrame((Message) msg.obj);
                        break;
                    case MSG_WINDOW_INIT:
                        attachWindowSurface(msg);
                        break;
                    case MSG_READ_PIXELS:
                        readPixels(msg);
                        break;
                    default:
                        // Hook for subclass custom messages
                        onCustomMessage(msg);
                        break;
                }
            }
        };

        Message msg = renderHandler.obtainMessage(MSG_PREPARE);

        Object obj = readyLock;
        msg.obj = obj;

        synchronized (readyLock) {
            msg.sendToTarget();
            try {
                readyLock.wait(1000);
            } catch (InterruptedException e) {
                throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 11));
            }
        }

        // wait for PREPARE then arm idle timeout
        Message idleMsg = renderHandler.obtainMessage(MSG_IDLE_CHECK);
        renderHandler.sendMessageDelayed(idleMsg, IDLE_TIMEOUT_MS);

        LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 101));
    }

    public final void fetchFrame(Message msg) {
        ResettableCounter frame = frameProvider.obtain();
        if (frame == null) {
            LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 228));
        }

        msg.obj = frame;
        synchronized (msg) {
            msg.notify();
        }
    }

    public final void dispatchRequest(EglSurfaceTexture request) {
        processRequest(request);
    }

    public final void processRequest(EglSurfaceTexture request) {
        if (shouldProcess(request)) {
            request.swapAndNotify();
        }
    }

    public final void startRender(Object obj) {
        LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 70));
        initEgl();
        if (state == STATE_ERROR) return;
        onPrepare();
        if (state == STATE_ERROR) return;
        setState(STATE_PREPARED, true);
        synchronized (obj) {
            obj.notify();
            LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 138));
        }
    }

    public final void readPixels(Message msg) {
        LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 82));
        Bundle bundle = msg.getData();
        if (bundle == null) {
            throw new RuntimeException(StringDecoder.decodeBytes(new byte[]{}, 164));
        }
        EglSurfaceTexture req = (EglSurfaceTexture) bundle.getSerializable(StringDecrypt.decrypt2(new byte[]{}, 65));
        if (req == null) {
            throw new RuntimeException(StringDecrypt.decrypt2(new byte[]{}, 71));
        }
        Message response = (Message) msg.obj;

        if (state < STATE_PREPARED) {
            LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 151) + state);
            completeMessage(response);
            return;
        }

        try {
            int width = req.updateCachedWidth();
            int height = req.updateCachedHeight();

            if (width == 0 || height == 0) {
                LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 143) + width + StringDecrypt.decrypt2(new byte[]{}, 149) + height);
            }

            LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 136) + width + StringDecoder.decodeBytes(new byte[]{}, 2) + height);

            ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            glFinish();
            glReadPixels(0, 0, width, height,
                    GL_RGBA, GL_UNSIGNED_BYTE, buffer);
            checkGlError();

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            buffer.rewind();
            bitmap.copyPixelsFromBuffer(buffer);

            Matrix matrix = new Matrix();
            matrix.postScale(1f, -1f);
            response.obj = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            bitmap.recycle();
        } catch (Exception e) {
            LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 144) + e.getMessage());
        }
        completeMessage(response);
    }

    public final void completeMessage(Message msg) {
        if (msg != null) {
            synchronized (msg) {
                msg.arg1 = state;
                msg.notify();
            }
        }
    }

    public final void shutdown() {
        LogDelegate.log2(TAG, this + StringDecoder.decodeBytes(new byte[]{}, 233));
        setState(STATE_INIT, true);
        onRelease();
        releaseAllRequests();
        releaseResources();
        releaseEgl();
        renderHandler = null;
        LogDelegate.log2(TAG, this + StringDecoder.decodeBytes(new byte[]{}, 98));
    }

    public final void setState(int toState, boolean notify) {
        if (state == toState) {
            return;
        }
        if (state == BaseFragment.STATE_ERROR && toState != BaseFragment.STATE_INIT) {
            return;
        }

        LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 41) + state + StringDecrypt.decrypt2(new byte[]{}, 39) + toState);
        state = toState;

        if (!notify) return;

        synchronized (lock) {
            if (stateListener != null && callbackHandler != null) {
                Message msg = callbackHandler.obtainMessage(MSG_STATE_CHANGE);
                msg.arg1 = toState;
                msg.sendToTarget();
            }
        }
    }

    public final ResettableCounter requestFrame() {
        Message callbackMsg;
        try {
            callbackMsg = renderHandler.obtainMessage(MSG_POOL_ACQUIRE);
        } catch (Exception e) {
            LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 53));
            return null;
        }

        Message result = new Message();
        Object o = result;
        callbackMsg.obj = o;
        try {
            synchronized (o) {
                renderHandler.sendMessageAtFrontOfQueue(callbackMsg);
                o.wait(1000);
            }
            if (result.obj == null) {
                if (renderHandler.hasMessages(MSG_POOL_ACQUIRE)) lastError = StringDecrypt.decrypt2(new byte[]{}, 104);
                else lastError = StringDecrypt.decrypt2(new byte[]{}, 148);
            }
            return (ResettableCounter) result.obj;
        } catch (InterruptedException e) {
            return null;
        }
    }

    public final void releaseAllRequests() {
        synchronized (pendingRequests) {
            if (pendingRequests.size() > 0) {
                for (Iterator<EglSurfaceTexture> it = pendingRequests.iterator(); it.hasNext(); ) {
                    EglSurfaceTexture req = it.next();
                    req.destroy(true);
                    it.remove();
                }
            }

            LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 186) + pendingRequests.size());
            frameProvider.releaseAll();
        }
    }

    public final EglSurfaceTexture acquireRequest() {
        synchronized (pendingRequests) {
            Iterator<EglSurfaceTexture> it = pendingRequests.iterator();
            scan:
            while (true) {
                EglSurfaceTexture candidate = null;
                while (it.hasNext()) {
                    candidate = it.next();
                    if (!candidate.isDestroyed() && !candidate.hasContextOrSurface()) {
                        if (candidate.isOnLooper(Looper.myLooper())) {
                            LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 15));
                            candidate.updateEnabled(false, false);
                            candidate.getFrameCallback();
                            return candidate;
                        }
                        LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 43) + candidate);
                        candidate.destroy(false);
                        it.remove();
                        continue scan;
                    }
                    if (!keepAlive) {
                        LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 66));
                        return null;
                    }
                }
                ResettableCounter readback = requestFrame();
                if (readback != null) {
                    candidate = new EglSurfaceTexture(readback, renderHandler);
                    candidate.setEglObjects(eglContext, eglDisplay, eglConfig);
                    readback.reset();
                    candidate.getFrameCallback();
                    pendingRequests.add(candidate);
                }

                return candidate;
            }
        }
    }

    public final int[] getConfigAttribs() {
        return new int[]{};
    }

    public final int[] getFallbackConfigAttribs() {
        return new int[]{};
    }

    public final EGLConfig chooseEglConfig() {
        int[] numConfigs = new int[1];
        EGLConfig[] configs = new EGLConfig[1];

        int[][] attemptConfigs = {
                getConfigAttribs(),
                getFallbackConfigAttribs()
        };

        for (int attempt = 0; attempt < attemptConfigs.length; attempt++) {
            if (EGL14.eglChooseConfig(eglDisplay, attemptConfigs[attempt], 0,
                    configs, 0, configs.length, numConfigs, 0)) {
                if (numConfigs[0] > 0) {
                    return configs[0];
                }
            }
        }

        reportError(ERROR_INIT_FAILED, StringDecoder.decodeBytes(new byte[]{}, 146));
        return null;
    }

    public final EGLDisplay initEglDisplay() {
        EGLDisplay display = EGL14.eglGetDisplay(0);
        if (display == null) {
            reportError(ERROR_INIT_FAILED, StringDecrypt.decrypt2(new byte[]{}, 156));
        }
        int[] version = new int[2];
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            reportError(ERROR_INIT_FAILED, StringDecrypt.decrypt2(new byte[]{}, 171));
            display = null;
        }
        return display;
    }

    public final EGLContext createEglContext(EGLDisplay display, EGLConfig config) {
        EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT,
                new int[]{ EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE }, 0);
        if (context == EGL14.EGL_NO_CONTEXT) {
            reportError(ERROR_INIT_FAILED, StringDecoder.decodeBytes(new byte[]{}, 23));
        }
        return context;
    }

    public final void initEgl() {
        eglDisplay = initEglDisplay();
        if (eglDisplay == null) return;
        eglConfig = chooseEglConfig();
        if (eglConfig == null) return;
        eglContext = createEglContext(eglDisplay, eglConfig);
        if (eglContext == EGL14.EGL_NO_CONTEXT) return;

        int[] surfaceAttribs = {};
        eglSurface = EGL14.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribs, 0);
        try {
            if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) {
                reportError(ERROR_INIT_FAILED, StringDecoder.decodeBytes(new byte[]{}, 150));
            }
            if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                reportError(ERROR_INIT_FAILED, StringDecoder.decodeBytes(new byte[]{}, 43));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportError(ERROR_INIT_FAILED, StringDecrypt.decrypt2(new byte[]{}, 199));
            return;
        }

        vertexBuffer = ByteBuffer.allocateDirect(VERTEX_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        vertexBuffer.put(VERTEX_COORDS).position(0);

        textureBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        textureBuffer.put(TEXTURE_COORDS).position(0);

        flushRetries = ByteBuffer.allocateDirect(FLIP_TEX_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        flushRetries.put(FLIP_TEX_COORDS).position(0);
    }

    public final boolean checkGlError() {
        int glErr = glGetError();
        if (glErr != GL_NO_ERROR) {
            LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 24) + GLUtils.getEGLErrorString(glErr));
            return true;
        }
        return false;
    }

    // Quits the render thread once no pending request is still in use; otherwise checks again later
    public final void releaseIfIdle() {
        if (renderHandler == null) {
            return;
        }
        if (keepAlive) {
            return;
        }
        LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 225) + this + StringDecoder.decodeBytes(new byte[]{}, 204));
        synchronized (pendingRequests) {
            if (!renderHandler.hasMessages(MSG_FRAME_READY) &&
                    !renderHandler.hasMessages(MSG_POOL_ACQUIRE)) {
                if (pendingRequests.size() == 0) {
                    LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 177));
                    quitRenderThread();
                    return;
                }
                boolean keep = false;
                for (EglSurfaceTexture r : pendingRequests) {
                    if (r.isDestroyed()) continue;
                    if (r.hasContextOrSurface() || !r.isStale()) {
                        LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 175) + r);
                        keep = true;
                        break;
                    }
                }
                if (!keep) {
                    LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 137));
                    quitRenderThread();
                    return;
                }
            } else {
                LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 187));
            }
            renderHandler.sendEmptyMessageDelayed(MSG_IDLE_CHECK, IDLE_TIMEOUT_MS);
        }
    }

    public final void releaseEgl() {
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) return;
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            EGL14.eglDestroySurface(eglDisplay, eglSurface);
            eglSurface = EGL14.EGL_NO_SURFACE;
        }
        if (eglContext != EGL14.EGL_NO_CONTEXT) {
            EGL14.eglDestroyContext(eglDisplay, eglContext);
            eglContext = EGL14.EGL_NO_CONTEXT;
        }
        EGL14.eglTerminate(eglDisplay);
        eglDisplay = EGL14.EGL_NO_DISPLAY;
        LogDelegate.log2(TAG, this + StringDecoder.decodeBytes(new byte[]{}, 127));
    }

    public void reportError(int code, String message) {
        synchronized (lock) {
            lastError = message + StringDecoder.decodeBytes(new byte[]{}, 156) + GLUtils.getEGLErrorString(EGL14.eglGetError());
            setState(STATE_ERROR, false);

            if (errorListener != null) {
                Message msg = callbackHandler.obtainMessage(MSG_ERROR);
                msg.arg1 = code;
                msg.obj = StringDecrypt.decrypt2(new byte[]{}, 213) + message + StringDecoder.decodeBytes(new byte[]{}, 112) + GLUtils.getEGLErrorString(EGL14.eglGetError());
                msg.sendToTarget();
            }
        }
    }

    public void quitRenderThread() {
        LogDelegate.log2(TAG, this + StringDecrypt.decrypt2(new byte[]{}, 222));
        synchronized (this) {
            if (state == STATE_INIT || renderHandler == null) {
                LogDelegate.log2(TAG, this + StringDecrypt.decrypt2(new byte[]{}, 81));
                return;
            }
            LogDelegate.log2(TAG, this + StringDecoder.decodeBytes(new byte[]{}, 129));
            renderHandler.sendEmptyMessage(MSG_SHUTDOWN);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    renderThread.quitSafely();
                } else {
                    renderThread.quit();
                }
            } catch (Exception e) {
            }
            LogDelegate.log2(TAG, this + StringDecoder.decodeBytes(new byte[]{}, 78));
        }
    }

    public boolean setSurface(Surface surface, boolean skipResponse) {
        Message msg = renderHandler.obtainMessage(MSG_WINDOW_INIT);
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecrypt.decrypt2(new byte[]{}, 42), surface);
        msg.setData(bundle);

        if (!skipResponse) {
            Message result = new Message();
            Object o = result;
            msg.obj = o;
            try {
                synchronized (o) {
                    LogDelegate.log2(TAG, StringDecrypt.decrypt2(new byte[]{}, 122));
                    renderHandler.sendMessage(msg);
                    o.wait(1000);
                    LogDelegate.log2(TAG, StringDecoder.decodeBytes(new byte[]{}, 47) + result.arg1);
                }
            } catch (InterruptedException e) {
                return false;
            }
            if (result.arg1 < STATE_PREPARED) {
                return false;
            }
        } else {
            renderHandler.sendMessage(msg);
        }

        return true;
    }

    public FrameSurface takeResult() {
        if (state < STATE_PREPARED) {
            return null;
        }
        EglSurfaceTexture req = acquireRequest();
        return req != null ? req.getFrameCallback() : null;
    }

    public int getState() {
        return state;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public int getMaxFrames() {
        return maxFrames;
    }

    public String getLastError() {
        return lastError;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_ERROR:
                if (errorListener != null) {
                    errorListener.onError(msg.arg1, msg.obj.toString());
                }
                break;
            case MSG_STATE_CHANGE:
                if (stateListener != null) {
                    stateListener.onStateChanged(msg.arg1);
                    if (msg.arg1 == STATE_INIT) {
                        callbackHandler.removeCallbacksAndMessages(null);
                        callbackHandler = null;
                    }
                }
                break;
            case MSG_FRAME_READY:
                int requestId = msg.arg1;
                EglSurfaceTexture view = (EglSurfaceTexture) msg.obj;
                if (view != null) view.dispatchFrame(requestId);
                break;
            default:
                break;
        }
        return true;
    }
}
