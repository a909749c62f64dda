/*
 * Pulls app metadata (name, version, key, channel) out of ad-request objects by reflection, behind
 * one shared enabled flag. extractAdInfo and parseObjectInfo each ask ObjectDumper.searchByType to
 * walk an object graph for the imported AdSlot type, then pass the strings it collected in
 * RequestState.extras to parseAdInfo. parseAdInfo first reads JSON strings that carry expected
 * markers, and if that gives no usable name and key, it falls back to picking candidates by string
 * length. setEnabled(true) must be called first, or every parse entry point returns null;
 * dumpObjectFields only logs.
 */
package app.ads.info

import android.os.Build
import app.reflect.dump.AppMeta
import app.reflect.dump.ObjectDumper
import app.reflect.dump.RequestState
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import com.bytedance.sdk.openadsdk.AdSlot
import java.util.Arrays
import java.util.Comparator
import java.util.Objects
import java.util.stream.Collectors
import org.json.JSONException
import org.json.JSONObject

object AdInfoParser {
    private val logTag = StringDecoder.decodeBytes(byteArrayOf(), 237)
    private val secondaryTag = StringDecoder.decodeBytes(byteArrayOf(), 231)
    /**
     * Read by extractAdInfo, parseAdInfo and parseObjectInfo; while false each returns null before
     * touching the argument.
     */
    private var enabled = false

    private fun getSkipNames(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(StringDecoder.decodeBytes(byteArrayOf(), 42))
        list.add(StringDecrypt.decrypt2(byteArrayOf(), 183))
        list.add(StringDecrypt.decrypt2(byteArrayOf(), 102))
        list.add(StringDecoder.decodeBytes(byteArrayOf(), 237))
        return list
    }

    private fun getExtraKeywords(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(StringDecoder.decodeBytes(byteArrayOf(), 108))
        return list
    }

    /**
     * Single-entry list holding the class name ObjectDumper reports for AdSlot; it seeds the
     * RequestState of both search calls.
     */
    private fun getAdSlotNames(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(ObjectDumper.classNameOf(AdSlot::class.java))
        return list
    }

    /**
     * The list is rebuilt and every entry decoded again on each call, so the fallback filter in
     * parseAdInfo pays that cost once per candidate string.
     */
    private fun getBlockedKeywords(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(StringDecrypt.decrypt2(byteArrayOf(), 48))
        list.add(StringDecrypt.decrypt2(byteArrayOf(), 177))
        list.add(StringDecrypt.decrypt2(byteArrayOf(), 146))
        list.add(StringDecrypt.decrypt2(byteArrayOf(), 250))
        list.add(StringDecoder.decodeBytes(byteArrayOf(), 192))
        list.add(StringDecrypt.decrypt2(byteArrayOf(), 211))
        list.add(StringDecrypt.decrypt2(byteArrayOf(), 197))
        list.add(StringDecrypt.decrypt2(byteArrayOf(), 78))
        return list
    }

    private fun toFixedList(list: ArrayList<String>): List<String> {
        val items = list.toTypedArray()
        return Arrays.asList(*items)
    }

    private fun getOtherTokens(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(StringDecrypt.decrypt2(byteArrayOf(), 0))
        return list
    }

    private fun matchesBlockedKeyword(value: String): Boolean? {
        for (keyword in getBlockedKeywords()) {
            if (value.contains(keyword)) {
                return true
            }
        }
        return false
    }

    /**
     * Plain substring test that returns true on the first keyword found anywhere in value.
     */
    private fun containsBlockedKeyword(value: String): Boolean {
        for (keyword in getBlockedKeywords()) {
            if (value.contains(keyword)) {
                return true
            }
        }
        return false
    }

    private fun dumpClassFields(clazz: Class<*>) {
        val fields = clazz.declaredFields
        ObjectDumper.logWithTag(StringDecoder.decodeBytes(byteArrayOf(), 10), StringDecoder.decodeBytes(byteArrayOf(), 196) + fields.size)
        for (f in fields) {
            f.setAccessible(true)
            ObjectDumper.logWithTag(StringDecoder.decodeBytes(byteArrayOf(), 244), StringDecoder.decodeBytes(byteArrayOf(), 57) + f.getName())
        }
        val superClass = clazz.getSuperclass()
        Objects.requireNonNull<Class<*>>(superClass)
        val superFields = superClass.declaredFields
        ObjectDumper.logWithTag(StringDecoder.decodeBytes(byteArrayOf(), 209), StringDecrypt.decrypt2(byteArrayOf(), 45) + superFields.size)
        for (f in superFields) {
            f.setAccessible(true)
            ObjectDumper.logWithTag(StringDecoder.decodeBytes(byteArrayOf(), 227), StringDecoder.decodeBytes(byteArrayOf(), 118) + f.getName())
        }
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * The search starts at the superclass of the argument's runtime class and passes 5 and 1,
     * where parseObjectInfo passes 4 and 2. Any exception is logged and the current info is
     * returned, which is null unless parseAdInfo already finished.
     */
    fun extractAdInfo(adSlot: Any): AppMeta? {
        if (!enabled) return null
        ObjectDumper.logWithTag(StringDecoder.decodeBytes(byteArrayOf(), 226), StringDecoder.decodeBytes(byteArrayOf(), 65))
        val state = adSlot.javaClass
        var info: AppMeta? = null
        try {
            val superClass = adSlot.javaClass.getSuperclass()
            val result = ObjectDumper.searchByType(adSlot, superClass, ObjectDumper.classNameOf(AdSlot::class.java), 5, 1, RequestState(getAdSlotNames()))
            ObjectDumper.logWithTag(
                StringDecoder.decodeBytes(byteArrayOf(), 149),
                StringDecrypt.decrypt2(byteArrayOf(116, 57, 75, 107, 50, 55, 98, 55, 110, 70, 115, 80, 87, 81, 61, 61, 10), 138) + result.extras
            )
            // Every collected string is logged before parsing, so the log shows the raw input when
            // parsing goes wrong.
            for (extra in result.extras!!) {
                ObjectDumper.logWithTag(StringDecrypt.decrypt2(byteArrayOf(101, 105, 53, 43, 70, 110, 103, 113, 88, 90, 88, 66, 10), 71), StringDecoder.decodeBytes(byteArrayOf(), 106) + extra)
            }
            info = parseAdInfo(result.extras!!)
            ObjectDumper.logWithTag(StringDecrypt.decrypt2(byteArrayOf(74, 110, 73, 105, 83, 105, 82, 50, 65, 99, 109, 100, 10), 41), StringDecoder.decodeBytes(byteArrayOf(102, 15, 97, 24, 117, 57, 11, -46, -105, -120, -49, 58, 6, 118), 8) + info)
            return info
        } catch (e: Exception) {
            ObjectDumper.logWithTag(StringDecrypt.decrypt2(byteArrayOf(), 22), StringDecoder.decodeBytes(byteArrayOf(), 48) + e)
            return info
        }
    }

    /**
     * Works in two phases over the same list: a JSON pass that fills fields as it meets matching
     * items, then, if name or key is still unusable, a length-based pick among filtered strings.
     * Later items overwrite fields set by earlier ones.
     */
    private fun parseAdInfo(data: ArrayList<String>): AppMeta? {
        if (!enabled) return null
        ObjectDumper.logWithTag(StringDecrypt.decrypt2(byteArrayOf(), 89), StringDecoder.decodeBytes(byteArrayOf(), 157))
        val info = AppMeta()
        // Only items containing both of the first two markers and not the third are tried as JSON;
        // all others are left for the fallback phase.
        for (item in data) {
            if (item.contains(StringDecrypt.decrypt2(byteArrayOf(), 68)) and item.contains(StringDecoder.decodeBytes(byteArrayOf(), 39)) and !item.contains(StringDecoder.decodeBytes(byteArrayOf(), 111))) {
                try {
                    // Nested form: name and version come from an inner object, and key and channel
                    // from a further inner object only when its marker appears in the text. The
                    // continue at the end keeps such an item out of the flat branch below.
                    if (item.contains(StringDecoder.decodeBytes(byteArrayOf(), 231)) and item.contains(StringDecoder.decodeBytes(byteArrayOf(), 164))) {
                        val jsonData = JSONObject(item)
                        val parsed = jsonData.getJSONObject(StringDecoder.decodeBytes(byteArrayOf(), 93))
                        if (!parsed.getString(StringDecoder.decodeBytes(byteArrayOf(), 145)).isEmpty()) {
                            info.name = parsed.getString(StringDecoder.decodeBytes(byteArrayOf(), 145))
                        }
                        if (!parsed.getString(StringDecoder.decodeBytes(byteArrayOf(), 243)).isEmpty()) {
                            info.version = parsed.getString(StringDecoder.decodeBytes(byteArrayOf(), 243))
                        }
                        if (parsed.toString().contains(StringDecoder.decodeBytes(byteArrayOf(), 51))) {
                            val appInfo = parsed.getJSONObject(StringDecoder.decodeBytes(byteArrayOf(), 81))
                            if (!appInfo.getString(StringDecoder.decodeBytes(byteArrayOf(), 219)).isEmpty()) {
                                info.key = appInfo.getString(StringDecoder.decodeBytes(byteArrayOf(), 219))
                            }
                            // An empty channel skips to the next item, leaving any channel set
                            // earlier.
                            if (appInfo.getString(StringDecoder.decodeBytes(byteArrayOf(), 10)).isEmpty()) continue
                            info.channel = appInfo.getString(StringDecoder.decodeBytes(byteArrayOf(), 10))
                        }
                        continue
                    }
                    // Flat form: key and channel are read from the top-level object.
                    if (item.contains(StringDecoder.decodeBytes(byteArrayOf(), 1))) {
                        val jsonData = JSONObject(item)
                        val key = jsonData.getString(StringDecrypt.decrypt2(byteArrayOf(86, 121, 100, 86, 66, 50, 69, 43, 81, 89, 56, 61, 10), 131))
                        if (!key.isEmpty()) {
                            info.key = key
                        }
                        if (jsonData.getString(StringDecoder.decodeBytes(byteArrayOf(), 22)).isEmpty()) continue
                        info.channel = jsonData.getString(StringDecoder.decodeBytes(byteArrayOf(), 22))
                    }
                } catch (e: JSONException) {
                    ObjectDumper.logWithTag(StringDecrypt.decrypt2(byteArrayOf(), 88), StringDecoder.decodeBytes(byteArrayOf(), 163) + e)
                }
            }
        }
        // A name with an empty key makes the key a copy of the name, so the check below then
        // passes.
        if (info.name != null && !info.name!!.isEmpty() && info.key!!.isEmpty()) {
            info.key = info.name
        }
        // Reaching the fallback therefore means the JSON pass left the name null or empty.
        return if (info.name != null && !info.name!!.isEmpty() && !info.key!!.isEmpty()) {
            info
        } else {
            // No name from JSON: take the shortest candidate as name and the longest as version
            val filtered = ArrayList<String?>()
            for (item in data) {
                // An item is dropped if it contains both of two markers, contains another marker,
                // contains any blocked keyword, or fails ObjectDumper.matchesNamePattern; and
                // binds tighter than ||.
                val isSkipped = item.contains(StringDecrypt.decrypt2(byteArrayOf(), 3)) and item.contains(StringDecrypt.decrypt2(byteArrayOf(), 250)) || item.contains(StringDecoder.decodeBytes(byteArrayOf(), 144)) || containsBlockedKeyword(item) || !ObjectDumper.matchesNamePattern(item)
                if (!isSkipped) {
                    filtered.add(item)
                }
            }
            // Sorted longest first: for ["ab", "abcd", "abc"] the order is ["abcd", "abc", "ab"],
            // giving version "abcd" and, if empty, name "ab". An empty filtered list makes get(-1)
            // throw, which the callers' catch blocks log before returning.
            if (Build.VERSION.SDK_INT >= 24) {
                val sorted = filtered.stream()
                    .sorted(Comparator.comparingInt { obj: String? -> obj!!.length }
                        .reversed())
                    .collect(Collectors.toList())
                if (info.name!!.isEmpty()) {
                    info.name = sorted.get(sorted.size - 1)
                }
                // The version is always replaced here, even if the JSON pass set one.
                info.version = sorted.get(0)
                if (info.key!!.isEmpty()) {
                    info.key = info.name
                }
            } else {
                // Without streams the same pick is done by hand: for ["abc", "a", "abcde"] the
                // first item seeds both fields, then name shrinks to "a" and version grows to
                // "abcde". Strict comparisons keep the earlier item on ties. If the JSON pass left
                // a version, no seeding happens and the empty name never changes.
                for (item in filtered) {
                    if (info.name!!.isEmpty() and info.version!!.isEmpty()) {
                        info.name = item
                        info.version = item
                        continue
                    }
                    if (info.name!!.length > item!!.length) {
                        info.name = item
                    }
                    if (info.version!!.length < item.length) {
                        info.version = item
                    }
                }
                if (info.key!!.isEmpty()) {
                    info.key = info.name
                }
            }
            info
        }
    }

    /**
     * Logs the object's and superclass's names, then the value of each field
     * ObjectDumper.resolvePath reaches from the superclass along the four names. A field that
     * cannot be read prints its stack trace and the loop continues.
     */
    fun dumpObjectFields(obj: Any) {
        val extrasList = ArrayList<String>()
        extrasList.add(StringDecoder.decodeBytes(byteArrayOf(), 76))
        extrasList.add(StringDecoder.decodeBytes(byteArrayOf(), 166))
        extrasList.add(StringDecoder.decodeBytes(byteArrayOf(), 149))
        extrasList.add(StringDecrypt.decrypt2(byteArrayOf(), 200))
        val superClass = obj.javaClass.getSuperclass()!!
        ObjectDumper.logWithTag(StringDecrypt.decrypt2(byteArrayOf(), 140), StringDecrypt.decrypt2(byteArrayOf(), 58) + obj.javaClass.getName())
        ObjectDumper.logWithTag(StringDecoder.decodeBytes(byteArrayOf(), 150), StringDecrypt.decrypt2(byteArrayOf(), 79) + superClass.getName())
        val requestResult = ObjectDumper.resolvePath(obj, superClass, extrasList)
        val fields = requestResult.fields
        for (f in fields) {
            try {
                ObjectDumper.logWithTag(StringDecrypt.decrypt2(byteArrayOf(), 28), StringDecoder.decodeBytes(byteArrayOf(), 53) + f.get(requestResult.target))
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same flow as extractAdInfo, but the search starts at the object's own class unless its name
     * contains the marker, in which case it starts at the superclass.
     */
    fun parseObjectInfo(obj: Any): AppMeta? {
        if (!enabled) return null
        ObjectDumper.logWithTag(StringDecrypt.decrypt2(byteArrayOf(), 139), StringDecoder.decodeBytes(byteArrayOf(), 25))
        val objClass = obj.javaClass
        var info: AppMeta? = null
        try {
            val requestResult: RequestState
            requestResult = if (!objClass.getName().contains(StringDecoder.decodeBytes(byteArrayOf(), 1))) {
                ObjectDumper.searchByType(obj, obj.javaClass, ObjectDumper.classNameOf(AdSlot::class.java), 4, 2, RequestState(getAdSlotNames()))
            } else {
                val superClass = obj.javaClass.getSuperclass()
                ObjectDumper.searchByType(obj, superClass, ObjectDumper.classNameOf(AdSlot::class.java), 4, 2, RequestState(getAdSlotNames()))
            }
            // Nothing collected means nothing to parse, so null is returned without calling
            // parseAdInfo.
            if (requestResult.extras!!.isEmpty()) {
                ObjectDumper.logWithTag(StringDecrypt.decrypt2(byteArrayOf(), 77), StringDecoder.decodeBytes(byteArrayOf(), 149))
                return null
            }
            for (extra in requestResult.extras!!) {
                ObjectDumper.logWithTag(StringDecrypt.decrypt2(byteArrayOf(), 37), StringDecrypt.decrypt2(byteArrayOf(), 157) + extra)
            }
            info = parseAdInfo(requestResult.extras!!)
            ObjectDumper.logWithTag(StringDecoder.decodeBytes(byteArrayOf(), 77), StringDecrypt.decrypt2(byteArrayOf(), 213) + info)
            return info
        } catch (e: Exception) {
            ObjectDumper.logWithTag(StringDecoder.decodeBytes(byteArrayOf(), 46), StringDecoder.decodeBytes(byteArrayOf(), 218) + e)
            return info
        }
    }

    /**
     * Reports the flag set by setEnabled, which starts false.
     */
    fun isEnabled(): Boolean {
        return enabled
    }
}
