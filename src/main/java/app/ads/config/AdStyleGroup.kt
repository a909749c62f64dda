package app.ads.config

/** The requests of the page factories (app.databinding.fragment.FragmentBinding). */
class AdStyleGroup {
    /** A page request: the key of its page and the options that it offers. */
    open class Request2(private val key: String, private val options: List<String>? = null) {
        fun key(): String = key

        fun options(): List<String>? = options
    }
}
