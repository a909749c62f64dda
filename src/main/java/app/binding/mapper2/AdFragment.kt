package app.binding.mapper2

import app.logging.facade.LogManager

/** The HTTP client factory's log. */
object AdFragment {
    @JvmField
    val TAG: LogManager.Logger2 = LogManager.forTag(AdFragment::class.java.simpleName)
}
