/*
 * Holds one lazily created, mutable set of cache settings: a 30-minute (1,800,000 ms) timeout and
 * a count range from 2 to 4.
 */
package app.ads.sdk.core.time

import app.text.decrypt.StringDecrypt
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

class CacheConfig private constructor() {

    companion object {
        @JvmField
        val tag: String = StringDecrypt.decrypt2(byteArrayOf(), 121)

        @JvmStatic
        val instance: CacheConfig by lazy { CacheConfig() }
    }

    var timeoutMillis: Long = TimeUnit.MINUTES.toMillis(30)

    var minCount = 2

    var maxCount = 4

}
