/*
 * Parses JSON into a given class using the shared gson if one was assigned, else a fresh default
 * Gson; any parse error is printed and yields null.
 */
package app.support

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonHelper {
    @JvmField
    var gson: Gson? = null
    val getGson: Gson
        get() {
            if (null != gson) {
                return gson!!
            }
            // 未设置共享实例时，每次新建一个
            return GsonBuilder().create()
        }

    fun <T> fromJson2(s: String, c: Class<T>): T? {
        return try {
            getGson.fromJson(s, c)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
