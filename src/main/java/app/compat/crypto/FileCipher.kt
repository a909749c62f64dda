/*
 * Encrypts or decrypts whole streams and files with javax.crypto ciphers whose key, algorithm and
 * transformation come from decoded constants. Each public method opens its source and a
 * FileOutputStream destination, builds a SecretKeySpec from a decoded string's bytes, and
 * initialises a Cipher to encrypt (1) or decrypt (2). It then passes both streams to
 * transformStream. The use blocks close both streams even when the cipher throws.
 */
package app.compat.crypto

import com.b.x.StringDecoder
import app.text.decrypt.StringDecrypt
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object FileCipher {

    private val DECODED_TEXT = StringDecoder.decodeBytes(byteArrayOf(), 26)

    /**
     * Feeds the input through the cipher in 1024-byte chunks and writes each update result; at end
     * of stream it writes the doFinal output so the last padded block is not lost.
     */
    private fun transformStream(inputStream: InputStream, output: FileOutputStream, cipher: Cipher) {
        var read: Int
        val buffer = ByteArray(1024)
        while (true) {
            read = inputStream.read(buffer)
            if (read != -1) {
                output.write(cipher.update(buffer, 0, read))
            } else {
                output.write(cipher.doFinal())
                return
            }
        }
    }

    fun encryptStream(inputStream: InputStream, file: File) {
        inputStream.use { inStream ->
            FileOutputStream(file).use { out ->
                val secretKeySpec = SecretKeySpec(StringDecoder.decodeBytes(byteArrayOf(), 57).toByteArray(), StringDecrypt.decrypt2(byteArrayOf(), 85))
                val cipher = Cipher.getInstance(StringDecrypt.decrypt2(byteArrayOf(), 213))
                // 1 is Cipher.ENCRYPT_MODE.
                cipher.init(1, secretKeySpec)
                transformStream(inStream, out, cipher)
            }
        }
    }

    fun decryptFile(file: File, file2: File) {
        FileInputStream(file).use { fileInputStream ->
            FileOutputStream(file2).use { fileOutputStream ->
                val secretKeySpec = SecretKeySpec(StringDecoder.decodeBytes(byteArrayOf(), 18).toByteArray(), StringDecrypt.decrypt2(byteArrayOf(), 229))
                val cipher = Cipher.getInstance(StringDecrypt.decrypt2(byteArrayOf(), 105))
                // 2 is Cipher.DECRYPT_MODE.
                cipher.init(2, secretKeySpec)
                transformStream(fileInputStream, fileOutputStream, cipher)
            }
        }
    }

    fun encryptFile(file: File, file2: File) {
        FileInputStream(file).use { fileInputStream ->
            FileOutputStream(file2).use { fileOutputStream ->
                val secretKeySpec = SecretKeySpec(StringDecoder.decodeBytes(byteArrayOf(), 125).toByteArray(), StringDecoder.decodeBytes(byteArrayOf(), 86))
                val cipher = Cipher.getInstance(StringDecoder.decodeBytes(byteArrayOf(), 39))
                cipher.init(1, secretKeySpec)
                transformStream(fileInputStream, fileOutputStream, cipher)
            }
        }
    }

    fun decryptStream(inputStream: InputStream, file: File) {
        inputStream.use { inStream ->
            FileOutputStream(file).use { out ->
                val secretKeySpec = SecretKeySpec(StringDecrypt.decrypt2(byteArrayOf(), 32).toByteArray(), StringDecrypt.decrypt2(byteArrayOf(), 27))
                val cipher = Cipher.getInstance(StringDecoder.decodeBytes(byteArrayOf(), 153))
                cipher.init(2, secretKeySpec)
                transformStream(inStream, out, cipher)
            }
        }
    }
}
