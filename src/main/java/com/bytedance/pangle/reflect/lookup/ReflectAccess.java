/*
 * Looks up fields, methods and constructors first by invoking Class methods held as reflective
 * Method objects, then falls back to ReflectCache when that yields null or throws. The static
 * block resolves those Method objects once; if it fails they stay null and each finder goes
 * straight to the cache.
 */
package com.bytedance.pangle.reflect.lookup;

import com.strings.codec.StringDecoder;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.reflect.cache.ReflectCache;

import app.text.decrypt.StringDecrypt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectAccess {
    /**
     * Each stays null if the static block throws partway, and the finders then skip the direct
     * lookup.
     */
    private static Method getDeclaredConstructorMethod;
    private static Method getDeclaredClassMethod;
    private static Method getDeclaredFieldMethod;
    private static Method getDeclaredMethodMethod;

    static {
        try {
            // Parameter lists are (String), (String, Class[]), (Class[]) and (String), matching
            // how the finders below invoke them with clazz as the receiver.
            getDeclaredFieldMethod = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 188), String.class);
            getDeclaredMethodMethod = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 165), String.class, Class[].class);
            getDeclaredConstructorMethod = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 21), Class[].class);
            getDeclaredClassMethod = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 214), String.class);
        } catch (Throwable th) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 78), StringDecrypt.decrypt(new byte[]{}, 97), th);
        }
    }

    public static Field findField(Class<?> clazz, String str) {
        Method method = getDeclaredFieldMethod;
        Field field = null;
        if (method != null) {
            try {
                field = (Field) method.invoke(clazz, str);
                if (field != null) {
                    // Direct results are made accessible here but not cached, so every call
                    // repeats this lookup.
                    field.setAccessible(true);
                }
            } catch (Throwable th) {
                ZeusLogger.w(StringDecoder.decode(new byte[]{}, 91), new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 206)).append(String.format(StringDecrypt.decrypt(new byte[]{}, 13), clazz.getName(), str)).toString(), th);
            }
        }
        // Fall back to the cached lookup when direct reflection gave nothing
        if (field == null) {
            field = ReflectCache.findField(clazz, str);
        }
        return field;
    }

    public static Method findMethod(Class<?> clazz, String str, Class<?>... clsArr) {
        Method method = getDeclaredMethodMethod;
        Method method2 = null;
        if (method != null) {
            try {
                // Here clsArr is the second of two arguments, so invoke passes the whole array
                // through as one parameter.
                method2 = (Method) method.invoke(clazz, str, clsArr);
                if (method2 != null) {
                    method2.setAccessible(true);
                }
            } catch (Throwable th) {
                ZeusLogger.w(StringDecrypt.decrypt(new byte[]{}, 219), new StringBuilder(StringDecoder.decode(new byte[]{}, 65)).append(String.format(StringDecrypt.decrypt(new byte[]{}, 40), clazz.getName(), str)).toString(), th);
            }
        }
        if (method2 == null) {
            method2 = ReflectCache.findMethod(clazz, str, clsArr);
        }
        return method2;
    }

    public static Constructor findConstructor(Class<?> clazz, Class<?>... clsArr) {
        Method method = getDeclaredConstructorMethod;
        Constructor constructor = null;
        if (method != null) {
            try {
                // Wrapping clsArr in an Object[] makes invoke treat the Class[] as a single
                // argument; passing it bare would spread its elements as separate arguments.
                // Unlike fields and methods, the result is not made accessible here.
                constructor = (Constructor) method.invoke(clazz, new Object[]{clsArr});
            } catch (Throwable th) {
                // The warning formats the class name together with the constant 1.
                ZeusLogger.w(StringDecrypt.decrypt(new byte[]{}, 76), new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 130)).append(String.format(StringDecoder.decode(new byte[]{}, 191), clazz.getName(), Integer.valueOf(1))).toString(), th);
            }
        }
        // The cache is consulted on a null direct result or after a caught throwable; its own
        // failures also end in null.
        if (constructor == null) {
            constructor = ReflectCache.findConstructor(clazz, clsArr);
        }
        return constructor;
    }
}
