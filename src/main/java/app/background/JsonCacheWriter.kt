/*
 * Serializes the module version list to JSON with the shared Gson and saves it as a string, saving
 * nothing if serialization throws.
 */
package app.background

import app.lookup.ModuleVersion
import app.prefs3.PrefsStore
import app.logging.facade.GsonProvider

class JsonCacheWriter(private val list: List<ModuleVersion>) {
    suspend operator fun invoke() {
        runCatching { GsonProvider.gson.toJson(list) }
            .onSuccess { PrefsStore.getInstance().saveString(it) }
    }
}
