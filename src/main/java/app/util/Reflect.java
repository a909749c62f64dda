/*
 * Builds an object reflectively by picking a public constructor whose parameter types fit the
 * given arguments. newInstance asks argsMatch about each constructor, and argsMatch uses
 * toPrimitiveClass so boxed arguments can fit primitive parameters. Failures are logged through
 * AdLoader and end in null, not an exception.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import app.text.decrypt.StringDecrypt;

import java.lang.reflect.Constructor;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class Reflect {

    /**
     * Null args becomes one null argument, so it can only reach a one-parameter constructor of
     * non-primitive type. Empty args uses the no-argument constructor. Otherwise the first
     * matching constructor wins, and getConstructors has no defined order, so with several matches
     * the choice is not fixed.
     */
    @Nullable
    public static Object newInstance(@NonNull final Class<?> clazz, @Nullable Object... args) {
        try {
            if (args == null) {
                args = new Object[]{null};
            }
            AdLoader.getInstance().warn(StringDecrypt.decrypt2(new byte[]{}, 218), clazz.getSimpleName(), args.length);
            if (args.length == 0) {
                return clazz.newInstance();
            }
            final Constructor<?>[] constructors = clazz.getConstructors();
            for (final Constructor<?> constructor : constructors) {
                if (argsMatch(constructor.getParameterTypes(), args)) {
                    return constructor.newInstance(args);
                }
            }
            AdLoader.getInstance().error(StringDecrypt.decrypt2(new byte[]{}, 234), clazz);
        } catch (Exception e) {
            AdLoader.getInstance().error(StringDecrypt.decrypt2(new byte[]{}, 135), new Object[]{clazz, e});
        }
        return null;
    }

    /**
     * Maps wrapper classes to their primitive types and returns any other class unchanged, so
     * argsMatch can compare both sides in primitive form.
     */
    public static Class<?> toPrimitiveClass(final Class<?> clazz) {
        if (clazz == Byte.class) {
            return byte.class;
        }
        if (clazz == Short.class) {
            return short.class;
        }
        if (clazz == Integer.class) {
            return int.class;
        }
        if (clazz == Long.class) {
            return long.class;
        }
        if (clazz == Float.class) {
            return float.class;
        }
        if (clazz == Double.class) {
            return double.class;
        }
        if (clazz == Character.class) {
            return char.class;
        }
        if (clazz == Boolean.class) {
            return Boolean.TYPE;
        }
        return clazz;
    }

    /**
     * A null argument fits any non-primitive parameter. A non-null one fits on equal class,
     * assignability or equal primitive form: an int parameter takes an Integer because both map to
     * int, but a long parameter rejects an Integer since no widening is done.
     */
    public static boolean argsMatch(@NonNull final Class<?>[] array, @NonNull final Object[] array2) {
        if (array.length != array2.length) {
            return false;
        }
        for (int i = 0; i < array.length; ++i) {
            final Class<?> clazz = array[i];
            Class<?> class1;
            if (array2[i] != null) {
                class1 = array2[i].getClass();
            } else {
                class1 = null;
            }
            final boolean b = class1 == null ? !clazz.isPrimitive() : (clazz == class1 || clazz.isAssignableFrom(class1) || toPrimitiveClass(clazz) == toPrimitiveClass(class1));
            if (!b) {
                return false;
            }
        }
        return true;
    }

}
