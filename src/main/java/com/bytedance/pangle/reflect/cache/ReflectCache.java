/*
 * Finds fields, methods and constructors through MemberFinder and remembers each one found in a
 * per-kind map keyed by a string built from class and member names, so repeated lookups skip the
 * search. Each public finder follows the same path: build the key, check the map under its lock,
 * search on a miss, store a non-null result, and log and return null when the search throws.
 */
package com.bytedance.pangle.reflect.cache;

import com.strings.codec.StringDecoder;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FieldUtils;

import app.text.decrypt.StringDecrypt;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class ReflectCache {
    /**
     * Field keys are class name, separator and field name; method and constructor keys come from
     * buildMethodKey. Each map is guarded by synchronizing on the map itself.
     */
    private static Map<String, Field> fieldCache = new HashMap();
    private static Map<String, Method> methodCache = new HashMap();
    private static Map<String, Constructor> constructorCache = new HashMap();
    private static Map<String, Class> classCache = new HashMap();

    static {
        try {
            // Writes null into a static field of MemberFinder whose name is a decoded string; any
            // failure is reported and class initialisation still completes.
            FieldUtils.writeField(MemberFinder.class, StringDecrypt.decrypt(new byte[]{}, 165), null);
            ZeusLogger.w(StringDecrypt.decrypt(new byte[]{}, 155), StringDecrypt.decrypt(new byte[]{}, 229));
        } catch (Exception e) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 53), StringDecrypt.decrypt(new byte[]{}, 20), e);
        }
    }

    public static Method findMethod(Class<?> clazz, String str, Class<?>... clsArr) {
        String buildMethodKey = buildMethodKey(clazz, str, clsArr);
        synchronized (methodCache) {
            Method method = methodCache.get(buildMethodKey);
            if (method != null) {
                // A cached hit is made accessible before it is returned, so callers can invoke it
                // however it was first obtained.
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                return method;
            }
        }
        // The search runs outside the lock, so two threads that miss together may both search and
        // the later put replaces the earlier entry.
        try {
            Method findMethod = MemberFinder.findMethod(clazz, str, clsArr);
            // Null results are never stored, so a member that does not exist is searched for again
            // on every call.
            if (findMethod != null) {
                synchronized (methodCache) {
                    methodCache.put(buildMethodKey, findMethod);
                }
            }
            return findMethod;
        } catch (Throwable th) {
            // Any throwable from the search is logged with the class and method name and becomes a
            // null return.
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 112), new StringBuilder(StringDecoder.decode(new byte[]{}, 229)).append(String.format(StringDecoder.decode(new byte[]{}, 89), clazz.getName(), str)).toString(), th);
            return null;
        }
    }

    /**
     * class name+method name +parameter classes name
     */
    private static String buildMethodKey(Class<?> clazz, String str, Class<?>... clsArr) {
        StringBuilder sb = new StringBuilder();
        sb.append(clazz.getName());
        sb.append(StringDecoder.decode(new byte[]{}, 60));
        sb.append(str);
        // A null and an empty parameter array give the same key, ending in java.lang.Void's name;
        // for example (String.class, "valueOf", int.class) gives "java.lang.String" + sep +
        // "valueOf" + "int" + sep2.
        if (clsArr == null || clsArr.length <= 0) {
            sb.append(Void.class.getName());
        } else {
            for (Class<?> cls : clsArr) {
                sb.append(cls.getName());
                sb.append(StringDecoder.decode(new byte[]{}, 224));
            }
        }
        return sb.toString();
    }

    public static Constructor findConstructor(Class<?> clazz, Class<?>... clsArr) {
        // Constructors reuse the method key format, with a fixed decoded string in place of a
        // method name, and are kept in their own map.
        String buildMethodKey = buildMethodKey(clazz, StringDecoder.decode(new byte[]{}, 80), clsArr);
        synchronized (constructorCache) {
            Constructor constructor = constructorCache.get(buildMethodKey);
            if (constructor != null) {
                if (!constructor.isAccessible()) {
                    constructor.setAccessible(true);
                }
                return constructor;
            }
        }
        try {
            Constructor findConstructor = MemberFinder.findConstructor(clazz, clsArr);
            if (findConstructor != null) {
                synchronized (constructorCache) {
                    constructorCache.put(buildMethodKey, findConstructor);
                }
            }
            return findConstructor;
        } catch (Throwable th) {
            ZeusLogger.w(StringDecrypt.decrypt(new byte[]{}, 198), new StringBuilder(StringDecoder.decode(new byte[]{}, 28)).append(String.format(StringDecoder.decode(new byte[]{}, 235), clazz.getName())).toString(), th);
            return null;
        }
    }

    public static Field findField(Class<?> clazz, String str) {
        // Field keys have no parameter part, so one name maps to one entry per class.
        String str2 = clazz.getName() + StringDecrypt.decrypt(new byte[]{}, 170) + str;
        synchronized (fieldCache) {
            Field field = fieldCache.get(str2);
            if (field != null) {
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                return field;
            }
        }
        try {
            Field findField = MemberFinder.findField(clazz, str);
            if (findField != null) {
                synchronized (fieldCache) {
                    fieldCache.put(str2, findField);
                }
            }
            return findField;
        } catch (Throwable th) {
            // Failures are logged with class and field name and yield null.
            ZeusLogger.w(StringDecrypt.decrypt(new byte[]{}, 146), new StringBuilder(StringDecrypt.decrypt(new byte[]{}, 217)).append(String.format(StringDecrypt.decrypt(new byte[]{}, 6), clazz.getName(), str)).toString(), th);
            return null;
        }
    }
}
