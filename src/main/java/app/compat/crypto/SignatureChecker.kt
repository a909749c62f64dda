/*
 * Reads an installed package's signing certificates through the PackageManager and turns each into
 * an uppercase hex digest with a decoded separator after each byte pair, keeping result lists in
 * an in-memory map. getSignatureHashes drives the flow: getSignatures fetches the certificates,
 * formatHexWithColons hashes each one with the requested algorithm, and the list is stored in
 * signatureCache. The three getters each pass one decoded digest-type name and return the first
 * certificate's hash, or an empty string when none is produced.
 */
package app.compat.crypto

import android.content.Context
import android.content.pm.Signature
import app.text.decrypt.StringDecrypt
import com.strings.decoder.StringDecoder
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Locale

object SignatureChecker {

    val firstDigestType = StringDecoder.decodeBytes(ByteArray(0), 65)

    val secondDigestType = StringDecoder.decodeBytes(ByteArray(0), 251)

    val thirdDigestType = StringDecrypt.decrypt2(ByteArray(0), 75)

    /**
     * A cache hit hands back the stored ArrayList itself, so a caller that modifies it changes
     * what later calls return.
     */
    private val signatureCache = hashMapOf<String, ArrayList<String>>()

    private fun getSignatures(context: Context, packageName: String): Array<Signature>? {
        return try {
            // Flag 64 is PackageManager.GET_SIGNATURES; any failure, such as a package that is not
            // installed, is printed and turns into null.
            val packageInfo = context.packageManager.getPackageInfo(packageName, 64)
            packageInfo.signatures
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun digestHex(signature: Signature, digestType: String): String {
        val digestBytes = signature.toByteArray()
        var hexString = StringDecrypt.decrypt2(ByteArray(0), 250)

        try {
            val md = MessageDigest.getInstance(digestType)
            if (md != null) {
                val digest = md.digest(digestBytes)
                val hexBuilder = StringBuilder()
                for (b in digest) {
                    val hex = Integer.toHexString(0x100 or (b.toInt() and 0xff))
                    hexBuilder.append(hex.substring(1, 3))
                }
                hexString = hexBuilder.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hexString
    }

    private fun formatHexWithColons(signature: Signature, digestType: String): String {
        val digestBytes = signature.toByteArray()
        // Returned as is when the algorithm lookup or the hashing throws.
        var hexString = StringDecrypt.decrypt2(ByteArray(0), 206)

        try {
            val md = MessageDigest.getInstance(digestType)
            if (md != null) {
                val digest = md.digest(digestBytes)
                val hexBuilder = StringBuilder()
                for (b in digest) {
                    // OR-ing with 0x100 always yields three hex characters, so substring(1, 3)
                    // keeps a zero-padded pair: byte 0x0A gives "10a" then "0A", byte -1 gives
                    // "1ff" then "FF".
                    val hex = Integer.toHexString(0x100 or (b.toInt() and 0xff))
                    val formattedHex = hex.substring(1, 3).uppercase(Locale.getDefault())
                    // The step below trims exactly one character from the end, so only a
                    // single-character separator is fully removed.
                    hexBuilder.append(formattedHex).append(StringDecoder.decodeBytes(ByteArray(0), 0))
                }
                // Remove the trailing separator
                hexString = hexBuilder.substring(0, hexBuilder.length - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return hexString
    }

    fun getSignatureHashes(context: Context?, packageName: String, digestType: String?): ArrayList<String>? {
        // Null is returned only for a missing context or digest type; other failures produce an
        // empty list.
        if (context == null || digestType == null) return null

        // Looked up by package name, stored by digest type
        val cached = signatureCache[packageName]
        if (cached != null) {
            return cached
        }

        val hashes = arrayListOf<String>()

        try {
            val signatures = getSignatures(context, packageName)
            signatures?.forEach { signature ->
                val hash = when (digestType) {
                    // Only these three decoded names are hashed; any other type adds one fixed
                    // decoded string per certificate.
                    firstDigestType, secondDigestType, thirdDigestType -> {
                        formatHexWithColons(signature, digestType)
                    }
                    else -> {
                        StringDecoder.decodeBytes(ByteArray(0), 230)
                    }
                }
                hashes.add(hash)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An empty list is stored when the package has no signatures or the lookup failed.
        signatureCache[digestType] = hashes
        return hashes
    }

    fun getFirstSignatureHash(context: Context, packageName: String): String {
        val hashes = getSignatureHashes(context, packageName, firstDigestType)
        // Both a null and an empty result become "", and only the first certificate's hash is
        // returned even when several exist.
        return if (hashes.isNullOrEmpty()) {
            ""
        } else {
            hashes[0]
        }
    }

    fun getSecondSignatureHash(context: Context, packageName: String): String {
        val hashes = getSignatureHashes(context, packageName, secondDigestType)
        return if (hashes.isNullOrEmpty()) {
            ""
        } else {
            hashes[0]
        }
    }

    fun getThirdSignatureHash(context: Context, packageName: String): String {
        val hashes = getSignatureHashes(context, packageName, thirdDigestType)
        return if (hashes.isNullOrEmpty()) {
            ""
        } else {
            hashes[0]
        }
    }
}
