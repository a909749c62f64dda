/*
 * Wraps a SurfaceTexture together with EGL14 state so that frames arriving on it can be drawn into
 * Android Surfaces through EGL window surfaces, with work handed to a Handler as numbered
 * messages. The caller first supplies the EGL context, display and config through setEglObjects.
 * setOutputSurface then records a pending Surface and posts a message, and updateEglSurface copies
 * it to currentSurface and rebuilds the main window surface through recreateEglSurface,
 * createEglSurface and makeCurrent. Extra outputs live in surfaceMap, keyed by their Surface.
 * After releaseResources nulls the handler, every method that posts to it returns without posting.
 */
package app.gl.texture;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import app.text.decrypt.StringDecrypt;
import com.strings.codec.StringDecoder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Listens to its own frames, so each new producer frame is forwarded to the handler, and is
 * Serializable so the instance can be put into the Bundles attached to its messages.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class EglSurfaceTexture extends SurfaceTexture implements SurfaceTexture.OnFrameAvailableListener, Serializable{

    /**
     * Random value drawn in init; matchesToken compares a caller's id against it.
     */
    public long frameToken;
    public boolean enabled = false;
    /**
     * Supplies the texture name passed to the superclass constructor, and is released by
     * releaseResources.
     */
    public ResettableCounter eglCore;
    public EGLContext eglContext;
    public EGLDisplay eglDisplay;
    public EGLConfig  eglConfig;
    public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
    /**
     * Set only by tryMakeCurrent after a successful makeCurrent, and cleared whenever eglSurface
     * is destroyed; hasValidEglSurface requires both this flag and a real surface.
     */
    public boolean eglSurfaceValid = false;//是否是正确不为空的变量
    /**
     * Volatile because isDestroyed reads it without a lock; it is set once, inside
     * releaseResources.
     */
    public volatile boolean destroyed = false;
    /**
     * Guards the handoff from pendingSurface to currentSurface and the body of releaseResources.
     */
    public ReentrantLock eglLock;
    public Handler handler;
    /**
     * A single Bundle reused by setOutputSurface and captureBitmap, so messages from both carry
     * the same instance.
     */
    public Bundle messageBundle;
    /**
     * The looper of the thread that ran init, or null if that thread has none; isOnLooper compares
     * against it.
     */
    public Looper looper;
    public Surface currentSurface = null;// the attached surface
    public Surface pendingSurface = null;//等待创建的surface
    public FrameSurface frameCallback = null;
    /**
     * Incremented on each successful updateEglSurface; dispatchFrame posts only when it is passed
     * this exact value.
     */
    public int frameCount = 0;
    public int bufferWidth;  // producer buffer dimensions
    public int bufferHeight;
    public volatile int height;
    /**
     * Stamped by teardown and read by isStale.
     */
    public long lastActiveTime;
    public int cachedWidth = 0;
    public int cachedHeight = 0;
    public long lastSwapNanos;
    /**
     * Parallel arrays in which index i pairs widths[i] with heights[i]; both are empty by default,
     * so isSizeSupported returns false unless released is set.
     */
    public int[] widths = {};         // supported surface sizes
    public int[] heights = {};
    /**
     * Cleared by updateEnabled when it posts its front-of-queue message.
     */
    public boolean pendingRecreate = false; // EGL surface needs recreation
    public boolean released = false;
    /**
     * Created at the end of the constructor; addSurface, removeSurface and destroyAllSurfaces all
     * assume it is non-null.
     */
    public HashMap<Surface, EGLSurface> surfaceMap; // all attached surfaces

    /**
     * Hands the texture name from eglCore.getCurrent() to SurfaceTexture before eglCore.init and
     * reset run. init then installs the handler, lock, looper and listener, and the surface map is
     * built last.
     */
    public EglSurfaceTexture(ResettableCounter eglCore, Handler handler) {
        super(eglCore.getCurrent());
        eglCore.init();
        this.eglCore=eglCore;
        this.eglCore.reset();
        init(handler);
        surfaceMap = new HashMap<>();

    }

    public long getFrameToken(){
        return this.frameToken;
    }

    public boolean isEnabled() {
        return enabled;
    }

    //获取指定句柄的surface的对应宽
    public int getWidth(EGLSurface surface){
        if(surface == EGL14.EGL_NO_SURFACE ){
            return -1;
        }
        int[] value = new int[1];
        EGL14.eglQuerySurface(eglDisplay, surface, EGL14.EGL_WIDTH, value, 0);
        return value[0];
    }

    /**
     * Re-queries EGL on every call; the field only mirrors the last answer, which is -1 while no
     * main surface exists.
     */
    public int getCachedWidth(){
        int width = getWidth(this.eglSurface);
        if(cachedWidth != width){
            cachedWidth = width;
        }
        return cachedWidth;
    }

    //获取指定句柄的surface的对应高
    public int getHeight(EGLSurface surface){
        if(surface == EGL14.EGL_NO_SURFACE ){
            return -1;
        }
        int[] value = new int[1];
        EGL14.eglQuerySurface(eglDisplay, surface, EGL14.EGL_HEIGHT, value, 0);
        return value[0];
    }

    public int getCachedHeight(){
        int height = getHeight(this.eglSurface);
        if(cachedHeight != height){
            cachedHeight = height;
        }
        return cachedHeight;
    }

    /**
     * Final, so the constructor's call cannot reach an override. It resets the main surface and
     * height, and creates a fresh lock and Bundle.
     */
    public final void init(Handler handler){

        frameToken = new Random().nextLong();

        this.handler = handler;
        eglSurface = EGL14.EGL_NO_SURFACE;
        this.height = 0;

        eglLock = new ReentrantLock();

        looper = Looper.myLooper();

        messageBundle = new Bundle();
        // Registers this object, so onFrameAvailable turns each producer frame into a handler
        // message.
        setOnFrameAvailableListener(this);
        LogDelegate.log2(StringDecoder.decode(new byte[]{}, 165),
                this + StringDecrypt.decrypt(new byte[]{}, 49) + frameToken
                + StringDecoder.decode(new byte[]{}, 185) + Thread.currentThread().getId()
                + StringDecoder.decode(new byte[]{}, 178) + describeLooper(looper));
    }

    /**
     * Builds a text from the looper's thread name and id plus its identity hash in hex; without a
     * thread it uses only the hash, and a null looper gives null.
     */
    public final String describeLooper(Looper pLooper){
        if(pLooper == null){
            return null;
        }
        Thread mThread = pLooper.getThread();
        if(mThread != null){
            return StringDecrypt.decrypt(new byte[]{}, 19) + mThread.getName()
                    + StringDecoder.decode(new byte[]{}, 35) + mThread.getId()
                    + StringDecrypt.decrypt(new byte[]{}, 96) + Integer.toHexString(System.identityHashCode(pLooper))
                    + StringDecrypt.decrypt(new byte[]{}, 33);
        }else{
            return StringDecoder.decode(new byte[]{}, 255) + Integer.toHexString(System.identityHashCode(pLooper))
                    + StringDecrypt.decrypt(new byte[]{}, 59);
        }
    }
    /**
     * Must run before any call that uses eglDisplay or eglConfig, such as createEglSurface,
     * makeCurrent or removeSurface. A null argument throws and leaves all three fields unchanged.
     */
    public void setEglObjects(EGLContext eglContext, EGLDisplay eglDisplay, EGLConfig config){
        if(eglContext == null || eglDisplay == null || config == null){
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 137));
        }
        this.eglContext = eglContext;
        this.eglDisplay = eglDisplay;
        this.eglConfig  = config;
    }

    /**
     * Compares by reference with the looper captured in init. After releaseResources sets
     * this.looper to null, passing null returns true.
     */
    public boolean isOnLooper(Looper looper){
        boolean isOnThread = false;
        try{
            isOnThread = (looper == this.looper);
        }catch(Exception e){
             LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 152),
                     this + StringDecrypt.decrypt(new byte[]{}, 241) + isOnThread
                     + StringDecoder.decode(new byte[]{}, 11) + describeLooper(looper)
                     + StringDecoder.decode(new byte[]{}, 128) + describeLooper(this.looper));
            return  false;
        }catch(Throwable t){
            LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 108),
                    this + StringDecoder.decode(new byte[]{}, 6) + isOnThread
                    + StringDecoder.decode(new byte[]{}, 185) + describeLooper(looper)
                    + StringDecrypt.decrypt(new byte[]{}, 159) + describeLooper(this.looper));
            return false;
        }
        LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 164),
                this + StringDecrypt.decrypt(new byte[]{}, 141) + isOnThread
                + StringDecoder.decode(new byte[]{}, 249) + describeLooper(looper)
                + StringDecrypt.decrypt(new byte[]{}, 241) + describeLooper(this.looper));
        return isOnThread;
    }

    public int getHeight(){
        return this.height;
    }

    /**
     * Synchronized, so it shares the object monitor with the other synchronized methods, while
     * reads through getHeight rely on the volatile field.
     */
    public synchronized void setHeight(int height){
        LogDelegate.log2(StringDecoder.decode(new byte[]{}, 25), this + StringDecrypt.decrypt(new byte[]{}, 20) + height);
        this.height = height;
    }

    /**
     * Must be called on the thread that called lockEgl; ReentrantLock throws
     * IllegalMonitorStateException when unlocking a lock the thread does not hold.
     */
    public void unlockEgl(){
        this.eglLock.unlock();
    }

    public void lockEgl(){
        this.eglLock.lock();
    }

    /**
     * True once more than 120000 ms have passed since lastActiveTime. getFrameCallback stores
     * Long.MIN_VALUE + 1, and elapsed minus that value wraps negative for any positive elapsed
     * time, so this stays false until the next teardown restamps it.
     */
    public boolean isStale(){
        return (SystemClock.elapsedRealtime() - lastActiveTime) > 120000;
    }

    /**
     * Ignores null and Surfaces already present. An invalid Surface still gets an entry holding
     * EGL_NO_SURFACE, so later adds of the same Surface are skipped until removeSurface drops it.
     */
    public void addSurface(Surface surface){
        LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 77),
                StringDecrypt.decrypt(new byte[]{}, 142) + this + StringDecoder.decode(new byte[]{}, 94) + surface
                + StringDecrypt.decrypt(new byte[]{}, 58) + surfaceMap.size());
        if(surface != null && !surfaceMap.containsKey(surface)) {
            EGLSurface eglSurface = this.createEglSurface(surface);
            surfaceMap.put(surface, eglSurface);
            LogDelegate.log2(StringDecoder.decode(new byte[]{}, 71),
                    StringDecrypt.decrypt(new byte[]{}, 236) + this + StringDecrypt.decrypt(new byte[]{}, 100) + eglSurface
                    + StringDecrypt.decrypt(new byte[]{}, 25) + surfaceMap.size());
        }
    }

    /**
     * Destroys the EGL surface only when it is real, and removes the entry even when it held
     * EGL_NO_SURFACE; an unknown Surface leaves the map untouched.
     */
    public void removeSurface(Surface surface){
        LogDelegate.log2(StringDecoder.decode(new byte[]{}, 38),
                StringDecoder.decode(new byte[]{}, 86) + this + StringDecrypt.decrypt(new byte[]{}, 201) + surface
                + StringDecrypt.decrypt(new byte[]{}, 141) + surfaceMap.size());
        EGLSurface mSurface = surfaceMap.get(surface);
        if(mSurface != null){
            if(mSurface != EGL14.EGL_NO_SURFACE){
                EGL14.eglDestroySurface(eglDisplay,mSurface);
            }
            surfaceMap.remove(surface);
        }
        LogDelegate.log2(StringDecoder.decode(new byte[]{}, 197),
                StringDecrypt.decrypt(new byte[]{}, 188) + this + StringDecoder.decode(new byte[]{}, 241) + mSurface
                + StringDecrypt.decrypt(new byte[]{}, 54) + surfaceMap.size());
    }

    /**
     * Uses iterator.remove so that entries can be dropped while looping without a
     * ConcurrentModificationException; the map is empty afterwards, and null or EGL_NO_SURFACE
     * values are removed without an EGL call.
     */
    public void destroyAllSurfaces(){
        Iterator<Map.Entry<Surface, EGLSurface>> iterator = surfaceMap.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<Surface, EGLSurface> entry = iterator.next();
            if(entry.getValue() != EGL14.EGL_NO_SURFACE && entry.getValue() != null){
                EGL14.eglDestroySurface(eglDisplay,entry.getValue());
                LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 125),
                        StringDecrypt.decrypt(new byte[]{}, 9) + this + StringDecoder.decode(new byte[]{}, 62) + entry.getValue());
            }
            iterator.remove();
        }
    }
    public boolean isDestroyed(){
        return destroyed;
    }

    /**
     * Binds the given surface as both draw and read target on eglContext. It returns false for
     * EGL_NO_SURFACE or when EGL refuses the binding.
     */
    public boolean makeCurrent(EGLSurface eglSurface){
        if(eglSurface == EGL14.EGL_NO_SURFACE)
        {
            LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 116), StringDecrypt.decrypt(new byte[]{}, 194));
            return  false;
        }

        LogDelegate.log2(StringDecoder.decode(new byte[]{}, 204), this + StringDecrypt.decrypt(new byte[]{}, 94));

        // Finishes the commands queued for the currently bound surface before the binding changes.
        GLES20.glFinish();

        if(!EGL14.eglMakeCurrent(eglDisplay,eglSurface,eglSurface,eglContext)){
            LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 36) + eglSurface);
            return false;
        }
        LogDelegate.log2(StringDecoder.decode(new byte[]{}, 238), this + StringDecrypt.decrypt(new byte[]{}, 47) + frameCallback);
        return true;
    }

    public boolean matchesToken(long id){
        return this.frameToken == id;
    }

    // true while a frame callback or an EGL window surface is attached
    public boolean isAttached(){
        LogDelegate.log2(StringDecoder.decode(new byte[]{}, 15),
                StringDecrypt.decrypt(new byte[]{}, 93) + frameCallback + StringDecoder.decode(new byte[]{}, 208) + eglSurface);
        return frameCallback != null || eglSurface != EGL14.EGL_NO_SURFACE;
    }

    /**
     * Returns null once destroyed. Otherwise it creates the FrameSurface on first use, returns the
     * same instance until teardown clears it, and pins lastActiveTime so isStale reports false.
     */
    synchronized public FrameSurface getFrameCallback(){
        if(this.destroyed){
            return null;
        }
        if(frameCallback == null){
            frameCallback = new FrameSurface(this);
        }
        lastActiveTime = Long.MIN_VALUE + 1;
        return frameCallback;
    }

    public int getFrameCount(){
        return frameCount;
    }

    public int getBufferWidth(){
        return bufferWidth;
    }

    public EGLSurface getEglSurface(){
        return this.eglSurface;
    }

    /**
     * A null or invalid Surface yields EGL_NO_SURFACE without any EGL call. The attribute list
     * holds only the EGL_NONE terminator, so defaults apply, and an exception from EGL is turned
     * into EGL_NO_SURFACE.
     */
    public EGLSurface createEglSurface(Surface surface){
        EGLSurface newSurface = EGL14.EGL_NO_SURFACE;
        if(surface != null && surface.isValid()){
            int[] surfaceAttrs = {EGL14.EGL_NONE};
            try{
                LogDelegate.log2(StringDecoder.decode(new byte[]{}, 173), this + StringDecrypt.decrypt(new byte[]{}, 157) + surface);
                newSurface = EGL14.eglCreateWindowSurface(eglDisplay,eglConfig,surface, surfaceAttrs,0);
                if(newSurface == EGL14.EGL_NO_SURFACE){
                    LogDelegate.log2(StringDecoder.decode(new byte[]{86, 63, 89, 49, 86, 59, 92, -123, -61, -50,
                                    -97, 99, 127, 80, 74, -87, 92, -74, 113}, 104),
                            StringDecoder.decode(new byte[]{-111, -29, -124, -24, -108, -49, -3, 33, 104, 106,
                                    60, -54, -11, -97, -114, 108, -98, 96, -93, -91,
                                    8, 62, -86, 8, 65, -87, -98, -117}, 233)
                    +GLUtils.getEGLErrorString(EGL14.eglGetError()));
                }
            }catch(Exception e){
                LogDelegate.log2(StringDecoder.decode(new byte[]{}, 219), StringDecrypt.decrypt(new byte[]{}, 202));
                newSurface = EGL14.EGL_NO_SURFACE;
            }
        }
        return newSurface;
    }

    /**
     * With no frameCallback the call throws a NullPointerException, which is swallowed, so the
     * error is simply dropped.
     */
    public void reportError(int code) {
        try {
            frameCallback.postError(code);
        }
        catch(Exception e) {
            // Just eat this error.
        }
    }

    /**
     * Runs teardown and then release, which goes on through releaseResources to the native
     * SurfaceTexture release.
     */
    public void destroy(boolean destroySurface) {
        LogDelegate.log2(StringDecoder.decode(new byte[]{}, 109),
                StringDecrypt.decrypt(new byte[]{}, 121) + this + StringDecoder.decode(new byte[]{}, 186) + destroySurface);
        this.teardown(destroySurface);

        release();
    }

    /**
     * With destroySurface true, the EGL surfaces are destroyed directly on the calling thread.
     * With false, a null output surface and a detach message are posted, and the EGL surfaces are
     * left for the handler side.
     */
    public void teardown(boolean destroySurface) {
        this.frameCallback = null;

        if (destroySurface) {

            pendingSurface = null;

            if (eglSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(eglDisplay, eglSurface);
                eglSurface = EGL14.EGL_NO_SURFACE;
                eglSurfaceValid = false;
            }

            // Also covers the extra outputs in surfaceMap, not just the main surface.
            destroyAllSurfaces();
        }
        else {
            setOutputSurface(null);
            postDetach();
        }

        // Starts the 120000 ms window after which isStale reports true.
        lastActiveTime = SystemClock.elapsedRealtime();
        LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 15), this + StringDecoder.decode(new byte[]{}, 109) + lastActiveTime);
    }

    /**
     * Releases all resources
     */
    public synchronized void releaseResources() {
        if (!destroyed) {
            try {

                lockEgl();

                LogDelegate.log2(StringDecoder.decode(new byte[]{}, 168),
                        this + StringDecrypt.decrypt(new byte[]{}, 88));

                // Set first, so getFrameCallback returns null from here on.
                destroyed = true;

                eglCore.release();

                // With the handler null, onFrameAvailable and all the post methods stop sending
                // messages.
                handler = null;

                looper = null;

                LogDelegate.log2(StringDecoder.decode(new byte[]{}, 97),
                        this + StringDecoder.decode(new byte[]{}, 46));
            }

            finally {
                // Runs even if eglCore.release throws, so the lock is never left held.
                unlockEgl();
            }
        }
    }

    /**
     * eglLock covers only the check and the copy of pendingSurface into currentSurface; the EGL
     * rebuild runs after the lock is released. It returns false when the switch is skipped or the
     * rebuild fails. Otherwise it counts the frame and reports whether a main surface now exists.
     */
    public boolean updateEglSurface(boolean eglDisplaySwap, EGLSurface oldSurface){
        lockEgl();

        // The switch is skipped only when the pending Surface is non-null, is already current, and
        // its text form contains a fixed marker.
        if (currentSurface == pendingSurface &&
                pendingSurface != null &&
                pendingSurface.toString().contains(StringDecrypt.decrypt(new byte[]{}, 254))) {

                LogDelegate.log2(StringDecoder.decode(new byte[]{}, 193), StringDecrypt.decrypt(new byte[]{}, 50));

                // Every path out of the locked section releases the lock before returning.
                unlockEgl();

                return false;
            }

        // otherwise, perform the switch
        this.currentSurface = pendingSurface;

        unlockEgl();

        // The parameter is reused to hold the rebuild result.
        eglDisplaySwap = this.recreateEglSurface(eglDisplaySwap, oldSurface);

        if(!eglDisplaySwap){
            return  eglDisplaySwap;
        }

        frameCount++;
        LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 158),
                this + StringDecrypt.decrypt(new byte[]{}, 195) + frameCount
                + StringDecoder.decode(new byte[]{}, 40) + lastSwapNanos);

        return eglSurface != EGL14.EGL_NO_SURFACE;
    }

    /**
     * Destroys any existing main surface and then creates one for currentSurface. A null
     * currentSurface leads to EGL_NO_SURFACE and false, leaving no main surface at all.
     */
    public boolean recreateEglSurface(boolean eglDisplaySwap, EGLSurface oldSurface){
        if (eglSurface != EGL14.EGL_NO_SURFACE) {

            LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 103), StringDecrypt.decrypt(new byte[]{}, 35) + eglSurface);

            // With no new target and a display swap requested, oldSurface is bound first so the
            // surface about to be destroyed is no longer current; EGL defers destroying a surface
            // that is still current.
            if (currentSurface == null && eglDisplaySwap) {

                LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 27));

                EGL14.eglMakeCurrent(
                        eglDisplay,
                        oldSurface,
                        oldSurface,
                        eglContext);
            }

            EGL14.eglDestroySurface(eglDisplay, eglSurface);

            eglSurface      = EGL14.EGL_NO_SURFACE;
            eglSurfaceValid = false;

            LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 120), StringDecrypt.decrypt(new byte[]{}, 198) + eglSurface);
        }

        eglSurface = createEglSurface(currentSurface);

        if (eglSurface == EGL14.EGL_NO_SURFACE) {
            return false;
        }

        // Exceptions from the binding step turn into false, leaving the freshly created surface in
        // eglSurface.
        try {
            this.tryMakeCurrent();
        } catch(Exception e) {
            LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 124));

            return false;
        }

       // Records the time of a successful rebuild; updateEglSurface logs it with the frame count.
       lastSwapNanos = System.nanoTime();

        return true;
    }

    /**
     * Sets eglSurfaceValid only on success and leaves it unchanged on failure.
     */
    public boolean tryMakeCurrent() {
        if (makeCurrent(eglSurface)) {
            eglSurfaceValid = true;
        }
        else {
            return false;
        }

        return true;
    }

    @Override
    public void finalize() throws Throwable {
        LogDelegate.log2(StringDecoder.decode(new byte[]{}, 90), StringDecrypt.decrypt(new byte[]{}, 172));

        releaseResources();

        super.finalize();
    }

    public  boolean hasValidEglSurface()
    {
        return eglSurfaceValid && eglSurface != EGL14.EGL_NO_SURFACE;
    }

    public int getBufferHeight()
    {
        return bufferHeight;
    }

    public Surface getCurrentSurface(){
        return currentSurface;
    }

    public ResettableCounter getEglCore(){
        return this.eglCore;
    }

    public HashMap<Surface,EGLSurface> getSurfaceMap() {
		return this.surfaceMap;
	}

	/**
	 * Stores the values only, with no EGL or SurfaceTexture call.
	 */
	public void setBufferSize(int width, int height)
    {
        LogDelegate.log2(StringDecoder.decode(new byte[]{}, 248),
                StringDecrypt.decrypt(new byte[]{}, 219) + width + StringDecrypt.decrypt(new byte[]{}, 73) + height);
        bufferWidth  = width;
        bufferHeight = height;
    }

    /**
     * Synchronizes on the same monitor as the synchronized methods. Example: with enabled true and
     * pendingRecreate false, a call with (false, true) posts code 10 at the front and sets enabled
     * false. A second identical call posts nothing, since neither enabled nor pendingRecreate is
     * true any more.
     */
    public void updateEnabled(boolean enabled, boolean disableAtFrontOfQueue){
    	synchronized(EglSurfaceTexture.this)
        {
	    	if (disableAtFrontOfQueue && !enabled && handler != null &&
		    	(this.enabled || pendingRecreate))
	    	{
		    	LogDelegate.log2(StringDecoder.decode(new byte[]{}, 227), this + StringDecrypt.decrypt(new byte[]{}, 4));
		    	Message message = handler.obtainMessage(10);
		    	message.obj = this;
		    	pendingRecreate = false;
		    	handler.sendMessageAtFrontOfQueue(message);
	    	}

	    	this.enabled = enabled;
				LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 226), this + StringDecoder.decode(new byte[]{}, 44) + this.enabled);
        }
    }

    public void setReleased(boolean released)
    {
        this.released = released;
    }

    /**
     * When released is set, every size is accepted. Otherwise it searches linearly for a pair at
     * the same index, so heights must be at least as long as widths.
     */
    public boolean isSizeSupported(int width, int height)
    {
    	if(released){
            LogDelegate.log2(StringDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 234));
    	    return  true;
        }
        for (int i = 0; i < widths.length; i++)
        {
            if (widths[i] == width && heights[i] == height)
            {
                return true;
            }
        }

        LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 136),
                StringDecrypt.decrypt(new byte[]{}, 40) + width + StringDecoder.decode(new byte[]{}, 20) + height);
        return false;
    }

    /**
     * Posts code 25 with arg1 3 and this object in a new Bundle, at the tail of the queue rather
     * than the front.
     */
    public void postDetach(){
        synchronized (this){
         if(this.handler != null){
             Message message = handler.obtainMessage(25);
             message.arg1 = 3;

             Bundle bundle = new Bundle();
             bundle.putSerializable(StringDecrypt.decrypt(new byte[]{}, 125), this);

             message.setData(bundle);
             handler.sendMessage(message);
         }
        }
    }

    /**
     * Returns early only when the same non-null Surface is already pending and its text form
     * contains a fixed marker; a null surface, as sent by teardown, always goes through. The
     * pending write is made under eglLock so that it cannot interleave with the copy in
     * updateEglSurface. Code 4 then goes to the front of the queue.
     */
    public synchronized void setOutputSurface(Surface surface){
        LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 236),
                StringDecoder.decode(new byte[]{}, 246) + this + StringDecoder.decode(new byte[]{}, 198) + surface
                + StringDecrypt.decrypt(new byte[]{}, 12) + pendingSurface);

        if (surface == pendingSurface &&
                surface != null &&
                surface.toString().contains(StringDecrypt.decrypt(new byte[]{}, 209))) {

            LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 213));
            return;
        }

        eglLock.lock();
        this.pendingSurface = surface;
        eglLock.unlock();

        if(handler != null){
            Message message = handler.obtainMessage(4);
            messageBundle.putSerializable(StringDecrypt.decrypt(new byte[]{}, 231),this);
            message.setData(messageBundle);

            handler.sendMessageAtFrontOfQueue(message);
        }
        LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 106));
    }

    /**
     * Returns null when the handler is gone or the waiting thread is interrupted. Otherwise it
     * returns whatever msg.obj holds when the wait ends, which stays null unless another thread
     * stores a Bitmap there.
     */
    public Bitmap captureBitmap(){
        if(this.handler == null){
            return null;
        }
        Bitmap  tempBitmap = null;
        Message message = handler.obtainMessage(14);
        messageBundle.putSerializable(StringDecoder.decode(new byte[]{}, 37), this);
        message.setData(messageBundle);
        // A fresh Message serves as both the lock to wait on and the slot for the reply, separate
        // from the message being sent.
        Message msg = new Message();
        message.obj = msg;
        try {
            // Sending while holding msg's monitor means a notify from the handler thread cannot
            // come before the wait starts, since notifying needs that monitor and wait is what
            // releases it.
            synchronized(msg) {
                handler.sendMessageAtFrontOfQueue(message);
                // If this runs on the handler's own looper thread, the posted message cannot run
                // during the wait, so the method returns null after 500 ms.
                msg.wait(500); // wait with timeout
            }
        } catch (InterruptedException e) {
            return null;
        }
        // Logs the case where the wait timed out while code 14 is still queued.
        if (msg.obj == null && handler.hasMessages(14))
        {
            LogDelegate.log2(StringDecoder.decode(new byte[]{}, 219), StringDecrypt.decrypt(new byte[]{}, 63));
        }
        LogDelegate.log2(StringDecoder.decode(new byte[]{}, 190), StringDecrypt.decrypt(new byte[]{}, 123) + msg.obj);
        tempBitmap = (Bitmap) msg.obj;
        return tempBitmap;
    }

    public boolean swapBuffers(EGLSurface eglSurface){
        if (!EGL14.eglSwapBuffers(eglDisplay, eglSurface)) {
            LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 192), this + StringDecoder.decode(new byte[]{}, 195));
            return false;
        }
        return true;
    }

    /**
     * Passes the current frameCount, so dispatchFrame's check succeeds unless the counter changes
     * in between.
     */
    public boolean swapAndNotify(){

        boolean status = swapBuffers(this.eglSurface);

        if (status)
        {
            dispatchFrame(frameCount);
        }

        return status;
    }

    /**
     * Drops any count other than the current one. The timestamp comes from
     * SurfaceTexture.getTimestamp, and a missing frameCallback is swallowed.
     */
    public void dispatchFrame(int frameCount)
    {
        if (frameCount != this.frameCount) return;
        try
        {
            frameCallback.postFrame(frameCount, getTimestamp());
        }
        catch(Exception e)
        {
            // Just eat this error.
        }
    }

    public void setPendingRecreate(boolean pendingRecreate){
        this.pendingRecreate = pendingRecreate;
    }

    /**
     * Uses a new Bundle rather than the shared messageBundle, and posts code 12 at the front of
     * the queue.
     */
    public synchronized void postInfoMessage(int infoType, String infoTitle, String description1,
                                String description2, int extraInfo1, int extraInfo2) {
        if (handler != null)
        {
            Message message = handler.obtainMessage(12);
            Bundle   bundle  = new Bundle();
            bundle.putInt(StringDecrypt.decrypt(new byte[]{}, 132), infoType);
            bundle.putInt(StringDecoder.decode(new byte[]{}, 35), extraInfo1);
            bundle.putInt(StringDecrypt.decrypt(new byte[]{}, 179), extraInfo2);
            bundle.putString(StringDecoder.decode(new byte[]{}, 122), infoTitle);
            bundle.putString(StringDecoder.decode(new byte[]{}, 8), description1);
            bundle.putString(StringDecoder.decode(new byte[]{}, 111), description2);
            message.setData(bundle);
            handler.sendMessageAtFrontOfQueue(message);
        }
    }

    /**
     * Posts code 25 at the tail with arg1 set to msgType, carrying this object as Serializable and
     * the Surface as Parcelable.
     */
    public synchronized void postSurfaceUpdate(Surface surface, int msgType) {
        LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 99),
                StringDecrypt.decrypt(new byte[]{}, 8) + this + StringDecoder.decode(new byte[]{}, 230) + surface
                + StringDecrypt.decrypt(new byte[]{}, 27) + msgType);
        if (handler != null)
        {
            Message message = handler.obtainMessage(25);
            message.arg1 = msgType;
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringDecoder.decode(new byte[]{}, 249), this);
            bundle.putParcelable(StringDecrypt.decrypt(new byte[]{}, 81), surface);
            message.setData(bundle);
            handler.sendMessage(message);
        }
        LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 177), StringDecrypt.decrypt(new byte[]{}, 77));
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        if (handler != null) {
            try {
                Message message = handler.obtainMessage(2);
                message.obj = this;
                message.sendToTarget();
            } catch (Exception e) {
                // Just eat this error.
            }
        }
    }

    @Override
    public void release() {
        LogDelegate.log2(StringDecrypt.decrypt(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 171));
        releaseResources();
        super.release();
    }

}
