package app.optout.store.provider

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder

class ProviderOptOutStore : OptOutStore {
    companion object {
        // Not referenced by this store
        private val reservedValue=StringDecoder.decodeBytes(
            byteArrayOf(), 100
        )
        private val spareValue=StringDecoder.decodeBytes(
            byteArrayOf(), 94
        )
        private val extraValue=StringDecrypt.decrypt(byteArrayOf(), 32)
    }

    override fun queryOptOut(context: Context): Boolean {
        val uri = Uri.parse(StringDecoder.decodeBytes(byteArrayOf(), 229))
        val cursor: Cursor? = context.contentResolver.query(uri, null, context.packageName, null, null)
        return cursor?.let {
            val optedIn = it.extras?.getBoolean(StringDecoder.decodeBytes(byteArrayOf(), 247)) ?: false
            it.close()
            !optedIn
        } ?: false
    }

    override fun updateOptOut(context: Context, optIn: Boolean): Boolean {
        val uri = Uri.parse(StringDecoder.decodeBytes(byteArrayOf(), 40))
        val values = ContentValues().apply {
            put(StringDecoder.decodeBytes(byteArrayOf(), 33), context.packageName)
            put(StringDecrypt.decrypt(byteArrayOf(), 220), !optIn)
        }
        val rowsUpdated = context.contentResolver.update(uri, values, null, null)
        return rowsUpdated >= 0
    }
}
