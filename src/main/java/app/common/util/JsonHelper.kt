package app.common.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonHelper {
    private var gson: Gson? = null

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
}
