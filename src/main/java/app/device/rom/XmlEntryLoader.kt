/*
 * Reads an XML document whose root element holds child elements and turns each child into an entry
 * built from its tag name and text. loadEntries parses the stream from openStream and replaces the
 * cached list and the lookup map together. getEntries loads lazily while the cache is empty and
 * logs failures instead of throwing. getValue reads only the map, so it returns empty until a load
 * has succeeded. AssetLoader supplies the stream from a bundled asset file.
 */
package app.device.rom

import android.content.Context
import app.base.AppHolder
import app.di.databinding.listed.Log2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Parses a simple XML file into a flat list of name→value entries.
 *
 * Supports loading from different sources by subclassing or using the factory.
 */
abstract class XmlEntryLoader {

    data class Entry(var name: String, var value: String)

    abstract fun getRootName(): String
    abstract fun openStream(): InputStream

    private var entries: List<Entry> = ArrayList()
    /**
     * Keyed by entry name; when names repeat, the later entry wins in the map while the list keeps
     * both.
     */
    private val entryMap: MutableMap<String, Entry> = HashMap(16)

    val context: Context
        get() = AppHolder.getApp()

    private fun parseEntries(parser: XmlPullParser): List<Entry> {
        parser.require(XmlPullParser.START_TAG, null, getRootName())
        val result = ArrayList<Entry>()
        var current: Entry? = null

        while (true) {
            val next = parser.next()
            // Only the end tag named like the root stops the loop, so the parser must start on the
            // root start tag, which require checks.
            if (next == XmlPullParser.END_TAG && getRootName() == parser.name) break

            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    if (current != null) skipTag(parser)
                    current = Entry(parser.name, "")
                }

                XmlPullParser.END_TAG -> {
                    // An entry is kept only once its closing tag arrives; end tags with no open
                    // entry add nothing.
                    current?.let { result.add(it) }
                    current = null
                }

                XmlPullParser.TEXT -> {
                    // Whitespace between children arrives while no entry is open, so it is dropped
                    // rather than stored.
                    current?.value = parser.text ?: ""
                }
            }
        }
        return result
    }

    /**
     * Counts depth from the current start tag so it returns on the end tag that closes it; for
     * <a><b/></a> depth goes 1, 2, 1, 0.
     */
    private fun skipTag(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
            }
        }
    }

    fun getEntries(): List<Entry> {
        // A file with no entries also leaves the list empty, so such a file is parsed again on
        // every call.
        if (entries.isEmpty()) {
            try {
                loadEntries()
            } catch (ex: Exception) {
                Log2.logErrorFormatted(
                    ex,
                    StringDecrypt.decrypt2(byteArrayOf(), 0xF9) + getRootName() + StringDecrypt.decrypt2(byteArrayOf(), 0xDA)
                )
            }
        }
        return entries
    }

    fun loadEntries() {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setFeature(StringDecoder.decodeBytes(byteArrayOf(), 0xC2), false)

        // Both streams are closed by use even if parsing throws, and then the previous cache stays
        // as it was.
        openStream().use { stream ->
            InputStreamReader(stream, StringDecoder.decodeBytes(byteArrayOf(), 0x6B)).use { reader ->
                parser.setInput(reader)
                // Advance to the root start tag.
                while (parser.next() != XmlPullParser.START_TAG) {
                }
                val parsed = parseEntries(parser)
                // List and map are replaced together under this object's lock.
                synchronized(this) {
                    entries = parsed
                    entryMap.clear()
                    for (e in parsed) entryMap[e.name] = e
                }
            }
        }
    }

    /**
     * Unknown names and a loader that has not loaded both give an empty string.
     */
    fun getValue(name: String): String = entryMap[name]?.value ?: ""

    /**
     * Loads XML entries from a bundled asset file.
     */
    class AssetLoader(
        private val assetPath: String,
        private val rootName: String
    ) : XmlEntryLoader() {

        override fun getRootName(): String = rootName

        override fun openStream(): InputStream = context.assets.open(assetPath)
    }

    companion object {
        @JvmStatic
        fun create(assetPath: String, rootName: String): XmlEntryLoader {
            return AssetLoader(assetPath, rootName)
        }
    }
}
