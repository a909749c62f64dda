package app.ads.sdk.impl.events

/** One step of an ad request of a placement: [type] 1 is a show request. */
class SessionEvent private constructor(val type: Int, val placement: String) {
    companion object {
        @JvmStatic
        fun of(type: Int, placement: String): SessionEvent = SessionEvent(type, placement)
    }
}
