package app.cache.words

import app.db.dao.JunkDao
import app.clean.db.entity.JunkFileRecord
import app.config2.AesCipher
import com.app.database.AppDatabase
import com.strings.codec.StringDecoder

/**
 * WordRepository — thin repository over JunkDao.
 */
class WordRepository : WordLookup {

    private val dao: JunkDao by lazy { AppDatabase.database().junkDbDao() }

    // ── internal normalizer ───────────────────────────────────────────────────

    // Decrypts the stored file and root paths in place and strips the decoded marker from them.
    private fun normalize(records: List<JunkFileRecord>?): List<JunkFileRecord>? {
        records?.forEach { item ->
            val fp = item.filePath
            val rp = item.rootPath
            if (!fp.isNullOrEmpty())  item.filePath = AesCipher.decryptString(fp).replace(StringDecoder.decodeBytes(byteArrayOf(), 54), "")
            if (!rp.isNullOrEmpty()) item.rootPath = AesCipher.decryptString(rp).replace(StringDecoder.decodeBytes(byteArrayOf(), 35), "")
        }
        return records
    }

    // ── WordLookup interface ──────────────────────────────────────────────────

    override fun searchPrefix(words: List<String>, limit: Int): List<JunkFileRecord>? =
        normalize(dao.findByJunkTypeExcludingPackages(words, limit))

    override fun searchContains(words: List<String>, limit: Int): List<JunkFileRecord>? =
        normalize(dao.findByJunkTypeAndPackages(words, limit))

    override fun getAll(): List<JunkFileRecord>? =
        normalize(dao.getAll())

    override fun findByWords(words: List<String>): List<JunkFileRecord>? =
        normalize(dao.findByPackageNames(words))

    override fun findByTags(words: List<String>): List<JunkFileRecord>? =
        normalize(dao.findExcludingPackages(words))
}
