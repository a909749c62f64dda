/*
 * Plain mutable holder that pairs one BidRecord with one RidGroup quote and four display strings.
 * Each field is written only by its setter and read only by its getter, with no checks or links
 * between fields, so callers decide when a record and a quote belong together.
 */
package ad.bid.config

// Holds a bid record, its quote group and display strings
class BidDetail {
    private var quote: RidGroup? = null

    private var bidLabel: String = ""

    private var bidText: String = ""

    private var bidRecord: BidRecord? = null

    /**
     * Currency and summary, like label and text, start as empty strings rather than null, so their
     * getters never return null.
     */
    private var bidCurrency: String = ""

    private var bidSummary: String = ""

    fun getBidRecord(): BidRecord? = bidRecord

    fun getQuote(): RidGroup? = quote

    fun getBidLabel(): String = bidLabel

    fun getBidText(): String = bidText

    fun setBidLabel(bidLabel: String) {
        this.bidLabel = bidLabel
    }

    fun setBidRecord(bidRecord: BidRecord?) {
        this.bidRecord = bidRecord
    }

    fun setBidText(bidText: String) {
        this.bidText = bidText
    }

    fun setQuote(bidsubcode: RidGroup?) {
        this.quote = bidsubcode
    }

    fun setBidCurrency(bidCurrency: String) {
        this.bidCurrency = bidCurrency
    }

    fun getBidCurrency(): String = bidCurrency

    fun getBidSummary(): String = bidSummary

    fun setBidSummary(bidSummary: String) {
        this.bidSummary = bidSummary
    }
}
