/*
 * Wraps an object and reaches its fields and methods by name through reflection, so calls can be
 * chained: each read or call returns its result wrapped in a new Reflector. Lookups try public
 * members first (getField/getMethod, which include inherited ones), then declared members of each
 * class up the superclass chain, and non-public hits are opened with makeAccessible before use.
 * callMethod first asks findMethod for an exact signature, falling back inside it to a
 * name-and-arity match, and if that fails it asks findMethodByTypes for a name plus
 * assignment-compatible types, where Placeholder matches any position. Every failure reaches the
 * caller as ReflectionException, except findMethod and findMethodByTypes, which throw
 * NoSuchMethodException.
 */
package app.reflect2;

import com.b.x.StringDecoder;

import app.util4.Logger2;
import app.text.decrypt.StringDecrypt;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

public final class Reflector
{
    /**
     * Unchecked cast: a wrong T is only detected as a ClassCastException where the caller uses the
     * result.
     */
    public <T> T getTarget()
    {
        return (T) target;
    }

    /**
     * Marker type: a Placeholder entry in a parameterTypes array makes parametersMatch accept any
     * declared type at that position.
     */
    public static class Placeholder
    {

    }

    /**
     * Boxes a primitive class so isAssignableFrom can compare a declared primitive with a boxed
     * argument type, e.g. int becomes Integer; non-primitive classes come back unchanged and null
     * gives null.
     */
    public static Class<?> wrapPrimitiveClass(Class<?> cls)
    {
        if (cls == null)
        {
            return null;
        }

        if (cls.isPrimitive())
        {
            if (boolean.class == cls)
            {
                cls = Boolean.class;
            }
            else if (int.class == cls)
            {
                cls = Integer.class;
            }
            else if (long.class == cls)
            {
                cls = Long.class;
            }
            else if (short.class == cls)
            {
                cls = Short.class;
            }
            else if (byte.class == cls)
            {
                cls = Byte.class;
            }
            else if (double.class == cls)
            {
                cls = Double.class;
            }
            else if (float.class == cls)
            {
                cls = Float.class;
            }
            else if (char.class == cls)
            {
                cls = Character.class;
            }
            else if (void.class == cls)
            {
                cls = Void.class;
            }
        }

        return cls;
    }

    public static Reflector wrap(Object obj)
    {
        return new Reflector(obj);
    }

    /**
     * Arrays of different length never match. Otherwise each non-Placeholder position needs the
     * method's boxed type to be assignable from the given boxed type. Example: a method (Object,
     * int) against given (String, Integer) passes, since Object accepts String and Integer equals
     * Integer; given (Object, Integer) fails at the first position. Boxing does not widen, so a
     * long parameter against a given int compares Long with Integer and fails.
     */
    public final boolean parametersMatch(Class<?>[] methodParameterTypes, Class<?>[] parameterTypes)
    {
        if (methodParameterTypes.length == parameterTypes.length)
        {
            for (int i = 0; i < parameterTypes.length; i++)
            {
                if (parameterTypes[i] == Placeholder.class)
                {
                    continue;
                }

                Class<?> clsSource = wrapPrimitiveClass(methodParameterTypes[i]);
                Class<?> clsTarget = wrapPrimitiveClass(parameterTypes[i]);

                if (!clsSource.isAssignableFrom(clsTarget))
                {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Reads the field's value from target and wraps it; any lookup or access exception is rethrown
     * wrapped as ReflectionException.
     */
    public Reflector getField(String fieldName, Class<?>... parameterTypes)
            throws ReflectionException
    {
        try
        {
            return Reflector.wrap(findField(fieldName, parameterTypes).get(target));
        }
        catch (Exception e)
        {
            throw new ReflectionException(e);
        }
    }

    /**
     * Three stages: exact public match (inherited included), then an exact declared match walking
     * up the superclasses, then any public method with the same name and parameter count.
     */
    public Method findMethod(String methodName, Class<?>[] parameterTypes, Object... args)
            throws NoSuchMethodException
    {
        Method method;
        Class<?> cls = getTargetClass();

        try
        {
            // Needs the exact parameter types; a subclass or boxed type passed for a declared type
            // is not accepted here.
            method = cls.getMethod(methodName, parameterTypes);
        }
        catch (NoSuchMethodException e)
        {
            // if the method is actually in the class, keep class hierarchy and search for declared methods

            do
            {
                try
                {
                    // Finds members of any access level, but only those declared directly on cls,
                    // hence the walk up the superclasses; the result is not made accessible here,
                    // invoke does that.
                    method = cls.getDeclaredMethod(methodName, parameterTypes);
                    return method;
                }
                catch (NoSuchMethodException ex)
                {
                    ex.printStackTrace();
                }

                cls = cls.getSuperclass();
            }
            while (cls != null);

            // last attempt: search all its methods and compare name field

            cls = getTargetClass();

            // Parameter types are not compared in this stage, so among public overloads with the
            // same arity the first one returned by getMethods wins.
            for (Method m : cls.getMethods())
            {
                if (methodName.equals(m.getName()))
                {
                    Class<?>[] paramTypes = m.getParameterTypes();  // get the method's parameters

                    if (Logger2.isDebugEnabled())
                    {
                        // Positions in the debug output count from 1.
                        int position = 1;

                        for (Class<?> type : paramTypes)
                        {
                            Logger2.debug(StringDecrypt.decrypt(new byte[]{}, 210), StringDecrypt.decrypt(new byte[]{}, 95)
                                    + cls + StringDecoder.decodeBytes(new byte[]{}, 15) + methodName + StringDecrypt.decrypt(new byte[]{},
                                            101) + position
                                    + StringDecoder.decodeBytes(new byte[]{}, 245) + type.getName());

                            position++;
                        }
                    }

                    // if the number of passed in parameters equals to the parameters counts of the method, we got the one required
                    if (paramTypes != null && paramTypes.length == parameterTypes.length)
                    {
                        return m;
                    }
                }
            }

            // Carries no message; callMethod catches it and tries findMethodByTypes next.
            throw new NoSuchMethodException();
        }

        return method;
    }

    /**
     * The constructor always sets isClassRef to false, so this resolves to the runtime class of
     * target.
     */
    public Class<?> getTargetClass()
    {
        return isClassRef ? (Class<?>) target : target.getClass();
    }

    /**
     * Equality and hashCode both delegate to target, so two wrappers around equal objects are
     * equal and hash alike.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof Reflector)
        {
            return target.equals(((Reflector) obj).getTarget());
        }

        return false;
    }

    public int hashCode()
    {
        return target.hashCode();
    }

    public final Object target;
    public final boolean isClassRef;

    public Reflector(Object object)
    {
        target = object;
        isClassRef = false;
    }

    /**
     * A public member of a public class is returned untouched; anything else, including a
     * non-Member AccessibleObject, gets setAccessible(true). A null argument returns null.
     */
    public static <T extends AccessibleObject> T makeAccessible(T accessibleObject)
    {
        if (accessibleObject == null)
        {
            return null;
        }

        if (accessibleObject instanceof Member)
        {
            Member member = (Member) accessibleObject;

            if (Modifier.isPublic(member.getModifiers()) && Modifier.isPublic(member.getDeclaringClass().getModifiers()))
            {
                return accessibleObject;
            }
        }

        if (!accessibleObject.isAccessible())
        {
            accessibleObject.setAccessible(true);
        }

        return accessibleObject;
    }

    /**
     * For a static method the receiver is ignored by Method.invoke, so null may be passed.
     * Wrapping errors, access errors and exceptions thrown by the target method all come back as
     * ReflectionException.
     */
    public static Reflector invoke(Method method, Object receiver, Object... args)
            throws ReflectionException
    {
        try
        {
            makeAccessible(method);

            // Returning the wrapped receiver for void methods lets chained calls continue on the
            // same object.
            if (method.getReturnType() == void.class)
            {   // returns void. void cannot be wrapped as an Object type, so the receiver is wrapped instead
                method.invoke(receiver, args);
                return wrap(receiver);
            }

            // support both static / non-static methods
            return wrap(method.invoke(receiver, args));
        }
        catch (Exception e)
        {
            throw new ReflectionException(e);
        }
    }

    /**
     * Checks whether the method has the given name and parameter types compatible with the given ones.
     */
    public final boolean methodMatches(Method method, String methodName, Class<?>[] parameterTypes)
    {
        return method.getName().equals(methodName) && parametersMatch(method.getParameterTypes(), parameterTypes);
    }

    /**
     * Scans public methods (inherited included) and then declared methods class by class up the
     * hierarchy; the first candidate whose name matches and whose types pass parametersMatch is
     * returned.
     */
    public final Method findMethodByTypes(String methodName, Class<?>[] parameterTypes) throws NoSuchMethodException
    {
        Class<?> cls = getTargetClass();

        for (Method candidate : cls.getMethods())
        {
            if (methodMatches(candidate, methodName, parameterTypes))
            {
                return candidate;
            }
        }

        do
        { // search declared methods up the class hierarchy
            for (Method candidate : cls.getDeclaredMethods())
            {
                if (methodMatches(candidate, methodName, parameterTypes))
                {
                    return candidate;
                }
            }

            // find failed. advance to its parent class
            cls = cls.getSuperclass();
        }
        while (cls != null);

        // Message built from the method name, the requested types and the target class.
        throw new NoSuchMethodException(StringDecoder.decodeBytes(new byte[]{}, 8)
                + methodName + StringDecoder.decodeBytes
                (new byte[]{}, 81) + Arrays.toString(parameterTypes)
                + StringDecrypt.decrypt(new byte[]{}, 50)
                + getTargetClass() + StringDecrypt.decrypt(new byte[]{}, 74));
    }

    /**
     * The exact-signature search runs first; only when it throws NoSuchMethodException does the
     * compatible-types search run. Exceptions raised during the invocation itself are not retried.
     */
    public Reflector callMethod(String methodName, Class<?>[] parameterTypes, Object... args)
            throws ReflectionException
    {
        Method method;

        try
        {
            method = findMethod(methodName, parameterTypes, args);
            return invoke(method, target, args);
        }
        catch (NoSuchMethodException e)
        {
            // fall back to a search by name and compatible parameter types

            try
            {
                return invoke(findMethodByTypes(methodName, parameterTypes), target, args);
            }
            catch (NoSuchMethodException ex)
            {
                throw new ReflectionException(ex);
            }
        }
    }

    /**
     * With no types given, the field is found by name alone; with types given, only the first one
     * is used and must equal the field's type by class name.
     */
    public final Field findField(String fieldName, Class<?>... parameterTypes)
            throws ReflectionException
    {
        Field field;
        Class<?> cls = getTargetClass();

        // no need of parameterTypes
        if (parameterTypes == null || parameterTypes.length <= 0)
        {
            try
            {
                // Public fields, inherited ones included, come back without makeAccessible.
                field = cls.getField(fieldName);  // public modifier must be applied
                return field;
            }
            catch (NoSuchFieldException e)
            {
                do
                {   // try to find it using declared fields
                    try
                    {
                        field = cls.getDeclaredField(fieldName);
                        return makeAccessible(field);
                    }
                    catch (NoSuchFieldException ex)
                    {
                        ex.printStackTrace();
                    }

                    // not found, try super class
                    cls = cls.getSuperclass();
                }
                while (cls != null);

                // When no class in the chain declares the field, the original exception from
                // getField is the one wrapped.
                throw new ReflectionException(e);
            }
        }

        // get all declared fields and find the one whose type name equals the first given type and whose name matches

        do
        {   // try to find it using declared fields
            try
            {
                for (Field f : cls.getDeclaredFields())
                {
                    Class<?> fieldType = f.getType();

                    // Names are compared, not assignability: findField("count", int.class) matches
                    // a field int count, but Integer.class does not, because "java.lang.Integer"
                    // differs from "int".
                    if (fieldType != null && fieldType.getName().equals(parameterTypes[0].getName())
                            && f.getName().equals(fieldName))
                    {
                        return makeAccessible(f);
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            // not found, try super class
            cls = cls.getSuperclass();
        }
        while (cls != null);

        throw new ReflectionException(StringDecoder.decodeBytes(new byte[]{}, 179));
    }

    public String toString()
    {
        return target.toString();
    }
}
