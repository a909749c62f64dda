/*
 * Wraps Gson serialization and parsing so that any exception is printed and turned into a null
 * result. Each call builds a new Gson instance, so nothing is shared between calls.
 */
package app.text.util

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Gson convenience helpers.
 */
object JsonUtils {

    fun <T> fromJson9(json: String, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * T is not checked against token. The caller must pick a T that matches the type the token
     * describes, such as one built with Gson's TypeToken.
     */
    fun <T> fromJsonType(json: String, token: Type): T? {
        return try {
            Gson().fromJson(json, token)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson9(src: Any): String? {
        return try {
            Gson().toJson(src)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Delegates to toJson9, with the same null-on-exception result.
     */
    fun toJson6(src: Any): String? = toJson9(src)
}
