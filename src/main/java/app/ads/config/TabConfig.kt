package app.ads.config

/** The tab block of the remote config: the main screen's four tabs. */
class TabConfig(
    var firstTab: Tab? = null,
    var secondTab: Tab? = null,
    var thirdTab: Tab? = null,
    var fourthTab: Tab? = null,
) {
    fun tab1(): Tab? = firstTab

    fun tab2(): Tab? = secondTab

    fun tab3(): Tab? = thirdTab

    fun tab4(): Tab? = fourthTab

    /** One tab: its kind ([name]), the slot tag and label of its content, its title, id and parameters. */
    class Tab(
        var name: String? = null,
        var tag: String? = null,
        var label: String? = null,
        var title: String? = null,
        private var tabId: String? = null,
        private var tabParams: String? = null,
    ) {
        fun id(): String = tabId ?: ""

        fun title(): String = title ?: ""

        fun params(): String = tabParams ?: ""
    }
}
