package imageQuality.json.hooks

import com.google.gson.Gson

/** Holds the app's shared Gson instance once the application component has made it. */
object GsonHooks {
    @Volatile
    var gson: Gson? = null
        private set

    @JvmStatic
    fun attach(gson: Gson) {
        this.gson = gson
    }
}
