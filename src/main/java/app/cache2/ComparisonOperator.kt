package app.cache2

/** How a space's module rules combine: all of them must match, or any one. */
enum class ComparisonOperator {
    ALL,
    ANY;

    companion object {
        /** The operator named by [text] (in any case); a name that is none of them means [ALL]. */
        @JvmStatic
        fun create(text: String): ComparisonOperator = values().firstOrNull { it.name.equals(text, true) } ?: ALL
    }
}
