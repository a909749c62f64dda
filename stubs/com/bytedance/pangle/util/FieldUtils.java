/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle.util;

import java.lang.reflect.Field;

/** Reflective field access. */
public final class FieldUtils {
    private FieldUtils() {
    }

    public static Object readField(Field field, Object target) throws IllegalAccessException {
        field.setAccessible(true);
        return field.get(target);
    }

    public static Object readField(Object target, String name) throws IllegalAccessException, NoSuchFieldException {
        return readField(findField(target.getClass(), name), target);
    }

    /** Writes the static field of the class. */
    public static void writeField(Class<?> clazz, String name, Object value)
            throws IllegalAccessException, NoSuchFieldException {
        Field field = findField(clazz, name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Field findField(Class<?> clazz, String name) throws NoSuchFieldException {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
