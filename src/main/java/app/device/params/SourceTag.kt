package app.device.params

/** Where an event came from: the code and the tag (or message) that came with it. */
data class SourceTag(val code: Int, val tag: String) {
    companion object {
        private val EMPTY = SourceTag(0, "")

        @JvmStatic
        fun empty(): SourceTag = EMPTY
    }
}
