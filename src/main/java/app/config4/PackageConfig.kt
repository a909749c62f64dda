package app.config4

import app.file.crypto.JsonHelper
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Package entry with a flag, read from and written to JSON with Gson.
 */
data class PackageConfig(
    @SerializedName("pkn") val packageName: String,
    @SerializedName("is") val enabled: Boolean,
) {
    companion object {
        fun fromJsonList(json: String): List<PackageConfig> {
            val type: Type = object : TypeToken<List<PackageConfig>>() {}.type
            return JsonHelper.instance.fromJson(json, type) ?: emptyList()
        }

        fun toJson(configs: List<PackageConfig>): String {
            return JsonHelper.instance.toJson7(configs)
        }
    }
}
