package app.error

class UrlBuilder(val basePath: String,val label:String) {
    private var cachedHash: Int = 0
    private var cachedUrl: String = basePath

    // Joins url and basePath, reusing the last result while the url's hash stays the same.
    fun withPath(url: String): String {
        val currentHash = url.hashCode()
        return if (currentHash == cachedHash) {
            cachedUrl
        } else synchronized(this) {
            val result = if (url.endsWith('/')) url + basePath else "$url/$basePath"
            cachedUrl = result
            cachedHash = currentHash
            result
        }
    }

}
