/*
 * Binds PrefStringCallable to a fixed StringDecoder-produced key, leaving callers only the Context
 * and default.
 */
package app.prefs.loader

import android.content.Context
import com.strings.codec.StringDecoder

class ContextPrefLoader(context: Context, defaultValue: String = "") :
    PrefStringCallable(context, StringDecoder.decodeBytes(byteArrayOf(), 36), defaultValue)
