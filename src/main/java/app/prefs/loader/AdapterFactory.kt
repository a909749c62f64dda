package app.prefs.loader

/** The adapter option that a [ProviderConfig] may give [PrefRequest]. */
interface AdapterFactory
