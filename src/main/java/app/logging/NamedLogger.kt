package app.logging

/**
 * Keeps its own tag and falls back to the parent's tag while that is null.
 */
class NamedLogger(tag: String?) : TaggedLogger() {
    private var tag: String? = tag

    override fun setTag(value: String) { tag = value }
    override fun getTag(): String = tag ?: super.getTag()
}
