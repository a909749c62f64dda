/*
 * Wraps Gson serialization and parsing so that any exception is printed and turned into a null
 * result instead of reaching the caller. Callers may install a shared Gson through setGson; until
 * then every call builds its own default instance.
 */
package app.process.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object JsonUtils {

    private var gson: Gson? = null

    fun setGson(gson: Gson) {
        this.gson = gson
    }

    fun getGson(): Gson {
        // Without setGson a new default Gson is created on each call and is not stored.
        return gson ?: GsonBuilder().create()
    }

    fun toJson(src: Any): String? {
        try {
            return getGson().toJson(src)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        try {
            return getGson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The Type overload lets generic targets such as lists keep their element type, which a plain
     * Class cannot carry.
     */
    fun <T> fromJson(json: String, typeOfT: Type): T? {
        try {
            return getGson().fromJson(json, typeOfT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
