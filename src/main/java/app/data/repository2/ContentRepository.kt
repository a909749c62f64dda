/*
 * Gives one shared instance, from getInstance, that forwards media queries to four source objects
 * created in init. Paged and path-based queries, and sync of primary-prefix items, go to
 * settingsSource. remoteSource serves remote pages and alternate-prefix sync. localSource and
 * cachedSource are read only together, by fetchAllItems.
 */
package app.data.repository2

import android.content.Context
import app.cache.model.LinkItem
import app.cache.model.MediaItem
import app.data.source.MediaStoreImageSource
import app.data.source.MediaStoreRepository
import app.data.source.MediaStoreVideoRepository
import app.data.source.VideoQuery
import app.text.decrypt.StringDecrypt

class ContentRepository {

    private var settingsSource: MediaStoreRepository
    private var remoteSource: MediaStoreVideoRepository
    private var localSource: MediaStoreImageSource
    private var cachedSource: VideoQuery

    companion object {
        /**
         * Built on the first getInstance call; NONE mode puts no locking around that creation.
         */
        private val instanceLazy: Lazy<ContentRepository> =
            lazy(mode = LazyThreadSafetyMode.NONE) { ContentRepository() }

        fun getInstance(): ContentRepository = instanceLazy.value

        /**
         * Computed once when the companion initializes and exposed to Java as a static field.
         */
        @JvmField
        val batchSize: String =
            StringDecrypt.decrypt2(
                ByteArray(0),
                195
            )
    }

    init {
        settingsSource = MediaStoreRepository()
        remoteSource = MediaStoreVideoRepository()
        localSource = MediaStoreImageSource()
        cachedSource = VideoQuery()
    }

    fun loadItems(
        context: Context,
        relativePath: String = "",
        page: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ): List<MediaItem> {
        // With the defaults, page 1 of size Int.MAX_VALUE, one call returns every match under
        // relativePath.
        return settingsSource.queryPage(context, relativePath, page, pageSize)
    }

    suspend fun fetchAllItems(context: Context): List<LinkItem> {
        val localItems = localSource.listAll(context)
        val exoItems = cachedSource.listAll(context)
        val combined = mutableListOf<LinkItem>()
        // A null list adds nothing, and null local entries are dropped; local items come before
        // cached ones, so two null lists give an empty result.
        localItems?.let { combined.addAll(it.filterNotNull()) }
        exoItems?.let { combined.addAll(it) }
        return combined
    }

    suspend fun fetchRemoteItems(
        context: Context,
        relativePath: String = "",
        page: Int = 1,
        pageSize: Int = 24
    ): List<MediaItem> {
        return remoteSource.queryPage(context, relativePath, page, pageSize)
    }

    suspend fun syncItem(context: Context, item: MediaItem): Int {
        return when {
            // The primary prefix is checked first, so an item matching both goes to
            // settingsSource; an item matching neither is not dispatched and yields 0.
            item.hasUriPrefix() -> settingsSource.dispatch(context, item, null)
            item.hasAltUriPrefix() -> remoteSource.dispatch(context, item, null)
            else -> 0
        }
    }

    fun loadCachedItems(context: Context, relativePath: String): List<MediaItem> {
        // Reads from settingsSource, not cachedSource.
        return settingsSource.queryByRelativePath(context, relativePath)
    }
}
