/*
 * Supplies a shared Gson that extends the process-wide instance with adapters for DataBin and
 * ReportResponse. Two wrappers around it turn parse or serialization failures into empty results
 * plus a logged error instead of thrown exceptions.
 */
package app.database

import app.ads.log.AppManager
import app.connectivity.logging.ReportResponse
import app.text.decrypt.StringDecrypt
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.bind.DataBinSerializer
import com.google.gson.bind.RPCDeserializer

object JsonUtils {
    /**
     * Built once on first access to gson; newBuilder copies the base configuration and leaves the
     * base instance unchanged.
     */
    private val gsonLazy: Lazy<Gson> = lazy {
        app.process.util.JsonUtils.getGson()
            .newBuilder()
            .registerTypeAdapter(DataBin::class.java, DataBinSerializer())
            .registerTypeAdapter(ReportResponse::class.java, RPCDeserializer())
            .create()
    }
    val gson: Gson get() = gsonLazy.value

    // Blank or unparsable input yields an empty object; parse failures are logged.
    fun parseJsonObject(json: String?): JsonObject {
        if (json.isNullOrEmpty()) return JsonObject()
        return runCatching {
            // fromJson can return null, for example on whitespace-only text, so the elvis maps
            // that case to an empty object too.
            gson.fromJson(json, JsonObject::class.java) ?: JsonObject()
        }.onFailure { e ->
            AppManager.getInstance().logger().error(
                StringDecrypt.decrypt(byteArrayOf(), 159),
                "${StringDecrypt.decrypt(byteArrayOf(), 13)}$json]", e
            )
        }.getOrDefault(JsonObject())
    }

    // Returns an empty string when serialization fails.
    fun toJsonString(obj: Any): String {
        return runCatching { gson.toJson(obj) }.onFailure { e ->
            AppManager.getInstance().logger().error(
                StringDecrypt.decrypt(byteArrayOf(), 39),
                "${StringDecrypt.decrypt(byteArrayOf(), 159)}$obj]", e
            )
        }.getOrDefault("")
    }
}
