/*
 * Reads a metadata string for one key through MetaDataReader and substitutes the default whenever
 * the reader returns null.
 */
package app.prefs.loader

import android.content.Context
import app.android.util.MetaDataReader
import app.base.AppHolder
import java.util.concurrent.Callable

/**
 * The context defaults to AppHolder's application, so only key has to be supplied.
 */
open class PrefStringCallable(
    private val context: Context = AppHolder.instance.getApplication(),
    private val key: String,
    private val defaultValue: String = ""
) : Callable<String> {

    override fun call(): String {
        val value = MetaDataReader.readMetaData(context, key, defaultValue)
        return value ?: defaultValue
    }
}
