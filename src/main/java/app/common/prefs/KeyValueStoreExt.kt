package app.common.prefs

import app.core.storage.KeyValueStore

/** The one-argument reads of a [KeyValueStore] that its Kotlin callers use: an absent key reads as 0. */
fun KeyValueStore.getInt(key: String): Int = getInt(key, 0)

fun KeyValueStore.getLong(key: String): Long = getLong(key, 0L)
