/*
 * Reflection helpers that swallow failures: invokeMethod and getStaticField print the stack trace
 * and return null, so a null result does not tell a failure from a real null value. findField is
 * the lookup getStaticField depends on.
 */
package app.ads.util

import java.lang.reflect.Field

fun Any.invokeMethod(
    methodName: String,
    parameterTypes: Array<Class<*>>,
    args: Array<Any?>
): Any? {
    try {
        // getMethod finds only public methods, including inherited ones, whose parameters match
        // parameterTypes exactly.
        val method = this.javaClass.getMethod(methodName, *parameterTypes)
        return method.invoke(this, *args)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

fun getStaticField(
    loader: ClassLoader,
    className: String,
    fieldName: String
): Any? {
    try {
        val clazz = loader.loadClass(className)
        val field = clazz.findField(fieldName)
        // The null receiver works only for a static field; for an instance field get throws, and
        // the catch below returns null.
        return field.get(null)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

fun Class<*>.findField(name: String): Field {
    try {
        // Tries declared fields of this class at any visibility first, then public fields
        // including inherited ones; if both fail, the second exception propagates.
        return getDeclaredField(name).apply { isAccessible = true }
    } catch (e: Exception) {
        try {
            return getField(name).apply { isAccessible = true }
        } catch (e2: Exception) {
            throw e2
        }
    }
}
