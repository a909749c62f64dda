package ads.config

class AdUnitConfig {
    var adUnitId: String = ""
    var placement: String = ""
    var format: String = ""

    // The setters below accept a value but do not store it.
    fun setName(value: String) {
    }

    fun setLabel(value: String) {
    }

    fun setCategory(value: String) {
    }

    fun setSource(value: String) {
    }

    fun setTag(value: String) {
    }

    fun setExtra(value: String) {
    }
}
