/*
 * Puts a given path in front of a fixed base and remembers the last result, keyed by the path's
 * hash.
 */
package app.connectivity.logging

class UrlJoiner(val base: String) {

    private var lastHash: Int = 0
    private var lastResult: String = base

    fun joinPath(path: String): String {
        if (path.hashCode() == lastHash) return lastResult

        return synchronized(this) {
            // With base "b", path "a/" and path "a" both give "a/b".
            val result = if (path.endsWith('/')) {
                path.plus(base)
            } else {
                "$path/$base"
            }.also { value ->
                this.lastResult = value
                this.lastHash = path.hashCode()
            }
            result
        }
    }

}
