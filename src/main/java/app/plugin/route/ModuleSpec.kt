/*
 * Holds one module description as mutable fields, read and written through plain getters and
 * setters with no checks or derived values between them. Text fields start empty, the numbers at
 * zero, enabled as false and headers as null, so an unset spec reads as disabled with a zero SDK
 * range.
 */
package app.plugin.route

class ModuleSpec {

    private var title = ""
    private var url = ""
    private var className = ""
    private var mode = ""
    private var icon = ""

    /**
     * minSdk and maxSdk are stored exactly as given and never compared with each other here, so
     * callers that use them as a range must handle a reversed pair.
     */
    private var minSdk = 0
    private var maxSdk = 0
    private var priority = 0
    private var enabled = false

    /**
     * Headers stay null until setHeaders is called and can be set back to null; the getter returns
     * the stored map reference itself.
     */
    private var headers: Map<String, String>? = null

    fun setUrl(url: String) {
        this.url = url
    }

    fun getIcon(): String {
        return icon
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getMinSdk(): Int {
        return minSdk
    }

    fun getMaxSdk(): Int {
        return maxSdk
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setClassName(className: String) {
        this.className = className
    }

    fun getTitle(): String {
        return title
    }

    fun setHeaders(headers: Map<String, String>?) {
        this.headers = headers
    }

    fun setMinSdk(minSdk: Int) {
        this.minSdk = minSdk
    }

    fun getPriority(): Int {
        return priority
    }

    fun setPriority(priority: Int) {
        this.priority = priority
    }

    fun getClassName(): String {
        return className
    }

    fun setIcon(icon: String) {
        this.icon = icon
    }

    fun setMaxSdk(maxSdk: Int) {
        this.maxSdk = maxSdk
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun getMode(): String {
        return mode
    }

    fun getHeaders(): Map<String, String>? {
        return headers
    }

    fun setMode(mode: String) {
        this.mode = mode
    }

    fun getUrl(): String {
        return url
    }
}
