/*
 * Stores one integer in MMKV's default instance behind a lazily built singleton; getInt falls back
 * to 0 when its key holds nothing.
 */
package app.ui.prefs

import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {

	private val mmkv = MMKV.defaultMMKV()

	fun setInt(values: Int) {
		mmkv.encode(StringDecoder.decodeBytes(byteArrayOf(), 159), values)
	}

	fun getInt(): Int = mmkv.decodeInt(StringDecrypt.decrypt2(byteArrayOf(), 242), 0)

	companion object {
		private val instanceLazy = lazy { SettingsStore() }
		val instance get() = instanceLazy.value
	}
}
