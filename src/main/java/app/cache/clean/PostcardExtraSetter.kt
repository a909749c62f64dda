/*
 * Postcard callback that adds the integer extra 4 under a decoded key.
 */
package app.cache.clean

import com.alibaba.android.arouter.facade.Postcard
import com.b.x.StringDecoder

internal val PostcardExtraSetter: (Postcard) -> Unit = {
    it.withInt(StringDecoder.decode(byteArrayOf(), 80), 4)
}
