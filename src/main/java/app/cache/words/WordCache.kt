package app.cache.words

import app.clean.db.entity.JunkFileRecord

class WordCache : WordLookup {

    private val repository = WordRepository()

    override fun searchPrefix(words: List<String>, limit: Int): List<JunkFileRecord>?   = repository.searchPrefix(words, limit)
    override fun searchContains(words: List<String>, limit: Int): List<JunkFileRecord>? = repository.searchContains(words, limit)
    override fun getAll(): List<JunkFileRecord>?                                     = repository.getAll()
    override fun findByWords(words: List<String>): List<JunkFileRecord>?            = repository.findByWords(words)
    override fun findByTags(words: List<String>): List<JunkFileRecord>?             = repository.findByTags(words)

    companion object {
        val instance: WordCache by lazy { WordCache() }
    }
}
