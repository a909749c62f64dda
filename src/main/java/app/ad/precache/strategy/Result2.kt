package app.ad.precache.strategy

/**
 * Outcome of one rule check: whether it held, why not, and the event data that matched.
 */
class Result2(
    val isSucceeded: Boolean,
    val message: String = "",
    val payload: Payload? = null,
) {
    /** Data of the matched event, named by its kind. */
    class Payload(val name: String, val data: Any?)

    override fun toString(): String = "$isSucceeded $message"

    companion object {
        @JvmField
        val success = Result2(true)

        /** The result of a rule whose type the checker does not know: it does not hold. */
        @JvmField
        val fallback = Result2(false)

        @JvmStatic
        fun success(payload: Payload? = null): Result2 = if (payload == null) success else Result2(true, "", payload)

        @JvmStatic
        fun failure(message: String = ""): Result2 = Result2(false, message)
    }
}
