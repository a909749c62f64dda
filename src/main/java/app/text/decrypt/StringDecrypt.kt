package app.text.decrypt

import app.text.decrypt.codec.Base64Codec
import com.b.x.StringDecoder

class StringDecrypt {
    companion object {
        @JvmStatic
        fun decrypt2(src: ByteArray, key: Int): String {
            // Base64-decode the payload, then decrypt it with the key
            return StringDecoder.decodeBytes(Base64Codec.decode(src, 0), key)
        }
    }

}
