package app.ads.log

/** A label with a flag: the user's upload id and whether it is set. */
data class LabeledFlag(val label: String, val flag: Boolean)
