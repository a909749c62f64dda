/*
 * Builds a bid record either from an AdSpaceConfig through fromSource or from explicit values
 * through setFields, then adds quote data through applyQuote or setNoteAndPool. fromSource and
 * setFields fill formattedAmount from amount through BidFormatter.passThrough, while setAmount
 * changes amount alone. copy makes a new record that shares the same detail object.
 */
package ad.bid.config

// Bid record holding its source config and display fields
class BidRecord {
    /**
     * Typed Any; after fromSource it holds the source AdSpaceConfig itself.
     */
    private var detail: Any? = null

    private var title: String = ""

    private var category: String = ""

    private var amount: String = ""

    private var formattedAmount: String = ""

    private var unit: String = ""

    private var code: String = ""

    private var note: String = ""

    private var pool: String = ""

    private var extra: String = ""

    /**
     * Copies field by field into a new record; detail is assigned by reference, so both records
     * point to the same object.
     */
    fun copy(): BidRecord {
        val record = BidRecord()
        record.detail = detail
        record.title = title
        record.category = category
        record.amount = amount
        record.formattedAmount = formattedAmount
        record.unit = unit
        record.code = code
        record.note = note
        record.pool = pool
        return record
    }

    fun setNote(note: String) {
        this.note = note
    }

    fun setPool(pool: String) {
        this.pool = pool
    }

    fun setAmount(amount: String) {
        this.amount = amount
    }

    fun setExtra(extra: String) {
        this.extra = extra
    }

    fun setUnit(unit: String) {
        this.unit = unit
    }

    fun getExtra(): String = extra

    fun getFormattedAmount(): String = formattedAmount

    fun getCategory(): String = category

    fun setFormattedAmount(formattedAmount: String) {
        this.formattedAmount = formattedAmount
    }

    fun getDetail(): Any? = detail

    fun getTitle(): String = title

    fun setTitle(title: String) {
        this.title = title
    }

    fun setNoteAndPool(note: String, pool: String) {
        this.note = note
        this.pool = pool
    }

    // Clears the note and takes pool and extra from the quote group
    fun applyQuote(group: RidGroup?) {
        note = ""
        // With a null group or a null groupId, toString on the nullable value gives the text
        // "null" rather than an empty string.
        pool = group?.groupId.toString()
        // A null or empty adType is replaced by the fixed value from defaultIfBlank.
        extra = BidFormatter.defaultIfBlank(group?.adType)
    }

    fun fromSource(source: AdSpaceConfig) {
        detail = source
        // Config fields map onto differently named record fields: spaceId to title, spaceName to
        // category, adType to amount, spaceRequestId to code and adModuleName to unit; note, pool
        // and extra are left as they were.
        title = source.spaceId
        category = source.spaceName
        amount = source.adType
        code = source.spaceRequestId
        // This must come after amount is assigned, because it reads the field that was just set.
        formattedAmount = BidFormatter.passThrough(amount)
        unit = source.adModuleName
    }

    fun getNote(): String = note

    fun setDetail(detail: Any?) {
        this.detail = detail
    }

    fun getCode(): String = code

    fun setFields(title: String, category: String, amount: String, unit: String) {
        this.title = title
        this.category = category
        this.amount = amount
        // Keeps formattedAmount in step with the new amount, unlike setAmount.
        this.formattedAmount = BidFormatter.passThrough(amount)
        this.unit = unit
    }

    fun getAmount(): String = amount

    fun getPool(): String = pool

    fun setCategory(category: String) {
        this.category = category
    }

    fun getUnit(): String = unit

    fun setCode(code: String) {
        this.code = code
    }
}
