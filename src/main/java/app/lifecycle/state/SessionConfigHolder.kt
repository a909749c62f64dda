/*
 * Holds an AdHost session together with its BidRecord config as read-only properties.
 */
package app.lifecycle.state

import app.ads.core.bootstrap.bid.config.AdHost
import ad.bid.config.BidRecord

/**
 * Not a data class, so equality compares references, not contents.
 */
class SessionConfigHolder(
    val session: AdHost,
    val config: BidRecord,
)
