/*
 * Gson model of five sections (ultraviolet, comfort, carWashing, dressing, coldRisk), each a
 * nested object with an int index and a desc. Every property has an initializer, so a section or
 * field absent from the JSON keeps its default. An explicit JSON null is still written in.
 */
package app.data.remote.net.weather

import com.google.gson.annotations.SerializedName

class LifeIndexes {
    @SerializedName("ultraviolet")
    var uvIndex: UvIndex = UvIndex()

    @SerializedName("comfort")
    var comfortIndex: ComfortIndex = ComfortIndex()

    @SerializedName("carWashing")
    var carWashIndex: CarWashIndex = CarWashIndex()

    @SerializedName("dressing")
    var dressingIndex: DressingIndex = DressingIndex()

    @SerializedName("coldRisk")
    var coldRiskIndex: ColdRiskIndex = ColdRiskIndex()

    /**
     * Unlike the other four classes, desc here is non-null, yet Gson can still place null in it.
     */
    open class ComfortIndex {
        @SerializedName("index")
        var index = 0

        @SerializedName("desc")
        var desc: String = ""
    }

    open class UvIndex {
        @SerializedName("index")
        var index = 0

        @SerializedName("desc")
        var desc: String? = null
    }

    open class CarWashIndex {
        @SerializedName("index")
        var index: Int = 0

        @SerializedName("desc")
        var desc: String? = null
    }

    open class DressingIndex {
        @SerializedName("index")
        var index: Int = 0

        @SerializedName("desc")
        var desc: String? = null
    }

    open class ColdRiskIndex {
        @SerializedName("index")
        var index = 0

        @SerializedName("desc")
        var desc: String? = null
    }
}
