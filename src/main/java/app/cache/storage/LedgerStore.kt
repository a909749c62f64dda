package app.cache.storage

import android.mhlife.bigver.R
import android.os.Build
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import app.model.state.IndexedLabel
import app.model.state.LedgerEntry
import app.text.decrypt.StringDecrypt
import com.strings.decoding.StringDecoder
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.stream.Collectors
import kotlin.reflect.KProperty1

object LedgerStore {

    private const val SCHEMA_VERSION = 0x01
    private val KEY_ONE: String
    val KEY_TWO: String
    val KEY_THREE: String
    val KEY_FOUR: String
    init {
        KEY_ONE = StringDecrypt.decrypt2(byteArrayOf(), 218)
        KEY_TWO = StringDecrypt.decrypt2(byteArrayOf(), 156)
        KEY_THREE = StringDecrypt.decrypt2(byteArrayOf(), 192)
        KEY_FOUR = StringDecoder.decodeBytes(byteArrayOf(), 245)
    }
    val allEntries = ArrayList<LedgerEntry>()
    private val visibleEntries = ArrayList<LedgerEntry>()
    private val entriesLiveDataLazy = lazy { MutableLiveData<List<LedgerEntry>>() }
    val drawableIds = HashMap<String, Int>()

    private val drawableItemsLazy = lazy {
        arrayListOf(
            IndexedLabel(R.drawable.ui9,StringDecoder.decodeBytes(byteArrayOf(),141)),
            IndexedLabel(R.drawable.q8n,StringDecoder.decodeBytes(byteArrayOf(),130)),
            IndexedLabel(R.drawable.z7l,StringDecoder.decodeBytes(byteArrayOf(),237)),
            IndexedLabel(R.drawable.fjv,StringDecoder.decodeBytes(byteArrayOf(),121)),
            IndexedLabel(R.drawable.mvy,StringDecoder.decodeBytes(byteArrayOf(),224)),
            IndexedLabel(R.drawable.c_f,StringDecoder.decodeBytes(byteArrayOf(),81)),

            IndexedLabel(R.drawable.pel,StringDecrypt.decrypt2(byteArrayOf(),110)),
            IndexedLabel(R.drawable.nzk,StringDecoder.decodeBytes(byteArrayOf(),4)),
            IndexedLabel(R.drawable.kc,StringDecrypt.decrypt2(byteArrayOf(),114)),
            IndexedLabel(R.drawable.nes,StringDecoder.decodeBytes(byteArrayOf(),68)),
            IndexedLabel(R.drawable.ss6,StringDecrypt.decrypt2(byteArrayOf(),10)),

            IndexedLabel(R.drawable.nbg,StringDecrypt.decrypt2(byteArrayOf(),246)),
            IndexedLabel(R.drawable.xry,StringDecrypt.decrypt2(byteArrayOf(),15)),
            IndexedLabel(R.drawable.gyq,StringDecrypt.decrypt2(byteArrayOf(),255))
        )
    }

    private fun loadDrawableItems(): ArrayList<IndexedLabel> = drawableItemsLazy.value

    val drawableItemList get() = loadDrawableItems()
    class EntryListType : TypeToken<List<LedgerEntry>>()

    val entriesLiveData: MutableLiveData<List<LedgerEntry>>
        get() = entriesLiveDataLazy.value


    init {
        val drawableItems = loadDrawableItems()
        for (item in drawableItems) {
            drawableIds[item.label] = item.index
        }
    }

    val todayParts: Array<String>
        get() {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            return arrayOf(year.toString(), month.toString(), day.toString())
        }



    private fun amountOf(property: KProperty1<LedgerEntry, Any?>, entry: LedgerEntry): BigDecimal = property(entry) as BigDecimal

    private fun groupKeyOf(property: KProperty1<LedgerEntry, Any?>, entry: LedgerEntry): String = property(entry) as String

    private fun categoryOf(property: KProperty1<LedgerEntry, Any?>, entry: LedgerEntry): String = property(entry) as String

    private fun subgroupKeyOf(property: KProperty1<LedgerEntry, Any?>, entry: LedgerEntry): String = property(entry) as String
    private fun <T> groupByKey(list: List<T>, keySelector: (T) -> String): HashMap<String, MutableList<T>> {
        val result = HashMap<String, MutableList<T>>()
        for (item in list) {
            val key = keySelector(item)
            result[key]?.add(item) ?: run {
                val group = ArrayList<T>()
                group.add(item)
                result[key] = group
            }
        }
        return result
    }



    fun addEntry(entry: LedgerEntry) {
        allEntries.add(entry)
        visibleEntries.add(entry)
        if (visibleEntries.size > 1) {
            // newest first: descending by sort key
            visibleEntries.sortWith { right, left -> compareValues(left.sortKey, right.sortKey) }
        }
        entriesLiveData.value = visibleEntries
        AdStyleGroup.putString(StringDecoder.decodeBytes(byteArrayOf(),37), GsonHolder.toJson8(allEntries))
    }

    fun groupByGroupKey(list: List<LedgerEntry>): Map<String, List<LedgerEntry>> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.stream().collect(Collectors.groupingBy { element -> groupKeyOf(LedgerEntry::groupKey, element) })
        } else {
            groupByKey(list) { it.groupKey }
        }
    }

    fun groupBySubgroup(list: List<LedgerEntry>): Map<String, List<LedgerEntry>> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.stream().collect(Collectors.groupingBy { element -> subgroupKeyOf(LedgerEntry::subgroupKey, element) })
        } else {
            groupByKey(list) { it.subgroupKey }
        }
    }

    fun groupByCategory(list: List<LedgerEntry>): Map<String, List<LedgerEntry>> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.stream().collect(Collectors.groupingBy { element -> categoryOf(LedgerEntry::category, element) })
        } else {
            groupByKey(list) { it.category }
        }
    }

    fun sumAmounts(list: List<LedgerEntry>): BigDecimal {
        var total = BigDecimal(0)
        for (entry in list) {
            total = total.add(entry.amount)
        }
        return total
    }

    fun sumAmountsAuto(list: List<LedgerEntry>): BigDecimal {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sumAmountsStreams(list)
        } else {
            sumAmounts(list)
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun sumAmountsStreams(list: List<LedgerEntry>): BigDecimal {
        return list.stream().map { amountOf(LedgerEntry::amount, it) }.reduce(BigDecimal.ZERO, BigDecimal::add)
    }

    fun applyDecimalFilter(text: EditText) {
        text.filters = arrayOf(
            InputFilter { dest, start, end, dest2, dstart, dend ->
                filterDecimalInput(dest, start, end, dest2, dstart, dend)
            }
        )
    }

    // Cuts the typed text when the current value already has digits after the separator.
    private fun filterDecimalInput(dest: CharSequence, start: Int, end: Int, dest2: Spanned, dstart: Int, dend: Int): CharSequence? {
        if ("" == dest.toString()) {
            return null
        }
        val segments = dest2.toString().split(StringDecoder.decodeBytes(byteArrayOf(),226))
        if (segments.size <= 1) {
            return null
        }
        val remaining = 1 + segments[1].length - 1
        if (remaining > 0) {
            return dest.subSequence(start, end - remaining)
        }
        return null
    }

    fun restoreEntries() {
        val rawEntries = AdStyleGroup.getString(StringDecoder.decodeBytes(byteArrayOf(),215))
        if (rawEntries.isNullOrEmpty()) {
            entriesLiveData.value = visibleEntries
            return
        }

        val decoded = GsonHolder.fromJson8<List<LedgerEntry>>(rawEntries, EntryListType().type)
        if (decoded.isNullOrEmpty()) {
            return
        }

        allEntries.clear()
        allEntries.addAll(decoded)
        val todaySubgroup = groupBySubgroup(allEntries)[todayParts[1]] ?: return

        visibleEntries.clear()
        visibleEntries.addAll(todaySubgroup)
        if (visibleEntries.size > 1) {
            // newest first: descending by sort key
            visibleEntries.sortWith { right, left -> compareValues(left.sortKey, right.sortKey) }
        }
        entriesLiveData.value = visibleEntries
    }


    fun formatCurrentDate(pattern: String = StringDecrypt.decrypt2(byteArrayOf(),79)): String {
        val formatter = SimpleDateFormat(pattern, Locale.CHINA)
        return formatter.format(Date())
    }
}
