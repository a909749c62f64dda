package app.config2

/** Resolves a field tag to the JSON name that it stands for. */
object StringResolver {
    /** The tag itself is the name; an empty tag names nothing. */
    @JvmStatic
    fun resolve(tag: String): String? = tag.ifEmpty { null }
}
