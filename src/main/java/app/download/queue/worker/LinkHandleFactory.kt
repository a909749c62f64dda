/*
 * Holds either one media item or a list of them, together with a context and an optional error
 * callback. Each call to createTransformer wraps the held value in an AdContext job.
 */
package app.download.queue.worker

import android.content.Context
import app.cache.model.ErrorKind
import app.cache.model.MediaItem
import app.download.queue.Job2
import app.download.queue.PageTransformerProvider
import app.download.queue.job.worker.AdContext

/**
 * The secondary constructors set pending; after only the primary constructor, pending stays unset
 * and createTransformer throws UninitializedPropertyAccessException.
 */
internal class LinkHandleFactory(
    var context: Context,
    var callback: ((ErrorKind) -> Unit)? = null
) : PageTransformerProvider {

    // Either a single MediaItem or a list of them, handed to the created job.
    private lateinit var pending: Any

    constructor(
        list: List<MediaItem>,
        context: Context,
        callback: ((ErrorKind) -> Unit)? = null
    ) : this(context, callback) {
        pending = list
    }

    constructor(
        item: MediaItem,
        context: Context,
        callback: ((ErrorKind) -> Unit)? = null
    ) : this(context, callback) {
        pending = item
    }

    /**
     * Context and callback are public vars read at call time, so a change made after construction
     * reaches later jobs.
     */
    override fun createTransformer(): Job2 =
        AdContext(Job2.ValueHolder(pending), context, callback)
}
