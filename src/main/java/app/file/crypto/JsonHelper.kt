/*
 * Wraps Gson so that failures return null instead of throwing. Each toJson variant funnels into
 * toJson2, and each fromJson variant funnels into the Type-based fromJson. gsonInstance returns
 * the stored gson when one is set, otherwise it builds a fresh default Gson on each access.
 */
package app.file.crypto

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

object JsonHelper {
    private var gson: Gson? = null

    @JvmField
    val instance: JsonHelper = this

    private val gsonInstance: Gson
        get() {
            val current = gson
            if (current != null) {
                return current
            }
            return GsonBuilder().create()
        }

    fun toJson2(`object`: Any): String? {
        return try {
            gsonInstance.toJson(`object`)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(value: Any?): String? = if (value == null) null else toJson2(value)

    /**
     * If serialization fails, this variant returns an empty string instead of null.
     */
    fun toJson7(value: Any): String = toJson2(value) ?: ""

    fun <T> fromJson(json: String?, type: Type): T? {
        // Null or empty input returns null before Gson parses anything.
        if (json.isNullOrEmpty()) return null
        return try {
            gsonInstance.fromJson<T>(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The Class overloads cast to Type so that all parsing shares one error path.
     */
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = fromJson<T>(json, clazz as Type)

    fun <T> fromJson6(json: String?, type: Type): T? = fromJson<T>(json, type)

    fun <T> fromJson6(json: String?, clazz: Class<T>): T? = fromJson<T>(json, clazz as Type)

    fun <T> fromJson7(json: String?, clazz: Class<T>): T? = fromJson<T>(json, clazz as Type)
}
