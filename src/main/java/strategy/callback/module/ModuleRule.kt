/*
 * Describes one module entry parsed by Gson, holding event identifiers, integer counters, window
 * periods and nested PropRule conditions, while the companion exposes decoded string constants.
 */
package strategy.callback.module

import com.strings.decode.StringDecoder
import app.text.decrypt.StringDecrypt
import com.google.gson.annotations.SerializedName

class ModuleRule {
    /**
     * Each property starts at a zero, empty or emptyList default, which Gson keeps when the
     * matching JSON key is absent.
     */
    @SerializedName("iterative_num")
    var iterativeNum: Int = 0

    @SerializedName("computing_time")
    var computingTime: Int = 0

    @SerializedName("event_name")
    var eventName: String = ""

    @SerializedName("event_type")
    var eventType: String = ""

    @SerializedName("module_rules")
    var moduleRules: List<PropRule> = emptyList()

    @SerializedName("module_type")
    var moduleType: String = ""

    @SerializedName("window_periods")
    var windowPeriods: List<String> = emptyList()

    companion object {
        @JvmField
        val position = StringDecoder.decodeBytes(byteArrayOf(), 177)
        @JvmField
        val clickCount = StringDecrypt.decrypt(byteArrayOf(), 88)
        @JvmField
        val index = StringDecrypt.decrypt(byteArrayOf(), 169)
        @JvmField
        val ruleKey = StringDecrypt.decrypt(byteArrayOf(), 94)
        @JvmField
        val appVersionKey = StringDecrypt.decrypt(byteArrayOf(), 147)
        @JvmField
        val flushBatch = StringDecoder.decodeBytes(byteArrayOf(), 252)
        @JvmField
        val flushRetries = StringDecrypt.decrypt(byteArrayOf(), 166)
    }
}
