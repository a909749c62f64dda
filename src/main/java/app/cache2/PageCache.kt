package app.cache2

/** A cell's retention rule at run time: its state, the event it waits for and the time windows that count. */
class PageCache {
    var status: String = ""
    var message: String = ""
    var items: List<String> = emptyList()
}
