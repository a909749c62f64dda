/*
 * Wraps an EglSurfaceTexture as an Android Surface; each setter and query forwards to it and does
 * nothing, or returns false or null, once releaseBackend has cleared it. postFrame and postError
 * may be called from any thread and only queue messages. handleMessage later calls the draw or
 * error listener on the handler's looper thread, dropping a message if the listener or backend is
 * gone by then. Posting and release share one lock, and release clears the draw listener and
 * handler under it.
 */
package app.gl.texture;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

/**
 * Surface over a backend texture; forwards calls to the backend and
 * delivers draw and error callbacks through a handler.
 */
public class FrameSurface extends Surface implements Handler.Callback {

	public interface DrawListener {
		void onDraw(long presentationTimeUs);
	}

	public interface ErrorListener {
		void onError(int what);
	}

	/**
	 * These codes must stay distinct because handleMessage dispatches on them; a message with any
	 * other what is ignored.
	 */
	private static final int MSG_WHAT_DRAW = 4096;
	private static final int MSG_WHAT_ERROR = 4097;

	public EglSurfaceTexture backend;
	public Handler handler;
	public DrawListener drawListener;
	public ErrorListener errorListener;
	/**
	 * Held while a draw or error message is built and while release nulls drawListener and
	 * handler.
	 */
	public Object lock;
	/**
	 * A single Bundle is reused by every draw message instead of one per post.
	 */
	public Bundle extras;

	public FrameSurface(EglSurfaceTexture backend) {
		super(backend);
		this.backend = backend;
		// Callbacks run on the looper of the constructing thread when it has one, and on the main
		// looper otherwise.
		if (Looper.myLooper() != null)
			handler = new Handler(this);
		else
			handler = new Handler(Looper.getMainLooper(), this);
		lock = new Object();
		extras = new Bundle();
	}

	public boolean checkSize(int width, int height) {
		if (backend == null) return false;
		return backend.isSizeSupported(width, height);
	}

	public void setOutputSurface(Surface surface, int rotationDegrees) {
		if (backend != null)
			backend.postSurfaceUpdate(surface, rotationDegrees);
	}

	public void postFrame(int textureId, long presentationTimeUs) {
		if (drawListener == null) return;
		synchronized (lock) {
			Message m = handler.obtainMessage(MSG_WHAT_DRAW);
			extras.putLong(StringDecrypt.decrypt2(new byte[]{}, 40), presentationTimeUs);
			// The texture id travels in arg1 and the timestamp in the Bundle, where handleMessage
			// reads them back.
			m.arg1 = textureId;
			m.setData(extras);
			m.sendToTarget();
		}
	}

	/**
	 * Returns the backend's bitmap, or null once the backend is released.
	 */
	public Bitmap getFrameBitmap() {
		if (backend == null) return null;
		return backend.captureBitmap();
	}

	public void resize(int width, int height) {
		if (backend != null)
			backend.setBufferSize(width, height);
	}

	/**
	 * Synchronized, and teardown runs only once; setting backend to null afterwards turns every
	 * forwarding call into a no-op.
	 */
	public final synchronized void releaseBackend() {
		if (backend != null) {
			backend.teardown(false);
			backend = null;
		}
	}


	/**
	 * Set an error listener to receive error codes posted through postError.
	 */
	public void setErrorListener(ErrorListener l) {
		errorListener = l;
	}

	@Override
	public void finalize() throws Throwable {
		// Tears down the backend if release was never called; the null check in releaseBackend
		// makes a repeat call do nothing.
		releaseBackend();
		super.finalize();
	}

	/**
	 * Handles the draw and error messages posted by postFrame and postError.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_WHAT_DRAW:
				if (drawListener == null) break;
				if (backend != null) {
					int textureId = msg.arg1;
					int i = backend.getFrameCount(); // Sanity.
					// A message whose id differs from the backend's frame count, for example 5
					// against 6, is logged and dropped without calling onDraw.
					if (textureId != i) {
						LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 65), StringDecrypt.decrypt2(new byte[]{}, 136) + textureId + StringDecoder.decodeBytes(new byte[]{}, 184) + i);
						break;
					}
					Bundle b = msg.getData();
					long presentationTimeUs = b.getLong(StringDecrypt.decrypt2(new byte[]{}, 28));
					drawListener.onDraw(presentationTimeUs);
				}
				break;

			case MSG_WHAT_ERROR:
				// Errors are dropped once the backend is released, even while a listener is set.
				if (errorListener == null || backend == null) break;
				int errCode = msg.arg1;
				errorListener.onError(errCode);
				break;
		}
		// Returning true for every message stops the Handler from passing it on to its own
		// handleMessage.
		return true;
	}

	public void setPaused(boolean checked) {
		if (backend != null)
			backend.setReleased(checked);
	}

	public void setSurface(Surface s) {
		if (backend != null)
			backend.setOutputSurface(s);
	}

	public void postError(int errNo) {
		if (errorListener == null) return;
		synchronized (lock) {
			Message m = handler.obtainMessage(MSG_WHAT_ERROR);
			m.arg1 = errNo;
			m.sendToTarget();
		}
	}

	public void setReady(boolean ready) {
		if (backend != null)
			backend.updateEnabled(ready, true);
	}

	public void setSpeed(int sp) {
		if (backend != null)
			backend.setHeight(sp);
	}

	public void notifyEvent(int timeMS, String event, String message, String threadCreate, int num1, int num2) {
		if (backend != null)
			backend.postInfoMessage(timeMS, event, message, threadCreate, num1, num2);
	}

	public void notifyEventBasic(int timeMS, String event, String message, String threadCreate) {
		if (backend != null)
			backend.postInfoMessage(timeMS, event, message, threadCreate, 0, 0);
	}

	public void setDrawListener(DrawListener l) {
		drawListener = l;
	}

	/**
	 * Explicit method to teardown resources used by this class.
	 */
	@Override
	public void release() {
		LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 54), this + StringDecrypt.decrypt2(new byte[]{}, 92));
		super.release();
		releaseBackend();
		// Taken under the lock so a postFrame already building its message finishes first;
		// postFrame calls that start after this see no listener and return.
		synchronized (lock) {
			drawListener = null;
			handler = null;
		}
	}
}
