/*
 * Checks that the app is signed with the expected certificate. isSignatureValid calls
 * getSignatureHash, which reads the first APK content signer through PackageManager, rebuilds it
 * as a certificate, digests its encoding and passes the digest to formatHex. The resulting hex
 * string is compared with a decoded expected value. Below Android P the check is skipped and
 * passes.
 */
package app.fragment.ui

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import androidx.annotation.RequiresApi
import app.text.decrypt.StringDecrypt
import app.util3.AppUtils
import com.b.x.StringDecoder
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.util.Locale

object SignatureVerifier {

    /**
     * Both properties are decoded once, when the object is first initialized.
     */
    val decodedText = StringDecrypt.decrypt2(byteArrayOf(), 78)
    val decodedLabel = StringDecoder.decodeBytes(byteArrayOf(), 7)

    /** Digest of the first APK signing certificate, or null if it cannot be read. */
    @RequiresApi(Build.VERSION_CODES.P)
    fun getSignatureHash(): String? {
        try {
            val context = AppUtils.requireApplication()
            val info: PackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES)
            // An empty signer array makes index 0 throw, which the general catch turns into a null
            // result.
            val signatures: Array<Signature> = info.signingInfo.getApkContentsSigners()
            val certBytes = signatures[0].toByteArray()
            val cert = CertificateFactory.getInstance(StringDecrypt.decrypt2(byteArrayOf(), 217)).generateCertificate(ByteArrayInputStream(certBytes))
            val publicKey = MessageDigest.getInstance(StringDecoder.decodeBytes(byteArrayOf(), 15)).digest(cert.getEncoded())
            return formatHex(publicKey)
        } catch (e: NoSuchFieldError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /** Compares the current signing certificate digest with the expected one; older platforms always pass. */
    fun isSignatureValid(): Boolean {
        var isValid = true
        // Signing-certificate info is only requested on P and above, matching the RequiresApi on
        // getSignatureHash.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val actualHash = getSignatureHash()
            LogHelper.logDebug(StringDecoder.decodeBytes(byteArrayOf(), 96), StringDecrypt.decrypt2(byteArrayOf(), 243) + actualHash)
            LogHelper.logDebug(StringDecoder.decodeBytes(byteArrayOf(), 119), StringDecrypt.decrypt2(byteArrayOf(), 181))
            // Plain string equality, so the case and colons produced by formatHex must match the
            // expected value exactly.
            isValid = StringDecoder.decodeBytes(byteArrayOf(), 52) == actualHash
        }
        return isValid
    }

    /** Formats the bytes as two-digit uppercase hex values separated by colons. */
    private fun formatHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        var i = 0
        for (b in bytes) {
            // Negative bytes sign-extend, for example -1 gives "ffffffff", which the next branch
            // trims to "ff".
            var hexString = Integer.toHexString(b.toInt())
            val length = hexString.length
            if (length == 1) {
                hexString = StringDecrypt.decrypt2(byteArrayOf(), 71) + hexString
            }
            if (length > 2) {
                hexString = hexString.substring(length - 2, length)
            }
            hexString = hexString.uppercase(Locale.getDefault())
            sb.append(hexString)
            // Adds a separator between bytes but none after the last one.
            if (i < bytes.size - 1) {
                sb.append(':')
            }
            i++
        }
        return sb.toString()
    }
}
