package app.cache.storage

import com.google.gson.Gson

import java.lang.reflect.Type

object GsonHolder {
    val gson: Gson by lazy { Gson() }
    fun toJson8(any: Any) = gson.toJson(any)
    fun <T> fromJson8(json: String, type: Type): T? =
        try { gson.fromJson<T>(json, type) } catch (e: Exception) { null }

    inline fun <reified T> parseObject(json: String): T? =
        try { gson.fromJson(json, T::class.java) } catch (e: Exception) { null }
}
