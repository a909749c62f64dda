/*
 * Wraps Gson so that each conversion, whether to JSON or from JSON by class or by reflected Type,
 * prints the stack trace and returns null instead of throwing.
 */
package app.session.store.codec

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(obj: Any): String? {
        return try {
            Gson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Use this overload for generic targets such as lists, where a Class cannot carry type
     * arguments.
     */
    fun <T> fromJsonType(json: String, type: Type): T? {
        return try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
