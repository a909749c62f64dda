/*
 * Resolves a string key to an Android drawable resource ID through four lookup tables, each a when
 * expression over 20 keys computed by StringDecrypt.decrypt or StringDecoder.decodeBytes, plus a
 * fallback. Every branch key is recomputed on each call, in order, until one equals the input, so
 * a key that matches nothing costs 20 helper calls. The primary and secondary tables return the
 * same drawables in the same branch order and fall back to v5h; the tertiary and quaternary tables
 * share most drawables and fall back to e50. The object holds no fields, so its methods keep no
 * state between calls and can be called in any order.
 */
package app.weather.model

import android.mhlife.bigver.R
import androidx.annotation.DrawableRes
import app.text.decrypt.StringDecrypt
import com.text.decode.StringDecoder
import kotlin.jvm.JvmStatic

/**
 * Maps string keys to drawable resources. The keys are obfuscated and
 * decoded at runtime; unknown keys fall back to a per-set default drawable.
 */
object IconResolver
{

    // Returns the drawable of the first branch whose computed key equals key, or v5h when none
    // does. For example, an unmatched key runs all 20 helper calls and then returns v5h. JvmStatic
    // lets Java callers use it as a static method of IconResolver.
    @JvmStatic
    @DrawableRes
    fun iconForKeyPrimary(key: String): Int
    {
        // The branch conditions are not constants, so Kotlin evaluates and compares them one at a
        // time from the top. If two branches produce equal values, the earlier branch wins and the
        // later one is never reached for that key.
        return when (key)
        {
            StringDecrypt.decrypt(byteArrayOf(), 58) ->
            {
                R.drawable.p34
            }

            StringDecrypt.decrypt(byteArrayOf(), 235) ->
            {
                R.drawable.hn
            }

            StringDecrypt.decrypt(byteArrayOf(), 151) ->
            {
                R.drawable.v5t
            }

            StringDecoder.decodeBytes(byteArrayOf(), 81) ->
            {
                R.drawable.vbc
            }

            StringDecoder.decodeBytes(byteArrayOf(), 123) ->
            {
                R.drawable.hhv
            }

            StringDecoder.decodeBytes(byteArrayOf(), 13) ->
            {
                R.drawable.ql0
            }

            StringDecoder.decodeBytes(byteArrayOf(), 187) ->
            {
                R.drawable.g9d
            }

            // This branch and the next both return guw, so either key gives the same drawable.
            StringDecrypt.decrypt(byteArrayOf(), 158) ->
            {
                R.drawable.guw
            }

            StringDecoder.decodeBytes(byteArrayOf(), 246) ->
            {
                R.drawable.guw
            }

            StringDecrypt.decrypt(byteArrayOf(), 4) ->
            {
                R.drawable.pxk
            }

            StringDecrypt.decrypt(byteArrayOf(), 142) ->
            {
                R.drawable.j9s
            }

            StringDecrypt.decrypt(byteArrayOf(), 141) ->
            {
                R.drawable.f2
            }

            // v5h is returned here, at a later branch and by the else branch, so matching this key
            // gives the same ID as matching no key at all.
            StringDecoder.decodeBytes(byteArrayOf(), 135) ->
            {
                R.drawable.v5h
            }

            StringDecoder.decodeBytes(byteArrayOf(), 208) ->
            {
                R.drawable.uiq
            }

            StringDecoder.decodeBytes(byteArrayOf(), 105) ->
            {
                R.drawable.yav
            }

            StringDecrypt.decrypt(byteArrayOf(), 49) ->
            {
                R.drawable.v5h
            }

            StringDecoder.decodeBytes(byteArrayOf(), 36) ->
            {
                R.drawable.bvv
            }

            StringDecoder.decodeBytes(byteArrayOf(), 207) ->
            {
                R.drawable.rgw
            }

            StringDecoder.decodeBytes(byteArrayOf(), 66) ->
            {
                R.drawable.e54
            }

            StringDecrypt.decrypt(byteArrayOf(), 92) ->
            {
                R.drawable.u3w
            }

            else -> R.drawable.v5h
        }

    }

    // Uses the same drawable order and v5h fallback as iconForKeyPrimary, but with a different set
    // of helper calls per branch. A key can therefore map to an icon here and miss in the primary
    // table, or the reverse.
    @JvmStatic
    @DrawableRes
    fun iconForKeySecondary(key: String): Int
    {
        return when (key)
        {
            StringDecoder.decodeBytes(byteArrayOf(), 108) ->
            {
                R.drawable.p34
            }

            StringDecrypt.decrypt(byteArrayOf(), 29) ->
            {
                R.drawable.hn
            }

            StringDecoder.decodeBytes(byteArrayOf(), 93) ->
            {
                R.drawable.v5t
            }

            StringDecrypt.decrypt(byteArrayOf(), 189) ->
            {
                R.drawable.vbc
            }

            StringDecrypt.decrypt(byteArrayOf(), 86) ->
            {
                R.drawable.hhv
            }

            StringDecrypt.decrypt(byteArrayOf(), 11) ->
            {
                R.drawable.ql0
            }

            StringDecoder.decodeBytes(byteArrayOf(), 32) ->
            {
                R.drawable.g9d
            }

            // decrypt is called with these same arguments again at the v5h branch below. When key
            // equals the value this call yields, guw is returned, because this branch is tested
            // first.
            StringDecrypt.decrypt(byteArrayOf(), 49) ->
            {
                R.drawable.guw
            }

            StringDecoder.decodeBytes(byteArrayOf(), 193) ->
            {
                R.drawable.guw
            }

            StringDecrypt.decrypt(byteArrayOf(), 253) ->
            {
                R.drawable.pxk
            }

            StringDecrypt.decrypt(byteArrayOf(), 149) ->
            {
                R.drawable.j9s
            }

            StringDecrypt.decrypt(byteArrayOf(), 184) ->
            {
                R.drawable.f2
            }

            // This branch is reached only after every branch above has failed to match, including
            // the guw branch built from the same call.
            StringDecrypt.decrypt(byteArrayOf(), 49) ->
            {
                R.drawable.v5h
            }

            StringDecoder.decodeBytes(byteArrayOf(), 192) ->
            {
                R.drawable.uiq
            }

            StringDecoder.decodeBytes(byteArrayOf(), 156) ->
            {
                R.drawable.yav
            }

            StringDecrypt.decrypt(byteArrayOf(), 12) ->
            {
                R.drawable.v5h
            }

            StringDecrypt.decrypt(byteArrayOf(), 132) ->
            {
                R.drawable.bvv
            }

            StringDecoder.decodeBytes(byteArrayOf(), 240) ->
            {
                R.drawable.rgw
            }

            StringDecrypt.decrypt(byteArrayOf(), 137) ->
            {
                R.drawable.e54
            }

            StringDecoder.decodeBytes(byteArrayOf(), 128) ->
            {
                R.drawable.u3w
            }

            else -> R.drawable.v5h
        }

    }

    // Maps keys to a second drawable set with e50 as the fallback. Branch order runs from qy6
    // through t96, and a key that matches nothing again costs 20 helper calls.
    @JvmStatic
    @DrawableRes
    fun iconForKeyTertiary(key: String): Int
    {
        return when (key)
        {
            StringDecrypt.decrypt(byteArrayOf(), 6) ->
            {
                R.drawable.qy6
            }

            StringDecoder.decodeBytes(byteArrayOf(), 2) ->
            {
                R.drawable.fvr
            }

            StringDecrypt.decrypt(byteArrayOf(), 234) ->
            {
                R.drawable.nce
            }

            StringDecoder.decodeBytes(byteArrayOf(), 31) ->
            {
                R.drawable.pl0
            }

            StringDecoder.decodeBytes(byteArrayOf(), 207) ->
            {
                R.drawable.a69
            }

            StringDecoder.decodeBytes(byteArrayOf(), 191) ->
            {
                R.drawable.te7
            }

            StringDecoder.decodeBytes(byteArrayOf(), 201) ->
            {
                R.drawable.cli
            }

            // zsk is returned by this branch and the next, so two keys share one drawable.
            StringDecrypt.decrypt(byteArrayOf(), 201) ->
            {
                R.drawable.zsk
            }

            StringDecrypt.decrypt(byteArrayOf(), 213) ->
            {
                R.drawable.zsk
            }

            StringDecrypt.decrypt(byteArrayOf(), 149) ->
            {
                R.drawable.x96
            }

            StringDecoder.decodeBytes(byteArrayOf(), 188) ->
            {
                R.drawable.s7
            }

            StringDecoder.decodeBytes(byteArrayOf(), 123) ->
            {
                R.drawable.iuu
            }

            // m3u is returned here and again at a later branch, so two keys share this drawable.
            StringDecrypt.decrypt(byteArrayOf(), 36) ->
            {
                R.drawable.m3u
            }

            StringDecrypt.decrypt(byteArrayOf(), 183) ->
            {
                R.drawable.y7n
            }

            StringDecoder.decodeBytes(byteArrayOf(), 221) ->
            {
                R.drawable.y7d
            }

            StringDecoder.decodeBytes(byteArrayOf(), 189) ->
            {
                R.drawable.m3u
            }

            StringDecrypt.decrypt(byteArrayOf(), 184) ->
            {
                R.drawable.hva
            }

            StringDecrypt.decrypt(byteArrayOf(), 89) ->
            {
                R.drawable.u5v
            }

            StringDecrypt.decrypt(byteArrayOf(), 179) ->
            {
                R.drawable.hrt
            }

            StringDecoder.decodeBytes(byteArrayOf(), 22) ->
            {
                R.drawable.t96
            }

            else -> R.drawable.e50
        }

    }

    // Ignores key and returns 0 for every input. Android uses 0 as its "no resource" value, so
    // callers that might get 0 back must check for it before loading a drawable.
    @JvmStatic
    @DrawableRes
    fun getDefaultIcon(key: String): Int
    {
        return 0
    }


    // Follows the tertiary table in branch order and keeps its e50 fallback. Two slots differ: eaw
    // takes the place of zsk, and e50 takes the place of m3u. Keys in those e50 slots therefore
    // resolve the same way as unknown keys.
    @JvmStatic
    @DrawableRes
    fun iconForKeyQuaternary(key: String): Int
    {
        return when (key)
        {
            StringDecrypt.decrypt(byteArrayOf(), 27) ->
            {
                R.drawable.qy6
            }

            StringDecoder.decodeBytes(byteArrayOf(), 161) ->
            {
                R.drawable.fvr
            }

            StringDecoder.decodeBytes(byteArrayOf(), 221) ->
            {
                R.drawable.nce
            }

            StringDecrypt.decrypt(byteArrayOf(), 149) ->
            {
                R.drawable.pl0
            }

            StringDecoder.decodeBytes(byteArrayOf(), 93) ->
            {
                R.drawable.a69
            }

            StringDecrypt.decrypt(byteArrayOf(), 126) ->
            {
                R.drawable.te7
            }

            StringDecrypt.decrypt(byteArrayOf(), 76) ->
            {
                R.drawable.cli
            }

            // This branch and the next both return eaw, in the slots where the tertiary table
            // returns zsk.
            StringDecoder.decodeBytes(byteArrayOf(), 232) ->
            {
                R.drawable.eaw
            }

            StringDecrypt.decrypt(byteArrayOf(), 161) ->
            {
                R.drawable.eaw
            }

            StringDecoder.decodeBytes(byteArrayOf(), 102) ->
            {
                R.drawable.x96
            }

            StringDecrypt.decrypt(byteArrayOf(), 244) ->
            {
                R.drawable.s7
            }

            StringDecoder.decodeBytes(byteArrayOf(), 77) ->
            {
                R.drawable.iuu
            }

            // e50 is also the else result, so a match here gives the same ID as a key that matches
            // nothing.
            StringDecoder.decodeBytes(byteArrayOf(), 217) ->
            {
                R.drawable.e50
            }

            StringDecoder.decodeBytes(byteArrayOf(), 116) ->
            {
                R.drawable.y7n
            }

            StringDecoder.decodeBytes(byteArrayOf(), 139) ->
            {
                R.drawable.y7d
            }

            StringDecrypt.decrypt(byteArrayOf(), 146) ->
            {
                R.drawable.e50
            }

            StringDecrypt.decrypt(byteArrayOf(), 53) ->
            {
                R.drawable.hva
            }

            StringDecrypt.decrypt(byteArrayOf(), 187) ->
            {
                R.drawable.u5v
            }

            StringDecrypt.decrypt(byteArrayOf(), 5) ->
            {
                R.drawable.hrt
            }

            // This is the last keyed branch. A key that reaches it without a match has already
            // triggered all 20 helper calls before the else branch returns e50.
            StringDecoder.decodeBytes(byteArrayOf(), 159) ->
            {
                R.drawable.t96
            }

            else -> R.drawable.e50
        }

    }

}
