package app.util.reflect

import com.text.decoding.StringDecoder

class ClassChecker private constructor() {
    companion object {
        // True when the class named by the decoded string can be loaded.
        @JvmStatic
        fun isAvailable(): Boolean {
            return runCatching { Class.forName(StringDecoder.decodeBytes(byteArrayOf(),18)) }.isSuccess
        }
    }
}
