/*
 * Gson-mapped task settings: three fields default to empty strings and model to a decrypted
 * default, kept when the JSON lacks that key.
 */
package app.ads.config

import app.text.decrypt.StringDecrypt
import com.strings.runtime.StringDecoder
import com.google.gson.annotations.SerializedName

class TaskConfig {
    @SerializedName(value = "dpId")
    var dpId: String = ""

    @SerializedName(value = "url")
    var url: String = ""

    @SerializedName(value = "taskid")
    var taskId: String = ""

    @SerializedName(value = "model")
    var model: String = StringDecrypt.decrypt(byteArrayOf(), 83)

    companion object {
        // @JvmField exposes these decoded keys to Java as static fields, built once when the class
        // loads.
        @JvmField
        val URL_KEY: String = StringDecrypt.decrypt(byteArrayOf(), 226)

        @JvmField
        val MODEL_KEY: String = StringDecoder.decodeBytes(byteArrayOf(-127), 6)

        @JvmField
        val TASK_KEY: String = StringDecoder.decodeBytes(byteArrayOf(66), 78)
    }
}
