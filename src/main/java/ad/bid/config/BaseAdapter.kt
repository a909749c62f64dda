package ad.bid.config

/** Base of an ad source's bidding settings: its tag names the source in logs and reports. */
abstract class BaseAdapter {
    open fun getTag(): String = ""
}
