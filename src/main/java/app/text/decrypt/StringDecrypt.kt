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

        @JvmStatic fun decrypt(src: ByteArray, key: Int): String = decrypt2(src, key)
        @JvmStatic fun decode(src: ByteArray, key: Int): String = decrypt2(src, key)
        @JvmStatic fun decrypt1(src: ByteArray, key: Int): String = decrypt2(src, key)
        @JvmStatic fun decryptString(src: ByteArray, key: Int): String = decrypt2(src, key)
        @JvmStatic fun str(src: ByteArray, key: Int): String = decrypt2(src, key)
        @JvmStatic fun s(src: ByteArray, key: Int): String = decrypt2(src, key)
    }

}
