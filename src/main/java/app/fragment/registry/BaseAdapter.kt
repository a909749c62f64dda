package app.fragment.registry

/** The cards that extend `BaseAdapter` are tool cards like the others. */
typealias BaseAdapter = NavigationItem
