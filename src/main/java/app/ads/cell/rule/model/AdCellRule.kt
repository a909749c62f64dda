/*
 * Holds one cell rule that Gson reads from JSON, with each key mapped to a property by
 * SerializedName. Because the class has a no-argument constructor, absent keys keep the defaults
 * shown.
 */
package app.ads.cell.rule.model

import com.google.gson.annotations.SerializedName

/**
 * Raw cell rule as parsed from JSON.
 */
class AdCellRule {

    @SerializedName("cell_type")
    var cellType: String = ""

    @SerializedName("retention_event")
    var retentionEvent: String = ""

    @SerializedName("ad_type")
    var adType: String = ""

    @SerializedName("space_id")
    var spaceId: String = ""

    @SerializedName("satisfy")
    var satisfy: Int = 0

    @SerializedName("time_frame")
    var timeFrame: Int = 0

    /**
     * Stays null when the key is absent. toCell replaces null with an empty list.
     */
    @SerializedName("window_periods")
    var windowPeriods: List<String>? = null

    @SerializedName("is_first_day")
    var isFirstDay: Boolean = false

    @SerializedName("cell_behavior_type")
    var cellBehaviorType: String = ""

    @SerializedName("applied_range")
    var appliedRange: String = ""

    // --- Transient runtime fields ---

    @Transient
    var extraTag: String = ""

    /**
     * Gson skips transient fields, so this is set only at runtime.
     */
    @Transient
    var extraInfo: ProductOrderPayload? = null

    @Transient
    var tempId: String = ""
}
