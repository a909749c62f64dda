package app.sync.model

data class CacheRecord(
    var key: String = "",
    var value: String = "",
    var url: String = ""
) : Any() {
    var payload: Any? = null
}
