package app.core.storage

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/** A child store of [MmkvStore]: its own multi-process MMKV file, named by [id]. */
class MmkvKeyValueStore(private val id: String) : KeyValueStore {

    val mmkv: MMKV by lazy { MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE) }

    override fun getString(key: String, defaultValue: String): String = mmkv.decodeString(key, defaultValue) ?: defaultValue

    override fun getInt(key: String, defaultValue: Int): Int = mmkv.decodeInt(key, defaultValue)

    override fun getLong(key: String, defaultValue: Long): Long = mmkv.decodeLong(key, defaultValue)

    override fun getDouble(key: String, defaultValue: Double): Double = mmkv.decodeDouble(key, defaultValue)

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = mmkv.decodeBool(key, defaultValue)

    override fun getFloat(key: String, defaultValue: Float): Float = mmkv.decodeFloat(key, defaultValue)

    override fun getBytes(key: String): ByteArray? = mmkv.decodeBytes(key)

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? = mmkv.decodeParcelable(key, clazz)

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    override fun putBytes(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }

    override fun child(key: String): KeyValueStore = MmkvKeyValueStore(key)

    override fun commit() {
        mmkv.clearAll()
    }
}
