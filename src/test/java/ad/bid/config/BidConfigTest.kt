/*
 * Parses one placement from a JSON string with Gson and checks how its bids are ordered, how cpm
 * strings become whole cents, and which placement and group fields a BidRecord copies.
 */
package ad.bid.config

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The placement and bidding config as the app reads it from the config JSON. */
class BidConfigTest {
    /**
     * One group with bids in three tiers, bidding, price and bottom; the csj bid has a negative
     * cpm and the bottom bid a zero one, to exercise the floor at zero.
     */
    private val json = """
        {"space_id":"s1","space_name":"home","ad_type":"banner","ad_module_name":"m","space_request_id":"r1",
         "rid_group":[{"group_id":"g1","ad_type":"feed",
           "rid":{"bidding":[{"platform_name":"gdt","cpm":"1.5","rid_id":"b1","sort":2},
                             {"platform_name":"csj","cpm":"-3","rid_id":"b2","sort":1}],
                  "price":[{"platform_name":"ks","cpm":"2.25","rid_id":"p1","sort":0}],
                  "bottom":[{"platform_name":"baidu","cpm":"0","rid_id":"x1","sort":0}]},
           "ad_request_setting":{"parallel_num":3,"total_req_out_time":9000}}]}
    """.trimIndent()

    @Test
    fun placementReadsItsGroupsAndBidsInPriorityOrder() {
        val space = Gson().fromJson(json, AdSpaceConfig::class.java)
        val group = space.ridGroups!!.single()
        // Sorting works in place and must run before the order check: b2 with sort 1 comes before
        // b1 with sort 2, then the price tier's p1 and the bottom tier's x1.
        group.rid!!.sortAll()

        assertEquals(listOf("b2", "b1", "p1", "x1"), group.getRidItems().map { it.ridId })
        assertEquals(3, group.adRequestSetting!!.parallelNum)
        assertEquals(9000, group.adRequestSetting!!.totalReqOutTime)
    }

    @Test
    fun cpmCountsInCentsAndNeverBelowZero() {
        val bids = Gson().fromJson(json, AdSpaceConfig::class.java).ridGroups!!.single().getRidItems()

        // 1.5 gives 150 and 2.25 gives 225, while -3 is clamped to 0 and 0 stays 0.
        assertEquals(listOf(150, 0, 225, 0), bids.map { it.getCpmCents() })
        // Setting a new cpm also clears the cached cents, so the next read gives 310 for 3.1
        // rather than the old 150.
        bids[0].setCpmAndResetCache("3.1")
        assertEquals(310, bids[0].getCpmCents())
    }

    @Test
    fun recordTakesItsFieldsFromThePlacementAndGroup() {
        val space = Gson().fromJson(json, AdSpaceConfig::class.java)
        val record = BidRecord()
        record.fromSource(space)
        record.applyQuote(space.ridGroups!!.single())

        assertEquals("s1", record.getTitle())
        assertEquals("home", record.getCategory())
        assertEquals("r1", record.getCode())
        assertEquals("m", record.getUnit())
        assertEquals("g1", record.getPool())
        assertEquals("feed", record.getExtra())
    }
}
