/*
 * Declares queries returning JunkFileRecord lists matched by word prefix, substring, exact words
 * or tags, or all records; each may return null.
 */
package app.cache.words

import app.clean.db.entity.JunkFileRecord

/** Lookups of the junk-file rules by package names. */
interface WordLookup {
    fun searchPrefix(words: List<String>, limit: Int): List<JunkFileRecord>?
    fun searchContains(words: List<String>, limit: Int): List<JunkFileRecord>?
    fun getAll(): List<JunkFileRecord>?
    fun findByWords(words: List<String>): List<JunkFileRecord>?
    fun findByTags(words: List<String>): List<JunkFileRecord>?
}
