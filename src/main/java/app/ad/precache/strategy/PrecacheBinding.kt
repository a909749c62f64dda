/*
 * Pairs a SpaceConfig record with an optional fallback payload, null by default.
 */
package app.ad.precache.strategy

import app.cache2.SpaceConfig

class PrecacheBinding(
    val record: SpaceConfig,
    val fallbackRule: Result2.Payload? = null,
)
