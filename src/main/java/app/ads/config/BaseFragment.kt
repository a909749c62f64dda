package app.ads.config

/** A settings row as a page shows it: its title, the key of its request, the options and the chosen value. */
data class BaseFragment(val title: String, val key: String, val options: List<String>, val value: String)
