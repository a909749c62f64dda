/*
 * Wraps a class, and optionally an instance of it, so that one member can be looked up by
 * reflection, made accessible, and then read, called or used to construct an object. setField,
 * setMethod and setConstructor each select one member and null the other two, so only the last one
 * selected is active. get and call pass the bound instance to getFieldValue and invoke, which
 * first check the member through checkMember. Lookup and call failures are rethrown as
 * ReflectException, with the underlying exception attached as the cause.
 */
package app.cache.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.decrypt.StringDecrypt;

import com.base.codec.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Reflector {
    /**
     * Checked exception that wraps reflection failures; where one exists, the underlying exception
     * is kept as the cause.
     */
    public static class ReflectException extends Exception {
        public ReflectException(String detailMessage) {
            super(detailMessage);
        }

        public ReflectException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }

    /**
     * Set by setField and nulled by setMethod and setConstructor; getFieldValue reads it.
     */
    public Field field;
    public Method method;
    public Constructor constructor;
    /**
     * Receiver used by get and call; null is accepted and only works with static members.
     */
    public Object instance;
    /**
     * Class that the lookups start from and that checkInstance tests receivers against.
     */
    public Class<?> targetClass;

    /**
     * No instance is bound, so get and call only succeed on static members until setObject is
     * called.
     */
    public static Reflector wrap(@NonNull Class<?> clazz) {
        Reflector reflector = new Reflector();
        reflector.targetClass = clazz;
        return reflector;
    }

    /**
     * Any Throwable from Class.forName is wrapped, including errors from running static
     * initializers when initialize is true.
     */
    public static Reflector forName(@NonNull String className, boolean initialize, @Nullable ClassLoader loader)
            throws ReflectException {
        try {
            return wrap(Class.forName(className, initialize, loader));
        } catch (Throwable e) {
            throw new ReflectException(StringDecoder.decodeBytes(new byte[]{}, 59), e);
        }
    }

    public static Reflector forNameDefault(@NonNull String className)
            throws ReflectException {
        // Initializes the class and resolves it through the loader that loaded Reflector.
        return forName(className, true, Reflector.class.getClassLoader());
    }

    public static Reflector wrapInstance(@NonNull Object object) throws ReflectException {
        // Uses the runtime class, so the checkInstance call in setObject passes, and lookups start
        // from the concrete subclass rather than a declared supertype.
        Reflector reflector = wrap(object.getClass());
        reflector.setObject(object);
        return reflector;
    }

    //Instance Method
    public Reflector setObject(@Nullable Object object) throws ReflectException {
        // A non-null object that is not an instance of targetClass is rejected here, so later
        // calls never receive a mismatched receiver.
        this.instance = checkInstance(object);
        return this;
    }

    /**
     * @param params arguments
     * @return this reflector
     */
    public Reflector setConstructor(@Nullable Class<?>... params) throws ReflectException {
        try {
            // getDeclaredConstructor only searches constructors declared by targetClass itself,
            // not inherited ones; params must match the parameter types exactly.
            this.constructor = targetClass.getDeclaredConstructor(params);
            this.constructor.setAccessible(true);
            this.field = null;
            this.method = null;
            return this;
        } catch (Throwable e) {
            throw new ReflectException(StringDecrypt.decrypt(new byte[]{}, 99), e);
        }
    }

    public Reflector setField(@NonNull String name) throws ReflectException {
        try {
            // The setAccessible call below is also inside the try, so a failure there is wrapped
            // the same way as a failed lookup.
            this.field = findField(name);
            this.field.setAccessible(true);
            this.constructor = null;
            this.method = null;
            return this;
        } catch (Throwable e) {
            throw new ReflectException(StringDecrypt.decrypt(new byte[]{}, 59), e);
        }
    }

    public Reflector setMethod(@NonNull String name, @Nullable Class<?>... params) throws ReflectException {
        try {
            // Only NoSuchMethodException is wrapped here; any other exception from the lookup or
            // from setAccessible propagates as thrown.
            method = findMethod(name, params);
            method.setAccessible(true);
            this.constructor = null;
            this.field = null;
            return this;
        } catch (NoSuchMethodException e) {
            throw new ReflectException(StringDecoder.decodeBytes(new byte[]{}, 137), e);
        }
    }

    public <R> R get() throws ReflectException {
        // Throws if no field is selected, because getFieldValue passes the null field to
        // checkMember.
        return getFieldValue(this.instance);
    }

    public <R> R call(@Nullable Object... args) throws ReflectException {
        return invoke(this.instance, args);
    }

    public <R> R newInstance(@Nullable Object... args) throws ReflectException {
        // A constructor must have been selected by setConstructor and not since replaced by
        // setField or setMethod, because those null it.
        if (constructor == null) {
            throw new ReflectException(StringDecrypt.decrypt(new byte[]{}, 211));
        }
        try {
            return (R) constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown by the constructor body so that callers see it as the
            // cause, not the reflective wrapper.
            throw new ReflectException(StringDecoder.decodeBytes(new byte[]{}, 65), e.getTargetException());
        } catch (Throwable e) {
            throw new ReflectException(StringDecoder.decodeBytes(new byte[]{}, 119), e);
        }
    }
    //End Instance Method

    //Common Method
    public Object checkInstance(@Nullable Object object) throws ReflectException {
        if (object != null && !targetClass.isInstance(object)) {
            throw new ReflectException(StringDecrypt.decrypt(new byte[]{}, 235) + object + StringDecoder.decodeBytes(new byte[]{}, 59) + targetClass
                    + StringDecrypt.decrypt(new byte[]{}, 188));
        }
        return object;
    }

    public void checkMember(@Nullable Object object, @Nullable Member member, @NonNull String msg) throws ReflectException {
        // Checked first so that msg tells the caller which kind of member was missing.
        if(member == null){
            throw new ReflectException(msg + StringDecoder.decodeBytes(new byte[]{}, 165));
        }
        // Only static members may be used without a receiver; for example, calling an instance
        // method with a null object fails here before invoke.
        if(object == null && !Modifier.isStatic(member.getModifiers())){
            throw new ReflectException(StringDecrypt.decrypt(new byte[]{}, 231));
        }
        checkInstance(object);
    }

    public Field findField(@NonNull String name) throws NoSuchFieldException {
        try {
            // getField returns only public fields, inherited ones included; if none matches, the
            // loop below also finds private and protected fields.
            return targetClass.getField(name);
        } catch (NoSuchFieldException e) {
            // getDeclaredField ignores inheritance, so each superclass is tried in turn, stopping
            // after Object, whose superclass is null; the nearest declaring class wins.
            for (Class<?> clazz = targetClass; clazz != null; clazz = clazz.getSuperclass()) {
                try {
                    return clazz.getDeclaredField(name);
                } catch (NoSuchFieldException ign) { }
            }
            // Rethrows the exception from getField, not one from the loop.
            throw e;
        }
    }

    public Method findMethod(@NonNull String name,
                                    @Nullable Class<?>... params) throws NoSuchMethodException {
        try {
            // Same strategy as findField: public methods first, then declared methods up the
            // superclass chain; the parameter types must match exactly.
            return targetClass.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            for (Class<?> clazz = targetClass; clazz != null; clazz = clazz.getSuperclass()) {
                try {
                    return clazz.getDeclaredMethod(name, params);
                } catch (NoSuchMethodException ign) { }
            }
            throw e;
        }
    }

    /**
     * Takes an explicit receiver, so it can call the selected method on an object other than the
     * bound instance.
     */
    public <R> R invoke(@Nullable Object object, @Nullable Object... args) throws ReflectException {
        checkMember(object, method, StringDecoder.decodeBytes(new byte[]{}, 66));
        try {
            return (R) method.invoke(object, args);
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown by the invoked method itself.
            throw new ReflectException(StringDecrypt.decrypt(new byte[]{}, 129), e.getTargetException());
        } catch (Throwable e) {
            throw new ReflectException(StringDecoder.decodeBytes(new byte[]{}, 39), e);
        }
    }

    public <R> R getFieldValue(@Nullable Object object) throws ReflectException {
        checkMember(object, field, StringDecrypt.decrypt(new byte[]{}, 253));
        try {
            // Primitive field values come back boxed by Field.get and are cast unchecked to the
            // caller's type R.
            return (R) field.get(object);
        } catch (Throwable e) {
            throw new ReflectException(StringDecoder.decodeBytes(new byte[]{}, 4), e);
        }
    }
    //End Common Method
}
