/*
 * Verifies a plugin file in two steps. It hashes the file's contents with MessageDigest and
 * renders the digest through HexEncoder. It then compares that text with a Base64 signature
 * decrypted by a Cipher in decrypt mode under a public key. The key is parsed once, in the
 * constructor behind SingletonHolder.INSTANCE; if parsing throws, enabled is false and
 * verifySignature always returns false. PluginInfo calls verifyFileSignature, which feeds
 * verifySignature, to accept or reject a plugin.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.b.x.StringDecoder;
import com.qq.e.comm.util.GDTLogger;

import app.text.decrypt.StringDecrypt;

import java.io.File;
import java.io.FileInputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class PluginSignatureVerifier {
    public static final byte[] EMPTY_BYTES = {};
    public final boolean enabled;
    public PublicKey publicKey;

    /**
     * Holder class: the verifier, and the key parse in its constructor, run on first access to
     * INSTANCE under the JVM's class-initialization guarantees.
     */
    public static final class SingletonHolder {
        public static final PluginSignatureVerifier INSTANCE = new PluginSignatureVerifier();
    }

    public PluginSignatureVerifier() {
        boolean loaded = true;
        try {
            this.publicKey = parsePublicKey(StringDecoder.decodeBytes(new byte[]{}, 82));
        } catch (Throwable th) {
            loaded = false;
        }
        // Records whether the key parsed without throwing; the field is final, so it cannot change
        // after construction.
        this.enabled = loaded;
    }

    public boolean verifyFileSignature(String str, File file) {
        // Stays empty if hashing throws an Exception, and verifySignature then returns false for
        // the empty text.
        String calcHex = "";
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.exists()) {
            FileInputStream fionpt = null;
            try {
                MessageDigest digest = MessageDigest.getInstance(StringDecoder.decodeBytes(new byte[]{}, 155));
                fionpt = new FileInputStream(file);
                // Reads the file in 16 KiB chunks, so the whole file is never held in memory; a
                // non-positive read count ends the loop.
                byte[] buffer = new byte[16384];
                while (true) {
                    int len = fionpt.read(buffer);
                    if (len <= 0) {
                        break;
                    }
                    digest.update(buffer, 0, len);
                }
                calcHex = HexEncoder.toHexString(digest.digest());
                if (fionpt != null) {
                    try {
                        fionpt.close();
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
                if (fionpt != null) {
                    try {
                        fionpt.close();
                    } catch (Exception closeException) {
                    }
                }
            } catch (Throwable th) {
                if (fionpt != null) {
                    try {
                        fionpt.close();
                    } catch (Exception closeException) {
                    }
                }
                throw th;
            }
        }
        return verifySignature(str, calcHex);
    }

    /**
     * str is the Base64 signature and str2 the expected digest text. Returns true only when
     * decrypting str with the public key yields text equal to str2 after trimming. An empty str2,
     * a disabled verifier, a null key or any decryption error gives false.
     */
    public boolean verifySignature(String str, String str2) {
        String calc;
        if (TextUtils.isEmpty(str2)) {
            return false;
        }
        if (!this.enabled) {
            return false;
        }
        if (this.publicKey != null) {
            byte[] decodeSign = Base64.decode(str, 0);
            try {
                Cipher cipher = Cipher.getInstance(new String(EMPTY_BYTES,
                        StringDecrypt.decrypt2(new byte[]{}, 225)));
                cipher.init(2, this.publicKey);
                byte[] encrption = cipher.doFinal(decodeSign);
                // trim drops leading and trailing characters at or below the space character, so
                // such bytes around the decrypted text cannot break the match.
                calc = new String(encrption, StringDecoder.decodeBytes(new byte[]{}, 169)).trim();
            } catch (Throwable th) {
                GDTLogger.d(StringDecoder.decodeBytes(new byte[]{}, 128));
                calc = null;
            }
        } else {
            calc = null;
        }
        // calc may be null; str2 is known to be non-empty here, so calling equals on it turns the
        // null case into a plain false.
        boolean result = str2.equals(calc);
        GDTLogger.d(
                StringDecrypt.decrypt2(new byte[]{}, 39) +
                        result +
                        StringDecrypt.decrypt2(new byte[]{}, 171) +
                        str2 +
                        StringDecrypt.decrypt2(new byte[]{}, 203) +
                        calc);
        return result;
    }

    /**
     * Base64-decodes str as an X.509-encoded public key. The three listed failures are rewrapped
     * as plain Exceptions with their own messages, and the constructor treats any throw as
     * disabling verification.
     */
    public final PublicKey parsePublicKey(String str) throws Exception {
        try {
            return KeyFactory.getInstance(StringDecoder.decodeBytes(new byte[]{}, 231))
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(str, 0)));
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(StringDecrypt.decrypt2(new byte[]{}, 79));
        } catch (InvalidKeySpecException e) {
            throw new Exception(StringDecoder.decodeBytes(new byte[]{}, 75));
        } catch (NullPointerException e) {
            throw new Exception(StringDecoder.decodeBytes(new byte[]{}, 59));
        }
    }
}
