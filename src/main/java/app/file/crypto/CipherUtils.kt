/*
 * Encrypts and decrypts strings with a javax.crypto Cipher, using text keys and IVs forced to
 * blockSize characters, and carries the ciphertext as NO_WRAP Base64. encryptString turns text
 * into bytes, and encrypt pads the key and IV, runs the cipher and Base64-encodes the result;
 * decryptBase64 reverses this through decrypt. StringDecrypt and StringDecoder supply the charset
 * and the algorithm and transformation names when the class loads. Errors inside the cipher steps
 * are printed, not thrown.
 */
package app.file.crypto

import android.util.Base64
import app.text.decrypt.StringDecrypt
import com.strings.decoder.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CipherUtils {

    private val charset = Charset.forName(StringDecrypt.decrypt(byteArrayOf(), 81))
    private const val blockSize = 16
    private val defaultTransform = StringDecoder.decode(byteArrayOf(), 65)
    private val algorithmName = StringDecrypt.decrypt(byteArrayOf(), 117)
    @JvmField
    val cipherAlgorithm = StringDecrypt.decrypt(byteArrayOf(), 245)
    private val encodingName = StringDecoder.decode(byteArrayOf(), 53)


    /**
     * 解密（Base64）
     *
     * @param input             密文
     * @param encryptKey        密钥
     * @param InitializeVector  偏移
     */
    fun decryptBase64(input: String, encryptKey: String, InitializeVector: String): String {
        // Malformed Base64 throws here, before the catch block in decrypt can apply.
        val srcData = decodeBase64(input)
        return decrypt(srcData, encryptKey, InitializeVector)
    }

    /**
     * 解密
     *
     * @param src               密文
     * @param encryptKey        密钥
     * @param InitializeVector  偏移
     */
    fun decrypt(src: ByteArray, encryptKey: String, InitializeVector: String): String {
        // Starts as the ciphertext, so if any cipher step throws, the exception is printed and the
        // untouched input bytes are returned, decoded with charset.
        var srcData = src
        try {
            val rawKey = makeKeySpec(padKey(encryptKey))
            val cipher = Cipher.getInstance(StringDecrypt.decrypt(byteArrayOf(), 145))
            val iv = IvParameterSpec(padKey(InitializeVector).toByteArray(charset))
            cipher.init(Cipher.DECRYPT_MODE, rawKey, iv)
            srcData = cipher.doFinal(src)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return String(srcData, charset)
    }

    /**
     * 加密
     *
     * @param str               明文
     * @param encryptKey        密钥
     * @param InitializeVector  偏移
     */
    fun encryptString(str: String, encryptKey: String, InitializeVector: String): String {
        return encrypt(str.toByteArray(charset), encryptKey, InitializeVector)
    }

    /**
     * 加密（Base64）
     *
     * @param src               明文
     * @param encryptKey        密钥
     * @param InitializeVector  偏移
     */
    fun encrypt(src: ByteArray, encryptKey: String, InitializeVector: String): String {
        var srcData = src
        try {
            val rawKey = makeKeySpec(padKey(encryptKey))
            val cipher = Cipher.getInstance(StringDecoder.decode(byteArrayOf(), 252))
            val iv = IvParameterSpec(padKey(InitializeVector).toByteArray(charset))
            cipher.init(Cipher.ENCRYPT_MODE, rawKey, iv)
            srcData = cipher.doFinal(srcData)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the output becomes Base64 of zero bytes, which is an empty string.
            srcData = ByteArray(0)
        }
        return encodeBase64(srcData)
    }


    /**
     * Builds the key from the padded text; padRight adds padChar only while its input is shorter
     * than blockSize.
     */
    private fun makeKeySpec(rawKey: String): SecretKeySpec {
        val input = padRight(rawKey, blockSize, StringDecoder.decode(byteArrayOf(), 56))
        val cKey = input.toByteArray(charset)
        return SecretKeySpec(cKey, StringDecrypt.decrypt(byteArrayOf(), 213))
    }

    // 截断或补齐到 blockSize 长度
    private fun padKey(key: String): String {
        var keyTemp = key
        // Example: a 20-character key keeps its first 16 characters, and a 10-character key gets
        // filler appended until its length is exactly 16.
        if (keyTemp.length > blockSize) {
            keyTemp = keyTemp.substring(0, blockSize)
        } else if (keyTemp.length < blockSize) {
            val retKeyBuffer = StringBuilder(keyTemp)
            while (retKeyBuffer.length != blockSize) {
                retKeyBuffer.append(StringDecrypt.decrypt(byteArrayOf(), 251))
            }
            keyTemp = retKeyBuffer.toString()
        }
        return keyTemp
    }

    private fun padRight(s: String, n: Int, padChar: String): String {
        val length = s.length
        if (length >= n) return s
        val sb = StringBuilder()
        sb.append(s)
        // Appends padChar n - length times; for example, length 10 and n 16 loop over i = 0..5,
        // giving six appends.
        for (i in 0..n - length - 1) {
            sb.append(padChar)
        }
        return sb.toString()
    }

    private fun encodeBase64(dstData: ByteArray): String {
        return Base64.encodeToString(dstData, Base64.NO_WRAP)
    }

    private fun decodeBase64(dstData: String): ByteArray {
        return Base64.decode(dstData, Base64.NO_WRAP)
    }
}
