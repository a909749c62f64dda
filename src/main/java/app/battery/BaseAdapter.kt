package app.battery

/** The battery cards' base: the tool card. */
typealias BaseAdapter = app.fragment.registry.NavigationItem
