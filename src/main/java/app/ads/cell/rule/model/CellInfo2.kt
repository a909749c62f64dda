package app.ads.cell.rule.model

import com.google.gson.annotations.SerializedName

/**
 * Cell entry wrapping its rule, as parsed from JSON.
 */
class CellInfo2 {

    @SerializedName("cell_info")
    var cellInfo: AdCellRule? = null

    @SerializedName("cell_value")
    var cellValue: Int = 0

    @SerializedName("cell_code")
    var cellCode: String = ""

    @SerializedName("cell_name")
    var cellName: String = ""

    @SerializedName("operator")
    var operator: String = ""
}
