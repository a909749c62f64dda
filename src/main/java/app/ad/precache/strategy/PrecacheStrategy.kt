/*
 * Checks one Cell rule against values read from StoredValueRegistry and returns a Result2.
 * evaluate rejects cells with multiplicity above 1 or a failed time check, then resolves cellKind
 * to a type id and collects the selected values. It then applies the comparison chosen by cellType
 * against cellValue, and unknown types return Result2.fallback. The constructor's config is the
 * only state the class holds.
 */
package app.ad.precache.strategy

import app.cache.sync.EventBatch
import app.data.store.StoredValueRegistry
import app.data.store.ValueBase
import app.cache2.Cell
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder

class PrecacheStrategy(
    val config: Cell,
) : Handler2() {

    override val kind: String get() = StringDecoder.decodeBytes(byteArrayOf(), 48)

    @Throws(QueryException::class)
    override fun evaluate(batch: EventBatch): Result2 {
        // Only cells with multiplicity 1 or less are evaluated; anything above 1 raises
        // QueryException before any registry lookup.
        if (config.multiplicity > 1) {
            throw QueryException(StringDecoder.decodeBytes(byteArrayOf(), 247), null)
        }

        val timeStart = TimeWindows.lookbackStartFor(config)
        val timeNow = System.currentTimeMillis()

        if (timeNow > timeStart) {
            throw QueryException(StringDecrypt.decrypt2(byteArrayOf(), 103), null)
        }

        // Only two cellKind values map to a type id; any other kind leaves it empty and is
        // rejected below, with the kind placed in the message.
        val uniqueTypeId = if (config.cellKind == StringDecrypt.decrypt2(byteArrayOf(), 119)) {
            StringDecrypt.decrypt2(byteArrayOf(), 253)
        } else if (config.cellKind == StringDecoder.decodeBytes(byteArrayOf(), 137)) {
            StringDecoder.decodeBytes(byteArrayOf(), 151)
        } else {
            ""
        }

        if (uniqueTypeId.isEmpty()) {
            throw IllegalArgumentException(StringDecrypt.decrypt2(byteArrayOf(), 5) + config.cellKind + "]")
        }

        val registry = StoredValueRegistry

        // All four values are fetched for the type id up front, whether or not the selectors end
        // up using them.
        val firstValue = registry[uniqueTypeId, StringDecrypt.decrypt2(byteArrayOf(), 48)]
        val secondValue = registry[uniqueTypeId, StringDecoder.decodeBytes(byteArrayOf(), 96)]
        val thirdValue = registry[uniqueTypeId, StringDecrypt.decrypt2(byteArrayOf(), 52)]
        val fourthValue = registry[uniqueTypeId, StringDecoder.decodeBytes(byteArrayOf(), 143)]

        val valuesToBeMeasured = mutableListOf<ValueBase>()

        val selectors = config.selectorKeys
        if (selectors.isNullOrEmpty()) {
            // no selectors configured: measure all four values
            valuesToBeMeasured.add(firstValue)
            valuesToBeMeasured.add(secondValue)
            valuesToBeMeasured.add(thirdValue)
            valuesToBeMeasured.add(fourthValue)
        } else {
            // Selectors that match none of the four keys are ignored, and a repeated selector adds
            // the same value twice, so it is counted twice in the sums below.
            for (selector in selectors) {
                when (selector) {
                    StringDecrypt.decrypt2(byteArrayOf(), 12) -> valuesToBeMeasured.add(firstValue)
                    StringDecrypt.decrypt2(byteArrayOf(), 163) -> valuesToBeMeasured.add(secondValue)
                    StringDecrypt.decrypt2(byteArrayOf(), 95) -> valuesToBeMeasured.add(thirdValue)
                    StringDecoder.decodeBytes(byteArrayOf(), 220) -> valuesToBeMeasured.add(fourthValue)
                }
            }
        }

        when (config.cellType) {
            // Passes as soon as any one selected value's score reaches cellValue, and fails if the
            // list is empty. For example, scores 3 and 7 with cellValue 5 succeed on the second
            // value.
            StringDecrypt.decrypt2(byteArrayOf(), 165) -> {
                for (v in valuesToBeMeasured) {
                    if (v.score >= config.cellValue) {
                        return Result2.Companion.success
                    }
                }
                return Result2.failure(StringDecoder.decodeBytes(byteArrayOf(), 215) + config.cellValue)
            }
            // Totals count across the selected values. For example, counts 2 and 4 against
            // cellValue 5 give a sum of 6 and succeed; a failure message carries both the sum and
            // the threshold.
            StringDecoder.decodeBytes(byteArrayOf(), 59) -> {
                var sum = 0
                for (v in valuesToBeMeasured) {
                    sum += v.count
                }

                return if (sum >= config.cellValue) {
                    Result2.Companion.success
                } else {
                    Result2.failure(StringDecrypt.decrypt2(byteArrayOf(), 80) + sum + StringDecrypt.decrypt2(byteArrayOf(), 128) +  config.cellValue)
                }
            }
            // Same summing rule as above, but over secondaryCount.
            StringDecrypt.decrypt2(byteArrayOf(), 74) -> {
                var sum = 0
                for (v in valuesToBeMeasured) {
                    sum += v.secondaryCount
                }

                return if (sum >= config.cellValue) {
                    Result2.Companion.success
                } else {
                    Result2.failure(StringDecrypt.decrypt2(byteArrayOf(), 250) + sum + StringDecrypt.decrypt2(byteArrayOf(), 52) +  config.cellValue)
                }
            }
            else -> {
                // any other rule type yields the fallback result
                return Result2.fallback
            }
        }
    }
}
