package app.session.model

import app.cache.db.KvStore2

/** One stored answer of the back end (see app.auth.session.RemoteRepository); [clear] removes it. */
class SessionInfo(val key: String) {
    fun clear() {
        KvStore2.remove(key)
    }

    override fun toString(): String = key
}
