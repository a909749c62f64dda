/*
 * Loads a class by name, looks up its methods and creates one instance through its no-argument
 * constructor. open, configure, render and queryInt repeat the whole load whenever the instance or
 * their own handle is null, then call through invokeSafely. A null result from any failure becomes
 * false for the boolean calls and -1 for the int calls. release calls the instance's release
 * method and drops the instance, so the next other call loads a fresh one.
 */
package app.gl.texture;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

import java.lang.reflect.Method;

/*
    Reflection-based bridge to a class loaded by name.
    Its methods are looked up by reflection and invoked on a new instance of it.
 */
public class ReflectiveBridge {

    /**
     * Null until a load succeeds, after any failed load, and after release.
     */
    public Object target = null;

    // Method handles to the methods loaded by loadMethods()
    public Method openMethod = null;
    public Method configureMethod = null;
    public Method renderMethod = null;
    public Method queryMethod = null;
    public Method releaseMethod = null;


    public ReflectiveBridge() {
        LogDelegate.log2(StringDecoder.decodeBytes(new byte[]{}, 59), StringDecoder.decodeBytes(new byte[]{}, 86));
        loadMethods();
    }


    /**
     * All or nothing: if any lookup or the instantiation throws, the catch clears the instance and
     * every handle, including handles already assigned in this attempt.
     */
    public final void loadMethods() {
        try {
            Class target_class = Class.forName(StringDecrypt.decrypt2(new byte[]{}, 8));
            if (target_class != null) {
                openMethod = target_class.getDeclaredMethod(StringDecoder.decodeBytes(new byte[]{}, 26), String.class, int.class, boolean.class);
                configureMethod = target_class.getDeclaredMethod(StringDecoder.decodeBytes(new byte[]{}, 114), String.class, int.class, boolean.class, int.class, int.class);
                renderMethod = target_class.getDeclaredMethod(StringDecrypt.decrypt2(new byte[]{}, 7), int.class, int.class, int.class, float[].class, boolean.class);
                // The result is not kept, but the load still fails when this method is missing.
                target_class.getDeclaredMethod(StringDecoder.decodeBytes(new byte[]{}, 46), int.class, int.class, int.class, boolean.class);
                queryMethod = target_class.getDeclaredMethod(StringDecrypt.decrypt2(new byte[]{}, 14));
                releaseMethod = target_class.getDeclaredMethod(StringDecrypt.decrypt2(new byte[]{}, 174));
                target = target_class.newInstance();
            }
        } catch (Exception e) {
            LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 81), StringDecrypt.decrypt2(new byte[]{}, 187) + e.toString());
            target = null;

            openMethod = null;
            configureMethod = null;
            renderMethod = null;
            queryMethod = null;
            releaseMethod = null;
        }
    }


    /**
     * Returns null without calling when the handle or target is null. It also returns null after
     * logging when invoke throws, including exceptions raised inside the called method.
     */
    public final Object invokeSafely(Method method, Object target, Object... args) {
        if (method == null || target == null) return null;
        try {
            return method.invoke(target, args);
        } catch (Exception e) {
            LogDelegate.log2(StringDecrypt.decrypt2(new byte[]{}, 55), e.toString());
        }
        return null;
    }


    public boolean open(String path, int retries, boolean requiresAudio) {
        if (target == null || openMethod == null) {
            // A successful reload also creates a new instance, so after release a later open works
            // on a fresh object.
            loadMethods();
        }
        Object returned = invokeSafely(openMethod, target, path, retries, requiresAudio);
        return returned != null && (boolean) returned;
    }


    public boolean configure(String layout, int glTextures, boolean isTextureAutoRotated, int width, int height) {
        if (target == null || configureMethod == null) {
            loadMethods();
        }
        Object returned = invokeSafely(configureMethod, target, layout, glTextures, isTextureAutoRotated, width, height);
        return returned != null && (boolean) returned;
    }


    public int render(int texture, int width, int height, float[] matrix, boolean rotate) {
        if (target == null || renderMethod == null) {
            loadMethods();
        }
        Object returned = invokeSafely(renderMethod, target, texture, width, height, matrix, rotate);
        // A target that itself returns -1 looks the same as a failed call.
        return returned == null ? -1 : (int) returned;
    }

    public void release() {
        // Nothing is reloaded here; the instance is dropped even when no release method was found,
        // while the handles stay set.
        if (target != null && releaseMethod != null) {

            invokeSafely(releaseMethod, target);
            LogDelegate.log2(StringDecoder.decodeBytes(new byte[]{}, 125), StringDecrypt.decrypt2(new byte[]{}, 73));
        }
        target = null;
    }

    public int queryInt() {
        if (target == null || queryMethod == null) {
            loadMethods();
        }
        Object returned = invokeSafely(queryMethod, target);
        return returned == null ? -1 : (int) returned;
    }
}
