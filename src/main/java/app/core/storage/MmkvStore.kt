/*
 * Implements KeyValueStore on one MMKV instance, opened lazily under the constructor's id in
 * multi-process mode so other processes that use the same id share its data. Each put and get
 * passes the key straight to that instance, and reads pass the caller's default through. child
 * either returns this same store or wraps the key in a separate MmkvKeyValueStore.
 */
package app.core.storage

import android.os.Parcelable
import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder
import com.tencent.mmkv.MMKV

open class MmkvStore(private val id: String = StringDecoder.decode(byteArrayOf(), 106)) : KeyValueStore {

    /**
     * Kotlin's default lazy is synchronized, so the instance is opened once, on the first use by
     * any member; MMKV must already be initialized by then or the open throws.
     */
    val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE)
    }

    override fun child(key: String): KeyValueStore {
        // Only an exact match with the decoded constant reuses this store; every other key gets a
        // new wrapper object on each call.
        return if (key == StringDecoder.decode(byteArrayOf(), 118)) this else MmkvKeyValueStore(key)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.IILIILIIIlIIi(key, value)
    }

    override fun putBytes(key: String, value: ByteArray) {
        mmkv.iI1I1ilIiiii(key, value)
    }

    /**
     * Yields null when nothing decodable is stored under the key.
     */
    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return mmkv.decodeParcelable(key, clazz)
    }

    override fun getBytes(key: String): ByteArray? {
        return mmkv.il1lIill(key)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.IILLlIl(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv.I1ll1lIi11Ill(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.iilIl1ili1lli(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.Il11ll1Ii1(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // The underlying read is nullable, so the elvis keeps the return non-null by turning a
        // null result into defaultValue.
        return mmkv.i1I1LI11Li(key, defaultValue) ?: defaultValue
    }

    override fun putLong(key: String, value: Long) {
        mmkv.IiIILLl1IL(key, value)
    }

    override fun commit() {
        mmkv.clearAll()
    }

    override fun putParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.ILiil1LIL(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        mmkv.iLIllLLlilL(key, value)
    }

    override fun putString(key: String, value: String) {
        mmkv.Ii11LLll(key, value)
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }

    override fun putFloat(key: String, value: Float) {
        mmkv.il1iLlil11(key, value)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return mmkv.garteVia(key, defaultValue)
    }

    companion object {

        init {
            StringDecrypt.decode(byteArrayOf(), 177)
        }
    }
}
