/*
 * Gson-mapped container of three BidInfo lists under the JSON keys "bidding", "price" and
 * "bottom"; a list stays null when its key is absent. getAllItems joins the lists, in that order,
 * into a new list. sortAll sorts each list in place by BidInfo's natural order, so calling it
 * first gives a result that is ordered within each group but not across groups.
 */
package ad.bid.config

import com.google.gson.annotations.SerializedName

class BidPriceGroups {
    @SerializedName("bidding")
    private var biddingItems: MutableList<BidInfo>? = null

    @SerializedName("price")
    private var priceItems: MutableList<BidInfo>? = null

    @SerializedName("bottom")
    private var bottomItems: MutableList<BidInfo>? = null

    fun getBiddingItems(): MutableList<BidInfo>? = biddingItems

    fun getPriceItems(): MutableList<BidInfo>? = priceItems

    fun getBottomItems(): MutableList<BidInfo>? = bottomItems

    fun setPriceItems(priceItems: MutableList<BidInfo>?) {
        this.priceItems = priceItems
    }

    fun setBiddingItems(biddingItems: MutableList<BidInfo>?) {
        this.biddingItems = biddingItems
    }

    fun setBottomItems(bottomItems: MutableList<BidInfo>?) {
        this.bottomItems = bottomItems
    }

    fun getAllItems(): List<BidInfo> {
        // Null lists count as zero, so the capacity equals the final size and the new list never
        // has to grow.
        val totalSize = (biddingItems?.size ?: 0) + (priceItems?.size ?: 0) + (bottomItems?.size ?: 0)
        val allConfigs = ArrayList<BidInfo>(totalSize)

        biddingItems?.takeIf { it.isNotEmpty() }?.let { allConfigs.addAll(it) }
        priceItems?.takeIf { it.isNotEmpty() }?.let { allConfigs.addAll(it) }
        bottomItems?.takeIf { it.isNotEmpty() }?.let { allConfigs.addAll(it) }

        return allConfigs
    }
    fun sortAll() {
        // sort() needs BidInfo to be Comparable, and it reorders the lists this object owns, so a
        // caller holding a list from a getter sees the new order.
        biddingItems?.sort()
        priceItems?.sort()
        bottomItems?.sort()
    }
}
